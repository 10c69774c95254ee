/*
 * Binds the layout for choosing the tomato interval before a long break: inflate builds
 * R.layout.fragment_tomato_interval_long_break_time_select and passes the root to bind. bind
 * resolves the one NumberPicker from the com.shawnlin.numberpicker library by id. It stores it
 * with the LinearLayout root in final fields, so the binding never changes after creation. Both
 * entry points share that single lookup, so a layout missing the picker id fails identically, with
 * a NullPointerException naming the id.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltalor.mysimplealarm.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class FragmentTomatoIntervalLongBreakTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker tomatoIntervalLongBreakTimePicker;

  private FragmentTomatoIntervalLongBreakTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker tomatoIntervalLongBreakTimePicker) {
    this.rootView = rootView;
    this.tomatoIntervalLongBreakTimePicker = tomatoIntervalLongBreakTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomatoIntervalLongBreakTimeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is not attached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomatoIntervalLongBreakTimeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root comes back rather than the parent. Manual
    // attachment follows only when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_tomato_interval_long_break_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomatoIntervalLongBreakTimeSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Assigning id first lets the error path after the block report this id by name if the
      // lookup returns null.
      id = R.id.tomatoIntervalLongBreakTimePicker;
      NumberPicker tomatoIntervalLongBreakTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (tomatoIntervalLongBreakTimePicker == null) {
        break missingId;
      }

      // Reached only after the picker was found. The root must be a LinearLayout for this cast;
      // any other root throws ClassCastException.
      return new FragmentTomatoIntervalLongBreakTimeSelectBinding((LinearLayout) rootView,
          tomatoIntervalLongBreakTimePicker);
    }
    // Only one lookup can fail, so the message always names the interval picker's id in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
