/*
 * Gives typed access to a dialog layout's root LinearLayout and the NumberPicker with id
 * tomatoTimePicker, from the com.shawnlin.numberpicker library. inflate builds the tree
 * unattached, attaches it only when asked, then bind finds the picker and throws if it is absent.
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

public final class DialogTomatoTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker tomatoTimePicker;

  private DialogTomatoTimeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker tomatoTimePicker) {
    this.rootView = rootView;
    this.tomatoTimePicker = tomatoTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTomatoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTomatoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_tomato_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTomatoTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tomatoTimePicker;
      // The lookup searches the root's descendants; a missing picker breaks out to the exception
      // below, which names its id.
      NumberPicker tomatoTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (tomatoTimePicker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogTomatoTimeBinding((LinearLayout) rootView, tomatoTimePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
