/*
 * Builds a statistics screen for focus sessions. It loads every FocusingActivity from the database
 * on a background thread, then on the main thread sums each activity's session durations over
 * chosen days, weeks, months and years. The results are drawn with MPAndroidChart line, pie and
 * horizontal bar charts and a yearly contribution grid. Each activity exposes parallel lists of
 * session end dates and durations; the aggregation methods find a date's first and last index in
 * the date list, add the durations between them, and write into per-slot lists held in fields that
 * the chart builders read. Those fields must be zeroed or cleared before a recomputation, and
 * click handlers then rebuild axis limits and chart data in a fixed order.
 */
package com.meltalor.mysimplealarm.Activity;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.meltalor.mysimplealarm.ActivityFocusedTime;
import com.meltalor.mysimplealarm.ActivityFocusedTimeFormatter;
import com.meltalor.mysimplealarm.Adapter.DateContributionsAdapter;
import com.meltalor.mysimplealarm.Adapter.IntArraysContributionsViewAdapter;
import com.meltalor.mysimplealarm.Min2MinHour;
import com.meltalor.mysimplealarm.MyPieChart;
import com.meltalor.mysimplealarm.MyValueFormatter;
import com.meltalor.mysimplealarm.MyXAxisValueFormatter;
import com.meltalor.mysimplealarm.MyYAxisValueFormatter;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.XYMarkerView;
import com.meltalor.mysimplealarm.customview.GitHubContributionView;
import com.meltalor.mysimplealarm.customview.TContributionsView;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.MyLog;
import com.meltalor.mysimplealarm.utils.DateFactory;
import com.meltalor.mysimplealarm.utils.Day;
import com.meltalor.mysimplealarm.utils.ThemeConfig;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.TemporalField;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The activity is also the chart value-selection listener, so onValueSelected and
 * onNothingSelected below are its callbacks; all chart work runs on the main thread after the
 * database query delivers its result.
 */
