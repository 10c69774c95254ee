/*
 * Holds typed references to the views of the fragment_alarm_calendar layout: an app bar, toolbar,
 * week-mode check box, a month calendar and a week calendar, a lunar date text, a scroll view, a
 * RecyclerView and a legend, under a LinearLayout root. inflate builds the layout and hands its
 * root to bind. bind looks up each child by id in turn and throws, naming the first one absent.
 * The legend view is wrapped in a separate CalendarDayLegendContainerBinding rather than stored as
 * a raw view.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.meltalor.mysimplealarm.R;

public final class FragmentAlarmCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  /**
   * Both a month CalendarView and a WeekCalendarView are bound, and bind requires both to be
   * present in the layout.
   */
  @NonNull
  public final CalendarView exOneCalendar;

  @NonNull
  public final WeekCalendarView exOneWeekCalendar;

  @NonNull
  public final RecyclerView exThreeRv;

  /**
   * A nested binding built from the legendLayout view, rather than the view itself.
   */
  @NonNull
  public final CalendarDayLegendContainerBinding legendLayout;

  @NonNull
  public final TextView lunarDateText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final CheckBox weekModeCheckBox;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private FragmentAlarmCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull CalendarView exOneCalendar,
      @NonNull WeekCalendarView exOneWeekCalendar, @NonNull RecyclerView exThreeRv,
      @NonNull CalendarDayLegendContainerBinding legendLayout, @NonNull TextView lunarDateText,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar topAppBar,
      @NonNull CheckBox weekModeCheckBox) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.exOneCalendar = exOneCalendar;
    this.exOneWeekCalendar = exOneWeekCalendar;
    this.exThreeRv = exThreeRv;
    this.legendLayout = legendLayout;
    this.lunarDateText = lunarDateText;
    this.scrollView = scrollView;
    this.topAppBar = topAppBar;
    this.weekModeCheckBox = weekModeCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root; if attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_alarm_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.exOneCalendar;
      CalendarView exOneCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exOneCalendar == null) {
        break missingId;
      }

      id = R.id.exOneWeekCalendar;
      WeekCalendarView exOneWeekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exOneWeekCalendar == null) {
        break missingId;
      }

      id = R.id.exThreeRv;
      RecyclerView exThreeRv = ViewBindings.findChildViewById(rootView, id);
      if (exThreeRv == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View because the field stores its binding, not its widget type.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Wraps the found view at once, so the constructor later receives the nested binding instead
      // of the view.
      CalendarDayLegendContainerBinding binding_legendLayout = CalendarDayLegendContainerBinding.bind(legendLayout);

      id = R.id.lunarDateText;
      TextView lunarDateText = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.weekModeCheckBox;
      CheckBox weekModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (weekModeCheckBox == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's return type and throws ClassCastException for any
      // other root.
      return new FragmentAlarmCalendarBinding((LinearLayout) rootView, appBarLayout2, exOneCalendar,
          exOneWeekCalendar, exThreeRv, binding_legendLayout, lunarDateText, scrollView, topAppBar,
          weekModeCheckBox);
    }
    // Example: if weekModeCheckBox is absent, every earlier lookup succeeds, id is left at
    // R.id.weekModeCheckBox, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
