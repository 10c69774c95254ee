/*
 * Builds and holds typed references to the views of the activity_tomato_analysis layout, so
 * callers reach each chart, button, image and text view through a field instead of repeated
 * findViewById calls. Callers start at one of the two inflate methods, which inflate the layout
 * and hand its root to bind, or they call bind directly on a tree that is already inflated. bind
 * looks up every required id in a fixed order, stops at the first one it cannot find and throws,
 * and otherwise passes all the found views to the private constructor. The resulting object never
 * changes: every field is final and set once, and getRoot returns the LinearLayout at the top of
 * the tree.
 */
package com.meltalor.mysimplealarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.meltalor.mysimplealarm.MyPieChart;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.customview.GitHubContributionView;
import com.meltalor.mysimplealarm.customview.TContributionsView;

public final class ActivityTomatoAnalysisBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it receives to LinearLayout,
   * so binding a tree whose root is another type fails with ClassCastException and this field is
   * never set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first of 80 view fields. Each is public and final and holds the view that bind found under
   * the id spelled like the field, here R.id.activityHorizontalBarChart. HorizontalBarChart comes
   * from the MPAndroidChart library, so its data, axes and legend are set through that library's
   * API.
   */
  @NonNull
  public final HorizontalBarChart activityHorizontalBarChart;

  /**
   * PieChart from MPAndroidChart, looked up under R.id.activityPieChart; unlike activityPieChart2
   * below, it is the library type itself.
   */
  @NonNull
  public final PieChart activityPieChart;

  /**
   * Declared with the app's own MyPieChart type, so bind's lookup at R.id.activityPieChart2
   * returns that type directly. If the layout declared a different class under this id, the typed
   * assignment in bind would fail with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final MyPieChart activityPieChart2;

  /**
   * Plain Button references, seven in all (btnDay2, btnMonth, btnMonth2, btnWeek, btnWeek2,
   * btnYear, btnYear2). The binding only exposes them and leaves click listeners and state to the
   * caller.
   */
  @NonNull
  public final Button btnDay2;

  @NonNull
  public final Button btnMonth;

  @NonNull
  public final Button btnMonth2;

  @NonNull
  public final Button btnWeek;

  @NonNull
  public final Button btnWeek2;

  @NonNull
  public final Button btnYear;

  @NonNull
  public final Button btnYear2;

  /**
   * One of three LineChart fields (chart, monthChart, yearChart), all from MPAndroidChart and each
   * filled from the id spelled like the field.
   */
  @NonNull
  public final LineChart chart;

  /**
   * Typed as the app's TContributionsView; the binding does nothing with it beyond finding it
   * under R.id.contributionLegend.
   */
  @NonNull
  public final TContributionsView contributionLegend;

  /**
   * LinearLayout containers such as this one are bound as single views, not as their children. A
   * child with no id of its own has no field here and has to be reached through the container.
   */
  @NonNull
  public final LinearLayout dayChartControl2;

  /**
   * frameLayout and frameLayout2 are bound only as FrameLayout, so whatever they hold is reached
   * through their own child methods.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * A custom view from the app's customview package; like contributionLegend, it is only located
   * here and never configured.
   */
  @NonNull
  public final GitHubContributionView githubContributionView;

  /**
   * One of three BarChart fields (monthBarChart, yearBarChart, yearBarChart1). yearBarChart and
   * yearBarChart1 are separate views with separate ids, R.id.yearBarChart and R.id.yearBarChart1.
   */
  @NonNull
  public final BarChart monthBarChart;

  @NonNull
  public final LineChart monthChart;

  @NonNull
  public final LinearLayout monthChartControl;

  @NonNull
  public final LinearLayout monthChartControl2;

  @NonNull
  public final LinearLayout monthChartLayout;

  /**
   * The next and previous ImageViews come in eight of each. bind checks them one by one, so a
   * layout that drops any one of them makes bind throw even when the rest exist.
   */
  @NonNull
  public final ImageView nextDayImg2;

  @NonNull
  public final ImageView nextMonthImg;

  @NonNull
  public final ImageView nextMonthImg2;

  @NonNull
  public final ImageView nextWeekImg;

  @NonNull
  public final ImageView nextWeekImg2;

  @NonNull
  public final ImageView nextYearImg;

  @NonNull
  public final ImageView nextYearImg2;

  @NonNull
  public final ImageView nextYearImg3;

  /**
   * Second HorizontalBarChart, distinct from activityHorizontalBarChart. Both are required, so a
   * layout that has only one of the two cannot be bound.
   */
  @NonNull
  public final HorizontalBarChart noActivityHorizontalBarChart;

  @NonNull
  public final PieChart noActivityPieChart;

  /**
   * Each previous image has a next counterpart with the same suffix, such as previousDayImg2 and
   * nextDayImg2; they are separate ids and the binding ties no two views together.
   */
  @NonNull
  public final ImageView previousDayImg2;

  @NonNull
  public final ImageView previousMonthImg;

  @NonNull
  public final ImageView previousMonthImg2;

  @NonNull
  public final ImageView previousWeekImg;

  @NonNull
  public final ImageView previousWeekImg2;

  @NonNull
  public final ImageView previousYearImg;

  @NonNull
  public final ImageView previousYearImg2;

  @NonNull
  public final ImageView previousYearImg3;

  /**
   * MaterialButtonToggleGroup is the Material Components container for a row of checkable buttons.
   * toggleButton and toggleButton2 are separate groups with separate ids, and any selection
   * listeners belong to the caller.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final MaterialButtonToggleGroup toggleButton2;

  /**
   * Typed as MaterialToolbar. The binding only stores the reference, so an activity that wants it
   * as its action bar has to hand it over itself.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * The TextView ids put an underscore after tv while the field drops it and capitalises the next
   * letter: tvEndDateOfDay2 is filled from R.id.tv_endDateOfDay2. Searching the layout for a field
   * name will not find its id; search for the underscored form instead.
   */
  @NonNull
  public final TextView tvEndDateOfDay2;

  @NonNull
  public final TextView tvEndDateOfMonth;

  @NonNull
  public final TextView tvEndDateOfMonth2;

  @NonNull
  public final TextView tvEndDateOfWeek;

  @NonNull
  public final TextView tvEndDateOfWeek2;

  @NonNull
  public final TextView tvEndDateOfYear;

  @NonNull
  public final TextView tvEndDateOfYear2;

  @NonNull
  public final TextView tvEndDateOfYear3;

  /**
   * tvFocusedHourOfMonth, tvFocusedHourOfToday and tvFocusedHourOfWeek are three separate
   * TextViews. The binding sets no text, so every value shown in them comes from the caller.
   */
  @NonNull
  public final TextView tvFocusedHourOfMonth;

  @NonNull
  public final TextView tvFocusedHourOfToday;

  @NonNull
  public final TextView tvFocusedHourOfWeek;

  /**
   * The tvStartDateOf fields pair with the tvEndDateOf fields of the same suffix, eight of each.
   * The pairing exists only in the names, since the binding links no two views.
   */
  @NonNull
  public final TextView tvStartDateOfDay2;

  @NonNull
  public final TextView tvStartDateOfMonth;

  @NonNull
  public final TextView tvStartDateOfMonth2;

  @NonNull
  public final TextView tvStartDateOfWeek;

  @NonNull
  public final TextView tvStartDateOfWeek2;

  @NonNull
  public final TextView tvStartDateOfYear;

  @NonNull
  public final TextView tvStartDateOfYear2;

  @NonNull
  public final TextView tvStartDateOfYear3;

  /**
   * Hour and minute texts are bound as separate TextViews, for example tvTodayFocusedTimeHour and
   * tvTodayFocusedTimeMin, so each view of a pair is set on its own.
   */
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

  /**
   * tvYear and tvYear2 are two distinct TextViews, found under R.id.tv_year and R.id.tv_year2.
   */
  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYear2;

  @NonNull
  public final TextView tvYesterdayFocusedHour;

  @NonNull
  public final TextView tvYesterdayFocusedMin;

  /**
   * Week, month and year each have three LinearLayout fields (Control, Control2 and Layout), while
   * day has only dayChartControl2. bind requires all ten.
   */
  @NonNull
  public final LinearLayout weekChartControl;

  @NonNull
  public final LinearLayout weekChartControl2;

  @NonNull
  public final LinearLayout weekChartLayout;

  @NonNull
  public final BarChart yearBarChart;

  @NonNull
  public final BarChart yearBarChart1;

  @NonNull
  public final LineChart yearChart;

  @NonNull
  public final LinearLayout yearChartControl;

  @NonNull
  public final LinearLayout yearChartControl2;

  /**
   * Last field in the alphabetical order that the constructor parameters, the assignments and the
   * lookups in bind all follow.
   */
  @NonNull
  public final LinearLayout yearChartLayout;

  /**
   * Receives the root first and then every view in alphabetical order of field name. Many
   * parameters share a type, 29 of them TextView, so passing two of them in swapped order compiles
   * and binds the wrong view to a field. Any change must keep the parameter list, the assignments
   * and the call in bind in the same order.
   */
  private ActivityTomatoAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart activityHorizontalBarChart,
      @NonNull PieChart activityPieChart, @NonNull MyPieChart activityPieChart2,
      @NonNull Button btnDay2, @NonNull Button btnMonth, @NonNull Button btnMonth2,
      @NonNull Button btnWeek, @NonNull Button btnWeek2, @NonNull Button btnYear,
      @NonNull Button btnYear2, @NonNull LineChart chart,
      @NonNull TContributionsView contributionLegend, @NonNull LinearLayout dayChartControl2,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull GitHubContributionView githubContributionView, @NonNull BarChart monthBarChart,
      @NonNull LineChart monthChart, @NonNull LinearLayout monthChartControl,
      @NonNull LinearLayout monthChartControl2, @NonNull LinearLayout monthChartLayout,
      @NonNull ImageView nextDayImg2, @NonNull ImageView nextMonthImg,
      @NonNull ImageView nextMonthImg2, @NonNull ImageView nextWeekImg,
      @NonNull ImageView nextWeekImg2, @NonNull ImageView nextYearImg,
      @NonNull ImageView nextYearImg2, @NonNull ImageView nextYearImg3,
      @NonNull HorizontalBarChart noActivityHorizontalBarChart,
      @NonNull PieChart noActivityPieChart, @NonNull ImageView previousDayImg2,
      @NonNull ImageView previousMonthImg, @NonNull ImageView previousMonthImg2,
      @NonNull ImageView previousWeekImg, @NonNull ImageView previousWeekImg2,
      @NonNull ImageView previousYearImg, @NonNull ImageView previousYearImg2,
      @NonNull ImageView previousYearImg3, @NonNull MaterialButtonToggleGroup toggleButton,
      @NonNull MaterialButtonToggleGroup toggleButton2, @NonNull MaterialToolbar toolBar,
      @NonNull TextView tvEndDateOfDay2, @NonNull TextView tvEndDateOfMonth,
      @NonNull TextView tvEndDateOfMonth2, @NonNull TextView tvEndDateOfWeek,
      @NonNull TextView tvEndDateOfWeek2, @NonNull TextView tvEndDateOfYear,
      @NonNull TextView tvEndDateOfYear2, @NonNull TextView tvEndDateOfYear3,
      @NonNull TextView tvFocusedHourOfMonth, @NonNull TextView tvFocusedHourOfToday,
      @NonNull TextView tvFocusedHourOfWeek, @NonNull TextView tvStartDateOfDay2,
      @NonNull TextView tvStartDateOfMonth, @NonNull TextView tvStartDateOfMonth2,
      @NonNull TextView tvStartDateOfWeek, @NonNull TextView tvStartDateOfWeek2,
      @NonNull TextView tvStartDateOfYear, @NonNull TextView tvStartDateOfYear2,
      @NonNull TextView tvStartDateOfYear3, @NonNull TextView tvTodayFocusedTimeHour,
      @NonNull TextView tvTodayFocusedTimeMin, @NonNull TextView tvTotalFocusedHour,
      @NonNull TextView tvTotalFocusedTimeHour, @NonNull TextView tvTotalFocusedTimeMin,
      @NonNull TextView tvTotalTomatoNumber, @NonNull TextView tvYear, @NonNull TextView tvYear2,
      @NonNull TextView tvYesterdayFocusedHour, @NonNull TextView tvYesterdayFocusedMin,
      @NonNull LinearLayout weekChartControl, @NonNull LinearLayout weekChartControl2,
      @NonNull LinearLayout weekChartLayout, @NonNull BarChart yearBarChart,
      @NonNull BarChart yearBarChart1, @NonNull LineChart yearChart,
      @NonNull LinearLayout yearChartControl, @NonNull LinearLayout yearChartControl2,
      @NonNull LinearLayout yearChartLayout) {
    // Stores references only. No view is configured, so the tree looks just as the layout left it
    // until callers act on these fields.
    this.rootView = rootView;
    this.activityHorizontalBarChart = activityHorizontalBarChart;
    this.activityPieChart = activityPieChart;
    this.activityPieChart2 = activityPieChart2;
    this.btnDay2 = btnDay2;
    this.btnMonth = btnMonth;
    this.btnMonth2 = btnMonth2;
    this.btnWeek = btnWeek;
    this.btnWeek2 = btnWeek2;
    this.btnYear = btnYear;
    this.btnYear2 = btnYear2;
    this.chart = chart;
    this.contributionLegend = contributionLegend;
    this.dayChartControl2 = dayChartControl2;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.githubContributionView = githubContributionView;
    this.monthBarChart = monthBarChart;
    this.monthChart = monthChart;
    this.monthChartControl = monthChartControl;
    this.monthChartControl2 = monthChartControl2;
    this.monthChartLayout = monthChartLayout;
    this.nextDayImg2 = nextDayImg2;
    this.nextMonthImg = nextMonthImg;
    this.nextMonthImg2 = nextMonthImg2;
    this.nextWeekImg = nextWeekImg;
    this.nextWeekImg2 = nextWeekImg2;
    this.nextYearImg = nextYearImg;
    this.nextYearImg2 = nextYearImg2;
    this.nextYearImg3 = nextYearImg3;
    this.noActivityHorizontalBarChart = noActivityHorizontalBarChart;
    this.noActivityPieChart = noActivityPieChart;
    this.previousDayImg2 = previousDayImg2;
    this.previousMonthImg = previousMonthImg;
    this.previousMonthImg2 = previousMonthImg2;
    this.previousWeekImg = previousWeekImg;
    this.previousWeekImg2 = previousWeekImg2;
    this.previousYearImg = previousYearImg;
    this.previousYearImg2 = previousYearImg2;
    this.previousYearImg3 = previousYearImg3;
    this.toggleButton = toggleButton;
    this.toggleButton2 = toggleButton2;
    this.toolBar = toolBar;
    this.tvEndDateOfDay2 = tvEndDateOfDay2;
    this.tvEndDateOfMonth = tvEndDateOfMonth;
    this.tvEndDateOfMonth2 = tvEndDateOfMonth2;
    this.tvEndDateOfWeek = tvEndDateOfWeek;
    this.tvEndDateOfWeek2 = tvEndDateOfWeek2;
    this.tvEndDateOfYear = tvEndDateOfYear;
    this.tvEndDateOfYear2 = tvEndDateOfYear2;
    this.tvEndDateOfYear3 = tvEndDateOfYear3;
    this.tvFocusedHourOfMonth = tvFocusedHourOfMonth;
    this.tvFocusedHourOfToday = tvFocusedHourOfToday;
    this.tvFocusedHourOfWeek = tvFocusedHourOfWeek;
    this.tvStartDateOfDay2 = tvStartDateOfDay2;
    this.tvStartDateOfMonth = tvStartDateOfMonth;
    this.tvStartDateOfMonth2 = tvStartDateOfMonth2;
    this.tvStartDateOfWeek = tvStartDateOfWeek;
    this.tvStartDateOfWeek2 = tvStartDateOfWeek2;
    this.tvStartDateOfYear = tvStartDateOfYear;
    this.tvStartDateOfYear2 = tvStartDateOfYear2;
    this.tvStartDateOfYear3 = tvStartDateOfYear3;
    this.tvTodayFocusedTimeHour = tvTodayFocusedTimeHour;
    this.tvTodayFocusedTimeMin = tvTodayFocusedTimeMin;
    this.tvTotalFocusedHour = tvTotalFocusedHour;
    this.tvTotalFocusedTimeHour = tvTotalFocusedTimeHour;
    this.tvTotalFocusedTimeMin = tvTotalFocusedTimeMin;
    this.tvTotalTomatoNumber = tvTotalTomatoNumber;
    this.tvYear = tvYear;
    this.tvYear2 = tvYear2;
    this.tvYesterdayFocusedHour = tvYesterdayFocusedHour;
    this.tvYesterdayFocusedMin = tvYesterdayFocusedMin;
    this.weekChartControl = weekChartControl;
    this.weekChartControl2 = weekChartControl2;
    this.weekChartLayout = weekChartLayout;
    this.yearBarChart = yearBarChart;
    this.yearBarChart1 = yearBarChart1;
    this.yearChart = yearChart;
    this.yearChartControl = yearChartControl;
    this.yearChartControl2 = yearChartControl2;
    this.yearChartLayout = yearChartLayout;
  }

  /**
   * Returns the same LinearLayout on every call. It is the view to pass to setContentView or to
   * add to a container, and every other field points to a view below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching, so the root gets no layout params from a
   * parent; this suits an activity that passes getRoot to setContentView.
   */
  @NonNull
  public static ActivityTomatoAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. Attaching, when asked for, happens before bind,
   * so if bind fails the new tree has already been added to parent.
   */
  @NonNull
  public static ActivityTomatoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root can take layout params from it, but attachToRoot is always
    // false here. Attaching is done by hand below, so that root stays the inflated view rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_tomato_analysis, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, this branch calls
    // addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws the missing-view exception if the inflated tree lacks any of the 80 required ids.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which holds all 80 ids below that
   * root, not only on one made by inflate. Lookups go through ViewBindings.findChildViewById,
   * which searches the root's children and their descendants but not the root itself. If an id
   * occurs more than once, it returns the first match in child order.
   */
  @NonNull
  public static ActivityTomatoAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error code.
    // The label shares the name missingId with the String declared after the block, which Java
    // allows because labels live in their own namespace.
    missingId: {
      // Each step sets id before its lookup, so on a break id still names the view that was not
      // found. Moving the assignment after the lookup would report the previous id instead.
      id = R.id.activityHorizontalBarChart;
      // The result type comes from the variable it is assigned to. findChildViewById casts without
      // checking, so a wrong view class under this id surfaces as ClassCastException here, not as
      // null.
      HorizontalBarChart activityHorizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (activityHorizontalBarChart == null) {
        break missingId;
      }

      id = R.id.activityPieChart;
      PieChart activityPieChart = ViewBindings.findChildViewById(rootView, id);
      if (activityPieChart == null) {
        break missingId;
      }

      id = R.id.activityPieChart2;
      MyPieChart activityPieChart2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPieChart2 == null) {
        break missingId;
      }

      id = R.id.btnDay2;
      Button btnDay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay2 == null) {
        break missingId;
      }

      id = R.id.btnMonth;
      Button btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btnMonth2;
      Button btnMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth2 == null) {
        break missingId;
      }

      id = R.id.btnWeek;
      Button btnWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.btnWeek2;
      Button btnWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek2 == null) {
        break missingId;
      }

      id = R.id.btnYear;
      Button btnYear = ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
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

      id = R.id.contributionLegend;
      TContributionsView contributionLegend = ViewBindings.findChildViewById(rootView, id);
      if (contributionLegend == null) {
        break missingId;
      }

      id = R.id.dayChartControl2;
      LinearLayout dayChartControl2 = ViewBindings.findChildViewById(rootView, id);
      if (dayChartControl2 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.githubContributionView;
      GitHubContributionView githubContributionView = ViewBindings.findChildViewById(rootView, id);
      if (githubContributionView == null) {
        break missingId;
      }

      id = R.id.monthBarChart;
      BarChart monthBarChart = ViewBindings.findChildViewById(rootView, id);
      if (monthBarChart == null) {
        break missingId;
      }

      id = R.id.monthChart;
      LineChart monthChart = ViewBindings.findChildViewById(rootView, id);
      if (monthChart == null) {
        break missingId;
      }

      id = R.id.monthChartControl;
      LinearLayout monthChartControl = ViewBindings.findChildViewById(rootView, id);
      if (monthChartControl == null) {
        break missingId;
      }

      id = R.id.monthChartControl2;
      LinearLayout monthChartControl2 = ViewBindings.findChildViewById(rootView, id);
      if (monthChartControl2 == null) {
        break missingId;
      }

      id = R.id.monthChartLayout;
      LinearLayout monthChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthChartLayout == null) {
        break missingId;
      }

      id = R.id.nextDayImg2;
      ImageView nextDayImg2 = ViewBindings.findChildViewById(rootView, id);
      if (nextDayImg2 == null) {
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

      id = R.id.nextYearImg;
      ImageView nextYearImg = ViewBindings.findChildViewById(rootView, id);
      if (nextYearImg == null) {
        break missingId;
      }

      id = R.id.nextYearImg2;
      ImageView nextYearImg2 = ViewBindings.findChildViewById(rootView, id);
      if (nextYearImg2 == null) {
        break missingId;
      }

      id = R.id.nextYearImg3;
      ImageView nextYearImg3 = ViewBindings.findChildViewById(rootView, id);
      if (nextYearImg3 == null) {
        break missingId;
      }

      id = R.id.noActivityHorizontalBarChart;
      HorizontalBarChart noActivityHorizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (noActivityHorizontalBarChart == null) {
        break missingId;
      }

      id = R.id.noActivityPieChart;
      PieChart noActivityPieChart = ViewBindings.findChildViewById(rootView, id);
      if (noActivityPieChart == null) {
        break missingId;
      }

      id = R.id.previousDayImg2;
      ImageView previousDayImg2 = ViewBindings.findChildViewById(rootView, id);
      if (previousDayImg2 == null) {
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

      id = R.id.previousYearImg;
      ImageView previousYearImg = ViewBindings.findChildViewById(rootView, id);
      if (previousYearImg == null) {
        break missingId;
      }

      id = R.id.previousYearImg2;
      ImageView previousYearImg2 = ViewBindings.findChildViewById(rootView, id);
      if (previousYearImg2 == null) {
        break missingId;
      }

      id = R.id.previousYearImg3;
      ImageView previousYearImg3 = ViewBindings.findChildViewById(rootView, id);
      if (previousYearImg3 == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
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

      // From here on the TextView ids use the tv_ prefix. The R.id names differ from the field
      // names, which is why each view is found even though no field is called tv_endDateOfDay2.
      id = R.id.tv_endDateOfDay2;
      TextView tvEndDateOfDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfDay2 == null) {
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

      id = R.id.tv_endDateOfYear;
      TextView tvEndDateOfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfYear == null) {
        break missingId;
      }

      id = R.id.tv_endDateOfYear2;
      TextView tvEndDateOfYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfYear2 == null) {
        break missingId;
      }

      id = R.id.tv_endDateOfYear3;
      TextView tvEndDateOfYear3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateOfYear3 == null) {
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

      id = R.id.tv_startDateOfDay2;
      TextView tvStartDateOfDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfDay2 == null) {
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

      id = R.id.tv_startDateOfYear;
      TextView tvStartDateOfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfYear == null) {
        break missingId;
      }

      id = R.id.tv_startDateOfYear2;
      TextView tvStartDateOfYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfYear2 == null) {
        break missingId;
      }

      id = R.id.tv_startDateOfYear3;
      TextView tvStartDateOfYear3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateOfYear3 == null) {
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

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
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

      id = R.id.weekChartControl;
      LinearLayout weekChartControl = ViewBindings.findChildViewById(rootView, id);
      if (weekChartControl == null) {
        break missingId;
      }

      id = R.id.weekChartControl2;
      LinearLayout weekChartControl2 = ViewBindings.findChildViewById(rootView, id);
      if (weekChartControl2 == null) {
        break missingId;
      }

      id = R.id.weekChartLayout;
      LinearLayout weekChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekChartLayout == null) {
        break missingId;
      }

      id = R.id.yearBarChart;
      BarChart yearBarChart = ViewBindings.findChildViewById(rootView, id);
      if (yearBarChart == null) {
        break missingId;
      }

      id = R.id.yearBarChart1;
      BarChart yearBarChart1 = ViewBindings.findChildViewById(rootView, id);
      if (yearBarChart1 == null) {
        break missingId;
      }

      id = R.id.yearChart;
      LineChart yearChart = ViewBindings.findChildViewById(rootView, id);
      if (yearChart == null) {
        break missingId;
      }

      id = R.id.yearChartControl;
      LinearLayout yearChartControl = ViewBindings.findChildViewById(rootView, id);
      if (yearChartControl == null) {
        break missingId;
      }

      id = R.id.yearChartControl2;
      LinearLayout yearChartControl2 = ViewBindings.findChildViewById(rootView, id);
      if (yearChartControl2 == null) {
        break missingId;
      }

      // Last lookup; if yearChartLayout is non-null here, all 80 checks have passed.
      id = R.id.yearChartLayout;
      LinearLayout yearChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearChartLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The cast to LinearLayout throws
      // ClassCastException if the root is another kind of view, and bind's caller then sees that
      // instead of the missing-view message.
      return new ActivityTomatoAnalysisBinding((LinearLayout) rootView,
          activityHorizontalBarChart, activityPieChart, activityPieChart2, btnDay2, btnMonth,
          btnMonth2, btnWeek, btnWeek2, btnYear, btnYear2, chart, contributionLegend,
          dayChartControl2, frameLayout, frameLayout2, githubContributionView, monthBarChart,
          monthChart, monthChartControl, monthChartControl2, monthChartLayout, nextDayImg2,
          nextMonthImg, nextMonthImg2, nextWeekImg, nextWeekImg2, nextYearImg, nextYearImg2,
          nextYearImg3, noActivityHorizontalBarChart, noActivityPieChart, previousDayImg2,
          previousMonthImg, previousMonthImg2, previousWeekImg, previousWeekImg2, previousYearImg,
          previousYearImg2, previousYearImg3, toggleButton, toggleButton2, toolBar,
          tvEndDateOfDay2, tvEndDateOfMonth, tvEndDateOfMonth2, tvEndDateOfWeek, tvEndDateOfWeek2,
          tvEndDateOfYear, tvEndDateOfYear2, tvEndDateOfYear3, tvFocusedHourOfMonth,
          tvFocusedHourOfToday, tvFocusedHourOfWeek, tvStartDateOfDay2, tvStartDateOfMonth,
          tvStartDateOfMonth2, tvStartDateOfWeek, tvStartDateOfWeek2, tvStartDateOfYear,
          tvStartDateOfYear2, tvStartDateOfYear3, tvTodayFocusedTimeHour, tvTodayFocusedTimeMin,
          tvTotalFocusedHour, tvTotalFocusedTimeHour, tvTotalFocusedTimeMin, tvTotalTomatoNumber,
          tvYear, tvYear2, tvYesterdayFocusedHour, tvYesterdayFocusedMin, weekChartControl,
          weekChartControl2, weekChartLayout, yearBarChart, yearBarChart1, yearChart,
          yearChartControl, yearChartControl2, yearChartLayout);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, for example
    // com.meltalor.mysimplealarm:id/toolBar when the toolbar is the first missing view. Only the
    // first gap in lookup order is reported, so with both btnWeek and toolBar missing, the message
    // names btnWeek.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, and no binding object is
    // created. Callers that want to recover have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
