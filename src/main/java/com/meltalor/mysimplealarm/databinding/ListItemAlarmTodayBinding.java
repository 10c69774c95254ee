/*
 * Holds typed references to the views of the list_item_alarm_today layout: a MaterialCardView root
 * with seven required text views and one overlay view. The inflate overloads inflate that layout
 * and pass its root to bind, or a caller can call bind on a view it inflated itself. bind looks up
 * each child by id in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException that names it. Otherwise every field is set once through the private
 * constructor.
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

public final class ListItemAlarmTodayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to MaterialCardView so
   * callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView alarmTime;

  @NonNull
  public final MaterialTextView alarmTitleText;

  @NonNull
  public final MaterialTextView clockType;

  @NonNull
  public final MaterialTextView intervalTimeText;

  @NonNull
  public final MaterialTextView nextAlarmTime;

  @NonNull
  public final MaterialTextView repeatedInfoText;

  /**
   * Declared as a plain View rather than a text view, so any view class carrying the
   * selected_overlay id can be bound here.
   */
  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final MaterialTextView textNormal;

  private ListItemAlarmTodayBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView alarmTime, @NonNull MaterialTextView alarmTitleText,
      @NonNull MaterialTextView clockType, @NonNull MaterialTextView intervalTimeText,
      @NonNull MaterialTextView nextAlarmTime, @NonNull MaterialTextView repeatedInfoText,
      @NonNull View selectedOverlay, @NonNull MaterialTextView textNormal) {
    this.rootView = rootView;
    this.alarmTime = alarmTime;
    this.alarmTitleText = alarmTitleText;
    this.clockType = clockType;
    this.intervalTimeText = intervalTimeText;
    this.nextAlarmTime = nextAlarmTime;
    this.repeatedInfoText = repeatedInfoText;
    this.selectedOverlay = selectedOverlay;
    this.textNormal = textNormal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlarmTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the
    // layout_* attributes on the XML root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlarmTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // the parent, leaving the attach decision to the step below.
    View root = inflater.inflate(R.layout.list_item_alarm_today, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlarmTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block jumps to the throw below with id still holding the lookup
    // that failed. The checks run in this order, so when several views are absent the earliest one
    // listed is reported.
    missingId: {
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

      id = R.id.nextAlarmTime;
      MaterialTextView nextAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (nextAlarmTime == null) {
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

      // The cast requires the layout root to be a MaterialCardView; any other root class raises
      // ClassCastException here instead of the missing-id error.
      return new ListItemAlarmTodayBinding((MaterialCardView) rootView, alarmTime, alarmTitleText,
          clockType, intervalTimeText, nextAlarmTime, repeatedInfoText, selectedOverlay,
          textNormal);
    }
    // This is reached only by a break. For example, if alarm_time and alarmTitleText are found but
    // clockType is not, id equals R.id.clockType and the message ends with the full resource name
    // of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
