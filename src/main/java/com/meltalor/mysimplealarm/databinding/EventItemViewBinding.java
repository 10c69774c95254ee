/*
 * Holds typed references to the views of the event_item_view layout: a card showing an alarm's
 * title, time, type, repeat and interval info, next ring time, a switch and an expandable list of
 * ring times. Either inflate method builds the view tree from that layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order and fails on the first one that
 * is absent. Every field is final and set once in the private constructor, so one instance belongs
 * to one inflated card and its fields are read directly.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

/**
 * Implementing ViewBinding lets generic code reach the card through getRoot without knowing this
 * class's fields.
 */
public final class EventItemViewBinding implements ViewBinding {
  /**
   * The inflated card; the same object is also exposed publicly as clockCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView alarmClockId;

  @NonNull
  public final SwitchMaterial alarmSwitch;

  @NonNull
  public final MaterialTextView alarmTime;

  @NonNull
  public final LinearLayout alarmTimeListLayout;

  @NonNull
  public final RecyclerView alarmTimeListRecycler;

  @NonNull
  public final MaterialTextView alarmTitleText;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it and getRoot return the
   * same card.
   */
  @NonNull
  public final MaterialCardView clockCard;

  @NonNull
  public final MaterialTextView clockType;

  @NonNull
  public final ImageView expandMore;

  @NonNull
  public final LinearLayout expandMoreLayout;

  @NonNull
  public final MaterialTextView intervalTimeText;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout nextAlarmLayout;

  @NonNull
  public final MaterialTextView nextAlarmTime;

  @NonNull
  public final LinearLayout repeatedInfoLayout;

  @NonNull
  public final MaterialTextView repeatedInfoText;

  @NonNull
  public final MaterialTextView textNormal;

  @NonNull
  public final MaterialTextView tvRingTimeList;

  /**
   * Private so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private EventItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView alarmClockId, @NonNull SwitchMaterial alarmSwitch,
      @NonNull MaterialTextView alarmTime, @NonNull LinearLayout alarmTimeListLayout,
      @NonNull RecyclerView alarmTimeListRecycler, @NonNull MaterialTextView alarmTitleText,
      @NonNull MaterialCardView clockCard, @NonNull MaterialTextView clockType,
      @NonNull ImageView expandMore, @NonNull LinearLayout expandMoreLayout,
      @NonNull MaterialTextView intervalTimeText, @NonNull LinearLayout labelLayout,
      @NonNull TextView labelTitle, @NonNull LinearLayout nextAlarmLayout,
      @NonNull MaterialTextView nextAlarmTime, @NonNull LinearLayout repeatedInfoLayout,
      @NonNull MaterialTextView repeatedInfoText, @NonNull MaterialTextView textNormal,
      @NonNull MaterialTextView tvRingTimeList) {
    this.rootView = rootView;
    this.alarmClockId = alarmClockId;
    this.alarmSwitch = alarmSwitch;
    this.alarmTime = alarmTime;
    this.alarmTimeListLayout = alarmTimeListLayout;
    this.alarmTimeListRecycler = alarmTimeListRecycler;
    this.alarmTitleText = alarmTitleText;
    this.clockCard = clockCard;
    this.clockType = clockType;
    this.expandMore = expandMore;
    this.expandMoreLayout = expandMoreLayout;
    this.intervalTimeText = intervalTimeText;
    this.labelLayout = labelLayout;
    this.labelTitle = labelTitle;
    this.nextAlarmLayout = nextAlarmLayout;
    this.nextAlarmTime = nextAlarmTime;
    this.repeatedInfoLayout = repeatedInfoLayout;
    this.repeatedInfoText = repeatedInfoText;
    this.textNormal = textNormal;
    this.tvRingTimeList = tvRingTimeList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the inflater has no container to derive the
    // root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done below instead. With attachToRoot
    // true it would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.event_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still names the view that was not found.
    int id;
    // The labelled block acts as an early exit: a missing view breaks out to the error code after
    // the block, and only a complete set reaches the return inside it.
    missingId: {
      id = R.id.alarmClockId;
      // findChildViewById searches beneath rootView, so the root card itself is never matched by
      // these lookups.
      MaterialTextView alarmClockId = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockId == null) {
        break missingId;
      }

      id = R.id.alarmSwitch;
      SwitchMaterial alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      // Ids in the layout mix naming styles; each field is the id in camel case, e.g. alarm_time
      // becomes alarmTime and tv_ringTimeList becomes tvRingTimeList.
      id = R.id.alarm_time;
      MaterialTextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarmTimeListLayout;
      LinearLayout alarmTimeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeListLayout == null) {
        break missingId;
      }

      id = R.id.alarmTimeListRecycler;
      RecyclerView alarmTimeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeListRecycler == null) {
        break missingId;
      }

      id = R.id.alarmTitleText;
      MaterialTextView alarmTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleText == null) {
        break missingId;
      }

      // The root itself serves as clockCard; the cast throws ClassCastException if the inflated
      // root is not a MaterialCardView.
      MaterialCardView clockCard = (MaterialCardView) rootView;

      id = R.id.clockType;
      MaterialTextView clockType = ViewBindings.findChildViewById(rootView, id);
      if (clockType == null) {
        break missingId;
      }

      id = R.id.expand_more;
      ImageView expandMore = ViewBindings.findChildViewById(rootView, id);
      if (expandMore == null) {
        break missingId;
      }

      id = R.id.expand_more_layout;
      LinearLayout expandMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreLayout == null) {
        break missingId;
      }

      id = R.id.interval_time_text;
      MaterialTextView intervalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (intervalTimeText == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.nextAlarmLayout;
      LinearLayout nextAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextAlarmLayout == null) {
        break missingId;
      }

      id = R.id.nextAlarmTime;
      MaterialTextView nextAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (nextAlarmTime == null) {
        break missingId;
      }

      id = R.id.repeatedInfoLayout;
      LinearLayout repeatedInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatedInfoLayout == null) {
        break missingId;
      }

      id = R.id.repeatedInfoText;
      MaterialTextView repeatedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (repeatedInfoText == null) {
        break missingId;
      }

      id = R.id.textNormal;
      MaterialTextView textNormal = ViewBindings.findChildViewById(rootView, id);
      if (textNormal == null) {
        break missingId;
      }

      id = R.id.tv_ringTimeList;
      MaterialTextView tvRingTimeList = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTimeList == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so the same card object is passed
      // twice.
      return new EventItemViewBinding((MaterialCardView) rootView, alarmClockId, alarmSwitch,
          alarmTime, alarmTimeListLayout, alarmTimeListRecycler, alarmTitleText, clockCard,
          clockType, expandMore, expandMoreLayout, intervalTimeText, labelLayout, labelTitle,
          nextAlarmLayout, nextAlarmTime, repeatedInfoLayout, repeatedInfoText, textNormal,
          tvRingTimeList);
    }
    // Worked case: if expand_more is absent, id still holds R.id.expand_more at the break, so
    // getResourceName yields a name such as com.meltalor.mysimplealarm:id/expand_more for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