public class TomatoAnalysisActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    //注意：点击不同的视图模式的按钮后，centerText的文本要经过处理，以显示正确的时间，如今天的时间显示小时+分钟
    private boolean isShowNoActivityPieChart=true;
    /**
     * Log tag taken from the simple class name, passed to MyLog and used for every debug line this
     * screen writes.
     */
    private static final String TAG = TomatoAnalysisActivity.class.getSimpleName();
    //LineChart (周的番茄钟分析）
    private LineChart chart;
    //LineChart (月的番茄钟分析）
    private LineChart monthChart;
    //LineChart (年的番茄钟分析）
    private LineChart yearChart;
    //BarChart(月的番茄钟分析）
    private BarChart monthBarChart;
    //BarChart(年的番茄钟分析）
    private BarChart yearBarChart;
    //PieChart(活动分析）
    private PieChart activityPieChart;
    private MaterialToolbar toolBar;

    private TextView tv_focusedHourOfToday;
    private TextView tv_focusedHourOfWeek;
    private TextView tv_focusedHourOfMonth;
    private TextView tv_totalFocusedHour;
    private TextView tv_todayFocusedTimeHour;
    private TextView tv_todayFocusedTimeMin;
    private TextView tv_yesterdayFocusedHour;
    private TextView tv_yesterdayFocusedMin;
    private TextView tv_totalTomatoNumber;
    private TextView tv_totalFocusedTimeHour;
    private TextView tv_totalFocusedTimeMin;

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Captured once when the activity object is built; today's and yesterday's totals and the
     * initial week and month ranges are all measured from it, so a screen left open past midnight
     * keeps counting from the earlier day.
     */
    private LocalDate now=LocalDate.now();

    private TextView tv_startDateOfWeek;
    private TextView tv_endDateOfWeek;

    private TextView tv_startDateOfMonth;
    private TextView tv_endDateOfMonth;

    private TextView tv_year;
    private TextView tv_startDateOfYear;
    private TextView tv_endDateOfYear;

    private MaterialButtonToggleGroup toggleGroup;
    private Button btnWeek;
    private Button btnMonth;
    private Button btnYear;

    private LinearLayout weekChartControl;
    private LinearLayout weekChartLayout;

    private LinearLayout monthChartControl;
    private LinearLayout monthChartLayout;

    private LinearLayout yearChartControl;
    private LinearLayout yearChartLayout;

    private ImageView previousWeekImg;
    private ImageView nextWeekImg;
    /**
     * Anchor day for the weekly line chart; the arrows move it by seven days, and any day inside a
     * week works because getDateSequenceOfWeek normalizes it with field to that week's seven days.
     */
    private LocalDate currentDate=LocalDate.now();

    private ImageView previousMonthImg;
    private ImageView nextMonthImg;
    /**
     * Anchor day for the monthly line chart; only its year and month matter, since the month
     * sequence starts from firstDayOfMonth and the entry count uses lengthOfMonth.
     */
    private LocalDate currentDateMonth=LocalDate.now();

    private ImageView previousYearImg;
    private ImageView nextYearImg;
    /**
     * Anchor day for the yearly line chart; previous and next shift it by one year, and the range
     * labels show its first and last day of year.
     */
    private LocalDate currentDateYear=LocalDate.now();

    /**
     * Second toggle group; its checked button id decides whether the activity pie, activity bar
     * chart and centre text read the day, week, month or year lists and totals.
     */
    private MaterialButtonToggleGroup toggleButton2;
    private Button btnDay2;
    private Button btnWeek2;
    private Button btnMonth2;
    private Button btnYear2;

    private LinearLayout dayChartControl2;
    private LinearLayout weekChartControl2;
    private LinearLayout monthChartControl2;
    private LinearLayout yearChartControl2;


    private TextView tv_startDateOfDay2;
    private TextView tv_endDateOfDay2;
    private TextView tv_startDateOfWeek2;
    private TextView tv_endDateOfWeek2;

    private TextView tv_startDateOfMonth2;
    private TextView tv_endDateOfMonth2;

    private TextView tv_year2;
    private TextView tv_startDateOfYear2;
    private TextView tv_endDateOfYear2;



    private ImageView previousDayImg2;
    private ImageView nextDayImg2;
    /**
     * Anchor day for the activity charts' day mode; getFocusedTimeOfActivityDay reads this field
     * directly, so it must be moved before that method is called.
     */
    private LocalDate currentDateDay2=LocalDate.now();


    private ImageView previousWeekImg2;
    private ImageView nextWeekImg2;
    /**
     * Anchors for the activity charts' week, month and year modes, kept separate from the upper
     * charts' anchors so the two sections page independently.
     */
    private LocalDate currentDate2=LocalDate.now();

    private ImageView previousMonthImg2;
    private ImageView nextMonthImg2;
    private LocalDate currentDateMonth2=LocalDate.now();

    private ImageView previousYearImg2;
    private ImageView nextYearImg2;
    private LocalDate currentDateYear2=LocalDate.now();


    /**
     * Custom pie subclass shown when the selected range has focused time; it is hidden in favour
     * of noActivityPieChart when the total is zero.
     */
    private MyPieChart activityPieChart2;

    /**
     * Stays null until the database query succeeds; every aggregation method iterates it, which is
     * why the listeners and view state are only set up in onSuccess.
     */
    private List<FocusingActivity> focusingActivities;
    private HorizontalBarChart activityHorizontalBarChart;
    /**
     * Holds the activity bar chart; its height is resized to the number of bars and it is swapped
     * with frameLayout2 by visibility when the range is empty.
     */
    private FrameLayout frameLayout;


    /**
     * Placeholder pie and bar chart with a single grey "no data" slice or bar, made visible
     * instead of the real activity charts when the selected range totals zero.
     */
    private PieChart noActivityPieChart;
    private FrameLayout frameLayout2;
    private HorizontalBarChart noActivityHorizontalBarChart;


    /**
     * Day-of-week field for weeks starting on Monday or Sunday with a minimal first week of one
     * day; with(field, 1) gives the week's first day and with(field, 7) its last, according to the
     * startOfWeek preference.
     */
    private TemporalField field;

    /**
     * Yearly contribution grid with its own year anchor and range labels, independent of the line
     * chart year anchor.
     */
    private GitHubContributionView githubContributionView;
    private ImageView previousYearImg3;
    private ImageView nextYearImg3;
    private LocalDate currentDateYear3=LocalDate.now();
    private TextView tv_startDateOfYear3;
    private TextView tv_endDateOfYear3;
    private TContributionsView contributionLegend;

    /**
     * Single-character Chinese weekday labels for the weekly chart's X axis, indexed by entry x
     * from 0 to 6; one array starts on Monday and the other on Sunday to match field.
     */
    private static final String[] weekdays_monday=new String[]{"一","二","三","四","五","六","日"};
    private static final String[] weekdays_sunday=new String[]{"日","一","二","三","四","五","六"};

    /**
     * Minutes per day of the shown week, seven slots, where slot 0 is the first day as defined by
     * field; getFocusedTimeOfWeek adds into it, so handlers reset all seven to zero before
     * recomputing.
     */
    private List<Float> focusingTimeOfWeek=new ArrayList<Float>(){
        {
            add(0.0f);
            add(0.0f);
            add(0.0f);
            add(0.0f);
            add(0.0f);
            add(0.0f);
            add(0.0f);
        }
    };
    /**
     * Minutes per day of the shown month, 31 slots so the longest month fits; shorter months leave
     * the trailing slots at zero and setMonthLineChartData only reads the first lengthOfMonth of
     * them.
     */
    private List<Float> focusingTimeOfMonth=new ArrayList<Float>(){
        {
            for(int i=0;i<=30;i++) add(0.0f);
        }
    };
    /**
     * Minutes per month of the shown year, twelve slots for January to December, filled additively
     * by getFocusedTimeOfYear.
     */
    private List<Float> focusingTimeOfYear=new ArrayList<Float>(){
        {
            for(int i=0;i<=11;i++) add(0.0f);
        }
    };
    /**
     * Minutes per activity for the selected day, week, month and year; each list gets one element
     * per activity appended in focusingActivities order, so it must be cleared before each
     * recomputation or stale elements remain in front.
     */
    private List<Float> focusingTimeOfActivityDay=new ArrayList<>();
    private List<Float> focusingTimeOfActivityWeek=new ArrayList<>();
    private List<Float> focusingTimeOfActivityMonth=new ArrayList<>();
    private List<Float> focusingTimeOfActivityYear=new ArrayList<>();
    /**
     * Activity titles in focusingActivities order; index i here names slot i of every
     * focusingTimeOfActivity list, which is how the charts pair times with titles.
     */
    private List<String> titleOfActivity=new ArrayList<>();

    /**
     * Total minutes across all activities for the selected day, week, month and year; pie
     * visibility, percentages and the centre text are all derived from these.
     */
    private int totalTimeOfAllActivityDay=0;
    private int totalTimeOfAllActivityWeek=0;
    private int totalTimeOfAllActivityMonth=0;
    private int totalTimeOfAllActivityYear=0;

    /**
     * Minutes per day of the contribution year, 366 slots so a leap year fits; index 0 is the
     * first of January and it is reset to zero before each year change.
     */
    private List<Integer> focusingTimeOfEveryDayInYear=new ArrayList<Integer>(){
        {
            for(int i=0;i<366;i++) add(0);
        }
    };

    /**
     * Reused by onValueSelected to receive bar bounds without allocating a new rectangle on every
     * selection.
     */
    private final RectF onValueSelectedRectF = new RectF();

    /**
     * Subscription to the activities query, kept so onDestroy can dispose it and stop onSuccess
     * from touching views after the activity is gone.
     */
    private Disposable focusingActivitiesDisposable;

    /**
     * Sets the theme, reads the week-start preference into field, binds views, then starts the
     * asynchronous activities query; charts and listeners are built only when that query succeeds.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //根据主题id设置主题
        setTheme(ThemeConfig.getSavedTheme(this));
        setContentView(R.layout.activity_tomato_analysis);

        sharedPreferencesHelper=new SharedPreferencesHelper(this,"mySimpleAlarm");

        // The stored startOfWeek value is compared with boxed Integers: 1 selects Monday-first
        // weeks, 0 selects Sunday-first weeks, and any other value falls back to Monday-first.
        if(sharedPreferencesHelper.getSharedPreference("startOfWeek",1).equals(1)){
            field =WeekFields.of(DayOfWeek.MONDAY, 1).dayOfWeek();
        }else if(sharedPreferencesHelper.getSharedPreference("startOfWeek",1).equals(0)){
            field =WeekFields.of(DayOfWeek.SUNDAY, 1).dayOfWeek();
        }else{
            field =WeekFields.of(DayOfWeek.MONDAY, 1).dayOfWeek();
        }
        // View references must be bound first; the toggle groups, charts and text views are all
        // dereferenced later by initClickListener and initViewState.
        initView();

        //从数据库中获取专注活动
        ClockAlarmDataBase dataBase = ClockAlarmDataBase.getDataBase(this);

        // Runs the query on the IO scheduler and delivers the single result list on the Android
        // main thread, so onSuccess may update views directly.
        dataBase.focusingActivityDao().getFocusingActivities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<FocusingActivity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                focusingActivitiesDisposable = d;
            }

            @Override
            public void onSuccess(List<FocusingActivity> mfocusingActivities) {
                MyLog.d(TAG,"get focusing activities from database successfully");
                focusingActivities = mfocusingActivities;
                // Listeners are attached before initViewState; both read focusingActivities, which
                // is only non-null from this point on.
                initClickListener();
                initViewState();
            }

            // A failed query does nothing: no listeners are attached, no totals are written and
            // the charts stay empty.
            @Override
            public void onError(Throwable e) {
            }
        });

        // The legend is filled at once with a fixed row of the five intensity levels 0 to 4,
        // independent of the database result.
        IntArraysContributionsViewAdapter adapter = new IntArraysContributionsViewAdapter();
        adapter.setArrays(new Integer[][]{{0, 1, 2, 3, 4}});
        contributionLegend.setAdapter(adapter);



    }

    /**
     * Loads the given contributions view with a fixed 53-week sample of date-to-level pairs
     * through DateContributionsAdapter; repeated put calls for one key leave whatever that adapter
     * keeps for it.
     */
    private void useTestAdapter(TContributionsView contributionsView) {

        DateContributionsAdapter adapter=new DateContributionsAdapter();

        adapter.setWeekCount(53);
        adapter.setEndDay("2016-12-31");
        adapter.put("2016-01-01", 4);
        adapter.put("2016-02-01", 2);
        adapter.put("2016-07-01", 2);
        adapter.put("2016-10-17", 1);
        adapter.put("2016-10-18", 2);
        adapter.put("2016-10-19", 3);

        adapter.put("2016-10-20", 4);
        adapter.put("2016-10-21", 3);
        adapter.put("2016-10-22", 3);
        adapter.put("2016-10-27", 1);
        adapter.put("2016-10-28", 1);
        adapter.put("2016-10-20", 1);
        adapter.put("2016-11-19", 2);
        adapter.put("2016-11-18", 4);
        adapter.put("2016-12-31", 3);

        contributionsView.setAdapter(adapter);
    }

    /**
     * Sums, for each activity, the durations of sessions ending on currentDateDay2 and appends
     * that sum to focusingTimeOfActivityDay; the returned value is the total for all activities.
     * For example two activities with 25 and 50 minutes that day append 25 and 50 and return 75.
     */
    private int getFocusedTimeOfActivityDay(LocalDate dateOfDay) {
        int dayTotalTime=0;
        int activityTotalTime;

        for(FocusingActivity focusingActivity:focusingActivities){
            List<Integer> focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();

            activityTotalTime=0;

            // The first and last index of the date bound a run that is summed whole, so records of
            // one date are expected to sit next to each other in focusingEndDates.
            if(focusingEndDates.contains(currentDateDay2)){
                int start=focusingEndDates.indexOf(currentDateDay2);
                int end=focusingEndDates.lastIndexOf(currentDateDay2);
                for(int i=start;i<=end;i++){
                    activityTotalTime+=focusingTimeDuration.get(i);
                    dayTotalTime+=focusingTimeDuration.get(i);
                }
            }
            // One element per activity is appended even when it is zero, keeping the list index
            // aligned with titleOfActivity.
            focusingTimeOfActivityDay.add((float)activityTotalTime);
        }

        return dayTotalTime;

    }

    /**
     * Produces every date of the given date's year, starting on the first of January and stepping
     * one day, limited to lengthOfYear so the list has 365 or 366 entries.
     */
    private List<LocalDate> getDateSequenceOfEveryDayOfYear(LocalDate dateOfYear) {
        int lengthOfYear=dateOfYear.lengthOfYear();
        List<LocalDate> dateSequenceOfYear=Stream.iterate(dateOfYear.with(TemporalAdjusters.firstDayOfYear()),date->date.plusDays(1)) .limit(lengthOfYear) .collect(Collectors.toList());
        return dateSequenceOfYear;
    }

    /**
     * For each activity and each date of the year, sums the durations ending that day and adds
     * them into the matching slot of focusingTimeOfEveryDayInYear; returns the year total across
     * all activities. Because slots are added to, the caller zeroes all 366 first.
     */
    private int getFocusedTimeOfEveryDayInYear(List<LocalDate> dateSequenceOfYear) {

        int yearTotalTime=0;
        int dayTotalTime;

        for(FocusingActivity focusingActivity:focusingActivities){
            List<Integer> focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
            int currentIndex=0;

            for(LocalDate day:dateSequenceOfYear){
                dayTotalTime=0;
                if(focusingEndDates.contains(day)){
                    int start=focusingEndDates.indexOf(day);
                    int end=focusingEndDates.lastIndexOf(day);
                    for(int i=start;i<=end;i++){
                        dayTotalTime+=focusingTimeDuration.get(i);
                        yearTotalTime+=focusingTimeDuration.get(i);
                    }
                }
                // Slot currentIndex receives the day's minutes for this activity on top of earlier
                // activities, so after the outer loop each slot holds the combined minutes of
                // every activity for that date.
                focusingTimeOfEveryDayInYear.set(currentIndex,focusingTimeOfEveryDayInYear.get(currentIndex)+dayTotalTime);
                currentIndex++;
            }

        }
        return yearTotalTime;
    }

    /**
     * Produces the first day of each of the twelve months of the given date's year, stepping one
     * month at a time from the first of January.
     */
    private List<LocalDate> getDateSequenceOfYear(LocalDate dateOfYear) {
        int monthsInYear=12;
        List<LocalDate> dateSequenceOfYear=Stream.iterate(dateOfYear.with(TemporalAdjusters.firstDayOfYear()),date->date.plusMonths(1)) .limit(monthsInYear) .collect(Collectors.toList());

        return dateSequenceOfYear;
    }

    /**
     * Expands each month start into its days, sums every activity's durations per month, and adds
     * each month total into focusingTimeOfYear at indexes 0 to 11; returns the year total. The
     * caller must zero the twelve slots before a new year.
     */
    private int getFocusedTimeOfYear(List<LocalDate> dateSequenceOfYear) {
        int monthTotalTime=0;
        int yearTotalTime=0;
        for(FocusingActivity focusingActivity:focusingActivities){
            List<Integer> focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
            int currentIndex=0;
            for(LocalDate dateOfMonth:dateSequenceOfYear){
                monthTotalTime=0;
                // The month's days are rebuilt from its first day, so lengthOfMonth handles
                // February of leap years as well as 30- and 31-day months.
                List<LocalDate> dateSequenceOfMonth = getDateSequenceOfMonth(dateOfMonth);
                for(LocalDate day:dateSequenceOfMonth){
                    if(focusingEndDates.contains(day)){
                        int start=focusingEndDates.indexOf(day);
                        int end=focusingEndDates.lastIndexOf(day);
                        for(int i=start;i<=end;i++){
                            monthTotalTime+=focusingTimeDuration.get(i);
                        }
                    }

                }
                yearTotalTime+=monthTotalTime;
                // Added, not set, so slot 0 ends up with January minutes from every activity
                // combined.
                focusingTimeOfYear.set(currentIndex,focusingTimeOfYear.get(currentIndex)+monthTotalTime);
                currentIndex++;
            }
        }

        return yearTotalTime;
    }


    /**
     * Sums each activity's minutes over all twelve months of the year and appends one float per
     * activity to focusingTimeOfActivityYear; the return value is the total of all activities,
     * stored by callers in totalTimeOfAllActivityYear.
     */
    private int getFocusedTimeOfActivityYear(List<LocalDate> dateSequenceOfYear) {
        int yearTotalTime=0;
        int activityTotalTime;
        for(FocusingActivity focusingActivity:focusingActivities){
            List<Integer> focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
            activityTotalTime=0;
            for(LocalDate dateOfMonth:dateSequenceOfYear){
                List<LocalDate> dateSequenceOfMonth = getDateSequenceOfMonth(dateOfMonth);
                for(LocalDate day:dateSequenceOfMonth){
                    if(focusingEndDates.contains(day)){
                        int start=focusingEndDates.indexOf(day);
                        int end=focusingEndDates.lastIndexOf(day);
                        for(int i=start;i<=end;i++){
                            yearTotalTime+=focusingTimeDuration.get(i);
                            activityTotalTime+=focusingTimeDuration.get(i);
                        }
                    }

                }
            }

            focusingTimeOfActivityYear.add((float)activityTotalTime);
        }

        return yearTotalTime;
    }

    /**
     * Produces every date of the given date's month, from its first day for lengthOfMonth days;
     * for a 30-day month that is 30 dates.
     */
    private List<LocalDate> getDateSequenceOfMonth(LocalDate dateOfDay) {
        int lengthOfMonth=dateOfDay.lengthOfMonth();
        List<LocalDate> dateSequenceOfMonth=Stream.iterate(dateOfDay.with(TemporalAdjusters.firstDayOfMonth()),date->date.plusDays(1)) .limit(lengthOfMonth) .collect(Collectors.toList());

        return dateSequenceOfMonth;
    }

    /**
     * Adds each day's minutes from every activity into focusingTimeOfMonth, with index 0 for the
     * first of the month, and returns the month total; callers zero all 31 slots before moving to
     * another month.
     */
    private int getFocusedTimeOfMonth(List<LocalDate> dateSequenceOfMonth) {
        //本月过滤之后的专注记录

        int monthTotalTime=0;
        int dayTotalTime;
        for(FocusingActivity focusingActivity:focusingActivities){
            List<Integer> focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
            int currentIndex=0;

            for(LocalDate day:dateSequenceOfMonth){
                dayTotalTime=0;
                if(focusingEndDates.contains(day)){
                    int start=focusingEndDates.indexOf(day);
                    int end=focusingEndDates.lastIndexOf(day);
                    for(int i=start;i<=end;i++){
                        monthTotalTime+=focusingTimeDuration.get(i);
                        dayTotalTime+=focusingTimeDuration.get(i);
                    }
                    // A slot is touched only when the day has records; currentIndex still advances
                    // for every day so positions stay tied to day-of-month.
                    focusingTimeOfMonth.set(currentIndex,focusingTimeOfMonth.get(currentIndex)+dayTotalTime);
                }
                currentIndex++;
            }
        }

        return monthTotalTime;
    }

    /**
     * Sums each activity's minutes over the given month and appends one float per activity to
     * focusingTimeOfActivityMonth, returning the total for all activities.
     */
    private int getFocusedTimeOfActivityMonth(List<LocalDate> dateSequenceOfMonth) {
        //本月过滤之后的专注记录

        int monthTotalTime=0;
        int activityTotalTime;
        for(FocusingActivity focusingActivity:focusingActivities){
            List<Integer> focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
            activityTotalTime=0;
            for(LocalDate day:dateSequenceOfMonth){
                if(focusingEndDates.contains(day)){
                    int start=focusingEndDates.indexOf(day);
                    int end=focusingEndDates.lastIndexOf(day);
                    for(int i=start;i<=end;i++){
                        monthTotalTime+=focusingTimeDuration.get(i);
                        activityTotalTime+=focusingTimeDuration.get(i);
                    }
                }
            }
            focusingTimeOfActivityMonth.add((float)activityTotalTime);
        }

        return monthTotalTime;
    }

    /**
     * Returns the seven dates of the week that contains the given date, in order from with(field,
     * 1) to with(field, 7). With Monday-first weeks, a Wednesday yields Monday through Sunday of
     * that week.
     */
    private List<LocalDate> getDateSequenceOfWeek(LocalDate dateOfWeek) {
        List<LocalDate> dateSequenceOfWeek=new ArrayList<>();
        for(int i=1;i<=7;i++){
            LocalDate localDate=dateOfWeek.with(field,i);
            dateSequenceOfWeek.add(localDate);
        }

        return dateSequenceOfWeek;
    }

    /**
     * Adds each day's minutes from every activity into focusingTimeOfWeek, slot 0 being the week's
     * first day, and returns the week total; handlers reset the seven slots before calling it
     * again.
     */
    private int getFocusedTimeOfWeek(List<LocalDate> dateSequenceOfWeek) {
        //将专注记录过滤出7天的数据
        //本周过滤之后的专注记录
        int weekTotalTime=0;
        int dayTotalTime;
        for(FocusingActivity focusingActivity:focusingActivities){
            List<Integer> focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
            int currentIndex=0;

            for(LocalDate day:dateSequenceOfWeek){
                dayTotalTime=0;
                if(focusingEndDates.contains(day)){
                    int start=focusingEndDates.indexOf(day);
                    int end=focusingEndDates.lastIndexOf(day);
                    for(int i=start;i<=end;i++){
                        dayTotalTime+=focusingTimeDuration.get(i);
                        weekTotalTime+=focusingTimeDuration.get(i);
                    }

                    focusingTimeOfWeek.set(currentIndex,focusingTimeOfWeek.get(currentIndex)+dayTotalTime);
                }
                currentIndex++;
            }
        }

        return weekTotalTime;
    }

    /**
     * Sums each activity's minutes over the seven given days and appends one float per activity to
     * focusingTimeOfActivityWeek, returning the combined week total.
     */
    private int getFocusedTimeOfActivityWeek(List<LocalDate> dateSequenceOfWeek) {
        //将专注记录过滤出7天的数据
        //本周过滤之后的专注记录
        int weekTotalTime=0;
        int activityTotalTime;
        for(FocusingActivity focusingActivity:focusingActivities){
            List<Integer> focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
            activityTotalTime=0;
            for(LocalDate day:dateSequenceOfWeek){
                if(focusingEndDates.contains(day)){
                    int start=focusingEndDates.indexOf(day);
                    int end=focusingEndDates.lastIndexOf(day);
                    for(int i=start;i<=end;i++){
                        activityTotalTime+=focusingTimeDuration.get(i);
                        weekTotalTime+=focusingTimeDuration.get(i);
                    }

                }
            }
            focusingTimeOfActivityWeek.add((float)activityTotalTime);
        }

        return weekTotalTime;
    }

    /**
     * Computes today, yesterday, the current week and month, and the overall totals for the text
     * views, sets every date-range label, fills the shared per-slot lists and activity lists, and
     * then configures and fills each chart. The chart builders depend on the lists and totals
     * computed earlier in this method.
     */
    private void initViewState() {
        //以小时和分钟显示今日专注时间
        int focusedTimeToday=0;
        List<LocalDate> focusingEndDates;
        List<Integer> focusingTimeDuration;
        for(FocusingActivity focusingActivity:focusingActivities){
            focusingEndDates = focusingActivity.getFocusingEndDates();
            focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            if(focusingEndDates.contains(now)){
                int start=focusingEndDates.indexOf(now);
                int end=focusingEndDates.lastIndexOf(now);
                for(int i=start;i<=end;i++){
                    focusedTimeToday+=focusingTimeDuration.get(i);
                }

            }
        }
        long min=0;
        long hour=0;
        // With no time today the label gets a Chinese "0 minutes" text, while the hour and minute
        // views below still show 0 because hour and min were initialised to zero.
        if(focusedTimeToday==0) {
            tv_focusedHourOfToday.setText("0分钟");
        }else{
            // Integer division happens before floor, so 135 minutes gives hour 2 and min 15, shown
            // as "2h15m"; 60 gives "1h" and 45 gives "45m".
            hour=(long)Math.floor(focusedTimeToday/60);
            min=focusedTimeToday%60;
            String timeDuration;
            if(hour==0) timeDuration=min+"m";
            else if(min==0) timeDuration=hour+"h";
            else timeDuration=hour+"h"+min+"m";
            MyLog.d(TAG,"今天专注时间:"+timeDuration+"hour="+String.valueOf(hour)+","+"min="+String.valueOf(min));
            tv_focusedHourOfToday.setText(timeDuration);
        }
        tv_todayFocusedTimeHour.setText(String.valueOf(hour));
        tv_todayFocusedTimeMin.setText(String.valueOf(min));

        //以小时和分钟显示昨日专注时间
        LocalDate yesterdayOfNow = now.minusDays(1);
        int focusedTimeOfYesterday=0;
        for(FocusingActivity focusingActivity:focusingActivities){
            focusingEndDates = focusingActivity.getFocusingEndDates();
            focusingTimeDuration = focusingActivity.getFocusingTimeDuration();
            if(focusingEndDates.contains(yesterdayOfNow)){
                int start=focusingEndDates.indexOf(yesterdayOfNow);
                int end=focusingEndDates.lastIndexOf(yesterdayOfNow);
                for(int i=start;i<=end;i++){
                    focusedTimeOfYesterday+=focusingTimeDuration.get(i);
                }

            }
        }
        hour=0;min=0;
        if(focusedTimeOfYesterday!=0){
            hour=(long)Math.floor(focusedTimeOfYesterday/60);
            min=focusedTimeOfYesterday%60;
            String timeDuration;
            if(hour==0) timeDuration=min+"m";
            else if(min==0) timeDuration=hour+"h";
            else timeDuration=hour+"h"+min+"m";
            MyLog.d(TAG,"昨天专注时间:"+timeDuration+"hour="+String.valueOf(hour)+","+"min="+String.valueOf(min));
        }
        tv_yesterdayFocusedHour.setText(String.valueOf(hour));
        tv_yesterdayFocusedMin.setText(String.valueOf(min));

        //初始化周分析页面中的“X小时X分钟”
        List<LocalDate> dateSequenceOfWeek = getDateSequenceOfWeek(now);
        int totalFocusedTimeOfWeek = getFocusedTimeOfWeek(dateSequenceOfWeek);

        if(totalFocusedTimeOfWeek==0) {
            tv_focusedHourOfWeek.setText("0m");
        }
        else{
            hour=(long)Math.floor(totalFocusedTimeOfWeek/60);
            min=totalFocusedTimeOfWeek%60;
            String timeDuration;
            if(hour==0) timeDuration=min+"m";
            else if(min==0) timeDuration=hour+"h";
            else timeDuration=hour+"h"+min+"m";
            tv_focusedHourOfWeek.setText(timeDuration);
        }

        //初始化月分析页面中的“X小时X分钟”
        List<LocalDate> dateSequenceOfMonth = getDateSequenceOfMonth(now);
        // Also fills focusingTimeOfMonth for the month line chart configured further down.
        int totalFocusedTimeOfMonth = getFocusedTimeOfMonth(dateSequenceOfMonth);
        if(totalFocusedTimeOfMonth==0) {
            tv_focusedHourOfMonth.setText("0m");
        }
        else{
            hour=(long)Math.floor(totalFocusedTimeOfMonth/60);
            min=totalFocusedTimeOfMonth%60;
            String timeDuration;
            if(hour==0) timeDuration=min+"m";
            else if(min==0) timeDuration=hour+"h";
            else timeDuration=hour+"h"+min+"m";
            tv_focusedHourOfMonth.setText(timeDuration);
        }

        //以小时和分钟显示总共的专注时间和专注的次数
        long totalFocusedTime=0;
        long totalFocusedTomatoNumber=0;
        for(FocusingActivity focusingActivity:focusingActivities){
            totalFocusedTime+=focusingActivity.getFocusedTotalTime();
            totalFocusedTomatoNumber+=focusingActivity.getFocusedTotalCount();
        }
        hour=(long)Math.floor(totalFocusedTime/60);
        min=totalFocusedTime%60;
        String totalTimeDuration;
        if(hour==0) totalTimeDuration=min+"m";
        else if(min==0) totalTimeDuration=hour+"h";
        else totalTimeDuration=hour+"h"+min+"m";
        tv_totalFocusedHour.setText(totalTimeDuration);
        tv_totalFocusedTimeHour.setText(String.valueOf(hour));
        tv_totalFocusedTimeMin.setText(String.valueOf(min));
        tv_totalTomatoNumber.setText(String.valueOf(totalFocusedTomatoNumber));


        // Range labels show ISO dates such as the week's first and seventh day according to field,
        // and the month's first and last day.
        tv_startDateOfWeek.setText(now.with(field,1).toString());
        tv_endDateOfWeek.setText(now.with(field,7).toString());
        tv_startDateOfMonth.setText(now.with(TemporalAdjusters.firstDayOfMonth()).toString());
        tv_endDateOfMonth.setText(now.with(TemporalAdjusters.lastDayOfMonth()).toString());

        tv_startDateOfYear.setText(currentDateYear.with(TemporalAdjusters.firstDayOfYear()).toString());
        tv_endDateOfYear.setText(currentDateYear.with(TemporalAdjusters.lastDayOfYear()).toString());
        List<LocalDate> dateSequenceOfYear = getDateSequenceOfYear(currentDateYear);
        // Called to fill focusingTimeOfYear for the yearly line chart; the returned total is not
        // shown anywhere on screen.
        int totalFocusedTimeOfYear = getFocusedTimeOfYear(dateSequenceOfYear);

        tv_startDateOfDay2.setText(currentDateDay2.toString());
        tv_endDateOfDay2.setText(currentDateDay2.toString());
        tv_startDateOfWeek2.setText(now.with(field,1).toString());
        tv_endDateOfWeek2.setText(now.with(field,7).toString());
        tv_startDateOfMonth2.setText(now.with(TemporalAdjusters.firstDayOfMonth()).toString());
        tv_endDateOfMonth2.setText(now.with(TemporalAdjusters.lastDayOfMonth()).toString());
        tv_startDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.firstDayOfYear()).toString());
        tv_endDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.lastDayOfYear()).toString());

        tv_startDateOfYear3.setText(currentDateYear3.with(TemporalAdjusters.firstDayOfYear()).toString());
        tv_endDateOfYear3.setText(currentDateYear3.with(TemporalAdjusters.lastDayOfYear()).toString());

        // Titles are appended in the same activity order the aggregators use, so index i lines up
        // with slot i of each focusingTimeOfActivity list.
        for(FocusingActivity focusingActivity:focusingActivities){
            titleOfActivity.add(focusingActivity.getFocusingTitle());
        }

        // Each range starts at today: the day mode uses currentDateDay2, week and month use now,
        // and the year uses currentDateYear2. These totals must exist before the pie centre text
        // and chart data are built.
        totalTimeOfAllActivityDay=getFocusedTimeOfActivityDay(currentDateDay2);
        totalTimeOfAllActivityWeek=getFocusedTimeOfActivityWeek(getDateSequenceOfWeek(now));
        totalTimeOfAllActivityMonth=getFocusedTimeOfActivityMonth(getDateSequenceOfMonth(now));
        totalTimeOfAllActivityYear=getFocusedTimeOfActivityYear(getDateSequenceOfYear(currentDateYear2));

        // Each init method configures axes and calls its axis-maximum helper, which reads the
        // lists filled above; the matching data method then builds entries from the same lists.
        githubContributionSetData();
        initLineChart();
        initLineChartData();
        initMonthLineChart();
        initMonthLineChartData();
        initYearLineChart();
        initYearLineChartData();

        // The pie and bar builders each switch visibility between the real and placeholder views
        // according to the selected range total.
        initActivityPieChart2();
        initActivityPieChartData2();

        initActivityBarChart();
        initActivityBarChartData();


        // The placeholder charts are configured and filled once here; later range changes only
        // switch their visibility through the real chart builders.
        initNoActivityPieChart();
        initNoActivityPieChartData();
        initNoActivityBarChart();
        initNoActivityBarChartData();
    }

    /**
     * Recomputes the minutes for every day of currentDateYear3, asks DateFactory for the grid's
     * Day objects, colours each from its minutes, and redraws the view. Callers must zero
     * focusingTimeOfEveryDayInYear first because the summation adds into it.
     */
    private void githubContributionSetData() {
        List<LocalDate> dateSequenceOfYear = getDateSequenceOfEveryDayOfYear(currentDateYear3);
        int totalFocusedTimeOfYear = getFocusedTimeOfEveryDayInYear(dateSequenceOfYear);

        int year=currentDateYear3.getYear();
        // ISO day-of-week value of the first of January, 1 for Monday through 7 for Sunday, which
        // DateFactory receives together with the year.
        int startDayOfWeek=currentDateYear3.with(TemporalAdjusters.firstDayOfYear()).getDayOfWeek().getValue();
        //deliver the year and startDayOfWeek to DateFactory
        List<Day> days = DateFactory.getDays(year, startDayOfWeek);
        githubContributionView.setmDays(days);

        //modify the days to set colour
        int currentIndex=0;
        // Each Day is paired with the slot at the same position, so position 0 gets the first of
        // January's minutes; the view's getColour maps those minutes to a shade.
        for(Day day:githubContributionView.getmDays()){
            day.colour = githubContributionView.getColour(focusingTimeOfEveryDayInYear.get(currentIndex));
            day.contribution = focusingTimeOfEveryDayInYear.get(currentIndex);
            currentIndex++;
        }

        //call it to refresh view
        githubContributionView.refreshView();

    }

    /**
     * Fills the placeholder bar chart, runs a short horizontal animation, and hides its legend.
     */
    private void initNoActivityBarChartData() {
        //initialize data of horizontal Bar Chart
        setNoHorizontalBarChartData();
        noActivityHorizontalBarChart.animateX(300);
        Legend l1 = noActivityHorizontalBarChart.getLegend();
        noActivityHorizontalBarChart.getLegend().setEnabled(false);
    }

    /**
     * Chooses the selected range total to decide whether the real bar chart container or the
     * placeholder container is visible, then gives the placeholder a single zero-height bar and a
     * "no data" label.
     */
    private void setNoHorizontalBarChartData(){
        int totalTimeOfAllActivity=0;
        ArrayList<BarEntry> values = new ArrayList<>();
        switch (toggleButton2.getCheckedButtonId()) {

            case R.id.btnDay2:
                totalTimeOfAllActivity=totalTimeOfAllActivityDay;
                break;
            case R.id.btnWeek2:
                totalTimeOfAllActivity=totalTimeOfAllActivityWeek;
                break;
            case R.id.btnMonth2:
                totalTimeOfAllActivity=totalTimeOfAllActivityMonth;
                break;
            case R.id.btnYear2:
                totalTimeOfAllActivity=totalTimeOfAllActivityYear;
                break;
            default:
                break;
        }

        // The total is an int, so the tolerance check is the same as testing for zero; a zero
        // total hides frameLayout and shows frameLayout2.
        if(Math.abs(totalTimeOfAllActivity)<0.001){
            frameLayout.setVisibility(View.GONE);
            frameLayout2.setVisibility(View.VISIBLE);
        }else{
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout2.setVisibility(View.GONE);
        }

        int count = 1;

        // A zero value at x 1 draws only the bar shadow, giving an empty track under the label.
        values.add(new BarEntry(count,0,"暂无数据"));


        //根据条目数动态调整HorizontalBarChart的高度
        ViewGroup.LayoutParams p = frameLayout2.getLayoutParams();
        p.width=ViewGroup.LayoutParams.MATCH_PARENT;
        p.height=values.size()*110+120;
        frameLayout2.setLayoutParams(p);

        noActivityHorizontalBarChart.invalidate();

        //条形图上方的文本标签
        XAxis xAxis = noActivityHorizontalBarChart.getXAxis();
        // A limit line at 1.2 sits just above the bar at x 1, and its white line with left-top
        // label shows only the "no data" text.
        LimitLine ll2 = new LimitLine(1.2f, "暂无数据");
        ll2.setLineColor(Color.WHITE);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll2.setTextSize(10f);
        xAxis.addLimitLine(ll2);

        // With existing data the single data set is refreshed in place and the chart notified;
        // otherwise a new data set, colours and BarData are created.
        if (noActivityHorizontalBarChart.getData() != null &&
                noActivityHorizontalBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) noActivityHorizontalBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            noActivityHorizontalBarChart.getData().notifyDataChanged();
            noActivityHorizontalBarChart.notifyDataSetChanged();

            // Visible X range from 1 to the entry count, here 1 to 1, keeps the one bar filling
            // the view.
            noActivityHorizontalBarChart.setVisibleXRange(count,values.size());
            noActivityHorizontalBarChart.moveViewTo(count,values.size(),YAxis.AxisDependency.LEFT);
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values, "The month July");

            set1.setDrawIcons(false);

            set1.setHighlightEnabled(true);//设置是否显示高亮线

            set1.setHighLightColor(Color.rgb(224, 224, 224));
            set1.setHighLightAlpha(0);


            // The colour list concatenates five library palettes plus holo blue, cycled by the
            // data set per entry.
            ArrayList<Integer> colors = new ArrayList<>();

            for (int c : ColorTemplate.VORDIPLOM_COLORS)
                colors.add(c);

            for (int c : ColorTemplate.JOYFUL_COLORS)
                colors.add(c);

            for (int c : ColorTemplate.COLORFUL_COLORS)
                colors.add(c);

            for (int c : ColorTemplate.LIBERTY_COLORS)
                colors.add(c);

            for (int c : ColorTemplate.PASTEL_COLORS)
                colors.add(c);

            colors.add(ColorTemplate.getHoloBlue());

            set1.setColors(colors);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData dataBar = new BarData(dataSets);
            dataBar.setDrawValues(false);
            dataBar.setValueTextSize(10f);
            dataBar.setBarWidth(0.2f);

            noActivityHorizontalBarChart.setData(dataBar);

            noActivityHorizontalBarChart.setVisibleXRange(count,values.size());
            noActivityHorizontalBarChart.moveViewTo(count,values.size(),YAxis.AxisDependency.LEFT);
        }
    }

    /**
     * Configures the placeholder bar chart the same way as the real activity bar chart: no touch,
     * no scaling, hidden labels and grid, axis minimum zero.
     */
    private void initNoActivityBarChart() {
        //initialize barChart
        //图表滚动相关配置项
        noActivityHorizontalBarChart.setTouchEnabled(false);//是否开启触摸手势
        noActivityHorizontalBarChart.setDragXEnabled(false);//是否开启X轴上的拖动
        noActivityHorizontalBarChart.setDragYEnabled(true);//是否开启Y轴上的拖动
        noActivityHorizontalBarChart.setScaleX(1.0f);//x轴的缩放大小
        noActivityHorizontalBarChart.setScaleEnabled(false);//是否可以缩放  x和y轴，默认是true
        noActivityHorizontalBarChart.setScaleXEnabled(false);//是否可以缩放  仅x轴
        noActivityHorizontalBarChart.setScaleYEnabled(true);//是否可以缩放  仅y轴
        noActivityHorizontalBarChart.setDrawGridBackground(false);//绘制图表背景  默认 false
        noActivityHorizontalBarChart.setPinchZoom(false);//设置X轴和Y轴能否同时缩放。默认是否
        noActivityHorizontalBarChart.setMaxVisibleValueCount(16);

        noActivityHorizontalBarChart.setDrawValueAboveBar(false);

        Description description=noActivityHorizontalBarChart.getDescription();
        description.setEnabled(false);

        noActivityHorizontalBarChart.setDrawBarShadow(true);
        noActivityHorizontalBarChart.setExtraOffsets(0,0,0,0);


        noActivityHorizontalBarChart.setFitBars(true);

        //设置 X 轴详细信息
        XAxis xAxis = noActivityHorizontalBarChart.getXAxis();

        xAxis.setEnabled(true);//是否显示X坐标轴上的刻度/坐标值线，默认为true
        xAxis.setDrawLabels(false);//是否显示X坐标轴上的刻度/坐标值，默认为true
        xAxis.setPosition(XAxis.XAxisPosition.TOP);//设置X轴显示的位置 默认在上面
        //设置X轴的线样式
        xAxis.setDrawAxisLine(false);//是否绘制轴线（X坐标轴的线），默认为true
        xAxis.setDrawGridLines(false);//是否绘制网格线，默认为true

        // Set after TOP, so the X axis ends up at the bottom; only the last position call takes
        // effect.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//将X轴绘制到底部,默认为顶部

        xAxis.setGranularity(1f);//设置X轴上每个的间距，避免放大时出现重复值，详细可看setGranularityEnabled

        xAxis.setAxisLineWidth(1f);//坐标线宽度

        LimitLine ll1 = new LimitLine(1.3f, "Upper Limit");
        ll1.setLineColor(Color.WHITE);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll1.setTextSize(10f);
        LimitLine ll3 = new LimitLine(1.3f, "Upper Limit");
        ll3.setLineColor(Color.WHITE);
        ll3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll3.setTextSize(10f);

        //设置 Y 轴详细信息
        //中间部分柱状图
        YAxis leftAxis = noActivityHorizontalBarChart.getAxisLeft();
        leftAxis.setEnabled(true);//是否显示Y轴坐标，默认值为true
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);//是否显示Y轴的网格线,默认为true
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //需要在柱状图上方显示最大值，设置相对位置
        leftAxis.setXOffset(55f);//Y标签距左侧的距离
        leftAxis.setYOffset(0f);//偏移量是对两个对象而言的，来进行调节自身和对方的位置
        LimitLine ll = new LimitLine(150f, "Upper Limit");
        ll.setLineWidth(1f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);

        LimitLine ll2 = new LimitLine(-30f, "Lower Limit");
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll2.setTextSize(10f);
        leftAxis.setGranularity(1f);//设置最小间隔，防止当放大时，出现重复标签。
        leftAxis.setLabelCount(5);//设置Y轴上标签的数量
        // Y labels are formatted by MyYAxisValueFormatter, though drawing of left-axis labels is
        // disabled above.
        MyYAxisValueFormatter yAxisFormatter = new MyYAxisValueFormatter();
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setAxisLineWidth(1f);

        noActivityHorizontalBarChart.getAxisRight().setEnabled(false);//是否显示右侧的Y轴坐标线，包括文字，默认显示
        leftAxis.setAxisMinimum(0f);//设置Y轴坐标的最小值，避免出现负数
    }

    /**
     * Fills the placeholder pie, then hides its legend; the legend layout settings only matter if
     * the legend is enabled again.
     */
    private void initNoActivityPieChartData() {
        setNoActivityPieChartData();
        //initialize entryLabel
        Legend l = noActivityPieChart.getLegend();
        noActivityPieChart.getLegend().setEnabled(false);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    /**
     * One slice of weight 1 in light grey fills the whole ring, and values are not drawn, so only
     * the centre text is visible.
     */
    private void setNoActivityPieChartData() {
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        values.add(new PieEntry(1, "暂无数据"));

        PieDataSet dataSet = new PieDataSet(values, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);//选中态多出的长度。
        dataSet.setColor(Color.rgb(215, 215, 215));

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        noActivityPieChart.setData(data);

        // undo all highlights
        noActivityPieChart.highlightValues(null);
        noActivityPieChart.invalidate();
    }

    /**
     * Configures the placeholder pie as a ring with a 70 percent hole, a "no data" centre text and
     * a 1.4 second ease-in-out vertical animation.
     */
    private void initNoActivityPieChart() {

        noActivityPieChart.setUsePercentValues(false);//在饼状图标中间，是否显示百分比，默认true。
        Description description=noActivityPieChart.getDescription();
        description.setEnabled(false);
        noActivityPieChart.setDrawEntryLabels(false);//设置饼状图标中间的文字，true显示
        noActivityPieChart.setEntryLabelColor(Color.BLACK);//设置饼状图标中间文字的颜色。
        noActivityPieChart.setEntryLabelTextSize(8f);//饼块上显示的字体大小。


        noActivityPieChart.setExtraOffsets(10,15,10,15);//饼块偏移。

        noActivityPieChart.setDragDecelerationFrictionCoef(0.95f);//饼状图摩擦力。

        noActivityPieChart.setCenterText("暂无数据");
        noActivityPieChart.setDrawHoleEnabled(true);//是否是中间有个圆环。
        noActivityPieChart.setHoleColor(Color.WHITE);//设置中间圆环颜色。
        noActivityPieChart.setTransparentCircleColor(Color.WHITE);//设置圆环与饼块周边的圆的颜色。
        noActivityPieChart.setTransparentCircleAlpha(110);//设置圆环与饼块周边的圆的颜色透明度。

        noActivityPieChart.setHoleRadius(70f);//设置饼块中间圆环大小。
        noActivityPieChart.setTransparentCircleRadius(60f);//设置圆环与饼块周边的圆的大小


        noActivityPieChart.setDrawCenterText(true);//设置饼状图中间能不能显示相应的文字，上面设置了要显示什么文字，这里设置能否显示。

        noActivityPieChart.setRotationAngle(0);//设置偏移的角度值。
        // enable rotation of the chart by touch
        noActivityPieChart.setRotationEnabled(true);//能否进行旋转的操作。
        noActivityPieChart.setHighlightPerTapEnabled(true);//点击某块时，是否高亮该饼块。

        noActivityPieChart.animateY(1400, Easing.EaseInOutQuad);
    }


    /**
     * Fills the activity bar chart for the selected range, runs a 300 ms horizontal animation, and
     * hides its legend.
     */
    private void initActivityBarChartData() {
        //initialize data of horizontal Bar Chart
        setHorizontalBarChartData();
        activityHorizontalBarChart.animateX(300);
        Legend l1 = activityHorizontalBarChart.getLegend();
        activityHorizontalBarChart.getLegend().setEnabled(false);
    }

    /**
     * Configures the activity bar chart: touch is off, bar shadows give each bar a full-width
     * track, X and Y labels are hidden, and text is supplied by limit lines built in
     * setHorizontalBarChartData.
     */
    private void initActivityBarChart() {
        //initialize barChart
        //图表滚动相关配置项
        activityHorizontalBarChart.setTouchEnabled(false);//是否开启触摸手势
        activityHorizontalBarChart.setDragXEnabled(false);//是否开启X轴上的拖动
        activityHorizontalBarChart.setDragYEnabled(true);//是否开启Y轴上的拖动
        activityHorizontalBarChart.setScaleX(1f);//x轴的缩放大小
        activityHorizontalBarChart.setScaleEnabled(false);//是否可以缩放  x和y轴，默认是true
        activityHorizontalBarChart.setScaleXEnabled(false);//是否可以缩放  仅x轴
        activityHorizontalBarChart.setScaleYEnabled(true);//是否可以缩放  仅y轴
        activityHorizontalBarChart.setDrawGridBackground(false);//绘制图表背景  默认 false
        activityHorizontalBarChart.setPinchZoom(false);//设置X轴和Y轴能否同时缩放。默认是否
        activityHorizontalBarChart.setMaxVisibleValueCount(16);

        activityHorizontalBarChart.setDrawValueAboveBar(true);

        Description description=activityHorizontalBarChart.getDescription();
        description.setEnabled(false);

        activityHorizontalBarChart.setDrawBarShadow(true);
        activityHorizontalBarChart.setExtraOffsets(0,0,0,0);


        activityHorizontalBarChart.setFitBars(true);

        //设置 X 轴详细信息
        XAxis xAxis = activityHorizontalBarChart.getXAxis();

        xAxis.setEnabled(true);//是否显示X坐标轴上的刻度/坐标值线，默认为true
        xAxis.setDrawLabels(false);//是否显示X坐标轴上的刻度/坐标值，默认为true
        xAxis.setPosition(XAxis.XAxisPosition.TOP);//设置X轴显示的位置 默认在上面
        //设置X轴的线样式
        xAxis.setDrawAxisLine(false);//是否绘制轴线（X坐标轴的线），默认为true
        xAxis.setDrawGridLines(false);//是否绘制网格线，默认为true

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//将X轴绘制到底部,默认为顶部

        xAxis.setGranularity(1f);//设置X轴上每个的间距，避免放大时出现重复值，详细可看setGranularityEnabled

        xAxis.setAxisLineWidth(1f);//坐标线宽度

        LimitLine ll1 = new LimitLine(1.3f, "Upper Limit");
        ll1.setLineColor(Color.WHITE);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll1.setTextSize(10f);
        LimitLine ll3 = new LimitLine(1.3f, "Upper Limit");
        ll3.setLineColor(Color.WHITE);
        ll3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll3.setTextSize(10f);

        //设置 Y 轴详细信息
        //中间部分柱状图
        YAxis leftAxis = activityHorizontalBarChart.getAxisLeft();
        leftAxis.setEnabled(true);//是否显示Y轴坐标，默认值为true
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);//是否显示Y轴的网格线,默认为true
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //需要在柱状图上方显示最大值，设置相对位置
        leftAxis.setXOffset(55f);//Y标签距左侧的距离
        leftAxis.setYOffset(0f);//偏移量是对两个对象而言的，来进行调节自身和对方的位置
        LimitLine ll = new LimitLine(150f, "Upper Limit");
        ll.setLineWidth(1f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextSize(10f);

        LimitLine ll2 = new LimitLine(-30f, "Lower Limit");
        ll2.setLineWidth(4f);
        ll2.enableDashedLine(10f, 10f, 0f);
        ll2.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll2.setTextSize(10f);
        leftAxis.setGranularity(1f);//设置最小间隔，防止当放大时，出现重复标签。
        leftAxis.setLabelCount(5);//设置Y轴上标签的数量
        MyYAxisValueFormatter yAxisFormatter = new MyYAxisValueFormatter();
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setAxisLineWidth(1f);

        activityHorizontalBarChart.getAxisRight().setEnabled(false);//是否显示右侧的Y轴坐标线，包括文字，默认显示
        // The maximum is set before the minimum of zero; both are fixed values so later data
        // changes do not rescale the axis until the helper is called again.
        setHorizontalBarChartYAxisMaxValue();
        leftAxis.setAxisMinimum(0f);//设置Y轴坐标的最小值，避免出现负数
    }

    /**
     * Sets the bar chart's value-axis maximum to the largest per-activity minutes in the selected
     * range, so the longest bar reaches the full width; for 30, 90 and 45 the maximum is 90.
     * Nothing changes when the list is empty.
     */
    private void setHorizontalBarChartYAxisMaxValue(){
        List<? extends Float> focusingTimeOfActivity = null;
        switch (toggleButton2.getCheckedButtonId()) {
            case R.id.btnDay2:
                focusingTimeOfActivity = focusingTimeOfActivityDay;
                break;
            case R.id.btnWeek2:
                focusingTimeOfActivity = focusingTimeOfActivityWeek;
                break;
            case R.id.btnMonth2:
                focusingTimeOfActivity = focusingTimeOfActivityMonth;
                break;
            case R.id.btnYear2:
                focusingTimeOfActivity = focusingTimeOfActivityYear;
                break;
            default:
                break;
        }

        //设置Y轴的最大值
        if (focusingTimeOfActivity != null && focusingTimeOfActivity.size()>0) {
            // Adding 0 leaves no headroom above the largest bar.
            float maxValue = Collections.max(focusingTimeOfActivity)+0;
            YAxis leftAxis = activityHorizontalBarChart.getAxisLeft();
            leftAxis.setAxisMaximum(maxValue);
        }
    }

    /**
     * Builds one bar per activity with nonzero minutes in the selected range, in the order given
     * by ActivityFocusedTime's natural ordering, with a title label and a duration-and-percent
     * label above each bar. It also resizes the container and toggles between real and placeholder
     * views.
     */
    private void setHorizontalBarChartData(){
        List<? extends Float> focusingTimeOfActivity = null;
        int totalTimeOfAllActivity=0;
        ArrayList<BarEntry> values = new ArrayList<>();
        switch (toggleButton2.getCheckedButtonId()) {

            case R.id.btnDay2:
                focusingTimeOfActivity = focusingTimeOfActivityDay;
                totalTimeOfAllActivity=totalTimeOfAllActivityDay;
                break;
            case R.id.btnWeek2:
                focusingTimeOfActivity = focusingTimeOfActivityWeek;
                totalTimeOfAllActivity=totalTimeOfAllActivityWeek;
                break;
            case R.id.btnMonth2:
                focusingTimeOfActivity = focusingTimeOfActivityMonth;
                totalTimeOfAllActivity=totalTimeOfAllActivityMonth;
                break;
            case R.id.btnYear2:
                focusingTimeOfActivity = focusingTimeOfActivityYear;
                totalTimeOfAllActivity=totalTimeOfAllActivityYear;
                break;
            default:
                break;
        }

        // A zero total shows the placeholder container; otherwise the real bar chart container is
        // shown.
        if(Math.abs(totalTimeOfAllActivity)<0.001){
            frameLayout.setVisibility(View.GONE);
            frameLayout2.setVisibility(View.VISIBLE);
        }else{
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout2.setVisibility(View.GONE);
        }
        //按照从小到大排序
        List<Float> temp=new ArrayList<>();
        List<String> activityTitle=new ArrayList<>();
        List<ActivityFocusedTime> activityFocusedTimes=new ArrayList<>();

        // Activities with zero minutes are dropped; titleOfActivity is read at the original index
        // so each kept time keeps its own title.
        int currentIndex=0;
        for(Float focusedTime:focusingTimeOfActivity){
            if(Math.abs(focusedTime)>0.001){
                temp.add(focusedTime);
                activityTitle.add(titleOfActivity.get(currentIndex));

                activityFocusedTimes.add(new ActivityFocusedTime(titleOfActivity.get(currentIndex),focusedTime));
            }
            currentIndex++;
        }

        // Sorting uses ActivityFocusedTime's compareTo, so the bar order follows that type's
        // ordering rather than the database order.
        Collections.sort(activityFocusedTimes);

        int finalTotalTimeOfAllActivity = totalTimeOfAllActivity;
        List<Float> floatPercents = temp.stream()
                .map(f -> f / finalTotalTimeOfAllActivity *100)
                .collect(Collectors.toList());

        // Percentages follow the sorted list: 30 of a 120-minute total becomes 30 / 120 * 100 =
        // 25, shown as "25.00 %". Float division applies because the times are Floats.
        List<Float> timePercents = activityFocusedTimes.stream()
                .map(time -> time.getFocusedTime() / finalTotalTimeOfAllActivity *100)
                .collect(Collectors.toList());

        int count = 1;

        // Bars are placed at x 1 to n in sorted order; the entry data holds the title.
        for(ActivityFocusedTime time:activityFocusedTimes){
            values.add(new BarEntry(count,time.getFocusedTime(),time.getTitle()));
            count++;
        }

        //边缘情况，当筛选出来的专注项目数为0时，显示一条假数据作为占位符
        if(values.size()==0){
            values.add(new BarEntry(1,10,"EdgeCase"));
        }

        //根据条目数动态调整HorizontalBarChart的高度
        ViewGroup.LayoutParams p = frameLayout.getLayoutParams();
        p.width=ViewGroup.LayoutParams.MATCH_PARENT;
        // One bar or fewer gets a fixed 340 pixels; three bars get 3 * 110 + 120 = 450, so each
        // added bar adds 110 pixels.
        if(values.size()<=1){
            p.height=340;
        }else{
            p.height=values.size()*110+120;
        }

        frameLayout.setLayoutParams(p);

        activityHorizontalBarChart.invalidate();

        // Two fixed decimals with grouping separators, so 12.5 prints as "12.50".
        final DecimalFormat mFormat = new DecimalFormat("###,###,##0.00");
        //条形图上方的文本标签
        int textCount = activityTitle.size();
        XAxis xAxis = activityHorizontalBarChart.getXAxis();
        // Old limit lines are cleared first so labels from a previous range do not remain; two
        // lines are added per bar.
        if(textCount>0){
            xAxis.getLimitLines().clear();
            for(int i=0;i<textCount;i++){
                // Placed at i + 1.2, just above the bar at x i + 1; the left-top label shows the
                // activity title from the sorted list.
                LimitLine ll2 = new LimitLine(i+1+0.2f, activityFocusedTimes.get(i).getTitle());
                ll2.setLineColor(Color.WHITE);
                ll2.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
                ll2.setTextSize(12f);
                ll2.setTextColor(getResources().getColor(R.color.greyDark));
                xAxis.addLimitLine(ll2);
                //条形图上方的时长和占比标签
                String bottomText = mFormat.format(timePercents.get(i)) + " %";
                // The right-top label joins the duration as formatted by Min2MinHour with the
                // percent, such as a formatted duration followed by "25.00 %".
                String text= Min2MinHour.min2MinHour(activityFocusedTimes.get(i).getFocusedTime())+"  "+bottomText;
                LimitLine ll3 = new LimitLine(i+1+0.2f, text);
                ll3.setLineColor(Color.WHITE);
                ll3.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                ll3.setTextSize(12f);
                ll3.setTextColor(getResources().getColor(R.color.grey));
                xAxis.addLimitLine(ll3);
            }
        }else{
            xAxis.getLimitLines().clear();
        }

        // On later calls the existing data set gets the new entries, and the value formatter is
        // replaced so its percent uses this call's total.
        if (activityHorizontalBarChart.getData() != null &&
                activityHorizontalBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) activityHorizontalBarChart.getData().getDataSetByIndex(0);
            activityHorizontalBarChart.getData().setValueFormatter(new ValueFormatter() {
                @Override
                public String getBarLabel(BarEntry barEntry) {
                    String title = barEntry.getData().toString();
                    float percent = barEntry.getY()/ finalTotalTimeOfAllActivity *100;
                    String bottomText = mFormat.format(percent) + " %";
                    return bottomText;
                }
            });
            set1.setValues(values);
            activityHorizontalBarChart.getData().notifyDataChanged();
            activityHorizontalBarChart.notifyDataSetChanged();

            // Showing x 1 through the number of labelled activities keeps every bar in view
            // without scrolling.
            activityHorizontalBarChart.setVisibleXRange(1,activityTitle.size());
            activityHorizontalBarChart.moveViewTo(1,activityTitle.size(),YAxis.AxisDependency.LEFT);
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values, "The month July");

            set1.setDrawIcons(false);

            set1.setHighlightEnabled(true);//设置是否显示高亮线

            set1.setHighLightColor(Color.rgb(224, 224, 224));
            set1.setHighLightAlpha(100);


            ArrayList<Integer> colors = new ArrayList<>();

            for (int c : ColorTemplate.VORDIPLOM_COLORS)
                colors.add(c);

            for (int c : ColorTemplate.JOYFUL_COLORS)
                colors.add(c);

            for (int c : ColorTemplate.COLORFUL_COLORS)
                colors.add(c);

            for (int c : ColorTemplate.LIBERTY_COLORS)
                colors.add(c);

            for (int c : ColorTemplate.PASTEL_COLORS)
                colors.add(c);

            colors.add(ColorTemplate.getHoloBlue());

            set1.setColors(colors);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData dataBar = new BarData(dataSets);
            // Bar values are not drawn; the visible text on this chart comes from the limit lines,
            // and the formatter only applies if value drawing is enabled.
            dataBar.setDrawValues(false);
            dataBar.setValueTextColor(Color.BLACK);
            dataBar.setValueTextSize(10f);
            dataBar.setBarWidth(0.2f);
            MyLog.d(TAG,"finalTotalTimeOfAllActivity1="+String.valueOf(totalTimeOfAllActivity));
            dataBar.setValueFormatter(new ValueFormatter() {
                @Override
                public String getBarLabel(BarEntry barEntry) {
                    String title = barEntry.getData().toString();
                    float percent = barEntry.getY()/ finalTotalTimeOfAllActivity *100;
                    String bottomText = mFormat.format(percent) + " %";
                    return bottomText;
                }
            });

            activityHorizontalBarChart.setData(dataBar);

            activityHorizontalBarChart.setVisibleXRange(1,activityTitle.size());
            activityHorizontalBarChart.moveViewTo(1,activityTitle.size(),YAxis.AxisDependency.LEFT);
        }
    }

    /**
     * Fills the yearly line chart from focusingTimeOfYear, animates it horizontally over 300 ms,
     * and hides its legend.
     */
    private void initYearLineChartData() {
        setYearLineChartData();
        yearChart.animateX(300);
        Legend l = yearChart.getLegend();
        yearChart.getLegend().setEnabled(false);
    }

    /**
     * One entry per month at x 1 to 12 holding that month's minutes; on later calls the existing
     * data set is refreshed rather than rebuilt.
     */
    private void setYearLineChartData() {
        ArrayList<Entry> values = new ArrayList<>();
        int count = 1;

        for (Float focusedTime : focusingTimeOfYear) {
            values.add(new Entry(count, focusedTime));
            count++;
        }

        if (yearChart.getData() != null &&
                yearChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) yearChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            yearChart.getData().notifyDataChanged();
            yearChart.notifyDataSetChanged();
            MyLog.d(TAG, "update month line chart data");
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setDrawFilled(true);

            //设置折线的填充区底部大小
            set1.setFillFormatter(new IFillFormatter() {
                // The fill reaches down to the left axis minimum, which is -0.1 for an all-zero
                // year, so the shaded area still meets the bottom of the chart.
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return yearChart.getAxisLeft().getAxisMinimum();
                }
            });

            // Drawable fills need API level 18 or later; older devices get a flat black fill
            // instead.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.fade_blue);
                set1.setFillDrawable(drawable2);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            // line thickness and point size
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setColor(getResources().getColor(R.color.blue));
            set1.setCircleColor(getResources().getColor(R.color.blue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);

            set1.setDrawValues(true);
            set1.setValueTextSize(9f);

            //去除十字交叉线
            set1.disableDashedHighlightLine();

            set1.setHighlightEnabled(true);//设置是否显示十字交错线

            set1.setHighLightColor(getResources().getColor(R.color.blue));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // custom value formatter
            data.setValueFormatter(new MyValueFormatter());

            // set data
            yearChart.setData(data);
        }

    }

    /**
     * Configures the yearly line chart: horizontal drag and X-only scaling, a marker view, twelve
     * X labels, a left axis with grid lines and MyYAxisValueFormatter, and no right axis, then
     * sets the axis maximum.
     */
    private void initYearLineChart() {
        yearChart.getDescription().setEnabled(false);//是否显示Description Label，如果不显示，Description 的内容不会初始化和绘制，这样可以提升性能。默认为显示。
        yearChart.setDragXEnabled(true);//是否可以拖拽
        yearChart.setDragYEnabled(false);
        yearChart.setScaleX(1.0f);
        yearChart.setScaleEnabled(false);//是否可以缩放  x和y轴, 默认是true
        yearChart.setScaleXEnabled(true);//是否可以缩放 仅x轴
        yearChart.setTouchEnabled(true);
        yearChart.setDrawGridBackground(false);
        yearChart.setPinchZoom(false);

        // The library draws point values only while no more than six entries are visible, so with
        // twelve months values appear only when zoomed in.
        yearChart.setMaxVisibleValueCount(6);

        //图表完全初始化完毕之前可以添加额外的偏移，以免让文本看起来很别扭。
        // 大多应用于右下角的描述文本，而更应注意X轴的柱状图应该有一定位置改变
        yearChart.setExtraBottomOffset(20f);

        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(yearChart); // For bounds control
        yearChart.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = yearChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);//设置X轴上标签的数量
        xAxis.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        xAxis.setAxisLineWidth(2.0f);
        xAxis.setYOffset(5f);

        YAxis leftAxis = yearChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(10f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.grid_line_color));

        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(5);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setTextColor(getResources().getColor(R.color.chart_label_text_color));

        leftAxis.setAxisLineWidth(3.0f);

        yearChart.getAxisRight().setEnabled(false);

        setYearChartYAxisMaxValue();
    }

    /**
     * Sets the yearly chart's Y maximum to the largest month plus 15 percent headroom, so a
     * 200-minute peak gives 230.
     */
    private void setYearChartYAxisMaxValue(){
        //设置时间分析的图表Y坐标最大值
        float maxValue = Collections.max(focusingTimeOfYear);
        YAxis leftAxis = yearChart.getAxisLeft();
        leftAxis.setAxisMaximum(maxValue+maxValue*0.15f);

        // An all-zero year would give a zero-height axis, so a fixed range from -0.1 to 10 is used
        // instead; otherwise the minimum returns to automatic.
        if(Math.abs(maxValue)<0.001f){
            leftAxis.setAxisMinimum(-0.1f);
            leftAxis.setAxisMaximum(10f);
        }else{
            leftAxis.resetAxisMinimum();
        }
    }

    /**
     * Fills the monthly line chart from focusingTimeOfMonth, animates it over 300 ms and hides its
     * legend.
     */
    private void initMonthLineChartData() {
        setMonthLineChartData();
        monthChart.animateX(300);
        Legend l = monthChart.getLegend();
        monthChart.getLegend().setEnabled(false);
    }

    private void setMonthLineChartData() {
        ArrayList<Entry> values = new ArrayList<>();
        // Only the month's real days become entries; a 28-day February uses slots 0 to 27 at x 1
        // to 28 and ignores the trailing slots.
        int daysOfMonth=currentDateMonth.lengthOfMonth();
        for(int i=1;i<=daysOfMonth;i++){
            values.add(new Entry(i, focusingTimeOfMonth.get(i-1)));
        }

        if (monthChart.getData() != null &&
                monthChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) monthChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            monthChart.getData().notifyDataChanged();
            monthChart.notifyDataSetChanged();
            MyLog.d(TAG, "update month line chart data");
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);

            set1.setDrawFilled(true);

            //设置折线的填充区底部大小
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return monthChart.getAxisLeft().getAxisMinimum();
                }
            });

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.fade_blue);
                set1.setFillDrawable(drawable2);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            // line thickness and point size
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setColor(getResources().getColor(R.color.blue));
            set1.setCircleColor(getResources().getColor(R.color.blue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);

            set1.setDrawValues(true);
            set1.setValueTextSize(9f);

            //去除十字交叉线
            set1.disableDashedHighlightLine();

            set1.setHighlightEnabled(true);//设置是否显示十字交错线

            set1.setHighLightColor(getResources().getColor(R.color.blue));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // custom value formatter
            data.setValueFormatter(new MyValueFormatter());

            // set data
            monthChart.setData(data);
        }

    }

    /**
     * Configures the monthly line chart like the yearly one, with eleven X labels so not all day
     * numbers are crowded in, then sets the axis maximum.
     */
    private void initMonthLineChart() {
        monthChart.getDescription().setEnabled(false);//是否显示Description Label，如果不显示，Description 的内容不会初始化和绘制，这样可以提升性能。默认为显示。
        monthChart.setDragXEnabled(true);//是否可以拖拽
        monthChart.setDragYEnabled(false);
        monthChart.setScaleX(1.0f);
        monthChart.setScaleEnabled(false);//是否可以缩放  x和y轴, 默认是true
        monthChart.setScaleXEnabled(true);//是否可以缩放 仅x轴
        monthChart.setTouchEnabled(true);
        monthChart.setDrawGridBackground(false);
        monthChart.setPinchZoom(false);

        monthChart.setMaxVisibleValueCount(6);

        //图表完全初始化完毕之前可以添加额外的偏移，以免让文本看起来很别扭。
        // 大多应用于右下角的描述文本，而更应注意X轴的柱状图应该有一定位置改变
        monthChart.setExtraBottomOffset(20f);

        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(monthChart); // For bounds control
        monthChart.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = monthChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(11);//设置X轴上标签的数量
        xAxis.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        xAxis.setAxisLineWidth(2.0f);
        xAxis.setYOffset(5f);

        YAxis leftAxis = monthChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(10f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.grid_line_color));

        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(5);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setTextColor(getResources().getColor(R.color.chart_label_text_color));

        leftAxis.setAxisLineWidth(3.0f);

        monthChart.getAxisRight().setEnabled(false);

        setMonthChartYAxisMaxValue();
    }

    /**
     * The largest day plus 30 percent, so a 100-minute peak gives a maximum of 130; an all-zero
     * month uses the fixed -0.1 to 10 range.
     */
    private void setMonthChartYAxisMaxValue(){
        //设置时间分析的图表Y坐标最大值
        float maxValue = Collections.max(focusingTimeOfMonth);
        YAxis leftAxis = monthChart.getAxisLeft();
        leftAxis.setAxisMaximum(maxValue+maxValue*0.3f);

        if(Math.abs(maxValue)<0.001f){
            leftAxis.setAxisMinimum(-0.1f);
            leftAxis.setAxisMaximum(10f);
        }else{
            leftAxis.resetAxisMinimum();
        }
    }

    /**
     * Attaches every handler for paging and mode switches. Each activity-range handler moves its
     * anchor, updates its labels, clears the matching per-activity list, recomputes it and its
     * total, then refreshes the centre text, pie, bar axis maximum and bars in that order.
     */
    private void initClickListener() {
        //外层中的范围切换功能代码
        previousDayImg2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateDay2=currentDateDay2.minusDays(1);
                tv_startDateOfDay2.setText(currentDateDay2.toString());
                tv_endDateOfDay2.setText(currentDateDay2.toString());

                // The per-activity list is appended to, so clearing it first keeps exactly one
                // element per activity.
                focusingTimeOfActivityDay.clear();
                totalTimeOfAllActivityDay=getFocusedTimeOfActivityDay(currentDateDay2);

                // The centre text reads the freshly recomputed total, and the bar axis maximum
                // must be set after the list is rebuilt and before the bar data is refreshed.
                activityPieChart2.setCenterText(generateCenterSpannableText());
                initActivityPieChartData2();
                setHorizontalBarChartYAxisMaxValue();
                initActivityBarChartData();
            }
        });

        nextDayImg2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateDay2=currentDateDay2.plusDays(1);
                tv_startDateOfDay2.setText(currentDateDay2.toString());
                tv_endDateOfDay2.setText(currentDateDay2.toString());

                focusingTimeOfActivityDay.clear();
                totalTimeOfAllActivityDay=getFocusedTimeOfActivityDay(currentDateDay2);

                activityPieChart2.setCenterText(generateCenterSpannableText());
                initActivityPieChartData2();
                setHorizontalBarChartYAxisMaxValue();
                initActivityBarChartData();
            }

        });

        // Moves the contribution grid one year back, zeroes all 366 day slots because the
        // summation adds into them, and rebuilds the grid.
        previousYearImg3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateYear3=currentDateYear3.minusYears(1);
                tv_startDateOfYear3.setText(currentDateYear3.with(TemporalAdjusters.firstDayOfYear()).toString());
                tv_endDateOfYear3.setText(currentDateYear3.with(TemporalAdjusters.lastDayOfYear()).toString());

                for(int i=0;i<366;i++) focusingTimeOfEveryDayInYear.set(i,0);
                githubContributionSetData();
            }
        });

        nextYearImg3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateYear3=currentDateYear3.plusYears(1);
                tv_startDateOfYear3.setText(currentDateYear3.with(TemporalAdjusters.firstDayOfYear()).toString());
                tv_endDateOfYear3.setText(currentDateYear3.with(TemporalAdjusters.lastDayOfYear()).toString());

                for(int i=0;i<366;i++) focusingTimeOfEveryDayInYear.set(i,0);
                githubContributionSetData();
            }

        });

        // The group reports both the unchecked old button and the checked new one; only the
        // checked call switches the visible paging controls and rebuilds the charts, so one switch
        // causes a single rebuild.
        toggleButton2.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

                switch (checkedId) {
                    case R.id.btnDay2:
                        if (isChecked) {
                            dayChartControl2.setVisibility(View.VISIBLE);
                            weekChartControl2.setVisibility(View.GONE);
                            monthChartControl2.setVisibility(View.GONE);
                            yearChartControl2.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.btnWeek2:
                        if (isChecked) {
                            dayChartControl2.setVisibility(View.GONE);
                            weekChartControl2.setVisibility(View.VISIBLE);
                            monthChartControl2.setVisibility(View.GONE);
                            yearChartControl2.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.btnMonth2:
                        if (isChecked) {
                            dayChartControl2.setVisibility(View.GONE);
                            weekChartControl2.setVisibility(View.GONE);
                            monthChartControl2.setVisibility(View.VISIBLE);
                            yearChartControl2.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.btnYear2:
                        if (isChecked) {
                            dayChartControl2.setVisibility(View.GONE);
                            weekChartControl2.setVisibility(View.GONE);
                            monthChartControl2.setVisibility(View.GONE);
                            yearChartControl2.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }

                // Rebuilding uses the lists already computed for the chosen range; switching mode
                // does not recompute them or move any anchor.
                if (isChecked) {
                    activityPieChart2.setCenterText(generateCenterSpannableText());
                    initActivityPieChartData2();
                    setHorizontalBarChartYAxisMaxValue();
                    initActivityBarChartData();
                }
            }
        });

        // Moves the activity week by seven days, so the new range is the whole previous week
        // according to field.
        previousWeekImg2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDate2=currentDate2.minusDays(7);
                tv_startDateOfWeek2.setText(currentDate2.with(field,1).toString());
                tv_endDateOfWeek2.setText(currentDate2.with(field,7).toString());

                focusingTimeOfActivityWeek.clear();
                totalTimeOfAllActivityWeek=getFocusedTimeOfActivityWeek(getDateSequenceOfWeek(currentDate2));

                activityPieChart2.setCenterText(generateCenterSpannableText());
                initActivityPieChartData2();
                setHorizontalBarChartYAxisMaxValue();
                initActivityBarChartData();
            }
        });

        nextWeekImg2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDate2=currentDate2.plusDays(7);
                tv_startDateOfWeek2.setText(currentDate2.with(field,1).toString());
                tv_endDateOfWeek2.setText(currentDate2.with(field,7).toString());

                focusingTimeOfActivityWeek.clear();
                totalTimeOfAllActivityWeek=getFocusedTimeOfActivityWeek(getDateSequenceOfWeek(currentDate2));

                activityPieChart2.setCenterText(generateCenterSpannableText());
                initActivityPieChartData2();
                setHorizontalBarChartYAxisMaxValue();
                initActivityBarChartData();
            }
        });

        // Moves the activity month by one; minusMonths clamps the day when needed, so the
        // following firstDayOfMonth and lastDayOfMonth still bound the right month.
        previousMonthImg2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateMonth2=currentDateMonth2.minusMonths(1);
                tv_startDateOfMonth2.setText(currentDateMonth2.with(TemporalAdjusters.firstDayOfMonth()).toString());
                tv_endDateOfMonth2.setText(currentDateMonth2.with(TemporalAdjusters.lastDayOfMonth()).toString());

                focusingTimeOfActivityMonth.clear();
                totalTimeOfAllActivityMonth=getFocusedTimeOfActivityMonth(getDateSequenceOfMonth(currentDateMonth2));

                activityPieChart2.setCenterText(generateCenterSpannableText());
                initActivityPieChartData2();
                setHorizontalBarChartYAxisMaxValue();
                initActivityBarChartData();
            }
        });

        nextMonthImg2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateMonth2=currentDateMonth2.plusMonths(1);
                tv_startDateOfMonth2.setText(currentDateMonth2.with(TemporalAdjusters.firstDayOfMonth()).toString());
                tv_endDateOfMonth2.setText(currentDateMonth2.with(TemporalAdjusters.lastDayOfMonth()).toString());

                focusingTimeOfActivityMonth.clear();
                totalTimeOfAllActivityMonth=getFocusedTimeOfActivityMonth(getDateSequenceOfMonth(currentDateMonth2));

                activityPieChart2.setCenterText(generateCenterSpannableText());
                initActivityPieChartData2();
                setHorizontalBarChartYAxisMaxValue();
                initActivityBarChartData();
            }
        });

        // Moves the activity year back by one and rebuilds the per-activity year totals month by
        // month.
        previousYearImg2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateYear2=currentDateYear2.minusYears(1);
                tv_startDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.firstDayOfYear()).toString());
                tv_endDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.lastDayOfYear()).toString());

                focusingTimeOfActivityYear.clear();
                totalTimeOfAllActivityYear=getFocusedTimeOfActivityYear(getDateSequenceOfYear(currentDateYear2));

                activityPieChart2.setCenterText(generateCenterSpannableText());
                initActivityPieChartData2();
                setHorizontalBarChartYAxisMaxValue();
                initActivityBarChartData();
            }
        });

        nextYearImg2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateYear2=currentDateYear2.plusYears(1);
                tv_startDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.firstDayOfYear()).toString());
                tv_endDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.lastDayOfYear()).toString());

                focusingTimeOfActivityYear.clear();
                totalTimeOfAllActivityYear=getFocusedTimeOfActivityYear(getDateSequenceOfYear(currentDateYear2));

                activityPieChart2.setCenterText(generateCenterSpannableText());
                initActivityPieChartData2();
                setHorizontalBarChartYAxisMaxValue();
                initActivityBarChartData();
            }
        });



        // Switches the upper statistics section between week, month and year; each checked case
        // shows its paging controls and chart layout and hides the other two pairs.
        toggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

                switch (checkedId) {
                    case R.id.btnWeek:
                        MyLog.d(TAG, "btnWeek clicked");
                        if (isChecked) {
                            weekChartControl.setVisibility(View.VISIBLE);
                            weekChartLayout.setVisibility(View.VISIBLE);
                            monthChartControl.setVisibility(View.GONE);
                            monthChartLayout.setVisibility(View.GONE);
                            yearChartControl.setVisibility(View.GONE);
                            yearChartLayout.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.btnMonth:
                        MyLog.d(TAG, "btnMonth clicked");
                        if (isChecked) {
                            weekChartControl.setVisibility(View.GONE);
                            weekChartLayout.setVisibility(View.GONE);
                            monthChartControl.setVisibility(View.VISIBLE);
                            monthChartLayout.setVisibility(View.VISIBLE);
                            yearChartControl.setVisibility(View.GONE);
                            yearChartLayout.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.btnYear:
                        MyLog.d(TAG, "btnYear clicked");
                        if (isChecked) {
                            weekChartControl.setVisibility(View.GONE);
                            weekChartLayout.setVisibility(View.GONE);
                            monthChartControl.setVisibility(View.GONE);
                            monthChartLayout.setVisibility(View.GONE);
                            yearChartControl.setVisibility(View.VISIBLE);
                            yearChartLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The toolbar's navigation icon closes the screen.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Moves the weekly line chart back seven days, zeroes the seven daily slots, refills them,
        // then sets the axis maximum before rebuilding the line so the new scale applies.
        previousWeekImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDate=currentDate.minusDays(7);
                tv_startDateOfWeek.setText(currentDate.with(field,1).toString());
                tv_endDateOfWeek.setText(currentDate.with(field,7).toString());

                for(int i=0;i<=6;i++) focusingTimeOfWeek.set(i,0f);
                List<LocalDate> dateSequenceOfWeek = getDateSequenceOfWeek(currentDate);
                getFocusedTimeOfWeek(dateSequenceOfWeek);
                MyLog.d(TAG, "updated focusingTimeOfWeek=" + focusingTimeOfWeek.toString());

                setChartYAxisMaxValue();
                initLineChartData();
            }
        });

        nextWeekImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDate=currentDate.plusDays(7);
                tv_startDateOfWeek.setText(currentDate.with(field,1).toString());
                tv_endDateOfWeek.setText(currentDate.with(field,7).toString());

                for(int i=0;i<=6;i++) focusingTimeOfWeek.set(i,0f);
                List<LocalDate> dateSequenceOfWeek = getDateSequenceOfWeek(currentDate);
                getFocusedTimeOfWeek(dateSequenceOfWeek);
                MyLog.d(TAG, "updated focusingTimeOfWeek=" + focusingTimeOfWeek.toString());

                setChartYAxisMaxValue();
                initLineChartData();
            }
        });

        previousMonthImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Moves the monthly chart back one month, zeroes all 31 slots, refills them for
                // the new month, then rescales the axis and refreshes the line.
                currentDateMonth=currentDateMonth.minusMonths(1);
                tv_startDateOfMonth.setText(currentDateMonth.with(TemporalAdjusters.firstDayOfMonth()).toString());
                tv_endDateOfMonth.setText(currentDateMonth.with(TemporalAdjusters.lastDayOfMonth()).toString());
                //fresh month chart
                for(int i=0;i<=30;i++) focusingTimeOfMonth.set(i,0f);
                List<LocalDate> dateSequenceOfMonth = getDateSequenceOfMonth(currentDateMonth);
                int totalFocusedTime = getFocusedTimeOfMonth(dateSequenceOfMonth);
                MyLog.d(TAG,"updated focusingTimeOfMonth="+focusingTimeOfMonth.toString());
                setMonthChartYAxisMaxValue();
                initMonthLineChartData();
            }
        });

        nextMonthImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateMonth=currentDateMonth.plusMonths(1);

                tv_startDateOfMonth.setText(currentDateMonth.with(TemporalAdjusters.firstDayOfMonth()).toString());
                tv_endDateOfMonth.setText(currentDateMonth.with(TemporalAdjusters.lastDayOfMonth()).toString());

                //fresh month chart
                for(int i=0;i<=30;i++) focusingTimeOfMonth.set(i,0f);
                List<LocalDate> dateSequenceOfMonth = getDateSequenceOfMonth(currentDateMonth);
                int totalFocusedTime = getFocusedTimeOfMonth(dateSequenceOfMonth);

                MyLog.d(TAG,"updated focusingTimeOfMonth="+focusingTimeOfMonth.toString());
                setMonthChartYAxisMaxValue();
                initMonthLineChartData();
            }

        });

        previousYearImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Moves the yearly chart back one year, zeroes the twelve month slots, refills
                // them, then rescales the axis and refreshes the line.
                currentDateYear=currentDateYear.minusYears(1);
                tv_startDateOfYear.setText(currentDateYear.with(TemporalAdjusters.firstDayOfYear()).toString());
                tv_endDateOfYear.setText(currentDateYear.with(TemporalAdjusters.lastDayOfYear()).toString());

                //fresh year chart
                for(int i=0;i<=11;i++) focusingTimeOfYear.set(i,0f);
                List<LocalDate> dateSequenceOfYear = getDateSequenceOfYear(currentDateYear);
                int totalFocusedTime = getFocusedTimeOfYear(dateSequenceOfYear);

                MyLog.d(TAG,"updated focusingTimeOfYear="+focusingTimeOfYear.toString());
                setYearChartYAxisMaxValue();
                initYearLineChartData();
            }
        });

        nextYearImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                currentDateYear=currentDateYear.plusYears(1);

                tv_startDateOfYear.setText(currentDateYear.with(TemporalAdjusters.firstDayOfYear()).toString());
                tv_endDateOfYear.setText(currentDateYear.with(TemporalAdjusters.lastDayOfYear()).toString());

                //fresh year chart
                for(int i=0;i<=11;i++) focusingTimeOfYear.set(i,0f);
                List<LocalDate> dateSequenceOfYear = getDateSequenceOfYear(currentDateYear);
                int totalFocusedTime = getFocusedTimeOfYear(dateSequenceOfYear);

                MyLog.d(TAG,"updated focusingTimeOfYear="+focusingTimeOfYear.toString());
                setYearChartYAxisMaxValue();
                initYearLineChartData();
            }

        });

    }

    /**
     * Binds every view reference from the layout; it must run before initViewState and the
     * listeners, which dereference these fields.
     */
    private void initView() {
        chart=(LineChart)findViewById(R.id.chart);
        monthChart=(LineChart)findViewById(R.id.monthChart);
        yearChart=(LineChart)findViewById(R.id.yearChart);
        monthBarChart=(BarChart)findViewById(R.id.monthBarChart);
        yearBarChart=(BarChart)findViewById(R.id.yearBarChart);
        activityPieChart=(PieChart)findViewById(R.id.activityPieChart);
        toolBar=(MaterialToolbar) findViewById(R.id.toolBar);

        tv_focusedHourOfToday=(TextView)findViewById(R.id.tv_focusedHourOfToday);
        tv_focusedHourOfWeek=(TextView)findViewById(R.id.tv_focusedHourOfWeek);
        tv_focusedHourOfMonth=(TextView)findViewById(R.id.tv_focusedHourOfMonth);
        tv_totalFocusedHour=(TextView)findViewById(R.id.tv_totalFocusedHour);
        tv_todayFocusedTimeHour=(TextView)findViewById(R.id.tv_todayFocusedTimeHour);
        tv_todayFocusedTimeMin=(TextView)findViewById(R.id.tv_todayFocusedTimeMin);
        tv_yesterdayFocusedHour=(TextView)findViewById(R.id.tv_yesterdayFocusedHour);
        tv_yesterdayFocusedMin=(TextView)findViewById(R.id.tv_yesterdayFocusedMin);
        tv_totalTomatoNumber=(TextView)findViewById(R.id.tv_totalTomatoNumber);
        tv_totalFocusedTimeHour=(TextView)findViewById(R.id.tv_totalFocusedTimeHour);
        tv_totalFocusedTimeMin=(TextView)findViewById(R.id.tv_totalFocusedTimeMin);

        tv_startDateOfWeek =(TextView)findViewById(R.id.tv_startDateOfWeek);
        tv_endDateOfWeek =(TextView)findViewById(R.id.tv_endDateOfWeek);

        tv_startDateOfMonth=(TextView) findViewById(R.id.tv_startDateOfMonth);
        tv_endDateOfMonth=(TextView) findViewById(R.id.tv_endDateOfMonth);

        tv_year=(TextView)findViewById(R.id.tv_year);
        tv_startDateOfYear=(TextView) findViewById(R.id.tv_startDateOfYear);
        tv_endDateOfYear=(TextView) findViewById(R.id.tv_endDateOfYear);

        toggleGroup=findViewById(R.id.toggleButton);
        btnWeek=findViewById(R.id.btnWeek);
        btnMonth=findViewById(R.id.btnMonth);
        btnYear=findViewById(R.id.btnYear);
        weekChartControl=findViewById(R.id.weekChartControl);
        weekChartLayout =findViewById(R.id.weekChartLayout);
        monthChartControl=findViewById(R.id.monthChartControl);
        monthChartLayout=findViewById(R.id.monthChartLayout);
        yearChartControl=findViewById(R.id.yearChartControl);
        yearChartLayout=findViewById(R.id.yearChartLayout);

        previousWeekImg=findViewById(R.id.previousWeekImg);
        nextWeekImg=findViewById(R.id.nextWeekImg);

        previousMonthImg=findViewById(R.id.previousMonthImg);
        nextMonthImg=findViewById(R.id.nextMonthImg);

        previousYearImg=findViewById(R.id.previousYearImg);
        nextYearImg=findViewById(R.id.nextYearImg);

        toggleButton2=findViewById(R.id.toggleButton2);
        btnWeek2=findViewById(R.id.btnWeek2);
        btnMonth2=findViewById(R.id.btnMonth2);
        btnYear2=findViewById(R.id.btnYear2);
        weekChartControl2=findViewById(R.id.weekChartControl2);
        monthChartControl2=findViewById(R.id.monthChartControl2);
        yearChartControl2=findViewById(R.id.yearChartControl2);

        previousWeekImg2=findViewById(R.id.previousWeekImg2);
        nextWeekImg2=findViewById(R.id.nextWeekImg2);

        previousMonthImg2=findViewById(R.id.previousMonthImg2);
        nextMonthImg2=findViewById(R.id.nextMonthImg2);

        previousYearImg2=findViewById(R.id.previousYearImg2);
        nextYearImg2=findViewById(R.id.nextYearImg2);

        tv_startDateOfWeek2=(TextView)findViewById(R.id.tv_startDateOfWeek2);
        tv_endDateOfWeek2=(TextView)findViewById(R.id.tv_endDateOfWeek2);

        tv_startDateOfMonth2=(TextView) findViewById(R.id.tv_startDateOfMonth2);
        tv_endDateOfMonth2=(TextView) findViewById(R.id.tv_endDateOfMonth2);

        tv_year2=(TextView)findViewById(R.id.tv_year2);
        tv_startDateOfYear2=(TextView) findViewById(R.id.tv_startDateOfYear2);
        tv_endDateOfYear2=(TextView) findViewById(R.id.tv_endDateOfYear2);

        activityPieChart2=(MyPieChart)findViewById(R.id.activityPieChart2);

        activityHorizontalBarChart=(HorizontalBarChart)findViewById(R.id.activityHorizontalBarChart);
        frameLayout=findViewById(R.id.frameLayout);
        noActivityPieChart=(PieChart) findViewById(R.id.noActivityPieChart);
        frameLayout2=findViewById(R.id.frameLayout2);
        noActivityHorizontalBarChart=(HorizontalBarChart) findViewById(R.id.noActivityHorizontalBarChart);

        githubContributionView=(GitHubContributionView)findViewById(R.id.githubContributionView);
        previousYearImg3=findViewById(R.id.previousYearImg3);
        nextYearImg3=findViewById(R.id.nextYearImg3);
        tv_startDateOfYear3=(TextView) findViewById(R.id.tv_startDateOfYear3);
        tv_endDateOfYear3=(TextView) findViewById(R.id.tv_endDateOfYear3);

        contributionLegend=(TContributionsView)findViewById(R.id.contributionLegend);

        btnDay2=findViewById(R.id.btnDay2);
        dayChartControl2=findViewById(R.id.dayChartControl2);
        previousDayImg2=findViewById(R.id.previousDayImg2);
        nextDayImg2=findViewById(R.id.nextDayImg2);
        tv_startDateOfDay2=(TextView)findViewById(R.id.tv_startDateOfDay2);
        tv_endDateOfDay2=(TextView)findViewById(R.id.tv_endDateOfDay2);
    }

    /**
     * Configures the weekly line chart: horizontal drag, X-only scaling, a marker view, seven
     * weekday labels from a custom formatter, a gridded left axis and no right axis, then sets the
     * axis maximum.
     */
    private void initLineChart() {
        chart.getDescription().setEnabled(false);//是否显示Description Label，如果不显示，Description 的内容不会初始化和绘制，这样可以提升性能。默认为显示。
        chart.setDragXEnabled(true);//是否可以拖拽
        chart.setDragYEnabled(false);
        chart.setScaleX(1.0f);
        chart.setScaleEnabled(false);//是否可以缩放  x和y轴, 默认是true
        chart.setScaleXEnabled(true);//是否可以缩放 仅x轴
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);
        chart.setMaxVisibleValueCount(6);

        //图表完全初始化完毕之前可以添加额外的偏移，以免让文本看起来很别扭。
        // 大多应用于右下角的描述文本，而更应注意X轴的柱状图应该有一定位置改变
        chart.setExtraBottomOffset(20f);

        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getResources().getColor(R.color.grid_line_color));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);//设置X轴上标签的数量
        xAxis.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        MyXAxisValueFormatter xAxisFormatter = new MyXAxisValueFormatter();
        //根据一周的起始日显示星期标签
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The cast truncates toward zero; entries sit at x 0 to 6 with granularity 1, so
                // the index stays within both seven-element arrays.
                int index = (int) value;
                if(sharedPreferencesHelper.getSharedPreference("startOfWeek",1).equals(1)){
                    return weekdays_monday[index];
                }else if(sharedPreferencesHelper.getSharedPreference("startOfWeek",1).equals(0)){
                    return weekdays_sunday[index];
                }
                return weekdays_monday[index];
            }
        });
        xAxis.setAxisLineWidth(2.0f);
        xAxis.setYOffset(5f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(10f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getResources().getColor(R.color.grid_line_color));
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(5);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setTextColor(getResources().getColor(R.color.chart_label_text_color));

        leftAxis.setAxisLineWidth(2.0f);

        chart.getAxisRight().setEnabled(false);

        setChartYAxisMaxValue();
    }


    /**
     * Sets the weekly chart's Y maximum to the largest day plus 30 percent; an all-zero week uses
     * the fixed range -0.1 to 10 so the flat line stays visible.
     */
    private void setChartYAxisMaxValue(){
        //设置时间分析的图表Y坐标最大值
        float maxValue = Collections.max(focusingTimeOfWeek);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum(maxValue+maxValue*0.3f);

        if(Math.abs(maxValue)<0.001f){
            leftAxis.setAxisMinimum(-0.1f);
            leftAxis.setAxisMaximum(10f);
        }else{
            leftAxis.resetAxisMinimum();
        }
    }

    private void initLineChartData() {
        setLineChartData();
        chart.animateX(300);
        Legend l = chart.getLegend();
        chart.getLegend().setEnabled(false);
    }

    /**
     * Weekly entries start at x 0, unlike the monthly and yearly charts, so each x value can index
     * the weekday label arrays directly.
     */
    private void setLineChartData() {
        ArrayList<Entry> values = new ArrayList<>();
        int count = 0;
        for (Float focusedTime : focusingTimeOfWeek) {
            values.add(new Entry(count, focusedTime));
            count++;
        }

        // When data already exists only the values are swapped and the data set, data and chart
        // are notified; styling set on first creation is kept.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            MyLog.d(TAG, "update line chart data");
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);

            set1.setDrawFilled(true);

            //设置折线的填充区底部大小
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable2 = ContextCompat.getDrawable(this, R.drawable.fade_blue);
                set1.setFillDrawable(drawable2);
            } else {
                set1.setFillColor(Color.BLACK);
            }
            // line thickness and point size
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setColor(getResources().getColor(R.color.blue));
            set1.setCircleColor(getResources().getColor(R.color.blue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);

            set1.setDrawValues(true);
            set1.setValueTextSize(9f);

            //去除十字交叉线
            set1.disableDashedHighlightLine();

            set1.setHighlightEnabled(true);//设置是否显示十字交错线

            set1.setHighLightColor(getResources().getColor(R.color.blue));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // custom value formatter
            data.setValueFormatter(new MyValueFormatter());

            // set data
            chart.setData(data);
        }

    }

    /**
     * Configures the monthly bar chart with X-only scaling, values drawn above bars when six or
     * fewer are visible, eight X labels, a left axis starting at zero and a marker view.
     */
    private void initMonthBarChart() {
        //图表滚动相关配置项
        monthBarChart.setTouchEnabled(true);//是否开启触摸手势
        monthBarChart.setDragXEnabled(true);//是否开启X轴上的拖动
        monthBarChart.setDragYEnabled(false);//是否开启Y轴上的拖动
        monthBarChart.setScaleX(1.0f);//x轴的缩放大小
        monthBarChart.setScaleEnabled(false);//是否可以缩放  x和y轴，默认是true
        monthBarChart.setScaleXEnabled(true);//是否可以缩放  仅x轴
        monthBarChart.setDrawGridBackground(false);//绘制图表背景  默认 false
        monthBarChart.setPinchZoom(false);//设置X轴和Y轴能否同时缩放。默认是否

        //当图表中的数量超过6时，不绘制文本
        monthBarChart.setMaxVisibleValueCount(6);
        monthBarChart.setDrawValueAboveBar(true);//数值是否显示在柱状图上方
        //摘要及标签
        monthBarChart.getDescription().setEnabled(false);

        //显示阴影背景
        monthBarChart.setDrawBarShadow(true);

        //设置 X 轴详细信息
        XAxis xAxis = monthBarChart.getXAxis();
        // Overridden by the BOTTOM call a few lines later; only the last position call takes
        // effect.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//将X轴绘制到底部,默认为顶部
        xAxis.setGranularity(1f);//设置X轴上每个的间距，避免放大时出现重复值
        //设置X轴显示标签的数量，默认为6
        xAxis.setLabelCount(8);
        xAxis.setAxisLineWidth(1f);//坐标线宽度




        // change the position of the y-labels
        //设置 Y 轴详细信息
        YAxis leftAxis = monthBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);//是否显示Y轴的网格线,默认为true
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //需要在柱状图上方显示最大值，设置相对位置
        leftAxis.setXOffset(15f);//Y标签距左侧的距离

        leftAxis.setGranularity(1f);//设置最小间隔，防止当放大时，出现重复标签。
        leftAxis.setLabelCount(5);//设置Y轴上标签的数量
        MyYAxisValueFormatter yAxisFormatter = new MyYAxisValueFormatter();
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setAxisLineWidth(3f);


        monthBarChart.getAxisRight().setEnabled(false);//是否显示右侧的Y轴坐标线，包括文字，默认显示

        //设置Y轴的最大值
        setMonthBarChartYAxisMaxValue();
        leftAxis.setAxisMinimum(0f);//设置Y轴坐标的最小值，避免出现负数

        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(monthBarChart); // For bounds control
        monthBarChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Leaves 60 minutes of headroom above the largest day, so a 90-minute peak gives a maximum of
     * 150.
     */
    private void setMonthBarChartYAxisMaxValue(){
        float maxValue = Collections.max(focusingTimeOfMonth);
        YAxis leftAxis = monthBarChart.getAxisLeft();
        leftAxis.setAxisMaximum(maxValue+60);
    }

    /**
     * One bar per day of currentDateMonth's month at x 1 to lengthOfMonth, read from
     * focusingTimeOfMonth; an existing data set is refreshed, otherwise a blue data set is
     * created.
     */
    private void setMonthBarChartData(){
        ArrayList<BarEntry> values = new ArrayList<>();

        int daysOfMonth=currentDateMonth.lengthOfMonth();
        for(int i=1;i<=daysOfMonth;i++){
            values.add(new BarEntry(i, focusingTimeOfMonth.get(i-1)));
        }


        if (monthBarChart.getData() != null &&
                monthBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) monthBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            monthBarChart.getData().notifyDataChanged();
            monthBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values, "The month July");

            set1.setDrawIcons(false);

            set1.setHighlightEnabled(true);//设置是否显示高亮线

            set1.setHighLightColor(Color.rgb(224, 224, 224));
            set1.setHighLightAlpha(100);


            set1.setColor(Color.rgb(25, 118, 210));


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);
            // custom value formatter
            data.setValueFormatter(new MyValueFormatter());

            monthBarChart.setData(data);
        }
    }

    private void initMonthBarChartData() {
        setMonthBarChartData();
        monthBarChart.animateX(300);
        Legend l = monthBarChart.getLegend();
        monthBarChart.getLegend().setEnabled(false);
    }

    /**
     * Fills the yearly bar chart from focusingTimeOfYear, animates it horizontally and hides its
     * legend.
     */
    private void initYearBarChartData() {
        setYearBarChartData();
        yearBarChart.animateX(300);
        Legend l = yearBarChart.getLegend();
        yearBarChart.getLegend().setEnabled(false);
    }

    /**
     * Twelve bars at x 1 to 12, one per month slot of focusingTimeOfYear.
     */
    private void setYearBarChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();

        int count=1;
        for (Float focusedTime : focusingTimeOfYear) {
            values.add(new BarEntry(count, focusedTime));
            count++;
        }


        if (yearBarChart.getData() != null &&
                yearBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) yearBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            yearBarChart.getData().notifyDataChanged();
            yearBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values, "The month July");

            set1.setDrawIcons(false);

            set1.setHighlightEnabled(true);//设置是否显示高亮线

            set1.setHighLightColor(Color.rgb(224, 224, 224));
            set1.setHighLightAlpha(100);


            set1.setColor(Color.rgb(25, 118, 210));


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);
            // custom value formatter
            data.setValueFormatter(new MyValueFormatter());

            yearBarChart.setData(data);
        }
    }

    /**
     * Configures the yearly bar chart like the monthly one but with twelve X labels and values
     * drawn only when four or fewer bars are visible.
     */
    private void initYearBarChart() {
        //图表滚动相关配置项
        yearBarChart.setTouchEnabled(true);//是否开启触摸手势
        yearBarChart.setDragXEnabled(true);//是否开启X轴上的拖动
        yearBarChart.setDragYEnabled(false);//是否开启Y轴上的拖动
        yearBarChart.setScaleX(1.0f);//x轴的缩放大小
        yearBarChart.setScaleEnabled(false);//是否可以缩放  x和y轴，默认是true
        yearBarChart.setScaleXEnabled(true);//是否可以缩放  仅x轴
        yearBarChart.setDrawGridBackground(false);//绘制图表背景  默认 false
        yearBarChart.setPinchZoom(false);//设置X轴和Y轴能否同时缩放。默认是否

        //当图表中的数量超过4时，不绘制文本
        yearBarChart.setMaxVisibleValueCount(4);
        yearBarChart.setDrawValueAboveBar(true);//数值是否显示在柱状图上方
        //摘要及标签
        yearBarChart.getDescription().setEnabled(false);

        //显示阴影背景
        yearBarChart.setDrawBarShadow(true);

        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(yearBarChart); // For bounds control
        yearBarChart.setMarker(mv); // Set the marker to the chart

        //设置 X 轴详细信息
        XAxis xAxis = yearBarChart.getXAxis();
        //设置X轴的线样式
        xAxis.setDrawAxisLine(false);//是否绘制轴线（X坐标轴的线），默认为true
        xAxis.setDrawGridLines(false);//是否绘制网格线，默认为true
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//将X轴绘制到底部,默认为顶部
        xAxis.setGranularity(1f);//设置X轴上每个的间距，避免放大时出现重复值，详细可看setGranularityEnabled
        //设置X轴显示标签的数量，默认为6
        xAxis.setLabelCount(12);
        xAxis.setAxisLineWidth(1f);//坐标线宽度



        // change the position of the y-labels
        //设置 Y 轴详细信息
        YAxis leftAxis = yearBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);//是否显示Y轴的网格线,默认为true

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //需要在柱状图上方显示最大值，设置相对位置
        leftAxis.setXOffset(15f);//Y标签距左侧的距离


        leftAxis.setGranularity(1f);//设置最小间隔，防止当放大时，出现重复标签。
        leftAxis.setLabelCount(5);//设置Y轴上标签的数量
        MyYAxisValueFormatter yAxisFormatter = new MyYAxisValueFormatter();
        leftAxis.setValueFormatter(yAxisFormatter);
        leftAxis.setAxisLineWidth(3f);

        yearBarChart.getAxisRight().setEnabled(false);//是否显示右侧的Y轴坐标线，包括文字，默认显示

        //设置Y轴的最大值
        setYearBarChartYAxisMaxValue();
        leftAxis.setAxisMinimum(0f);//设置Y轴坐标的最小值，避免出现负数
    }

    /**
     * Leaves 60 minutes of headroom above the busiest month.
     */
    private void setYearBarChartYAxisMaxValue(){
        float maxValue = Collections.max(focusingTimeOfYear);
        YAxis leftAxis = yearBarChart.getAxisLeft();
        leftAxis.setAxisMaximum(maxValue+60);
    }

    /**
     * Configures the weekly chart with a fixed 0 to 24 value range and MyXAxisValueFormatter
     * labels, for use with the random sample data below.
     */
    private void initLineChart_Ori() {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7, true);
        xAxis.setValueFormatter(new MyXAxisValueFormatter());
        xAxis.setAxisLineWidth(3f);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = chart.getAxisLeft();

        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(15f);
        leftAxis.setDrawGridLines(true);

        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(8);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setAxisLineWidth(3f);


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisMaximum(24f);
        leftAxis.setAxisMinimum(0f);

    }

    /**
     * Fills the weekly chart with seven random sample points up to 24 and animates them over 1.5
     * seconds.
     */
    private void initLineChartData_Ori() {
        setLineChartData(7, 24f);
        chart.animateX(1500);
        Legend l = chart.getLegend();
        chart.getLegend().setEnabled(false);
    }

    /**
     * Each sample value is Math.random() times range, so with range 24 values fall in [0, 24);
     * every entry carries the star drawable.
     */
    private void setLineChartData(int count, float range) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            float val = (float) (Math.random() * range);
            values.add(new Entry(i, val, getResources().getDrawable(R.drawable.star)));
        }
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1;

            set1 = new LineDataSet(values, "DataSet 1");
            set1.setDrawIcons(false);
            set1.setColor(Color.GREEN);
            set1.setCircleColor(Color.RED);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);

            //去除十字交叉线
            set1.disableDashedHighlightLine();

            set1.setHighlightEnabled(true);//设置是否显示十字交错线

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
        }
    }

    /**
     * Configures the monthly bar chart for sample data with a fixed 0 to 24 axis and labels every
     * third day.
     */
    private void initMonthBarChart_Ori() {
        monthBarChart.setTouchEnabled(true);
        monthBarChart.setDragXEnabled(true);
        monthBarChart.setDragYEnabled(false);
        monthBarChart.setScaleX(1.0f);
        monthBarChart.setScaleEnabled(false);
        monthBarChart.setScaleXEnabled(true);
        monthBarChart.setDrawGridBackground(false);
        monthBarChart.setPinchZoom(false);

        monthBarChart.setMaxVisibleValueCount(15);
        monthBarChart.setDrawValueAboveBar(true);
        monthBarChart.getDescription().setEnabled(false);

        XAxis xAxis = monthBarChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(3f);
        xAxis.setLabelCount(31);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = monthBarChart.getAxisLeft();

        //需要在柱状图上方显示最大值
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(15f);

        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(8);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setAxisLineWidth(3f);


        YAxis rightAxis = monthBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisMaximum(24f);
        leftAxis.setAxisMinimum(0f);

    }

    /**
     * Generates count random bars at x 1 to count with values in [0, range); about one in four
     * carries the star drawable because a second random number below 25 out of 100 selects it.
     */
    private void setMonthBarChartData(int count, float range) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 1; i < count + 1; i++) {
            float val = (float) (Math.random() * range);
            if (Math.random() * 100 < 25) {
                values.add(new BarEntry(i, val, getResources().getDrawable(R.drawable.star)));
            } else {
                values.add(new BarEntry(i, val));
            }
        }

        if (monthBarChart.getData() != null &&
                monthBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) monthBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            monthBarChart.getData().notifyDataChanged();
            monthBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "The month July");

            set1.setDrawIcons(false);
            set1.setHighlightEnabled(false);
            set1.setColor(R.color.red);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData dataBar = new BarData(dataSets);
            dataBar.setValueTextSize(10f);
            dataBar.setBarWidth(0.5f);

            monthBarChart.setData(dataBar);
        }
    }

    /**
     * Fills the monthly bar chart with 31 random sample bars up to 24 and animates them over 1.5
     * seconds.
     */
    private void initMonthBarChartData_Ori() {
        setMonthBarChartData(31, 24f);
        monthBarChart.animateX(1500);
        Legend l = monthBarChart.getLegend();
        monthBarChart.getLegend().setEnabled(false);
    }

    /**
     * Configures the yearly bar chart for sample data with drag and scaling on both axes and a
     * fixed 0 to 350 value range.
     */
    private void initYearBarChart_Ori() {
        yearBarChart.setTouchEnabled(true);
        yearBarChart.setDragXEnabled(true);
        yearBarChart.setDragYEnabled(true);
        yearBarChart.setScaleX(1.0f);
        yearBarChart.setScaleEnabled(true);
        yearBarChart.setScaleXEnabled(true);
        yearBarChart.setDrawGridBackground(false);
        yearBarChart.setPinchZoom(false);

        yearBarChart.setMaxVisibleValueCount(15);
        yearBarChart.setDrawValueAboveBar(true);
        yearBarChart.getDescription().setEnabled(false);

        XAxis xAxis = yearBarChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = yearBarChart.getAxisLeft();

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        //需要在柱状图上方显示最大值
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(15f);

        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setAxisLineWidth(3f);


        YAxis rightAxis = yearBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisMaximum(350f);
        leftAxis.setAxisMinimum(0f);
    }

    /**
     * Same random generator as the monthly sample: count bars at x 1 to count, values in [0,
     * range), roughly a quarter with the star icon.
     */
    private void setYearBarChartData_Ori(int count, float range) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 1; i < count + 1; i++) {
            float val = (float) (Math.random() * range);
            if (Math.random() * 100 < 25) {
                values.add(new BarEntry(i, val, getResources().getDrawable(R.drawable.star)));
            } else {
                values.add(new BarEntry(i, val));
            }
        }

        if (yearBarChart.getData() != null &&
                yearBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) yearBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            yearBarChart.getData().notifyDataChanged();
            yearBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(values, "The month July");

            set1.setDrawIcons(false);
            set1.setHighlightEnabled(false);
            set1.setColor(R.color.red);


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData dataBar = new BarData(dataSets);
            dataBar.setValueTextSize(10f);
            dataBar.setBarWidth(0.5f);

            yearBarChart.setData(dataBar);
        }
    }

    /**
     * Fills the yearly bar chart with twelve random bars up to 250 and animates them.
     */
    private void initYearBarChartData_Ori() {
        setYearBarChartData_Ori(12, 250f);
        yearBarChart.animateX(1500);
        Legend l = yearBarChart.getLegend();
        yearBarChart.getLegend().setEnabled(false);
    }

    /**
     * Sample slice labels used by setActivityPieChartData, cycled with modulo when there are more
     * slices than labels.
     */
    protected final String[] parties = new String[] {
        "Party A", "Party B", "Party C", "Party D", "Party E", "Party F", "Party G", "Party H",
        "Party I", "Party J", "Party K", "Party L", "Party M", "Party N", "Party O", "Party P",
        "Party Q", "Party R", "Party S", "Party T", "Party U", "Party V", "Party W", "Party X",
        "Party Y", "Party Z"
    };

    /**
     * Configures the activity pie as a ring with a 70 percent hole and a centre text giving the
     * selected range's total; the totals must be computed before this is called.
     */
    private void initActivityPieChart2() {
        //initialize entryLabel
        activityPieChart2.setUsePercentValues(false);//在饼状图标中间，是否显示百分比，默认true。
        Description description=activityPieChart2.getDescription();
        description.setEnabled(false);
        activityPieChart2.setDrawEntryLabels(false);//设置饼状图标中间的文字，true显示
        activityPieChart2.setEntryLabelColor(Color.BLACK);//设置饼状图标中间文字的颜色。
        activityPieChart2.setEntryLabelTextSize(8f);//饼块上显示的字体大小。

        activityPieChart2.setExtraOffsets(10,15,10,15);//饼块偏移。
        activityPieChart2.setDragDecelerationFrictionCoef(0.95f);//饼状图摩擦力。
        activityPieChart2.setCenterText(generateCenterSpannableText());//饼状图中间显示的文字内容。

        //中心
        activityPieChart2.setDrawHoleEnabled(true);//是否是中间有个圆环。
        activityPieChart2.setHoleColor(Color.WHITE);//设置中间圆环颜色。
        activityPieChart2.setTransparentCircleColor(Color.WHITE);//设置圆环与饼块周边的圆的颜色。
        activityPieChart2.setTransparentCircleAlpha(110);//设置圆环与饼块周边的圆的颜色透明度。

        activityPieChart2.setHoleRadius(70f);//设置饼块中间圆环大小。
        activityPieChart2.setTransparentCircleRadius(60f);//设置圆环与饼块周边的圆的大小


        activityPieChart2.setDrawCenterText(true);//设置饼状图中间能不能显示相应的文字，上面设置了要显示什么文字，这里设置能否显示。

        activityPieChart2.setRotationAngle(0);//设置偏移的角度值。
        // enable rotation of the chart by touch
        activityPieChart2.setRotationEnabled(true);//能否进行旋转的操作。
        activityPieChart2.setHighlightPerTapEnabled(true);//点击某块时，是否高亮该饼块。

        activityPieChart2.animateY(1400, Easing.EaseInOutQuad);
    }

    /**
     * Builds one pie slice per activity with nonzero minutes in the selected range, valued as a
     * percent of that range's total and ordered by ActivityFocusedTime's natural ordering, and
     * switches between real and placeholder pies.
     */
    private void setActivityPieChartData2() {
        List<? extends Float> focusingTimeOfActivity = null;
        int totalTimeOfAllActivity=0;
        ArrayList<PieEntry> values = new ArrayList<>();

        switch (toggleButton2.getCheckedButtonId()) {
            case R.id.btnDay2:
                focusingTimeOfActivity = focusingTimeOfActivityDay;
                totalTimeOfAllActivity=totalTimeOfAllActivityDay;
                break;
            case R.id.btnWeek2:
                focusingTimeOfActivity = focusingTimeOfActivityWeek;
                totalTimeOfAllActivity=totalTimeOfAllActivityWeek;
                break;
            case R.id.btnMonth2:
                focusingTimeOfActivity = focusingTimeOfActivityMonth;
                totalTimeOfAllActivity=totalTimeOfAllActivityMonth;
                break;
            case R.id.btnYear2:
                focusingTimeOfActivity = focusingTimeOfActivityYear;
                totalTimeOfAllActivity=totalTimeOfAllActivityYear;
                break;
            default:
                break;
        }

        // A zero total shows the grey placeholder pie; any other total shows the real one.
        if(Math.abs(totalTimeOfAllActivity)<0.001) {
            isShowNoActivityPieChart=true;
            noActivityPieChart.setVisibility(View.VISIBLE);
            activityPieChart2.setVisibility(View.GONE);
        } else{
            isShowNoActivityPieChart=false;
            noActivityPieChart.setVisibility(View.GONE);
            activityPieChart2.setVisibility(View.VISIBLE);
        }
        //按照从小到大排序
        List<Float> temp=new ArrayList<>();
        List<String> activityTitle=new ArrayList<>();

        List<ActivityFocusedTime> activityFocusedTimes=new ArrayList<>();
        int currentIndex=0;
        // Zero-minute activities are skipped, while currentIndex keeps counting so each kept time
        // gets its own title.
        for(Float focusedTime:focusingTimeOfActivity){
            if(Math.abs(focusedTime)>0.001){
                temp.add(focusedTime);
                activityTitle.add(titleOfActivity.get(currentIndex));

                activityFocusedTimes.add(new ActivityFocusedTime(titleOfActivity.get(currentIndex),focusedTime));
            }
            currentIndex++;
        }

        // Sorting the paired title-and-time objects keeps each title with its time while
        // reordering the slices.
        Collections.sort(activityFocusedTimes);

        for(ActivityFocusedTime focusedTime:activityFocusedTimes){
            MyLog.d(TAG,focusedTime.toString());
        }

        int finalTotalTimeOfAllActivity=totalTimeOfAllActivity;
        List<Float> floatPercents = temp.stream()
                .map(f -> f / finalTotalTimeOfAllActivity *100)
                .collect(Collectors.toList());

        List<Float> timePercents = activityFocusedTimes.stream()
                .map(time -> {
                    return time.getFocusedTime() / finalTotalTimeOfAllActivity *100;})
                .collect(Collectors.toList());
        // The loop runs once per kept activity; each slice takes its percent and title from the
        // sorted list at the same position. Minutes of 30 and 90 in a 120-minute total produce
        // slices of 25 and 75.
        int displayIndex=0;
        for(Float pieEntryValue:temp){
            pieEntryValue=pieEntryValue/totalTimeOfAllActivity;

            values.add(new PieEntry(timePercents.get(displayIndex),activityFocusedTimes.get(displayIndex).getTitle()));
            displayIndex++;

        }




        PieDataSet dataSet = new PieDataSet(values, "Election Results");

        dataSet.setSelectionShift(5f);//选中态多出的长度。
        // Slice names and values are placed outside the ring, joined to their slices by lines
        // coloured like the slice.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置饼块上显示的名字在饼块外面。
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置饼块上显示的数据在饼块外面。
        ArrayList<Integer> colors = new ArrayList<>();


        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        // Lengths of the two segments of each value line, as fractions used by the library when
        // laying out outside labels.
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setUsingSliceColorAsValueLineColor(true);

        PieData data = new PieData(dataSet);
        // Slice value text is produced by ActivityFocusedTimeFormatter from the percent values.
        data.setValueFormatter(new ActivityFocusedTimeFormatter());
        data.setValueTextSize(10f);//饼块上文字的大小。
        data.setValueTextColor(Color.BLACK);//饼块上文字的颜色。
        data.setDrawValues(true);//饼块上的文字是否显示。
        activityPieChart2.setData(data);

        // undo all highlights
        activityPieChart2.highlightValues(null);
        activityPieChart2.invalidate();
    }

    /**
     * Fills the activity pie for the selected range and hides its legend; the orientation and
     * alignment set afterwards only apply if the legend is enabled.
     */
    private void initActivityPieChartData2() {
        setActivityPieChartData2();
        //initialize entryLabel
        Legend l = activityPieChart2.getLegend();
        activityPieChart2.getLegend().setEnabled(false);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    /**
     * Configures the first activity pie with percent values, a 58 percent hole and a 61 percent
     * transparent circle, for the random sample data below.
     */
    private void initActivityPieChart_Ori() {
        activityPieChart.setUsePercentValues(true);//在饼状图标中间，是否显示百分比，默认true。
        activityPieChart.getDescription().setEnabled(false);
        activityPieChart.setDrawEntryLabels(false);

        activityPieChart.setExtraOffsets(5f, 10f, 5f, 5f);
        activityPieChart.setDragDecelerationFrictionCoef(0.95f);//饼状图摩擦力。

        activityPieChart.setExtraOffsets(10f, 0f, 10f, 0f);
        activityPieChart.setDrawHoleEnabled(true);
        activityPieChart.setHoleColor(Color.WHITE);//设置中间圆环颜色。
        activityPieChart.setTransparentCircleColor(Color.WHITE);//设置圆环与饼块周边的圆的颜色。
        activityPieChart.setTransparentCircleAlpha(110);//设置圆环与饼块周边的圆的颜色透明度。

        //饼图最大半径的百分比holeRadiusPercent的中心孔半径
        activityPieChart.setHoleRadius(58f);//设置饼块中间圆环大小。
        activityPieChart.setTransparentCircleRadius(61f);//设置圆环与饼块周边的圆的大小

        activityPieChart.setDrawCenterText(true);//设置饼状图中间能不能显示相应的文字，上面设置了要显示什么文字，这里设置能否显示。

        activityPieChart.setRotationAngle(0);//设置偏移的角度值。
        // enable rotation of the chart by touch
        activityPieChart.setRotationEnabled(true);//能否进行旋转的操作。
        activityPieChart.setHighlightPerTapEnabled(true);//点击某块时，是否高亮该饼块。

        chart.animateY(1400, Easing.EaseInOutQuad);
    }

    /**
     * Creates count sample slices whose values are Math.random() * range + range / 5, so range 100
     * gives values in [20, 120); labels cycle through parties, so slice 27 is labelled from index
     * 1.
     */
    private void setActivityPieChartData(int count, float range) {

        float mult = range;

        ArrayList<PieEntry> entries = new ArrayList<>();

        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry((float) (Math.random() * mult) + mult / 5, parties[i % parties.length]));

        }

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSelectionShift(5f);//选中态多出的长度。

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);//设置拼图上显示名字的线，和饼块的偏移量。
        dataSet.setValueLinePart1Length(0.2f);//设置拼图上显示名字的线，开始部分的长度。（按照比例的方式设置长度，总长度）
        dataSet.setValueLinePart2Length(0.6f);//设置拼图上显示名字的线，拐弯部分的长度。

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置饼块上显示的数据在饼块外面。

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);//饼块上文字的大小。
        data.setValueTextColor(Color.BLACK);//饼块上文字的颜色。

        activityPieChart.setData(data);

        // undo all highlights
        activityPieChart.highlightValues(null);
        activityPieChart.invalidate();
    }

    /**
     * Fills the first activity pie with ten random sample slices and hides its legend.
     */
    private void initActivityPieChartData_Ori() {
        setActivityPieChartData(10, 100f);
        //initialize entryLabel
        Legend l = activityPieChart.getLegend();
        activityPieChart.getLegend().setEnabled(false);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);

        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    }

    /**
     * Formats the total for the range chosen in toggleButton2 as hours and minutes: 0 gives "0m",
     * 45 gives "45m", 120 gives "2h", 135 gives "2h15m". The whole string is enlarged to 1.1 times
     * the normal size.
     */
    private SpannableString generateCenterSpannableText() {
        final int currentCheckedId=toggleButton2.getCheckedButtonId();
        int totalTimeOfCurrentRange=0;
        switch (currentCheckedId){
            case R.id.btnDay2:
                totalTimeOfCurrentRange=totalTimeOfAllActivityDay;
                break;
            case R.id.btnWeek2:
                totalTimeOfCurrentRange=totalTimeOfAllActivityWeek;
                break;
            case R.id.btnMonth2:
                totalTimeOfCurrentRange=totalTimeOfAllActivityMonth;
                break;
            case R.id.btnYear2:
                totalTimeOfCurrentRange=totalTimeOfAllActivityYear;
                break;
            default:
                break;
        }

        String totalTimeDuration;
        if(totalTimeOfCurrentRange ==0){
            totalTimeDuration="0m";
        }
        else{
            long hour=(long)Math.floor(totalTimeOfCurrentRange /60);
            long min= totalTimeOfCurrentRange %60;

            if(hour==0) totalTimeDuration=min+"m";
            else if(min==0) totalTimeDuration=hour+"h";
            else totalTimeDuration=hour+"h"+min+"m";
        }

        SpannableString s = new SpannableString(totalTimeDuration);
        s.setSpan(new RelativeSizeSpan(1.1f), 0, s.length(), 0);

        return s;
    }

    /**
     * Logs the bounds of the selected bar in monthBarChart and the entry's pixel position in the
     * weekly chart, plus that chart's visible X range; it expects a BarEntry because of the cast.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        // The shared RectF is filled in place by getBarBounds, so no rectangle is allocated per
        // selection.
        final RectF onValueSelectedRectF = this.onValueSelectedRectF;
        monthBarChart.getBarBounds((BarEntry) e, onValueSelectedRectF);
        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", onValueSelectedRectF.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + chart.getLowestVisibleX() + ", high: "
                        + chart.getHighestVisibleX());

        // The position point comes from the library's object pool and is returned to it here after
        // logging.
        MPPointF.recycleInstance(position);
    }

    /**
     * Clearing a selection needs no action on this screen.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Disposing the pending query first keeps onSuccess from running against a destroyed activity;
     * the null check covers destruction before the subscription started.
     */
    @Override
    protected void onDestroy() {
        if (focusingActivitiesDisposable != null) focusingActivitiesDisposable.dispose();
        super.onDestroy();
    }
}
