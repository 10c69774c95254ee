/*
 * Wraps the short-break time picker layout: inflate builds
 * R.layout.fragment_tomata_short_break_time_select and passes the root to bind. bind locates the
 * NumberPicker from the com.shawnlin.numberpicker library by id and keeps it with the LinearLayout
 * root. The resulting binding is fixed once created. A layout without the picker id never yields a
 * binding and instead throws a NullPointerException carrying the id's resource name.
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

public final class FragmentTomataShortBreakTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker tomatoShortBreakTimePicker;

  private FragmentTomataShortBreakTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker tomatoShortBreakTimePicker) {
    this.rootView = rootView;
    this.tomatoShortBreakTimePicker = tomatoShortBreakTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomataShortBreakTimeSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and its root layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomataShortBreakTimeSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root. Attaching is
    // done below only on request and requires a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_tomata_short_break_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomataShortBreakTimeSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The id is assigned before the lookup so that, if the picker is missing, the code after the
      // block can still report which id was sought.
      id = R.id.tomatoShortBreakTimePicker;
      NumberPicker tomatoShortBreakTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (tomatoShortBreakTimePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new FragmentTomataShortBreakTimeSelectBinding((LinearLayout) rootView,
          tomatoShortBreakTimePicker);
    }
    // Only the single picker lookup can fail, so this message always names the picker's id in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
