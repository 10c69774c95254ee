/*
 * Wraps the list_item_alarm_history_details layout, a LinearLayout row with four MaterialTextView
 * fields and a selection overlay view. inflate builds the tree and passes it to bind, which
 * resolves the five children in field-name order and either returns a fully populated holder or
 * throws naming the first absent id.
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

public final class ListItemAlarmHistoryDetailsBinding implements ViewBinding {
  /**
   * The row's LinearLayout root, returned by getRoot and otherwise reachable only through this
   * private field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView alarmRealtime;

  @NonNull
  public final MaterialTextView alarmTime;

  @NonNull
  public final MaterialTextView alarmTitleText;

  @NonNull
  public final MaterialTextView groupTimeText;

  /**
   * Declared as View, so any widget type with the selected_overlay id is accepted.
   */
  @NonNull
  public final View selectedOverlay;

  private ListItemAlarmHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView alarmRealtime, @NonNull MaterialTextView alarmTime,
      @NonNull MaterialTextView alarmTitleText, @NonNull MaterialTextView groupTimeText,
      @NonNull View selectedOverlay) {
    this.rootView = rootView;
    this.alarmRealtime = alarmRealtime;
    this.alarmTime = alarmTime;
    this.alarmTitleText = alarmTitleText;
    this.groupTimeText = groupTimeText;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlarmHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlarmHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the row joins parent solely through the addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_alarm_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlarmHistoryDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alarmRealtime;
      // The assignment casts the found view to MaterialTextView, so a view with this id but
      // another type throws ClassCastException.
      MaterialTextView alarmRealtime = ViewBindings.findChildViewById(rootView, id);
      if (alarmRealtime == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      MaterialTextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarmTitleText;
      MaterialTextView alarmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleText == null) {
        break missingId;
      }

      id = R.id.groupTimeText;
      MaterialTextView groupTimeText = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeText == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // five lookups have succeeded.
      return new ListItemAlarmHistoryDetailsBinding((LinearLayout) rootView, alarmRealtime,
          alarmTime, alarmTitleText, groupTimeText, selectedOverlay);
    }
    // id holds the value assigned just before the failed lookup; views after it were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
