/*
 * Shows the focusing statistics of one stored focusing activity and lets the user browse them by
 * week, month and year, rename the activity or delete it. onCreate reads the activity id from the
 * launching intent and picks the first day of the week from a saved preference. It then loads the
 * activity from the Room-style database on an io thread and handles the result on the main thread.
 * Only after that load does it fill the summary text views, compute per-day and per-month minute
 * totals into the float lists, draw the bar charts and wire the click listeners. Arrow clicks move
 * a date cursor, clear and refill the matching list, then rescale and redraw its chart.
 */
package com.meltalor.mysimplealarm.Activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.Explode;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltalor.mysimplealarm.Dialog.ActivityTitleEditFragment;
import com.meltalor.mysimplealarm.Min2MinHour;
import com.meltalor.mysimplealarm.MyValueFormatter;
import com.meltalor.mysimplealarm.MyXAxisValueFormatter;
import com.meltalor.mysimplealarm.MyYAxisValueFormatter;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.XYMarkerView;
import com.meltalor.mysimplealarm.customview.CustomBarChartRender;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.MyLog;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.TemporalField;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The two date lists on the loaded entity are parallel: index i of the end-date list and index i
 * of the duration list describe one focusing session, and durations are counted in minutes. Charts
 * with no suffix (line chart, monthBarChart, yearBarChart) form one set, and those ending in 2
 * form the set switched by the toggle group. Each set has its own date cursors and minute lists.
 */
