/*
 * Wraps the long-break time picker layout: inflate builds
 * R.layout.fragment_tomato_long_break_time_select and passes the root to bind. bind finds the
 * NumberPicker from the com.shawnlin.numberpicker library by id and pairs it with the LinearLayout
 * root in an immutable binding. Callers may inflate fresh or bind an existing root. Either way, a
 * layout lacking the picker id throws a NullPointerException naming that id rather than returning
 * a binding.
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

public final class FragmentTomatoLongBreakTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker tomatoLongBreakTimePicker;

  private FragmentTomatoLongBreakTimeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker tomatoLongBreakTimePicker) {
    this.rootView = rootView;
    this.tomatoLongBreakTimePicker = tomatoLongBreakTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTomatoLongBreakTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTomatoLongBreakTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return is always the layout root. The addView below
    // attaches it only on request and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_tomato_long_break_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTomatoLongBreakTimeSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // id is set before searching so that, on failure, the code after the block still knows which
      // id to report.
      id = R.id.tomatoLongBreakTimePicker;
      NumberPicker tomatoLongBreakTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (tomatoLongBreakTimePicker == null) {
        break missingId;
      }

      // Only reached when the picker exists. The cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new FragmentTomatoLongBreakTimeSelectBinding((LinearLayout) rootView,
          tomatoLongBreakTimePicker);
    }
    // With one lookup, the message always names the long-break picker's id, converted by
    // getResourceName into package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
