/*
 * Gives typed access to the views of the activity_focusing_details layout that carry the ids
 * looked up below. The inflate overloads inflate that layout, optionally add it to a parent, and
 * hand the root to bind. bind searches for each id in a fixed order and stops at the first one it
 * cannot find. On success it passes all found views to the private constructor, which stores them
 * in final fields; on failure it throws a NullPointerException naming the missing id. Instances
 * are built no other way, so a binding either has every field set or does not exist.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.meltalor.mysimplealarm.R;

/**
 * Implements ViewBinding only through getRoot; the rest of its public surface is the final view
 * fields and the static factories inflate and bind.
 */
public final class ActivityFocusingDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout there, kept private and exposed only through
   * getRoot. Because of that cast, the layout's top element must be a LinearLayout, or bind throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null in practice, because
   * bind reaches the constructor only after every lookup returned a view. Callers read the fields
   * directly; there are no getters.
   */
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnMonth2;

  @NonNull
  public final Button btnWeek2;

  @NonNull
  public final Button btnYear2;

  /**
   * Typed as the chart library's LineChart, unlike the BarChart fields. The view at R.id.chart
   * must be a LineChart or a subclass, since assigning the lookup result to this type inserts a
   * cast that fails with ClassCastException otherwise.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final RelativeLayout editTitleLayout;

  @NonNull
  public final BarChart monthBarChart;

  @NonNull
  public final BarChart monthBarChart2;

  @NonNull
  public final LinearLayout monthChartControl2;

  @NonNull
  public final LinearLayout monthChartLayout2;

  @NonNull
  public final ImageView nextMonthImg;

  @NonNull
  public final ImageView nextMonthImg2;

  @NonNull
  public final ImageView nextWeekImg;

  @NonNull
  public final ImageView nextWeekImg2;

  @NonNull
  public final ImageView nextYearImg2;

  @NonNull
  public final ImageView previousMonthImg;

  @NonNull
  public final ImageView previousMonthImg2;

  @NonNull
  public final ImageView previousWeekImg;

  @NonNull
  public final ImageView previousWeekImg2;

  @NonNull
  public final ImageView previousYearImg2;

  /**
   * Held as the Material library's MaterialButtonToggleGroup, while btnMonth2, btnWeek2 and
   * btnYear2 are stored separately as plain Button fields, each from its own id.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton2;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Fields beginning with tv are looked up by ids written with tv_ and an underscore, for example
   * R.id.tv_endDateOfMonth in bind, so a search of the layout for the field name alone will miss
   * them.
   */
  @NonNull
  public final TextView tvEndDateOfMonth;

  @NonNull
  public final TextView tvEndDateOfMonth2;

  @NonNull
  public final TextView tvEndDateOfWeek;

  @NonNull
  public final TextView tvEndDateOfWeek2;

  @NonNull
  public final TextView tvEndDateOfYear2;

  @NonNull
  public final TextView tvFocusedHourOfMonth;

  @NonNull
  public final TextView tvFocusedHourOfToday;

  @NonNull
  public final TextView tvFocusedHourOfWeek;

  @NonNull
  public final TextView tvFocusedHourOfYesterday;

  @NonNull
  public final TextView tvStartDateOfMonth;

  @NonNull
  public final TextView tvStartDateOfMonth2;

  @NonNull
  public final TextView tvStartDateOfWeek;

  @NonNull
  public final TextView tvStartDateOfWeek2;

  @NonNull
  public final TextView tvStartDateOfYear2;

  @NonNull
  public final TextView tvTodayFocusedTimeHour;

  @NonNull
  public final TextView tvTodayFocusedTimeMin;

  @NonNull
  public final TextView tvTotalFocusedHour;

  @NonNull
  public final TextView tvTotalFocusedTimeHour;

  @NonNull
  public final TextView tvTotalFocusedTimeMin;

  @NonNull
  public final TextView tvTotalTomatoNumber;

  @NonNull
  public final TextView tvWeekFocusedTimeHour;

  @NonNull
  public final TextView tvWeekFocusedTimeMin;

  @NonNull
  public final TextView tvYear2;

  @NonNull
  public final TextView tvYesterdayFocusedHour;

  @NonNull
  public final TextView tvYesterdayFocusedMin;

  @NonNull
  public final BarChart weekBarChart2;

  @NonNull
  public final LinearLayout weekChartControl2;

  @NonNull
  public final LinearLayout weekChartLayout2;

  @NonNull
  public final BarChart yearBarChart;

  @NonNull
  public final BarChart yearBarChart2;

  @NonNull
  public final LinearLayout yearChartControl2;

  @NonNull
  public final LinearLayout yearChartLayout2;

  /**
   * Private, so bind is the only way to obtain an instance, and it stores its arguments without
   * checking them. Many neighbouring parameters share a type, TextView above all, so the argument
   * order in bind must match this list exactly: swapping two of them still compiles but wires a
   * field to the wrong view.
   */
  private ActivityFocusingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnMonth2, @NonNull Button btnWeek2,
      @NonNull Button btnYear2, @NonNull LineChart chart, @NonNull RelativeLayout editTitleLayout,
      @NonNull BarChart monthBarChart, @NonNull BarChart monthBarChart2,
      @NonNull LinearLayout monthChartControl2, @NonNull LinearLayout monthChartLayout2,
      @NonNull ImageView nextMonthImg, @NonNull ImageView nextMonthImg2,
      @NonNull ImageView nextWeekImg, @NonNull ImageView nextWeekImg2,
      @NonNull ImageView nextYearImg2, @NonNull ImageView previousMonthImg,
      @NonNull ImageView previousMonthImg2, @NonNull ImageView previousWeekImg,
      @NonNull ImageView previousWeekImg2, @NonNull ImageView previousYearImg2,
      @NonNull MaterialButtonToggleGroup toggleButton2, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvEndDateOfMonth, @NonNull TextView tvEndDateOfMonth2,
      @NonNull TextView tvEndDateOfWeek, @NonNull TextView tvEndDateOfWeek2,
      @NonNull TextView tvEndDateOfYear2, @NonNull TextView tvFocusedHourOfMonth,
      @NonNull TextView tvFocusedHourOfToday, @NonNull TextView tvFocusedHourOfWeek,
      @NonNull TextView tvFocusedHourOfYesterday, @NonNull TextView tvStartDateOfMonth,
      @NonNull TextView tvStartDateOfMonth2, @NonNull TextView tvStartDateOfWeek,
      @NonNull TextView tvStartDateOfWeek2, @NonNull TextView tvStartDateOfYear2,
      @NonNull TextView tvTodayFocusedTimeHour, @NonNull TextView tvTodayFocusedTimeMin,
      @NonNull TextView tvTotalFocusedHour, @NonNull TextView tvTotalFocusedTimeHour,
      @NonNull TextView tvTotalFocusedTimeMin, @NonNull TextView tvTotalTomatoNumber,
      @NonNull TextView tvWeekFocusedTimeHour, @NonNull TextView tvWeekFocusedTimeMin,
      @NonNull TextView tvYear2, @NonNull TextView tvYesterdayFocusedHour,
      @NonNull TextView tvYesterdayFocusedMin, @NonNull BarChart weekBarChart2,
      @NonNull LinearLayout weekChartControl2, @NonNull LinearLayout weekChartLayout2,
      @NonNull BarChart yearBarChart, @NonNull BarChart yearBarChart2,
      @NonNull LinearLayout yearChartControl2, @NonNull LinearLayout yearChartLayout2) {
    // Plain assignments in parameter order. The @NonNull annotations only document the contract
    // and are not enforced at runtime; non-null values come from the checks in bind.
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnMonth2 = btnMonth2;
    this.btnWeek2 = btnWeek2;
    this.btnYear2 = btnYear2;
    this.chart = chart;
    this.editTitleLayout = editTitleLayout;
    this.monthBarChart = monthBarChart;
    this.monthBarChart2 = monthBarChart2;
    this.monthChartControl2 = monthChartControl2;
    this.monthChartLayout2 = monthChartLayout2;
    this.nextMonthImg = nextMonthImg;
    this.nextMonthImg2 = nextMonthImg2;
    this.nextWeekImg = nextWeekImg;
    this.nextWeekImg2 = nextWeekImg2;
    this.nextYearImg2 = nextYearImg2;
    this.previousMonthImg = previousMonthImg;
    this.previousMonthImg2 = previousMonthImg2;
    this.previousWeekImg = previousWeekImg;
    this.previousWeekImg2 = previousWeekImg2;
    this.previousYearImg2 = previousYearImg2;
    this.toggleButton2 = toggleButton2;
    this.toolBar = toolBar;
    this.tvEndDateOfMonth = tvEndDateOfMonth;
    this.tvEndDateOfMonth2 = tvEndDateOfMonth2;
    this.tvEndDateOfWeek = tvEndDateOfWeek;
    this.tvEndDateOfWeek2 = tvEndDateOfWeek2;
    this.tvEndDateOfYear2 = tvEndDateOfYear2;
    this.tvFocusedHourOfMonth = tvFocusedHourOfMonth;
    this.tvFocusedHourOfToday = tvFocusedHourOfToday;
    this.tvFocusedHourOfWeek = tvFocusedHourOfWeek;
    this.tvFocusedHourOfYesterday = tvFocusedHourOfYesterday;
    this.tvStartDateOfMonth = tvStartDateOfMonth;
    this.tvStartDateOfMonth2 = tvStartDateOfMonth2;
    this.tvStartDateOfWeek = tvStartDateOfWeek;
    this.tvStartDateOfWeek2 = tvStartDateOfWeek2;
    this.tvStartDateOfYear2 = tvStartDateOfYear2;
    this.tvTodayFocusedTimeHour = tvTodayFocusedTimeHour;
    this.tvTodayFocusedTimeMin = tvTodayFocusedTimeMin;
    this.tvTotalFocusedHour = tvTotalFocusedHour;
    this.tvTotalFocusedTimeHour = tvTotalFocusedTimeHour;
    this.tvTotalFocusedTimeMin = tvTotalFocusedTimeMin;
    this.tvTotalTomatoNumber = tvTotalTomatoNumber;
    this.tvWeekFocusedTimeHour = tvWeekFocusedTimeHour;
    this.tvWeekFocusedTimeMin = tvWeekFocusedTimeMin;
    this.tvYear2 = tvYear2;
    this.tvYesterdayFocusedHour = tvYesterdayFocusedHour;
    this.tvYesterdayFocusedMin = tvYesterdayFocusedMin;
    this.weekBarChart2 = weekBarChart2;
    this.weekChartControl2 = weekChartControl2;
    this.weekChartLayout2 = weekChartLayout2;
    this.yearBarChart = yearBarChart;
    this.yearBarChart2 = yearBarChart2;
    this.yearChartControl2 = yearChartControl2;
    this.yearChartLayout2 = yearChartLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, narrowing the View return type of
    // ViewBinding.getRoot so callers get the layout type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityFocusingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. With a null parent the inflater has nothing to
    // build layout params from, so the root's layout_ attributes are not turned into LayoutParams,
    // and the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFocusingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. LayoutInflater.inflate with attach set
    // returns the parent instead of the inflated view, and bind needs the layout's own root. The
    // parent is still passed so its LayoutParams type is used for the root.
    View root = inflater.inflate(R.layout.activity_focusing_details, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand when requested. With attachToParent true and a null parent
      // this call throws NullPointerException, so callers that ask to attach must supply a parent.
      parent.addView(root);
    }
    // The lookups run on the root whether or not it was attached. A NullPointerException for a
    // missing view propagates from here after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityFocusingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. If
      // activityTitle is found but btnMonth2 is not, id equals R.id.btnMonth2 when the exception
      // is built, and none of the later ids are searched.
      id = R.id.activityTitle;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      // The lookup order only decides which missing id is reported. With several absent, the
      // message names the one that comes earliest in this sequence.
      id = R.id.btnMonth2;
      Button btnMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth2 == null) {
        break missingId;
      }

      id = R.id.btnWeek2;
      Button btnWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek2 == null) {
        break missingId;
      }

      id = R.id.btnYear2;
      Button btnYear2 = ViewBindings.findChildViewById(rootView, id);
      if (btnYear2 == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.editTitleLayout;
      RelativeLayout editTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTitleLayout == null) {
        break missingId;
      }

      // monthBarChart and monthBarChart2 are separate ids, and both are required. A layout that
      // keeps only one of them fails at this step or the next.
      id = R.id.monthBarChart;
      BarChart monthBarChart = ViewBindings.findChildViewById(rootView, id);
      if (monthBarChart == null) {
        break missingId;
      }

      id = R.id.monthBarChart2;
      BarChart monthBarChart2 = ViewBindings.findChildViewById(rootView, id);
      if (monthBarChart2 == null) {
        break missingId;
      }

      id = R.id.monthChartControl2;
      LinearLayout monthChartControl2 = ViewBindings.findChildViewById(rootView, id);
      if (monthChartControl2 == null) {
        break missingId;
      }

      id = R.id.monthChartLayout2;
      LinearLayout monthChartLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (monthChartLayout2 == null) {
        break missingId;
      }

      id = R.id.nextMonthImg;
      ImageView nextMonthImg = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImg == null) {
        break missingId;
      }

      id = R.id.nextMonthImg2;
      ImageView nextMonthImg2 = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImg2 == null) {
        break missingId;
      }

      id = R.id.nextWeekImg;
      ImageView nextWeekImg = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekImg == null) {
        break missingId;
      }

      id = R.id.nextWeekImg2;
      ImageView nextWeekImg2 = ViewBindings.findChildViewById(rootView, id);
      if (nextWeekImg2 == null) {
        break missingId;
      }

      id = R.id.nextYearImg2;
      ImageView nextYearImg2 = ViewBindings.findChildViewById(rootView, id);
      if (nextYearImg2 == null) {
        break missingId;
      }

      id = R.id.previousMonthImg;
      ImageView previousMonthImg = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthImg == null) {
        break missingId;
      }

      id = R.id.previousMonthImg2;
      ImageView previousMonthImg2 = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthImg2 == null) {
        break missingId;
      }

      id = R.id.previousWeekImg;
      ImageView previousWeekImg = ViewBindings.findChildViewById(rootView, id);
      if (previousWeekImg == null) {
        break missingId;
      }

      id = R.id.previousWeekImg2;
      ImageView previousWeekImg2 = ViewBindings.findChildViewById(rootView, id);
      if (previousWeekImg2 == null) {
        break missingId;
      }

      id = R.id.previousYearImg2;
      ImageView previousYearImg2 = ViewBindings.findChildViewById(rootView, id);
      if (previousYearImg2 == null) {
        break missingId;
      }

      id = R.id.toggleButton2;
      MaterialButtonToggleGroup toggleButton2 = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton2 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_endDateOfMonth;
      TextView tvEndDateOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_endDateOfMonth2;
      TextView tvEndDateOfMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfMonth2 == null) {
        break missingId;
      }

      id = R.id.tv_endDateOfWeek;
      TextView tvEndDateOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_endDateOfWeek2;
      TextView tvEndDateOfWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_endDateOfYear2;
      TextView tvEndDateOfYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfYear2 == null) {
        break missingId;
      }

      id = R.id.tv_focusedHourOfMonth;
      TextView tvFocusedHourOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusedHourOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_focusedHourOfToday;
      TextView tvFocusedHourOfToday = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusedHourOfToday == null) {
        break missingId;
      }

      id = R.id.tv_focusedHourOfWeek;
      TextView tvFocusedHourOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusedHourOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_focusedHourOfYesterday;
      TextView tvFocusedHourOfYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusedHourOfYesterday == null) {
        break missingId;
      }

      id = R.id.tv_startDateOfMonth;
      TextView tvStartDateOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfMonth == null) {
        break missingId;
      }

      id = R.id.tv_startDateOfMonth2;
      TextView tvStartDateOfMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfMonth2 == null) {
        break missingId;
      }

      id = R.id.tv_startDateOfWeek;
      TextView tvStartDateOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_startDateOfWeek2;
      TextView tvStartDateOfWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_startDateOfYear2;
      TextView tvStartDateOfYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfYear2 == null) {
        break missingId;
      }

      id = R.id.tv_todayFocusedTimeHour;
      TextView tvTodayFocusedTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFocusedTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_todayFocusedTimeMin;
      TextView tvTodayFocusedTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFocusedTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_totalFocusedHour;
      TextView tvTotalFocusedHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFocusedHour == null) {
        break missingId;
      }

      id = R.id.tv_totalFocusedTimeHour;
      TextView tvTotalFocusedTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFocusedTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_totalFocusedTimeMin;
      TextView tvTotalFocusedTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFocusedTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_totalTomatoNumber;
      TextView tvTotalTomatoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTomatoNumber == null) {
        break missingId;
      }

      id = R.id.tv_weekFocusedTimeHour;
      TextView tvWeekFocusedTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekFocusedTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_weekFocusedTimeMin;
      TextView tvWeekFocusedTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekFocusedTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_year2;
      TextView tvYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear2 == null) {
        break missingId;
      }

      id = R.id.tv_yesterdayFocusedHour;
      TextView tvYesterdayFocusedHour = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayFocusedHour == null) {
        break missingId;
      }

      id = R.id.tv_yesterdayFocusedMin;
      TextView tvYesterdayFocusedMin = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayFocusedMin == null) {
        break missingId;
      }

      id = R.id.weekBarChart2;
      BarChart weekBarChart2 = ViewBindings.findChildViewById(rootView, id);
      if (weekBarChart2 == null) {
        break missingId;
      }

      id = R.id.weekChartControl2;
      LinearLayout weekChartControl2 = ViewBindings.findChildViewById(rootView, id);
      if (weekChartControl2 == null) {
        break missingId;
      }

      id = R.id.weekChartLayout2;
      LinearLayout weekChartLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (weekChartLayout2 == null) {
        break missingId;
      }

      id = R.id.yearBarChart;
      BarChart yearBarChart = ViewBindings.findChildViewById(rootView, id);
      if (yearBarChart == null) {
        break missingId;
      }

      id = R.id.yearBarChart2;
      BarChart yearBarChart2 = ViewBindings.findChildViewById(rootView, id);
      if (yearBarChart2 == null) {
        break missingId;
      }

      id = R.id.yearChartControl2;
      LinearLayout yearChartControl2 = ViewBindings.findChildViewById(rootView, id);
      if (yearChartControl2 == null) {
        break missingId;
      }

      // Last lookup. Passing it means all the locals in this block are non-null, which is the only
      // state in which the constructor call below is reached.
      id = R.id.yearChartLayout2;
      LinearLayout yearChartLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (yearChartLayout2 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup, so a root of another class is
      // reported as ClassCastException instead of as a missing id. Argument order follows the
      // constructor's parameter list one to one.
      return new ActivityFocusingDetailsBinding((LinearLayout) rootView, activityTitle, btnMonth2,
          btnWeek2, btnYear2, chart, editTitleLayout, monthBarChart, monthBarChart2,
          monthChartControl2, monthChartLayout2, nextMonthImg, nextMonthImg2, nextWeekImg,
          nextWeekImg2, nextYearImg2, previousMonthImg, previousMonthImg2, previousWeekImg,
          previousWeekImg2, previousYearImg2, toggleButton2, toolBar, tvEndDateOfMonth,
          tvEndDateOfMonth2, tvEndDateOfWeek, tvEndDateOfWeek2, tvEndDateOfYear2,
          tvFocusedHourOfMonth, tvFocusedHourOfToday, tvFocusedHourOfWeek, tvFocusedHourOfYesterday,
          tvStartDateOfMonth, tvStartDateOfMonth2, tvStartDateOfWeek, tvStartDateOfWeek2,
          tvStartDateOfYear2, tvTodayFocusedTimeHour, tvTodayFocusedTimeMin, tvTotalFocusedHour,
          tvTotalFocusedTimeHour, tvTotalFocusedTimeMin, tvTotalTomatoNumber,
          tvWeekFocusedTimeHour, tvWeekFocusedTimeMin, tvYear2, tvYesterdayFocusedHour,
          tvYesterdayFocusedMin, weekBarChart2, weekChartControl2, weekChartLayout2, yearBarChart,
          yearBarChart2, yearChartControl2, yearChartLayout2);
    }
    // Reached only through break missingId, with id holding the first id that was not found.
    // getResourceName gives the full package:type/entry form, e.g.
    // com.meltalor.mysimplealarm:id/chart when the LineChart is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name. Only the first missing id is reported,
    // so after restoring it a second run may fail on a later id. The unchecked
    // NullPointerException passes straight up through inflate to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