public class FocusingDetailsActivity extends AppCompatActivity {
    /**
     * Tag passed to every MyLog call in this activity.
     */
    private static final String TAG = FocusingDetailsActivity.class.getSimpleName();
    /**
     * Line chart of one week's per-day minutes, filled from focusingTimeOfWeek with x values 0 to
     * 6.
     */
    private LineChart chart;
    /**
     * monthBarChart and yearBarChart are set up by initMonthBarChart and initYearBarChart; the
     * three charts ending in 2 are shown one at a time by toggleButton2.
     */
    private BarChart monthBarChart,yearBarChart,weekBarChart2,monthBarChart2,yearBarChart2;
    private TextView activityTitle,tv_focusedHourOfToday,tv_focusedHourOfWeek,tv_focusedHourOfMonth,tv_totalFocusedHour,tv_startDateOfWeek,
    tv_endDateOfWeek,tv_startDateOfMonth,tv_endDateOfMonth,tv_todayFocusedTimeHour,tv_todayFocusedTimeMin,tv_yesterdayFocusedHour,
            tv_yesterdayFocusedMin,tv_totalTomatoNumber,tv_totalFocusedTimeHour,tv_totalFocusedTimeMin,tv_startDateOfWeek2,
    tv_endDateOfWeek2,tv_startDateOfMonth2,tv_endDateOfMonth2,tv_startDateOfYear2,tv_endDateOfYear2;
    /**
     * Arrows without the 2 suffix page the line chart and monthBarChart; arrows with it page the
     * three toggle charts.
     */
    private ImageView previousWeekImg,nextWeekImg,previousMonthImg,nextMonthImg,previousWeekImg2,nextWeekImg2,previousMonthImg2,nextMonthImg2,
    previousYearImg2,nextYearImg2;
    /**
     * Today's date as of when the activity was created. It drives the today and yesterday totals
     * and every chart's first range, and no handler moves it.
     */
    private LocalDate now = LocalDate.now();
    /**
     * Week cursor for the line chart, shifted seven days per arrow click; any day inside the week
     * works because getDateSequenceOfWeek snaps to the week's days.
     */
    private LocalDate currentDate = LocalDate.now();
    /**
     * Month cursor for monthBarChart, shifted one calendar month per click.
     */
    private LocalDate currentDateMonth = LocalDate.now();
    /**
     * Separate cursors for the week, month and year toggle charts, so each of them pages
     * independently of the others and of the first chart set.
     */
    private LocalDate currentDateWeek2 = LocalDate.now();
    private LocalDate currentDateMonth2 = LocalDate.now();
    private LocalDate currentDateYear2 = LocalDate.now();
    /**
     * Row id read from the intent extra "id". It defaults to 0 when the extra is absent and is
     * used to query the database.
     */
    private long id = 0;
    /**
     * Stays null until the database query succeeds. Listeners and views that read it are only set
     * up in onSuccess.
     */
    private FocusingActivity focusingActivity;
    private MaterialToolbar toolBar;
    private RelativeLayout editTitleLayout;
    private MaterialButtonToggleGroup toggleButton2;
    private Button btnWeek2,btnMonth2,btnYear2;
    private LinearLayout weekChartControl2,weekChartLayout2,monthChartControl2,monthChartLayout2,yearChartControl2,yearChartLayout2;
    /**
     * Minutes per day of the week shown by the line chart, in week order. getFocusedTimeOfWeek
     * appends to this list and to focusingTimeOfWeek2, so a caller clears the list it is about to
     * chart first.
     */
    private List<Float> focusingTimeOfWeek = new ArrayList<>();
    /**
     * Minutes per day of the month shown by monthBarChart; getFocusedTimeOfMonth appends here and
     * to focusingTimeOfMonth2.
     */
    private List<Float> focusingTimeOfMonth = new ArrayList<>();
    /**
     * Seven per-day minute totals read by setWeekBarChart2Data at indexes 0 to 6.
     */
    private List<Float> focusingTimeOfWeek2 = new ArrayList<>();
    /**
     * One total per day of currentDateMonth2's month, for example 30 entries for April, read by
     * setMonthBarChart2Data.
     */
    private List<Float> focusingTimeOfMonth2 = new ArrayList<>();
    /**
     * Twelve per-month minute totals, January first, filled only by getFocusedTimeOfYear.
     */
    private List<Float> focusingTimeOfYear2 = new ArrayList<>();
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Localized day-of-week field from WeekFields. Value 1 is the configured first day of the week
     * and 7 the last, so with(field, 1) moves a date to the start of its week.
     */
    private TemporalField field;
    /**
     * X-axis labels of the week bar chart when weeks start on Monday; index 0 is the first day of
     * the week.
     */
    private static final String[] weekdays_monday={"一","二","三","四","五","六","日"};
    /**
     * The same seven labels rotated so that index 0 is Sunday, used when the preference selects
     * Sunday-start weeks.
     */
    private static final String[] weekdays_sunday={"日","一","二","三","四","五","六"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call and the enter
        // transition come before setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setEnterTransition(new Explode());
        setContentView(R.layout.activity_focusing_details);
        // A missing extra yields 0, and the database query below then runs with that id.
        this.id = getIntent().getLongExtra("id", 0);
        MyLog.d(TAG, "get id = "+String.valueOf(id));
        // Settings come from the preferences file named "mySimpleAlarm"; the only key read here is
        // "startOfWeek", with 1 as its default.
        sharedPreferencesHelper = new SharedPreferencesHelper(this,
                "mySimpleAlarm");
        // A stored 1 selects Monday-start weeks and 0 selects Sunday-start weeks. Any other value
        // falls back to Monday, so field is always set before initView and initViewState run.
        if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(1)) {
            this.field = WeekFields.of(DayOfWeek.MONDAY, 1).dayOfWeek();
        } else if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(0)) {
            this.field = WeekFields.of(DayOfWeek.SUNDAY, 1).dayOfWeek();
        } else {
            this.field = WeekFields.of(DayOfWeek.MONDAY, 1).dayOfWeek();
        }
        // View references must be bound before the asynchronous load can call initViewState, which
        // writes to them.
        initView();

        // The query runs on the io scheduler and its result is delivered on the main thread,
        // because onSuccess touches views.
        ClockAlarmDataBase.getDataBase(this)
                .focusingActivityDao()
                .getFocusingActivity(this.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<FocusingActivity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FocusingActivity mfocusingActivity) {
                        MyLog.d(TAG, "get activity id = "+String.valueOf(id)+" from database successfully");
                        focusingActivity = mfocusingActivity;
                        initClickListener();
                        initViewState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyLog.d(TAG, "get activity id = "+String.valueOf(id)+" from database successfully");

                    }
                });

        // The listener is tied to this activity's lifecycle, so results are delivered only while
        // the activity is at least started. It receives the bundle posted under this key by the
        // title edit dialog.
        getSupportFragmentManager()
                .setFragmentResultListener("REQUEST_EDIT_ACTIVITY_TITLE", this,
                        new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                String activityTitle = result.getString("activityTitle");
                boolean isNew = result.getBoolean("isNew");
                MyLog.d(TAG, "isNew="+String.valueOf(isNew));
                // Only a non-empty title on an existing activity (isNew false) is applied. The
                // label, the in-memory entity and the database row are updated together so that
                // they agree.
                if (activityTitle.length() > 0 && !isNew) {
                    FocusingDetailsActivity.this.activityTitle.setText(activityTitle);
                    focusingActivity.setFocusingTitle(activityTitle);
                    // Fire-and-forget write: subscribe() without an observer runs the update on
                    // the io thread and ignores its outcome.
                    ClockAlarmDataBase.getDataBase(FocusingDetailsActivity.this)
                            .focusingActivityDao()
                            .updateFocusingActivity(focusingActivity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                }


            }
        });
    }

    /**
     * Fills the whole statistics screen from focusingActivity. It must run after the load
     * succeeds, because every total here reads the entity's parallel date and duration lists. It
     * also performs the first fill of the week, month and year minute lists that the charts read.
     */
    private void initViewState() {
        activityTitle.setText(focusingActivity.getFocusingTitle());

        List<LocalDate> dates = focusingActivity.getFocusingEndDates();
        List<Integer> durations =  focusingActivity.getFocusingTimeDuration();
        // Sessions for one date are found by summing every index between the first and last match,
        // so this relies on one date's entries being stored next to each other. Example: dates
        // [today, today], durations [25, 50] give 75 minutes, shown as 1 and 15.
        if (dates.contains(now)) {
            int start = dates.indexOf(now);
            int end = dates.lastIndexOf(now);
            long minute = 0;
            for (int index = start; index <=end;index++) {
                minute+=durations.get(index);
            }
            // minute is a long, so minute / 60 is already whole-number division; for 75 minutes,
            // hour is 1 and min is 15.
            int hour = (int) Math.floor(minute / 60);
            int min = (int) (minute % 60);
            tv_todayFocusedTimeHour.setText(String.valueOf(hour));
            tv_todayFocusedTimeMin.setText(String.valueOf(min));
            MyLog.d(TAG, "今天专注时间:");
            tv_focusedHourOfToday.setText(Min2MinHour.min2MinHour(minute));
        } else {
            tv_focusedHourOfToday.setText("0m");
            tv_todayFocusedTimeHour.setText("0");
            tv_todayFocusedTimeMin.setText("0");
        }

        // Yesterday is one day before now, and it is summed the same way as today; across a month
        // boundary minusDays still gives the correct calendar date.
        LocalDate yesterday = now.minusDays(1);
        if (dates.contains(yesterday)) {
            int start = dates.indexOf(yesterday);
            int end = dates.lastIndexOf(yesterday);
            long minute = 0;
            for (int index = start; index <=end;index++) {
                minute+=durations.get(index);
            }
            int hour = (int) Math.floor(minute / 60);
            int min = (int) (minute % 60);
            tv_yesterdayFocusedHour.setText(String.valueOf(hour));
            tv_yesterdayFocusedMin.setText(String.valueOf(min));
        } else {
            tv_yesterdayFocusedHour.setText("0");
            tv_yesterdayFocusedMin.setText("0");
        }

        // Besides returning the week's total, this call appends seven per-day values to
        // focusingTimeOfWeek and focusingTimeOfWeek2. The week chart built at the end of this
        // method depends on that.
        List<LocalDate> sequenceOfWeek = getDateSequenceOfWeek(now);
        int focusedTimeSumOfWeek = getFocusedTimeOfWeek(sequenceOfWeek);

        if (focusedTimeSumOfWeek == 0) {
            tv_focusedHourOfWeek.setText("0m");
        } else {
            int hour = (int) Math.floor(focusedTimeSumOfWeek / 60);
            long min = (focusedTimeSumOfWeek % 60);
            String timeString = "";
            if (hour == 0) {
                timeString = min + "m";
            } else {
                if (min == 0){
                    timeString = hour + "h";
                } else {
                    timeString = hour + "h" + min + "m";
                }
            }
            tv_focusedHourOfWeek.setText(timeString);
        }

        // Appends one value per day of now's month to both month lists; for a 31-day month, each
        // list gains 31 entries.
        List<LocalDate> sequenceOfMonth = getDateSequenceOfMonth(now);
        int focusedTimeSumOfMonth = getFocusedTimeOfMonth(sequenceOfMonth);
        if (focusedTimeSumOfMonth == 0) {
            tv_focusedHourOfMonth.setText("0m");
        } else {
            int hour = (int) Math.floor(focusedTimeSumOfMonth / 60);
            long min = (focusedTimeSumOfMonth % 60);
            String timeString = "";
            if (hour == 0) {
                timeString = min + "m";
            } else {
                if (min == 0) {
                    timeString = hour + "h";
                } else {
                    timeString = hour + "h" + min + "m";
                }
            }
            tv_focusedHourOfMonth.setText(timeString);
        }
        // The lifetime count and minutes come from fields stored on the entity, not from summing
        // the date and duration lists.
        long totalTomatoNumber = focusingActivity.getFocusedTotalCount();
        tv_totalTomatoNumber.setText(String.valueOf(totalTomatoNumber));
        long totalMin = focusingActivity.getFocusedTotalTime();
        // Split stored total minutes into hour and minute parts; 605 minutes gives 10 and 5, which
        // becomes "10h5m" in the combined label.
        int hour = (int)Math.floor(totalMin / 60);
        long min = (totalMin % 60);
        tv_totalFocusedTimeHour.setText(String.valueOf(hour));
        tv_totalFocusedTimeMin.setText(String.valueOf(min));
        String stringTotalFocusedTime = "";
        if (hour == 0) {
            stringTotalFocusedTime = min + "m";
        } else {
            if (min == 0) {
                stringTotalFocusedTime = hour + "h";
            } else {
                stringTotalFocusedTime = hour + "h" + min + "m";
            }
        }
        tv_totalFocusedHour.setText(stringTotalFocusedTime);
        // Called here for its side effect of adding twelve monthly totals to focusingTimeOfYear2;
        // the returned sum is only kept in a local.
        List<LocalDate> sequenceOfYear = getDateSequenceOfYear(now);
        int focusedTimeOfYear = getFocusedTimeOfYear(sequenceOfYear);
        MyLog.d(TAG, "first day of week "+ now.with(this.field, 1).toString());
        MyLog.d(TAG, "last day of week "+ now.with(this.field, 7).toString());
        // with(field, 1) and with(field, 7) give the first and last day of now's week under the
        // chosen week start; for a Wednesday in a Monday-start week, that is the Monday before and
        // the Sunday after.
        tv_startDateOfWeek.setText(now.with(this.field,1).toString());
        tv_endDateOfWeek.setText(now.with(this.field,7).toString());
        tv_startDateOfMonth.setText(now.with(TemporalAdjusters.firstDayOfMonth()).toString());
        tv_endDateOfMonth.setText(now.with(TemporalAdjusters.lastDayOfMonth()).toString());
        Date date = new Date();
        MyLog.d(TAG, "date="+date.toString());
        // The toggle charts start on the same week, month and year as now, matching the cursors'
        // initial values.
        tv_startDateOfWeek2.setText(now.with(this.field,1).toString());
        tv_endDateOfWeek2.setText(now.with(this.field,7).toString());
        tv_startDateOfMonth2.setText(now.with(TemporalAdjusters.firstDayOfMonth()).toString());
        tv_endDateOfMonth2.setText(now.with(TemporalAdjusters.lastDayOfMonth()).toString());
        tv_startDateOfYear2.setText(now.with(TemporalAdjusters.firstDayOfYear()).toString());
        tv_endDateOfYear2.setText(now.with(TemporalAdjusters.lastDayOfYear()).toString());
        // Each chart is set up before its data is set, and both steps come after the lists above
        // are filled. The Y-axis maximum uses Collections.max, which throws on an empty list, and
        // the data setters index straight into the lists.
        initWeekBarChart2();
        initWeekBarChart2Data();
        initMonthBarChart2();
        initMonthBarChart2Data();
        initYearBarChart2();
        initYearBarChart2Data();
    }

    /**
     * Loads or refreshes the year chart's bars, animates them along X over 300 ms and hides the
     * legend. The arrow handlers call it again after recomputing focusingTimeOfYear2.
     */
    private void initYearBarChart2Data() {
        setYearBarChart2Data();
        yearBarChart2.animateX(300);
        Legend legend = yearBarChart2.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Builds twelve bars at x = 1 to 12, one per month, so focusingTimeOfYear2 must hold at least
     * twelve values or get(index - 1) throws.
     */
    private void setYearBarChart2Data() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int lengthOfYear = currentDateYear2.lengthOfYear();
        for (int index = 1;index<=12;index++) {
            barEntries.add(new BarEntry(index, focusingTimeOfYear2.get(index-1)));
        }

        // On later calls the existing data set keeps its styling and only its values are replaced.
        // Notifying the data and then the chart makes the library recompute its ranges before
        // redraw.
        if (yearBarChart2.getData() !=null && yearBarChart2.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) yearBarChart2.getData().getDataSetByIndex(0);
            barDataSet.setValues(barEntries);
            yearBarChart2.getData().notifyDataChanged();
            yearBarChart2.notifyDataSetChanged();
        } else {
            // The first call builds the single styled data set. Highlighting stays enabled so a
            // tapped bar can show the marker, while a highlight alpha of 0 hides the highlight
            // overlay itself.
            BarDataSet barDataSet = new BarDataSet(barEntries, "The month July");

            barDataSet.setDrawIcons(false);
            barDataSet.setHighlightEnabled(true);
            barDataSet.setHighLightColor(Color.rgb(224,224,224));
            barDataSet.setHighLightAlpha(0);
            barDataSet.setColor(Color.rgb(25, 118, 210));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setBarWidth(0.3f);
            barData.setValueFormatter(new MyValueFormatter());
            yearBarChart2.setData(barData);
        }
    }

    /**
     * Styles the year toggle chart: it swaps in CustomBarChartRender with radius 15, allows
     * horizontal drag and X-only zoom, draws horizontal grid lines and uses left-axis labels only.
     * It must run after focusingTimeOfYear2 is filled, because it sets the Y maximum from that
     * list.
     */
    private void initYearBarChart2() {

        CustomBarChartRender renderer = new CustomBarChartRender(yearBarChart2, yearBarChart2.getAnimator(), yearBarChart2.getViewPortHandler());
        renderer.setRadius(15);
        yearBarChart2.setRenderer(renderer);
        yearBarChart2.setTouchEnabled(true);
        yearBarChart2.setDragXEnabled(true);
        yearBarChart2.setDragYEnabled(false);
        yearBarChart2.setScaleX(1f);
        // setScaleEnabled(false) turns off zoom on both axes, and the following
        // setScaleXEnabled(true) turns X back on. Swapping the two calls would leave zoom fully
        // disabled.
        yearBarChart2.setScaleEnabled(false);
        yearBarChart2.setScaleXEnabled(true);
        yearBarChart2.setDrawGridBackground(false);
        yearBarChart2.setPinchZoom(false);
        yearBarChart2.setMaxVisibleValueCount(6);
        yearBarChart2.setDrawValueAboveBar(true);
        yearBarChart2.getDescription().setEnabled(false);
        yearBarChart2.setDrawBarShadow(false);

        XAxis xAxis2 = yearBarChart2.getXAxis();
        // The position is set twice; the later BOTTOM call is the one in effect.
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis2.setDrawAxisLine(false);
        xAxis2.setDrawGridLines(false);
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps X labels on whole numbers, which matches the month indexes 1 to 12.
        xAxis2.setGranularity(1f);
        xAxis2.setLabelCount(12);
        xAxis2.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        xAxis2.setAxisLineWidth(1f);

        YAxis leftAxis2 = yearBarChart2.getAxisLeft();
        leftAxis2.setDrawAxisLine(false);
        leftAxis2.setDrawGridLines(true);
        leftAxis2.setGridColor(getResources().getColor(R.color.grid_line_color));
        leftAxis2.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis2.setXOffset(5f);
        leftAxis2.setGranularity(1f);
        leftAxis2.setLabelCount(5);
        leftAxis2.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        leftAxis2.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis2.setAxisLineWidth(1f);

        YAxis rightAxis2 = yearBarChart2.getAxisRight();
        rightAxis2.setEnabled(false);

        // The maximum comes from the current data, and the minimum is pinned to 0 so bars always
        // grow from the baseline.
        setYearBarChart2YAxisMaxValue();
        leftAxis2.setAxisMinimum(0);

        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(yearBarChart2); // For bounds control
        yearBarChart2.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Sets the Y ceiling to 30% above the largest monthly total, for example 200 minutes gives
     * 260. An all-zero year gives a ceiling of 10 so the axis still has a usable range. The list
     * must not be empty, because Collections.max throws on empty input.
     */
    private void setYearBarChart2YAxisMaxValue() {
        float maxFocusedTime = Collections.max(focusingTimeOfYear2);
        float endYValue = 0f;
        if (Math.abs(maxFocusedTime) < 0.001f) {
            endYValue = 10f;
        } else {
            endYValue = maxFocusedTime + 0.3f*maxFocusedTime;
        }
        YAxis yAxis = yearBarChart2.getAxisLeft();
        yAxis.setAxisMaximum(endYValue);
    }

    /**
     * Refreshes the month toggle chart from focusingTimeOfMonth2 with a 300 ms X animation and no
     * legend.
     */
    private void initMonthBarChart2Data() {
        setMonthBarChart2Data();
        monthBarChart2.animateX(300);
        Legend legend = monthBarChart2.getLegend();
        legend.setEnabled(false);
    }

    /**
     * One bar per calendar day of currentDateMonth2's month at x = 1 to lengthOfMonth. The list
     * must have been refilled for that same month first, or indexing may go past its end or mix in
     * days from another month.
     */
    private void setMonthBarChart2Data() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int lengthOfMonth = currentDateMonth2.lengthOfMonth();
        for (int index = 1;index<=lengthOfMonth;index++) {
            barEntries.add(new BarEntry(index, focusingTimeOfMonth2.get(index-1)));
        }

        // Updating in place keeps the styling set on the first call; the two notify calls make the
        // chart recompute its ranges before it redraws.
        if (monthBarChart2.getData() !=null && monthBarChart2.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) monthBarChart2.getData().getDataSetByIndex(0);
            barDataSet.setValues(barEntries);
            monthBarChart2.getData().notifyDataChanged();
            monthBarChart2.notifyDataSetChanged();
        } else {
            // First-time build of the month data set. The bar width of 0.4 is in X units, so each
            // daily bar fills 40% of its one-day slot.
            BarDataSet barDataSet = new BarDataSet(barEntries, "The month July");
            barDataSet.setDrawIcons(false);
            barDataSet.setHighlightEnabled(true);
            barDataSet.setHighLightColor(Color.rgb(224,224,224));
            barDataSet.setHighLightAlpha(0);
            barDataSet.setColor(Color.rgb(25, 118, 210));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setBarWidth(0.4f);
            barData.setValueFormatter(new MyValueFormatter());
            monthBarChart2.setData(barData);
        }
    }

    /**
     * Styles the month toggle chart like the year chart but with renderer radius 5 and up to 10 X
     * labels for the 28 to 31 daily bars. It must run after focusingTimeOfMonth2 is filled.
     */
    private void initMonthBarChart2() {

        CustomBarChartRender renderer = new CustomBarChartRender(monthBarChart2, monthBarChart2.getAnimator(), monthBarChart2.getViewPortHandler());
        renderer.setRadius(5);
        monthBarChart2.setRenderer(renderer);

        monthBarChart2.setTouchEnabled(true);
        monthBarChart2.setDragXEnabled(true);
        monthBarChart2.setDragYEnabled(false);
        monthBarChart2.setScaleX(1f);
        // Zoom is disabled on both axes and then re-enabled for X only, so the order of these two
        // calls matters.
        monthBarChart2.setScaleEnabled(false);
        monthBarChart2.setScaleXEnabled(true);
        monthBarChart2.setDrawGridBackground(false);
        monthBarChart2.setPinchZoom(false);
        // Limits how many bars may be on screen before per-bar value labels stop being drawn; with
        // a full month visible, zooming in on X brings them back.
        monthBarChart2.setMaxVisibleValueCount(6);
        monthBarChart2.setDrawValueAboveBar(true);
        monthBarChart2.getDescription().setEnabled(false);
        monthBarChart2.setDrawBarShadow(false);
        XAxis xAxis2 = monthBarChart2.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis2.setDrawAxisLine(false);
        xAxis2.setDrawGridLines(false);
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setGranularity(1f);
        xAxis2.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        xAxis2.setLabelCount(10);
        xAxis2.setAxisLineWidth(1f);

        YAxis leftAxis2 = monthBarChart2.getAxisLeft();
        leftAxis2.setDrawAxisLine(false);
        leftAxis2.setDrawGridLines(true);
        leftAxis2.setGridColor(getResources().getColor(R.color.grid_line_color));
        leftAxis2.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis2.setXOffset(5f);

        leftAxis2.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        leftAxis2.setGranularity(1f);
        leftAxis2.setLabelCount(5);
        leftAxis2.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis2.setAxisLineWidth(1f);
        YAxis rightAxis2 = monthBarChart2.getAxisRight();
        rightAxis2.setEnabled(false);

        // Derives the Y ceiling from the current month's data before pinning the floor to 0.
        setMonthBarChart2YAxisMaxValue();
        leftAxis2.setAxisMinimum(0);
        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(monthBarChart2); // For bounds control
        monthBarChart2.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Ceiling is 1.3 times the busiest day, so 50 minutes gives 65. A month with no focusing at
     * all uses 10, because a zero-height axis has no usable range.
     */
    private void setMonthBarChart2YAxisMaxValue() {
        float maxFocusedTime = Collections.max(focusingTimeOfMonth2);
        float endYValue = 0f;
        if (Math.abs(maxFocusedTime) < 0.001f) {
            endYValue = 10f;
        } else {
            endYValue = maxFocusedTime + 0.3f*maxFocusedTime;
        }
        YAxis yAxis = monthBarChart2.getAxisLeft();
        yAxis.setAxisMaximum(endYValue);
    }

    /**
     * Refreshes the week toggle chart from focusingTimeOfWeek2 with a 300 ms X animation and the
     * legend hidden.
     */
    private void initWeekBarChart2Data() {

        setWeekBarChart2Data();
        weekBarChart2.animateX(300);
        Legend legend = weekBarChart2.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Always builds exactly seven bars at x = 1 to 7 from indexes 0 to 6, so focusingTimeOfWeek2
     * needs at least seven values.
     */
    private void setWeekBarChart2Data() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int index = 1;index<=7;index++) {
            barEntries.add(new BarEntry(index, focusingTimeOfWeek2.get(index-1)));
        }

        // When a data set already exists, only its entries are swapped and the chart is told to
        // recompute, keeping the colours and marker set below.
        if (weekBarChart2.getData() != null && weekBarChart2.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) weekBarChart2.getData().getDataSetByIndex(0);
            barDataSet.setValues(barEntries);
            weekBarChart2.getData().notifyDataChanged();
            weekBarChart2.notifyDataSetChanged();
        } else {
            // First build of the week data set; value labels are drawn and formatted by
            // MyValueFormatter, and the tap highlight overlay is made fully transparent.
            BarDataSet barDataSet = new BarDataSet(barEntries, "The month July");
            barDataSet.setDrawIcons(false);
            barDataSet.setHighlightEnabled(true);
            barDataSet.setHighLightColor(Color.rgb(224,224,224));
            barDataSet.setHighLightAlpha(0);
            barDataSet.setColor(Color.rgb(25, 118, 210));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setDrawValues(true);
            barData.setValueTextSize(10f);
            barData.setBarWidth(0.3f);
            barData.setValueFormatter(new MyValueFormatter());
            weekBarChart2.setData(barData);
        }
    }

    /**
     * Styles the week toggle chart with renderer radius 20, X-only zoom and weekday names on the X
     * axis. It must run after focusingTimeOfWeek2 holds the current week, because it sets the Y
     * maximum from that list.
     */
    private void initWeekBarChart2() {
        CustomBarChartRender renderer = new CustomBarChartRender(weekBarChart2, weekBarChart2.getAnimator(), weekBarChart2.getViewPortHandler());
        renderer.setRadius(20);
        weekBarChart2.setRenderer(renderer);
        weekBarChart2.setTouchEnabled(true);
        weekBarChart2.setDragXEnabled(true);
        weekBarChart2.setDragYEnabled(false);
        weekBarChart2.setScaleX(1f);
        // As in the other toggle charts, both-axis zoom is disabled first and X zoom is re-enabled
        // after it.
        weekBarChart2.setScaleEnabled(false);
        weekBarChart2.setScaleXEnabled(true);
        weekBarChart2.setDrawGridBackground(false);
        weekBarChart2.setPinchZoom(false);
        weekBarChart2.setMaxVisibleValueCount(7);
        weekBarChart2.setDrawValueAboveBar(true);
        weekBarChart2.getDescription().setEnabled(false);
        weekBarChart2.setDrawBarShadow(false);
        XAxis xAxis2 = weekBarChart2.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis2.setDrawAxisLine(false);
        xAxis2.setDrawGridLines(false);
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setGranularity(1f);
        xAxis2.setLabelCount(7);
        xAxis2.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        // Maps a bar's x value to a weekday name: the cast truncates and subtracts 1, so x = 3
        // gives index 2, the third day of the week. The preference is read again on every label
        // call, whereas the week's dates use the field chosen once in onCreate.
        ValueFormatter valueFormatter = new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int index = (int)(value -1);
                if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(1)) {
                    return weekdays_monday[index];
                } else if (sharedPreferencesHelper.getSharedPreference("startOfWeek", 1).equals(0)) {
                    return weekdays_sunday[index];
                } else {
                    return weekdays_monday[index];
                }
            }
        };
        xAxis2.setValueFormatter(valueFormatter);
        xAxis2.setAxisLineWidth(1f);

        YAxis leftAxis2 = weekBarChart2.getAxisLeft();
        leftAxis2.setDrawAxisLine(false);
        leftAxis2.setDrawGridLines(true);
        leftAxis2.setGridColor(getResources().getColor(R.color.grid_line_color));
        leftAxis2.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis2.setXOffset(5f);
        leftAxis2.setGranularity(1f);
        leftAxis2.setLabelCount(5);
        leftAxis2.setTextColor(getResources().getColor(R.color.chart_label_text_color));
        leftAxis2.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis2.setAxisLineWidth(1f);

        YAxis rightAxis2 = weekBarChart2.getAxisRight();
        rightAxis2.setEnabled(false);

        // The ceiling depends on focusingTimeOfWeek2, and the floor is fixed at 0 so the grid
        // starts at the baseline.
        setWeekBarChart2YAxisMaxValue();
        leftAxis2.setAxisMinimum(0);

        XYMarkerView mv = new XYMarkerView(this);
        mv.setChartView(weekBarChart2); // For bounds control
        weekBarChart2.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Y ceiling for the week chart: 1.3 times the busiest day, for example 90 minutes gives 117,
     * or 10 when every day is 0. The list must be non-empty, because Collections.max throws
     * otherwise.
     */
    private void setWeekBarChart2YAxisMaxValue() {
        float maxFocusedTime = Collections.max(focusingTimeOfWeek2);
        float endYValue = 0f;
        if (Math.abs(maxFocusedTime) < 0.001f) {
            endYValue = 10f;
        } else {
            endYValue = maxFocusedTime + 0.3f*maxFocusedTime;
        }
        YAxis yAxis = weekBarChart2.getAxisLeft();
        yAxis.setAxisMaximum(endYValue);
    }

    /**
     * Takes the twelve first-of-month dates from getDateSequenceOfYear, expands each into its days
     * and sums the sessions ending on those days. It appends one total per month to
     * focusingTimeOfYear2 and returns the sum of all twelve. Because it appends, callers clear
     * focusingTimeOfYear2 before calling it again.
     */
    private int getFocusedTimeOfYear(List<LocalDate> sequenceOfYear) {
        List<LocalDate> sequenceOfMonth;
        int sequenceSum;
        int focusedTime = 0;
        List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
        List<Integer> focusingTimeDurations = focusingActivity.getFocusingTimeDuration();
        for (LocalDate localDate : sequenceOfYear) {
            // Expanding each month to its days lets the same date lookup as the week and month
            // sums be reused; February in a leap year yields 29 days.
            sequenceOfMonth = getDateSequenceOfMonth(localDate);
            sequenceSum = 0;
            for (LocalDate monthLocalDate : sequenceOfMonth) {
                // For a date that appears, indexes from the first to the last match are summed,
                // which assumes that one date's sessions are stored next to each other in the
                // parallel lists. Example: a month with sessions of 30 and 45 minutes on two days
                // contributes 75.
                if (focusingEndDates.contains(monthLocalDate)) {
                    int startIndex = focusingEndDates.indexOf(monthLocalDate);
                    int endIndex = focusingEndDates.lastIndexOf(monthLocalDate);
                    for (int index = startIndex; index<= endIndex; index++) {
                        sequenceSum+=focusingTimeDurations.get(index);
                    }
                }
            }

            focusedTime += sequenceSum;
            // Append after the month's days are done, so entry 0 is January and entry 11 is
            // December.
            focusingTimeOfYear2.add((float)sequenceSum);
        }

        return  focusedTime;
    }

    /**
     * Returns the first day of each month of the given date's year. For any date in 2024, that is
     * 2024-01-01, 2024-02-01 and so on up to 2024-12-01, produced by adding one month at a time
     * and stopping after twelve.
     */
    private List<LocalDate> getDateSequenceOfYear(LocalDate currentDate) {
        int monthsInYear = 12;
        List<LocalDate> year = Stream.iterate(currentDate.with(TemporalAdjusters.firstDayOfYear()), d -> d.plusMonths(1)).limit(monthsInYear).collect(Collectors.toList());
        return year;
    }

    /**
     * Sums each day of the given month and appends the per-day minutes to both focusingTimeOfMonth
     * and focusingTimeOfMonth2. It returns the month's total, so a month whose only sessions are
     * 20 and 40 minutes on one day returns 60.
     */
    private int getFocusedTimeOfMonth(List<LocalDate> sequenceOfMonth) {
        List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
        List<Integer> focusingTimeDurations = focusingActivity.getFocusingTimeDuration();
        int focusedTime = 0;
        double timeOfHour;
        long timeOfMin;
        for (LocalDate dateOfMonth: sequenceOfMonth) {
            MyLog.d(TAG,"dateOfMonth:"+dateOfMonth.toString());
            // Reset for each day, so a day without sessions still adds a 0 entry and the list
            // length equals the month length.
            int sequenceSum = 0;
            if (focusingEndDates.contains(dateOfMonth)) {
                MyLog.d(TAG,"has some focused time");
                int startIndex = focusingEndDates.indexOf(dateOfMonth);
                int endIndex = focusingEndDates.lastIndexOf(dateOfMonth);
                // The running month total and the day's total are both advanced from the same
                // indexes, so the returned value always equals the sum of the appended entries.
                for (int index = startIndex; index<= endIndex; index++) {
                    focusedTime+=focusingTimeDurations.get(index);
                    sequenceSum+=focusingTimeDurations.get(index);
                }
            }
            timeOfHour = Math.floor(sequenceSum/60.0);
            timeOfMin = (sequenceSum%60);
            focusingTimeOfMonth.add((float)sequenceSum);
            focusingTimeOfMonth2.add((float)sequenceSum);
            MyLog.d(TAG,"focusingTimeOfMonth"+focusingTimeOfMonth.toString());
        }

        return  focusedTime;
    }

    /**
     * Lists every date of the given date's month, in order from day 1. For any April date this
     * gives 30 dates, because the stream starts at the first of the month and is limited to
     * lengthOfMonth days.
     */
    private List<LocalDate> getDateSequenceOfMonth(LocalDate currentDate) {
        int lengthOfMonth = currentDate.lengthOfMonth();
        List<LocalDate> month = Stream.iterate(currentDate.with(TemporalAdjusters.firstDayOfMonth()), d -> d.plusDays(1)).limit(lengthOfMonth).collect(Collectors.toList());

        return month;
    }

    /**
     * Sums each of the seven given dates and appends one value per date to both week lists. It
     * returns the week's total, which initViewState formats for the week label.
     */
    private int getFocusedTimeOfWeek(List<LocalDate> sequenceOfWeek) {
        List<LocalDate> focusingEndDates = focusingActivity.getFocusingEndDates();
        List<Integer> focusingTimeDurations = focusingActivity.getFocusingTimeDuration();
        int focusedTime = 0;
        for (LocalDate dateOfWeek: sequenceOfWeek){
            MyLog.d(TAG,"dateOfWeek:"+dateOfWeek.toString());
            // Reset per date so that a day without sessions still gets a 0 entry, keeping the list
            // aligned with the seven weekday labels.
            int sequenceSum = 0;
            if (focusingEndDates.contains(dateOfWeek)) {
                MyLog.d(TAG,"has some focused time");
                int startIndex = focusingEndDates.indexOf(dateOfWeek);
                int endIndex = focusingEndDates.lastIndexOf(dateOfWeek);
                // Adds every session between the first and last index of this date, relying on
                // same-date entries being adjacent in the parallel lists.
                for (int index = startIndex; index<= endIndex; index++) {
                    sequenceSum+=focusingTimeDurations.get(index);
                    focusedTime+=focusingTimeDurations.get(index);
                }
            }

            focusingTimeOfWeek.add((float)sequenceSum);
            focusingTimeOfWeek2.add((float)sequenceSum);
            MyLog.d(TAG,"focusingTimeOfWeek"+focusingTimeOfWeek.toString());
        }
        return  focusedTime;
    }

    /**
     * Returns the seven days of the week containing the given date, in week order. For a
     * Wednesday, a Monday-start field gives Monday through Sunday around it, while a Sunday-start
     * field begins at the Sunday before.
     */
    private List<LocalDate> getDateSequenceOfWeek(LocalDate currentDate) {
        List<LocalDate> week = new ArrayList<>();
        for(int i = 1; i <= 7; i++){
            LocalDate date = currentDate.with(this.field,i);
            week.add(date);
        }
        return week;
    }

    /**
     * Wires all taps. It runs only after focusingActivity is loaded, because every handler either
     * reads the entity or recomputes sums from it. Each paging handler follows the same order:
     * move the cursor, update the range labels, clear the chart's list, refill it, reset the Y
     * ceiling and redraw.
     */
    private void initClickListener() {
        this.previousWeekImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back seven days always lands in the previous week, whatever weekday the
                // cursor is on.
                currentDateWeek2 = currentDateWeek2.minusDays(7);
                tv_startDateOfWeek2.setText(currentDateWeek2.with(field,1).toString());
                tv_endDateOfWeek2.setText(currentDateWeek2.with(field,7).toString());
                // The list must be cleared before refilling, because getFocusedTimeOfWeek appends
                // and the week chart reads only the first seven entries.
                focusingTimeOfWeek2.clear();
                List<LocalDate> sequenceOfWeek = getDateSequenceOfWeek(currentDateWeek2);
                int focusedTimeSumOfWeek = getFocusedTimeOfWeek(sequenceOfWeek);
                MyLog.d(TAG, "updated focusingTimeOfWeek2="+focusingTimeOfWeek2.toString());
                setWeekBarChart2YAxisMaxValue();
                // The Y ceiling is set before the data so the redrawn bars fit the new week's
                // largest day.
                initWeekBarChart2Data();
            }
        });

        this.nextWeekImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the toggle week forward seven days; future weeks simply chart as zeros.
                currentDateWeek2 = currentDateWeek2.plusDays(7);
                tv_startDateOfWeek2.setText(currentDateWeek2.with(field,1).toString());
                tv_endDateOfWeek2.setText(currentDateWeek2.with(field,7).toString());
                focusingTimeOfWeek2.clear();
                List<LocalDate> sequenceOfWeek = getDateSequenceOfWeek(currentDateWeek2);
                int focusedTimeSumOfWeek = getFocusedTimeOfWeek(sequenceOfWeek);
                MyLog.d(TAG, "updated focusingTimeOfWeek2="+focusingTimeOfWeek2.toString());
                setWeekBarChart2YAxisMaxValue();
                initWeekBarChart2Data();
            }
        });

        this.previousMonthImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // minusMonths clamps to the last valid day, so March 31 becomes February 28 or 29.
                // The month, and with it the bar count, still comes out right.
                currentDateMonth2 = currentDateMonth2.minusMonths(1);
                tv_startDateOfMonth2.setText(currentDateMonth2.with(TemporalAdjusters.firstDayOfMonth()).toString());
                tv_endDateOfMonth2.setText(currentDateMonth2.with(TemporalAdjusters.lastDayOfMonth()).toString());
                // Clearing first keeps focusingTimeOfMonth2 at exactly one entry per day of the
                // new month, which setMonthBarChart2Data needs.
                focusingTimeOfMonth2.clear();
                List<LocalDate> sequenceOfMonth = getDateSequenceOfMonth(currentDateMonth2);
                int focusedTime = getFocusedTimeOfMonth(sequenceOfMonth);
                setMonthBarChart2YAxisMaxValue();
                initMonthBarChart2Data();
            }
        });

        this.nextMonthImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances one calendar month; the month's bar count is taken from the new cursor,
                // so it can change between 28 and 31.
                currentDateMonth2 = currentDateMonth2.plusMonths(1);
                tv_startDateOfMonth2.setText(currentDateMonth2.with(TemporalAdjusters.firstDayOfMonth()).toString());
                tv_endDateOfMonth2.setText(currentDateMonth2.with(TemporalAdjusters.lastDayOfMonth()).toString());
                focusingTimeOfMonth2.clear();
                List<LocalDate> sequenceOfMonth = getDateSequenceOfMonth(currentDateMonth2);
                int focusedTime = getFocusedTimeOfMonth(sequenceOfMonth);
                setMonthBarChart2YAxisMaxValue();
                initMonthBarChart2Data();
            }
        });
        this.previousYearImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves back one year. getDateSequenceOfYear then starts from that year's January
                // 1, so only the year of the cursor matters.
                currentDateYear2 = currentDateYear2.minusYears(1);
                tv_startDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.firstDayOfYear()).toString());
                tv_endDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.lastDayOfYear()).toString());
                // Clear before refilling, so that focusingTimeOfYear2 holds just the twelve months
                // of the new year.
                focusingTimeOfYear2.clear();
                List<LocalDate> sequenceOfYear = getDateSequenceOfYear(currentDateYear2);
                int focusedTime = getFocusedTimeOfYear(sequenceOfYear);
                setYearBarChart2YAxisMaxValue();
                initYearBarChart2Data();
            }
        });

        this.nextYearImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward one year; the handler otherwise mirrors the previous-year handler.
                currentDateYear2 = currentDateYear2.plusYears(1);
                tv_startDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.firstDayOfYear()).toString());
                tv_endDateOfYear2.setText(currentDateYear2.with(TemporalAdjusters.lastDayOfYear()).toString());
                focusingTimeOfYear2.clear();
                List<LocalDate> sequenceOfYear = getDateSequenceOfYear(currentDateYear2);
                int focusedTime = getFocusedTimeOfYear(sequenceOfYear);
                setYearBarChart2YAxisMaxValue();
                initYearBarChart2Data();
            }
        });


        this.toggleButton2.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                MyLog.d(TAG , "checkedId:"+String.valueOf(checkedId));
                MyLog.d(TAG, "checkedId:"+String.valueOf(isChecked));

                // The group reports both the button that became checked and the one that lost its
                // check. Acting only when isChecked avoids hiding the chart that was just shown.
                // Each case shows one control row and one chart layout and hides the other two
                // pairs.
                switch (checkedId) {
                    case R.id.btnWeek2:
                        MyLog.d(TAG, "btnWeek2,checkedId:"+String.valueOf(checkedId));
                        if (isChecked) {
                            weekChartControl2.setVisibility(View.VISIBLE);
                            monthChartControl2.setVisibility(View.GONE);
                            yearChartControl2.setVisibility(View.GONE);
                            weekChartLayout2.setVisibility(View.VISIBLE);
                            monthChartLayout2.setVisibility(View.GONE);
                            yearChartLayout2.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.btnMonth2:
                        MyLog.d(TAG, "btnMonth2,checkedId:"+String.valueOf(checkedId));
                        if (isChecked) {
                            weekChartControl2.setVisibility(View.GONE);
                            monthChartControl2.setVisibility(View.VISIBLE);
                            yearChartControl2.setVisibility(View.GONE);
                            weekChartLayout2.setVisibility(View.GONE);
                            monthChartLayout2.setVisibility(View.VISIBLE);
                            yearChartLayout2.setVisibility(View.GONE);
                        }

                        break;
                    case R.id.btnYear2:
                        MyLog.d(TAG, "btnYear2,checkedId:"+String.valueOf(checkedId));
                        if (isChecked) {
                            weekChartControl2.setVisibility(View.GONE);
                            monthChartControl2.setVisibility(View.GONE);
                            yearChartControl2.setVisibility(View.VISIBLE);
                            weekChartLayout2.setVisibility(View.GONE);
                            monthChartLayout2.setVisibility(View.GONE);
                            yearChartLayout2.setVisibility(View.VISIBLE);
                        }

                        break;
                }
            }
        });

        this.editTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Opens the title edit dialog seeded with the current title; its result arrives
                // through the REQUEST_EDIT_ACTIVITY_TITLE listener registered in onCreate.
                ActivityTitleEditFragment newFragment = ActivityTitleEditFragment.newInstance(focusingActivity.getFocusingTitle(), -1);
                newFragment.show(fragmentManager, "edit_activity_title");
            }
        });
        toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                // Only the delete item is handled, and it asks for confirmation first. Returning
                // false for other items lets the menu handle them elsewhere, while true marks the
                // delete item as consumed.
                if (itemId==R.id.deleteActivity) {
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(FocusingDetailsActivity.this);
                    dialogBuilder.setTitle("提醒");
                    dialogBuilder.setMessage("确定删除专注活动以及与之相关的历史统计数据?");
                    dialogBuilder.setNegativeButton("取消", null);
                    // Deletion runs only from the confirm button; the cancel button passes null,
                    // so it just dismisses the dialog.
                    dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteActivity();
                        }
                    });
                    dialogBuilder.show();
                } else {
                    return false;
                }

                return true;
            }
        });


        // The toolbar's navigation icon closes this screen.
        this.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusingDetailsActivity.this.finish();
            }
        });
        previousWeekImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages the line chart one week back. Only focusingTimeOfWeek is cleared here, and
                // the line chart is redrawn from it.
                currentDate = currentDate.minusDays(7);
                tv_startDateOfWeek.setText(currentDate.with(field,1).toString());
                tv_endDateOfWeek.setText(currentDate.with(field,7).toString());
                focusingTimeOfWeek.clear();
                List<LocalDate> sequenceOfWeek = getDateSequenceOfWeek(currentDate);
                int focusedTimeSumOfWeek = getFocusedTimeOfWeek(sequenceOfWeek);
                MyLog.d(TAG, "updated focusingTimeOfWeek="+focusingTimeOfWeek.toString());
                // The line chart's ceiling is the busiest day plus 20 minutes, so it is recomputed
                // before the new points are set.
                setChartYAxisMaxValue();
                initLineChartData();
            }
        });

        nextWeekImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages the line chart one week forward, in the same order as the previous-week
                // handler.
                currentDate = currentDate.plusDays(7);
                tv_startDateOfWeek.setText(currentDate.with(field,1).toString());
                tv_endDateOfWeek.setText(currentDate.with(field,7).toString());
                focusingTimeOfWeek.clear();
                List<LocalDate> sequenceOfWeek = getDateSequenceOfWeek(currentDate);
                int focusedTimeSumOfWeek = getFocusedTimeOfWeek(sequenceOfWeek);
                MyLog.d(TAG, "updated focusingTimeOfWeek="+focusingTimeOfWeek.toString());
                setChartYAxisMaxValue();
                initLineChartData();
            }
        });

        previousMonthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages monthBarChart one calendar month back; month-end days clamp, so only the
                // month is relied on.
                currentDateMonth = currentDateMonth.minusMonths(1);
                tv_startDateOfMonth.setText(currentDateMonth.with(TemporalAdjusters.firstDayOfMonth()).toString());
                tv_endDateOfMonth.setText(currentDateMonth.with(TemporalAdjusters.lastDayOfMonth()).toString());
                // Cleared before getFocusedTimeOfMonth appends the new month's days, because
                // setMonthBarChartData turns every entry of this list into a bar.
                focusingTimeOfMonth.clear();
                List<LocalDate> sequenceOfMonth = getDateSequenceOfMonth(currentDateMonth);
                int focusedTime = getFocusedTimeOfMonth(sequenceOfMonth);
                MyLog.d(TAG, "updated focusingTimeOfMonth="+focusingTimeOfMonth.toString());
                setMonthBarChartYAxisMaxValue();
                initMonthBarChartData();
            }
        });

        nextMonthImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages monthBarChart one calendar month forward, in the same order as the
                // previous-month handler.
                currentDateMonth = currentDateMonth.plusMonths(1);
                tv_startDateOfMonth.setText(currentDateMonth.with(TemporalAdjusters.firstDayOfMonth()).toString());
                tv_endDateOfMonth.setText(currentDateMonth.with(TemporalAdjusters.lastDayOfMonth()).toString());
                focusingTimeOfMonth.clear();
                List<LocalDate> sequenceOfMonth = getDateSequenceOfMonth(currentDateMonth);
                int focusedTime = getFocusedTimeOfMonth(sequenceOfMonth);
                MyLog.d(TAG, "updated focusingTimeOfMonth="+focusingTimeOfMonth.toString());
                setMonthBarChartYAxisMaxValue();
                initMonthBarChartData();
            }
        });
    }

    /**
     * Deletes the loaded entity on the io thread. The screen closes only in onComplete, after the
     * delete has finished; a failed delete leaves the screen open.
     */
    private void deleteActivity() {
        ClockAlarmDataBase.getDataBase(FocusingDetailsActivity.this)
                .focusingActivityDao()
                .deleteFocusingActivity(focusingActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        MyLog.d(TAG, "delete focusing activity successfully!");
                        FocusingDetailsActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Binds every view field to its id in activity_focusing_details. It has to run before
     * initViewState or any listener uses these fields.
     */
    private void initView() {
        this.toolBar = findViewById(R.id.toolBar);
        this.chart = findViewById(R.id.chart);
        this.monthBarChart = findViewById(R.id.monthBarChart);
        this.yearBarChart = findViewById(R.id.yearBarChart);
        this.activityTitle = findViewById(R.id.activityTitle);
        this.tv_focusedHourOfToday = findViewById(R.id.tv_focusedHourOfToday);
        this.tv_focusedHourOfWeek = findViewById(R.id.tv_focusedHourOfWeek);
        this.tv_focusedHourOfMonth = findViewById(R.id.tv_focusedHourOfMonth);
        this.tv_totalFocusedHour = findViewById(R.id.tv_totalFocusedHour);
        this.tv_startDateOfWeek = findViewById(R.id.tv_startDateOfWeek);
        this.tv_endDateOfWeek = findViewById(R.id.tv_endDateOfWeek);
        this.tv_startDateOfMonth = findViewById(R.id.tv_startDateOfMonth);
        this.tv_endDateOfMonth = findViewById(R.id.tv_endDateOfMonth);
        this.previousWeekImg = findViewById(R.id.previousWeekImg);
        this.nextWeekImg = findViewById(R.id.nextWeekImg);
        this.previousMonthImg = findViewById(R.id.previousMonthImg);
        this.nextMonthImg = findViewById(R.id.nextMonthImg);
        this.tv_todayFocusedTimeHour = findViewById(R.id.tv_todayFocusedTimeHour);
        this.tv_todayFocusedTimeMin = findViewById(R.id.tv_todayFocusedTimeMin);
        this.tv_yesterdayFocusedHour = findViewById(R.id.tv_yesterdayFocusedHour);
        this.tv_yesterdayFocusedMin = findViewById(R.id.tv_yesterdayFocusedMin);
        this.tv_totalTomatoNumber = findViewById(R.id.tv_totalTomatoNumber);
        this.tv_totalFocusedTimeHour = findViewById(R.id.tv_totalFocusedTimeHour);
        this.tv_totalFocusedTimeMin = findViewById(R.id.tv_totalFocusedTimeMin);
        this.editTitleLayout = findViewById(R.id.editTitleLayout);
        this.toggleButton2 = findViewById(R.id.toggleButton2);
        this.btnWeek2 = findViewById(R.id.btnWeek2);
        this.btnMonth2 = findViewById(R.id.btnMonth2);
        this.btnYear2 = findViewById(R.id.btnYear2);
        this.weekChartControl2 = findViewById(R.id.weekChartControl2);
        this.weekChartLayout2 = findViewById(R.id.weekChartLayout2);
        this.monthChartControl2 = findViewById(R.id.monthChartControl2);
        this.monthChartLayout2 = findViewById(R.id.monthChartLayout2);
        this.yearChartControl2 = findViewById(R.id.yearChartControl2);
        this.yearChartLayout2 = findViewById(R.id.yearChartLayout2);
        this.previousWeekImg2 = findViewById(R.id.previousWeekImg2);
        this.nextWeekImg2 = findViewById(R.id.nextWeekImg2);
        this.previousMonthImg2 = findViewById(R.id.previousMonthImg2);
        this.nextMonthImg2 = findViewById(R.id.nextMonthImg2);
        this.previousYearImg2 = findViewById(R.id.previousYearImg2);
        this.nextYearImg2 = findViewById(R.id.nextYearImg2);
        this.tv_startDateOfWeek2 = findViewById(R.id.tv_startDateOfWeek2);
        this.tv_endDateOfWeek2 = findViewById(R.id.tv_endDateOfWeek2);
        this.tv_startDateOfMonth2 = findViewById(R.id.tv_startDateOfMonth2);
        this.tv_endDateOfMonth2 = findViewById(R.id.tv_endDateOfMonth2);
        this.tv_startDateOfYear2 = findViewById(R.id.tv_startDateOfYear2);
        this.tv_endDateOfYear2 = findViewById(R.id.tv_endDateOfYear2);
        this.weekBarChart2 = findViewById(R.id.weekBarChart2);
        this.monthBarChart2 = findViewById(R.id.monthBarChart2);
        this.yearBarChart2 = findViewById(R.id.yearBarChart2);
    }

    /**
     * Styles the weekly line chart: no zoom or drag, seven evenly forced X labels, and a left axis
     * whose labels come from MyYAxisValueFormatter. It ends by setting the Y range, so
     * focusingTimeOfWeek must already hold values.
     */
    private void initLineChart(){
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Passing true forces exactly seven labels spread evenly across the axis, one for each
        // day's point at x = 0 to 6.
        xAxis.setLabelCount(7,true);
        xAxis.setValueFormatter(new MyXAxisValueFormatter());
        xAxis.setAxisLineWidth(2f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.blue));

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

        setChartYAxisMaxValue();
        leftAxis.setAxisMinimum(0);

    }

    /**
     * The ceiling is the week's busiest day plus a fixed 20 minutes of headroom, so 40 gives 60.
     * An empty list makes Collections.max throw.
     */
    private void setChartYAxisMaxValue() {
        float maxFocusedTime = Collections.max(focusingTimeOfWeek)+20f;
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMaximum(maxFocusedTime);
    }

    /**
     * Loads or refreshes the line chart from focusingTimeOfWeek with a 300 ms X animation and no
     * legend.
     */
    private void initLineChartData() {
        setLineChartData();
        chart.animateX(300);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Turns focusingTimeOfWeek into points at x = 0, 1, 2 and so on, in list order. Unlike the bar
     * charts, the x values here start at 0.
     */
    private void setLineChartData(){
        ArrayList<Entry> values = new ArrayList<Entry>();
        int index = 0;
        for (float focusingTime : focusingTimeOfWeek) {
            values.add(new Entry(index++, focusingTime));
        }

        LineDataSet set1;

        // On refresh, the existing data set gets the new points and every level (set, data, chart)
        // is notified, so the axis ranges follow the new values.
        if (chart.getData() !=null && chart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(values);
            lineDataSet.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            MyLog.d(TAG, "update line chart data");
        } else {
            // First build: a blue line with solid 3-unit circles at each point, and a highlight
            // line that is not dashed.
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.blue));
            set1.setCircleColor(getResources().getColor(R.color.blue));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.disableDashedHighlightLine();

            set1.setHighlightEnabled(true);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            LineData data = new LineData(dataSets);
            data.setValueFormatter(new MyValueFormatter());
            chart.setData(data);
        }
    }

    /**
     * Styles monthBarChart: X-only zoom, a 31-label X axis stepping by at least 3, grid lines on
     * the left axis and the Y range from focusingTimeOfMonth, which must be filled first.
     */
    private void initMonthBarChart() {
        monthBarChart.setTouchEnabled(true);
        monthBarChart.setDragXEnabled(true);
        monthBarChart.setDragYEnabled(false);
        monthBarChart.setScaleX(1f);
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
        // Granularity 3 keeps the labels at least three days apart, even with label count 31.
        xAxis.setGranularity(3f);
        xAxis.setLabelCount(31);
        xAxis.setAxisLineWidth(1f);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = monthBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(15f);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(8);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setAxisLineWidth(3f);

        YAxis rightAxis = monthBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        setMonthBarChartYAxisMaxValue();
        leftAxis.setAxisMinimum(0);
    }

    /**
     * Ceiling is the busiest day of the month plus 20 minutes; it is called again after each month
     * change.
     */
    private void setMonthBarChartYAxisMaxValue() {
        float maxFocusedTime = Collections.max(focusingTimeOfMonth)+20f;
        YAxis yAxis = monthBarChart.getAxisLeft();
        yAxis.setAxisMaximum(maxFocusedTime);
    }

    /**
     * Makes one bar per entry of focusingTimeOfMonth at x = 1, 2 and so on, so the bar count
     * follows the list length rather than a calendar.
     */
    private void setMonthBarChartData() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int index = 1;
        for (float focusingTime : focusingTimeOfMonth) {
            barEntries.add(new BarEntry(index++, focusingTime));
        }

        // Reuses the existing data set on refresh and notifies so that the chart recomputes its
        // bounds.
        if (monthBarChart.getData() !=null && monthBarChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) monthBarChart.getData().getDataSetByIndex(0);

            barDataSet.setValues(barEntries);
            monthBarChart.getData().notifyDataChanged();
            monthBarChart.notifyDataSetChanged();
        } else {
            // First build: red bars half a slot wide, with highlighting turned off, so taps do not
            // select bars.
            BarDataSet barDataSet = new BarDataSet(barEntries, "The month July");

            barDataSet.setDrawIcons(false);
            barDataSet.setHighlightEnabled(false);

            barDataSet.setColor(getResources().getColor(R.color.red));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setBarWidth(0.5f);
            barData.setValueFormatter(new MyValueFormatter());
            monthBarChart.setData(barData);
        }
    }

    private void initMonthBarChartData() {
        setMonthBarChartData();
        monthBarChart.animateX(300);
        Legend legend = monthBarChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Styles yearBarChart with drag and zoom on both axes, twelve X labels and a fixed Y range of
     * 0 to 350. Unlike the other charts, its range does not depend on any data list.
     */
    private void initYearBarChart(){
        yearBarChart.setTouchEnabled(true);
        yearBarChart.setDragXEnabled(true);
        yearBarChart.setDragYEnabled(true);
        yearBarChart.setScaleX(1f);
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
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(15f);
        leftAxis.setValueFormatter(new MyYAxisValueFormatter());
        leftAxis.setAxisLineWidth(3f);

        YAxis rightAxis = yearBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisMaximum(350f);
        leftAxis.setAxisMinimum(0);
    }

    /**
     * Fills yearBarChart with count random bars at x = 1 to count, each in [0, range); for 12 and
     * 250f, that gives twelve bars below 250. About a quarter of the entries get a drawable
     * attached, but the data set turns icon drawing off.
     */
    private void setYearBarChartData(int count, float range) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (float i = 1; i < count + 1; i++) {
            float val = (float) (Math.random() * range);
            if (Math.random() * 100 < 25) {
                values.add(new BarEntry(i, val, getResources().getDrawable(R.drawable.star)));
            } else {
                values.add(new BarEntry(i, val));
            }
        }

        // When data already exists, only the values are replaced and the chart is notified, as in
        // the other setters.
        if (yearBarChart.getData() != null && yearBarChart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) yearBarChart.getData().getDataSetByIndex(0);

            barDataSet.setValues(values);
            yearBarChart.getData().notifyDataChanged();
            yearBarChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(values, "The month July");

            barDataSet.setDrawIcons(false);
            barDataSet.setHighlightEnabled(false);

            barDataSet.setColor(R.color.red);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);

            barData.setValueTextSize(10f);
            barData.setBarWidth(0.5f);
            yearBarChart.setData(barData);
        }
    }

    /**
     * Draws twelve random bars with a maximum of 250 below the fixed 350 ceiling, animates them
     * over 1500 ms and hides the legend.
     */
    private void initYearBarChartData() {
        setYearBarChartData(12,250f);
        yearBarChart.animateX(1500);
        Legend legend = yearBarChart.getLegend();
        legend.setEnabled(false);
    }

}
