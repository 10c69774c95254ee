/*
 * Wraps the list_item_alarm layout, a MaterialCardView whose children include the alarm switch,
 * several time and label text views, an expand icon, nested layouts and a RecyclerView for an
 * alarm's time list. The inflate overloads produce the view tree and call bind, which resolves
 * twenty children by id and treats the card root as clockCard. bind either returns a holder with
 * all twenty-two fields set or throws a NullPointerException naming the first id it could not
 * find, so callers need no null checks on the fields.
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

public final class ListItemAlarmBinding implements ViewBinding {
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

  /**
   * A RecyclerView nested inside each row; bind only locates it, and nothing here sets an adapter
   * or layout manager on it.
   */
  @NonNull
  public final RecyclerView alarmTimeListRecycler;

  @NonNull
  public final MaterialTextView alarmTitleText;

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

  /**
   * Typed as plain View, so whatever widget carries the selected_overlay id satisfies the lookup.
   */
  @NonNull
  public final View selectedOverlay;

  @NonNull
  public final MaterialTextView textNormal;

  @NonNull
  public final MaterialTextView tvRingTimeList;

  @NonNull
  public final TextView tvSkipCurrentTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ListItemAlarmBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView alarmClockId, @NonNull SwitchMaterial alarmSwitch,
      @NonNull MaterialTextView alarmTime, @NonNull LinearLayout alarmTimeListLayout,
      @NonNull RecyclerView alarmTimeListRecycler, @NonNull MaterialTextView alarmTitleText,
      @NonNull MaterialCardView clockCard, @NonNull MaterialTextView clockType,
      @NonNull ImageView expandMore, @NonNull LinearLayout expandMoreLayout,
      @NonNull MaterialTextView intervalTimeText, @NonNull LinearLayout labelLayout,
      @NonNull TextView labelTitle, @NonNull LinearLayout nextAlarmLayout,
      @NonNull MaterialTextView nextAlarmTime, @NonNull LinearLayout repeatedInfoLayout,
      @NonNull MaterialTextView repeatedInfoText, @NonNull View selectedOverlay,
      @NonNull MaterialTextView textNormal, @NonNull MaterialTextView tvRingTimeList,
      @NonNull TextView tvSkipCurrentTime) {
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
    this.selectedOverlay = selectedOverlay;
    this.textNormal = textNormal;
    this.tvRingTimeList = tvRingTimeList;
    this.tvSkipCurrentTime = tvSkipCurrentTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes produce no layout params until the caller
    // places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout_ attributes into params suited to
    // that parent; false defers adding, which happens only through the addView below.
    View root = inflater.inflate(R.layout.list_item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of field name, not layout order, so when several views are
    // absent the message names the first in that order and the rest go unchecked.
    missingId: {
      id = R.id.alarmClockId;
      MaterialTextView alarmClockId = ViewBindings.findChildViewById(rootView, id);
      if (alarmClockId == null) {
        break missingId;
      }

      id = R.id.alarmSwitch;
      // findChildViewById is generic, so this assignment casts the found view; if the id belongs
      // to a view of another type, it throws ClassCastException rather than breaking out.
      SwitchMaterial alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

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

      // clockCard is the root itself; findChildViewById searches only the root's children and so
      // could never return it.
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

      id = R.id.tv_ringTimeList;
      MaterialTextView tvRingTimeList = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTimeList == null) {
        break missingId;
      }

      id = R.id.tv_skipCurrentTime;
      TextView tvSkipCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipCurrentTime == null) {
        break missingId;
      }

      // The root cast and clockCard point at one card, and the cast requires the inflated root to
      // be a MaterialCardView.
      return new ListItemAlarmBinding((MaterialCardView) rootView, alarmClockId, alarmSwitch,
          alarmTime, alarmTimeListLayout, alarmTimeListRecycler, alarmTitleText, clockCard,
          clockType, expandMore, expandMoreLayout, intervalTimeText, labelLayout, labelTitle,
          nextAlarmLayout, nextAlarmTime, repeatedInfoLayout, repeatedInfoText, selectedOverlay,
          textNormal, tvRingTimeList, tvSkipCurrentTime);
    }
    // id still holds the value set just before the failed lookup, since every break directly
    // follows its own assignment; getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
