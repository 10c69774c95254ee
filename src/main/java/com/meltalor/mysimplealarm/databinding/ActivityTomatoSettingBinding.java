/*
 * Binds the activity_tomato_setting layout, a CoordinatorLayout root, to 25 views: eight
 * RelativeLayout rows, a MaterialToolbar and sixteen TextViews whose names pair a Text with a
 * Value view for each row. inflate builds the tree and passes it to bind, which checks every id in
 * a fixed order and reaches the private constructor only when all 25 are present, so each public
 * field is non-null for the life of the binding. The class keeps no link between a row and its
 * TextViews; callers address each field on its own to set listeners or update displayed values.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.R;

public final class ActivityTomatoSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The eight RelativeLayout fields from here through setTomatoVibrateTime are separate lookups
   * with no tie to the TextViews that share their names, so handling a row and updating its text
   * are two independent steps for the caller.
   */
  @NonNull
  public final RelativeLayout setTomaBackgroundSound;

  @NonNull
  public final RelativeLayout setTomatoEndRing;

  @NonNull
  public final RelativeLayout setTomatoIntervalLongBreakTime;

  @NonNull
  public final RelativeLayout setTomatoLongBreakTime;

  @NonNull
  public final RelativeLayout setTomatoRestEndRing;

  @NonNull
  public final RelativeLayout setTomatoShortBreakTime;

  @NonNull
  public final RelativeLayout setTomatoTime;

  @NonNull
  public final RelativeLayout setTomatoVibrateTime;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * From here to the end the TextViews come in Text and Value pairs by name; each half is its own
   * required lookup, so a layout that drops either half of a pair makes bind throw.
   */
  @NonNull
  public final TextView tvTomatoBackGroundSoundText;

  @NonNull
  public final TextView tvTomatoBackGroundSoundValue;

  @NonNull
  public final TextView tvTomatoEndRingText;

  @NonNull
  public final TextView tvTomatoEndRingValue;

  @NonNull
  public final TextView tvTomatoIntervalLongBreakTimeText;

  @NonNull
  public final TextView tvTomatoLongBreakTimeText;

  @NonNull
  public final TextView tvTomatoLongBreakTimeValue;

  @NonNull
  public final TextView tvTomatoLongIntervalBreakTimeValue;

  @NonNull
  public final TextView tvTomatoRestEndRingText;

  @NonNull
  public final TextView tvTomatoRestEndRingValue;

  @NonNull
  public final TextView tvTomatoShortBreakTimeText;

  @NonNull
  public final TextView tvTomatoShortBreakTimeValue;

  @NonNull
  public final TextView tvTomatoTimeText;

  @NonNull
  public final TextView tvTomatoTimeValue;

  @NonNull
  public final TextView tvTomatoVibrateTimeText;

  @NonNull
  public final TextView tvTomatoVibrateTimeValue;

  /**
   * Reached only from bind once all 25 views resolved. Many adjacent parameters share a type, so
   * the argument order in bind must match this list exactly; a swap would still compile and
   * silently wire the wrong view to a field.
   */
  private ActivityTomatoSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout setTomaBackgroundSound, @NonNull RelativeLayout setTomatoEndRing,
      @NonNull RelativeLayout setTomatoIntervalLongBreakTime,
      @NonNull RelativeLayout setTomatoLongBreakTime,
      @NonNull RelativeLayout setTomatoRestEndRing,
      @NonNull RelativeLayout setTomatoShortBreakTime, @NonNull RelativeLayout setTomatoTime,
      @NonNull RelativeLayout setTomatoVibrateTime, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvTomatoBackGroundSoundText,
      @NonNull TextView tvTomatoBackGroundSoundValue, @NonNull TextView tvTomatoEndRingText,
      @NonNull TextView tvTomatoEndRingValue,
      @NonNull TextView tvTomatoIntervalLongBreakTimeText,
      @NonNull TextView tvTomatoLongBreakTimeText,
      @NonNull TextView tvTomatoLongBreakTimeValue,
      @NonNull TextView tvTomatoLongIntervalBreakTimeValue,
      @NonNull TextView tvTomatoRestEndRingText, @NonNull TextView tvTomatoRestEndRingValue,
      @NonNull TextView tvTomatoShortBreakTimeText,
      @NonNull TextView tvTomatoShortBreakTimeValue, @NonNull TextView tvTomatoTimeText,
      @NonNull TextView tvTomatoTimeValue, @NonNull TextView tvTomatoVibrateTimeText,
      @NonNull TextView tvTomatoVibrateTimeValue) {
    // Plain assignments only; no view is configured here, so listeners and text are set by the
    // caller after bind returns.
    this.rootView = rootView;
    this.setTomaBackgroundSound = setTomaBackgroundSound;
    this.setTomatoEndRing = setTomatoEndRing;
    this.setTomatoIntervalLongBreakTime = setTomatoIntervalLongBreakTime;
    this.setTomatoLongBreakTime = setTomatoLongBreakTime;
    this.setTomatoRestEndRing = setTomatoRestEndRing;
    this.setTomatoShortBreakTime = setTomatoShortBreakTime;
    this.setTomatoTime = setTomatoTime;
    this.setTomatoVibrateTime = setTomatoVibrateTime;
    this.toolBar = toolBar;
    this.tvTomatoBackGroundSoundText = tvTomatoBackGroundSoundText;
    this.tvTomatoBackGroundSoundValue = tvTomatoBackGroundSoundValue;
    this.tvTomatoEndRingText = tvTomatoEndRingText;
    this.tvTomatoEndRingValue = tvTomatoEndRingValue;
    this.tvTomatoIntervalLongBreakTimeText = tvTomatoIntervalLongBreakTimeText;
    this.tvTomatoLongBreakTimeText = tvTomatoLongBreakTimeText;
    this.tvTomatoLongBreakTimeValue = tvTomatoLongBreakTimeValue;
    this.tvTomatoLongIntervalBreakTimeValue = tvTomatoLongIntervalBreakTimeValue;
    this.tvTomatoRestEndRingText = tvTomatoRestEndRingText;
    this.tvTomatoRestEndRingValue = tvTomatoRestEndRingValue;
    this.tvTomatoShortBreakTimeText = tvTomatoShortBreakTimeText;
    this.tvTomatoShortBreakTimeValue = tvTomatoShortBreakTimeValue;
    this.tvTomatoTimeText = tvTomatoTimeText;
    this.tvTomatoTimeValue = tvTomatoTimeValue;
    this.tvTomatoVibrateTimeText = tvTomatoVibrateTimeText;
    this.tvTomatoVibrateTimeValue = tvTomatoVibrateTimeValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTomatoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from and the
    // root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTomatoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_tomato_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTomatoSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order: the eight rows, then the toolbar, then the sixteen TextViews.
    // When several views are missing only the first in this order is reported, so restoring one
    // may expose the next on the following run.
    missingId: {
      id = R.id.setTomaBackgroundSound;
      RelativeLayout setTomaBackgroundSound = ViewBindings.findChildViewById(rootView, id);
      if (setTomaBackgroundSound == null) {
        break missingId;
      }

      id = R.id.setTomatoEndRing;
      RelativeLayout setTomatoEndRing = ViewBindings.findChildViewById(rootView, id);
      if (setTomatoEndRing == null) {
        break missingId;
      }

      // Field names drop the underscores from ids, so R.id.setTomatoInterval_LongBreakTime feeds
      // the field setTomatoIntervalLongBreakTime; search the layout by the id spelling.
      id = R.id.setTomatoInterval_LongBreakTime;
      RelativeLayout setTomatoIntervalLongBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (setTomatoIntervalLongBreakTime == null) {
        break missingId;
      }

      id = R.id.setTomatoLongBreakTime;
      RelativeLayout setTomatoLongBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (setTomatoLongBreakTime == null) {
        break missingId;
      }

      id = R.id.setTomatoRestEndRing;
      RelativeLayout setTomatoRestEndRing = ViewBindings.findChildViewById(rootView, id);
      if (setTomatoRestEndRing == null) {
        break missingId;
      }

      id = R.id.setTomatoShortBreakTime;
      RelativeLayout setTomatoShortBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (setTomatoShortBreakTime == null) {
        break missingId;
      }

      id = R.id.setTomatoTime;
      RelativeLayout setTomatoTime = ViewBindings.findChildViewById(rootView, id);
      if (setTomatoTime == null) {
        break missingId;
      }

      id = R.id.setTomatoVibrateTime;
      RelativeLayout setTomatoVibrateTime = ViewBindings.findChildViewById(rootView, id);
      if (setTomatoVibrateTime == null) {
        break missingId;
      }

      // Looked up only beneath this rootView, so the toolBar id name used by other layouts does
      // not affect which toolbar is found here.
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_tomatoBackGroundSoundText;
      TextView tvTomatoBackGroundSoundText = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoBackGroundSoundText == null) {
        break missingId;
      }

      id = R.id.tv_tomatoBackGroundSoundValue;
      TextView tvTomatoBackGroundSoundValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoBackGroundSoundValue == null) {
        break missingId;
      }

      id = R.id.tv_tomatoEndRingText;
      TextView tvTomatoEndRingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoEndRingText == null) {
        break missingId;
      }

      id = R.id.tv_tomatoEndRingValue;
      TextView tvTomatoEndRingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoEndRingValue == null) {
        break missingId;
      }

      id = R.id.tv_tomatoInterval_LongBreakTimeText;
      TextView tvTomatoIntervalLongBreakTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoIntervalLongBreakTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tomatoLongBreakTimeText;
      TextView tvTomatoLongBreakTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoLongBreakTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tomatoLongBreakTimeValue;
      TextView tvTomatoLongBreakTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoLongBreakTimeValue == null) {
        break missingId;
      }

      // The id tv_tomatoLongInterval_BreakTimeValue gives a field whose word order differs from
      // its Text partner tvTomatoIntervalLongBreakTimeText, though both belong to the interval row
      // by name.
      id = R.id.tv_tomatoLongInterval_BreakTimeValue;
      TextView tvTomatoLongIntervalBreakTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoLongIntervalBreakTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_tomatoRestEndRingText;
      TextView tvTomatoRestEndRingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoRestEndRingText == null) {
        break missingId;
      }

      id = R.id.tv_tomatoRestEndRingValue;
      TextView tvTomatoRestEndRingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoRestEndRingValue == null) {
        break missingId;
      }

      id = R.id.tv_tomatoShortBreakTimeText;
      TextView tvTomatoShortBreakTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoShortBreakTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tomatoShortBreakTimeValue;
      TextView tvTomatoShortBreakTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoShortBreakTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_tomatoTimeText;
      TextView tvTomatoTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tomatoTimeValue;
      TextView tvTomatoTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_tomatoVibrateTimeText;
      TextView tvTomatoVibrateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoVibrateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tomatoVibrateTimeValue;
      TextView tvTomatoVibrateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTomatoVibrateTimeValue == null) {
        break missingId;
      }

      // The root cast runs last, so a layout that has all 25 ids but a root other than
      // CoordinatorLayout fails with ClassCastException, not with the missing-view message below.
      return new ActivityTomatoSettingBinding((CoordinatorLayout) rootView, setTomaBackgroundSound,
          setTomatoEndRing, setTomatoIntervalLongBreakTime, setTomatoLongBreakTime,
          setTomatoRestEndRing, setTomatoShortBreakTime, setTomatoTime, setTomatoVibrateTime,
          toolBar, tvTomatoBackGroundSoundText, tvTomatoBackGroundSoundValue,
          tvTomatoEndRingText, tvTomatoEndRingValue, tvTomatoIntervalLongBreakTimeText,
          tvTomatoLongBreakTimeText, tvTomatoLongBreakTimeValue, tvTomatoLongIntervalBreakTimeValue,
          tvTomatoRestEndRingText, tvTomatoRestEndRingValue, tvTomatoShortBreakTimeText,
          tvTomatoShortBreakTimeValue, tvTomatoTimeText, tvTomatoTimeValue, tvTomatoVibrateTimeText,
          tvTomatoVibrateTimeValue);
    }
    // Example: if only tv_tomatoTimeValue is absent, the 22 lookups before it succeed, id is left
    // at R.id.tv_tomatoTimeValue, and the message ends with that id's package:type/entry name as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
