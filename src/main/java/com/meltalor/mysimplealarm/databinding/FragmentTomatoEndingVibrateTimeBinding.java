/*
 * Wraps the layout for choosing the tomato ending vibration time: inflate builds
 * R.layout.fragment_tomato_ending_vibrate_time and passes the root to bind. bind finds the
 * NumberPicker from the com.shawnlin.numberpicker library by id and keeps it with the LinearLayout
 * root in a binding that does not change. If the picker is absent, no binding is produced and a
 * NullPointerException names the missing id instead.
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

public final class FragmentTomatoEndingVibrateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker tomatoVibrateTimePicker;

  private FragmentTomatoEndingVibrateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker tomatoVibrateTimePicker) {
    this.rootView = rootView;
    this.tomatoVibrateTimePicker = tomatoVibrateTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomatoEndingVibrateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the returned root is standalone and has no layout
    // parameters resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomatoEndingVibrateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, keeping the returned view the layout root. Attaching
    // happens only below and fails at addView if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_tomato_ending_vibrate_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomatoEndingVibrateTimeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before the search so the error path after the block can still name the picker's
      // id.
      id = R.id.tomatoVibrateTimePicker;
      NumberPicker tomatoVibrateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (tomatoVibrateTimePicker == null) {
        break missingId;
      }

      // Reached only when the picker exists. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentTomatoEndingVibrateTimeBinding((LinearLayout) rootView,
          tomatoVibrateTimePicker);
    }
    // With a single lookup, this message always names the vibrate-time picker's id as a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
