/*
 * Binds dialog_alarmintervaltime, three pairs of slider and label for days, hours and minutes in a
 * LinearLayout root, to typed fields. Nothing here links a slider to its label; the binding only
 * hands out references. bind checks the six ids in day, hour, minute order, slider before text. It
 * builds the binding only once all six are present and otherwise throws a NullPointerException
 * carrying the resource name of the first absent id.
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

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.meltalor.mysimplealarm.R;

@SuppressWarnings("all")
public final class DialogAlarmintervaltimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider intervalDaySlider;

  @NonNull
  public final MaterialTextView intervalDayText;

  @NonNull
  public final Slider intervalHourSlider;

  @NonNull
  public final MaterialTextView intervalHourText;

  @NonNull
  public final Slider intervalMinSlider;

  @NonNull
  public final MaterialTextView intervalMinText;

  private DialogAlarmintervaltimeBinding(@NonNull LinearLayout rootView,
      @NonNull Slider intervalDaySlider, @NonNull MaterialTextView intervalDayText,
      @NonNull Slider intervalHourSlider, @NonNull MaterialTextView intervalHourText,
      @NonNull Slider intervalMinSlider, @NonNull MaterialTextView intervalMinText) {
    this.rootView = rootView;
    this.intervalDaySlider = intervalDaySlider;
    this.intervalDayText = intervalDayText;
    this.intervalHourSlider = intervalHourSlider;
    this.intervalHourText = intervalHourText;
    this.intervalMinSlider = intervalMinSlider;
    this.intervalMinText = intervalMinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmintervaltimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmintervaltimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_alarmintervaltime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmintervaltimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If the day slider is missing, the block breaks at once with id still holding
    // interval_day_slider, so the later ids are never checked.
    missingId: {
      id = R.id.interval_day_slider;
      // The lookup is generic, so a view of the wrong class under this id shows up as a
      // ClassCastException at the assignment, not as a missing id.
      Slider intervalDaySlider = ViewBindings.findChildViewById(rootView, id);
      if (intervalDaySlider == null) {
        break missingId;
      }

      id = R.id.interval_day_text;
      MaterialTextView intervalDayText = ViewBindings.findChildViewById(rootView, id);
      if (intervalDayText == null) {
        break missingId;
      }

      id = R.id.interval_hour_slider;
      Slider intervalHourSlider = ViewBindings.findChildViewById(rootView, id);
      if (intervalHourSlider == null) {
        break missingId;
      }

      id = R.id.interval_hour_text;
      MaterialTextView intervalHourText = ViewBindings.findChildViewById(rootView, id);
      if (intervalHourText == null) {
        break missingId;
      }

      id = R.id.interval_min_slider;
      Slider intervalMinSlider = ViewBindings.findChildViewById(rootView, id);
      if (intervalMinSlider == null) {
        break missingId;
      }

      id = R.id.interval_min_text;
      MaterialTextView intervalMinText = ViewBindings.findChildViewById(rootView, id);
      if (intervalMinText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogAlarmintervaltimeBinding((LinearLayout) rootView, intervalDaySlider,
          intervalDayText, intervalHourSlider, intervalHourText, intervalMinSlider, intervalMinText);
    }
    // The name comes back as package:type/entry, for example
    // "com.meltalor.mysimplealarm:id/interval_min_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
