/*
 * Gathers the views of the fragment_calendar layout, including a CalendarLayout and CalendarView
 * from the com.haibin.calendarview library, a RecyclerView, a scroll container and several date
 * labels. The two inflate methods build the tree, always without attaching through the inflater,
 * and hand the root to bind. bind finds eighteen required children by id in a fixed order,
 * stopping at the first absence, and passes them with the CoordinatorLayout root to the private
 * constructor. Callers then work with the public fields and show the tree through getRoot.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.meltalor.mysimplealarm.R;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionBtn;

  @NonNull
  public final ImageView alarmImg;

  @NonNull
  public final TextView alarmSign;

  @NonNull
  public final CalendarLayout calendarLayout;

  /**
   * Typed as the calendar library's CalendarView, so the layout element with this id must be that
   * class or a subclass for the assignment from the lookup to succeed.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout characterLayout;

  @NonNull
  public final FrameLayout flCurrent;

  @NonNull
  public final ImageView ibCalendar;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final LinearLayout llFlyme;

  @NonNull
  public final TextView monthDay;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvWeekOfYear;

  @NonNull
  public final TextView tvYear;

  private FragmentCalendarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionBtn, @NonNull ImageView alarmImg,
      @NonNull TextView alarmSign, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull LinearLayout characterLayout,
      @NonNull FrameLayout flCurrent, @NonNull ImageView ibCalendar,
      @NonNull LinearLayout linearView, @NonNull LinearLayout llFlyme, @NonNull TextView monthDay,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlTool, @NonNull TextView tvCurrentDay, @NonNull TextView tvLunar,
      @NonNull TextView tvWeekOfYear, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.alarmImg = alarmImg;
    this.alarmSign = alarmSign;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.characterLayout = characterLayout;
    this.flCurrent = flCurrent;
    this.ibCalendar = ibCalendar;
    this.linearView = linearView;
    this.llFlyme = llFlyme;
    this.monthDay = monthDay;
    this.nestedScrollView = nestedScrollView;
    this.recycler = recycler;
    this.rlTool = rlTool;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLunar = tvLunar;
    this.tvWeekOfYear = tvWeekOfYear;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater so this returns the layout's own root;
    // attaching, when requested, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up so the failure path after the labeled block can
    // name it.
    int id;
    // Each null check breaks out of this block, skipping construction and falling through to the
    // exception below.
    missingId: {
      id = R.id.actionBtn;
      FloatingActionButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.alarmImg;
      ImageView alarmImg = ViewBindings.findChildViewById(rootView, id);
      if (alarmImg == null) {
        break missingId;
      }

      id = R.id.alarmSign;
      TextView alarmSign = ViewBindings.findChildViewById(rootView, id);
      if (alarmSign == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.characterLayout;
      LinearLayout characterLayout = ViewBindings.findChildViewById(rootView, id);
      if (characterLayout == null) {
        break missingId;
      }

      // Several entries use snake_case resource names such as fl_current, which are mapped to
      // camelCase fields; error messages show the resource name, not the field name.
      id = R.id.fl_current;
      FrameLayout flCurrent = ViewBindings.findChildViewById(rootView, id);
      if (flCurrent == null) {
        break missingId;
      }

      id = R.id.ib_calendar;
      ImageView ibCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ibCalendar == null) {
        break missingId;
      }

      id = R.id.linearView;
      LinearLayout linearView = ViewBindings.findChildViewById(rootView, id);
      if (linearView == null) {
        break missingId;
      }

      id = R.id.ll_flyme;
      LinearLayout llFlyme = ViewBindings.findChildViewById(rootView, id);
      if (llFlyme == null) {
        break missingId;
      }

      id = R.id.month_day;
      TextView monthDay = ViewBindings.findChildViewById(rootView, id);
      if (monthDay == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = ViewBindings.findChildViewById(rootView, id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_weekOfYear;
      TextView tvWeekOfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOfYear == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found their views.
      return new FragmentCalendarBinding((CoordinatorLayout) rootView, actionBtn, alarmImg,
          alarmSign, calendarLayout, calendarView, characterLayout, flCurrent, ibCalendar,
          linearView, llFlyme, monthDay, nestedScrollView, recycler, rlTool, tvCurrentDay, tvLunar,
          tvWeekOfYear, tvYear);
    }
    // Worked example: if the layout lacked tv_lunar, the fifteen lookups before it succeed, id is
    // left at R.id.tv_lunar, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
