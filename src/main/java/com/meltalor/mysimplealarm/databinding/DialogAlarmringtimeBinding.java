/*
 * Binds dialog_alarmringtime: a LinearLayout root with a third-party NumberPicker and a
 * MaterialTextView label. inflate hands the new tree to bind, which finds the picker first and the
 * label second. bind throws a NullPointerException naming whichever id is absent first.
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

import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;
import com.shawnlin.numberpicker.NumberPicker;

@SuppressWarnings("all")
public final class DialogAlarmringtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker ringTimePicker;

  @NonNull
  public final MaterialTextView ringTimeText;

  private DialogAlarmringtimeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker ringTimePicker, @NonNull MaterialTextView ringTimeText) {
    this.rootView = rootView;
    this.ringTimePicker = ringTimePicker;
    this.ringTimeText = ringTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmringtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmringtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only for layout params; addView is called on it when attachToParent is true, so it
    // must then be non-null.
    View root = inflater.inflate(R.layout.dialog_alarmringtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmringtimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The resource id keeps its underscore, ringTime_Picker, though the field name drops it.
      id = R.id.ringTime_Picker;
      // The lookup is generic, so a view of another class under this id throws ClassCastException
      // here rather than being reported as missing.
      NumberPicker ringTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (ringTimePicker == null) {
        break missingId;
      }

      id = R.id.ringTimeText;
      MaterialTextView ringTimeText = ViewBindings.findChildViewById(rootView, id);
      if (ringTimeText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogAlarmringtimeBinding((LinearLayout) rootView, ringTimePicker, ringTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
