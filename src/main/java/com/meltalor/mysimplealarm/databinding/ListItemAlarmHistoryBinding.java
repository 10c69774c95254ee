/*
 * Wraps the list_item_alarm_history layout, a MaterialCardView holding eight MaterialTextView
 * fields and a selection overlay view for one history row. The inflate overloads build the tree
 * and call bind, which looks up the nine children by id in the order of their field names. The
 * result is either a holder with every view present or a NullPointerException that names the first
 * id not found.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

public final class ListItemAlarmHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; unlike ListItemAlarmBinding, no public field
   * aliases the card.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView alarmClockId;

  @NonNull
  public final MaterialTextView alarmTime;

  @NonNull
  public final MaterialTextView alarmTitleText;

  @NonNull
  public final MaterialTextView clockType;

  @NonNull
  public final MaterialTextView intervalTimeText;

  @NonNull
  public final MaterialTextView repeatedInfoText;

  /**
   * Plain View type, so the lookup accepts any widget with the selected_overlay id.
   */
  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final MaterialTextView textNormal;

  @NonNull
  public final MaterialTextView totalHistoryNumber;

  private ListItemAlarmHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView alarmClockId, @NonNull MaterialTextView alarmTime,
      @NonNull MaterialTextView alarmTitleText, @NonNull MaterialTextView clockType,
      @NonNull MaterialTextView intervalTimeText, @NonNull MaterialTextView repeatedInfoText,
      @NonNull View selectedOverlay, @NonNull MaterialTextView textNormal,
      @NonNull MaterialTextView totalHistoryNumber) {
    this.rootView = rootView;
    this.alarmClockId = alarmClockId;
    this.alarmTime = alarmTime;
    this.alarmTitleText = alarmTitleText;
    this.clockType = clockType;
    this.intervalTimeText = intervalTimeText;
    this.repeatedInfoText = repeatedInfoText;
    this.selectedOverlay = selectedOverlay;
    this.textNormal = textNormal;
    this.totalHistoryNumber = totalHistoryNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlarmHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's layout_ attributes yield no layout params until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlarmHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the card unattached; attachToParent then
    // adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_alarm_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlarmHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alarmClockId;
      // Each typed assignment casts the found view; an id present on a different widget type
      // throws ClassCastException instead of reaching the missing-id path.
      MaterialTextView alarmClockId = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockId == null) {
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

      id = R.id.clockType;
      MaterialTextView clockType = ViewBindings.findChildViewById(rootView, id);
      if (clockType == null) {
        break missingId;
      }

      id = R.id.interval_time_text;
      MaterialTextView intervalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (intervalTimeText == null) {
        break missingId;
      }

      id = R.id.repeatedInfoText;
      MaterialTextView repeatedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (repeatedInfoText == null) {
        break missingId;
      }

      id = R.id.selected_overlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.textNormal;
      MaterialTextView textNormal = ViewBindings.findChildViewById(rootView, id);
      if (textNormal == null) {
        break missingId;
      }

      id = R.id.totalHistoryNumber;
      MaterialTextView totalHistoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalHistoryNumber == null) {
        break missingId;
      }

      // Requires the layout root to be a MaterialCardView, or the cast throws ClassCastException.
      return new ListItemAlarmHistoryBinding((MaterialCardView) rootView, alarmClockId, alarmTime,
          alarmTitleText, clockType, intervalTimeText, repeatedInfoText, selectedOverlay,
          textNormal, totalHistoryNumber);
    }
    // Reached only by break, so id is the first missing view's id; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
