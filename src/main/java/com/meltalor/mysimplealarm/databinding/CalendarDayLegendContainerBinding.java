/*
 * Holds the root LinearLayout of calendar_day_legend_container, which has no child views bound by
 * id, so the binding is only a typed root. The inflate overloads inflate the layout, attach it if
 * asked, and pass it to bind.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltalor.mysimplealarm.R;

@SuppressWarnings("all")
public final class CalendarDayLegendContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarDayLegendContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_legend_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendContainerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is what stops a null root from producing a
    // binding whose getRoot returns null. Casting null would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarDayLegendContainerBinding((LinearLayout) rootView);
  }
}
