/*
 * Robolectric tests of the focus analysis screen: each test opens it from the main activity's
 * menu, waits until the week chart has data, then compares texts, chart values, pie slices and bar
 * labels with figures that FocusRecords computes for the same date ranges. The database is wiped
 * before and after every test, so records exist only when a test calls FocusRecords.insert. The
 * screen is driven through its own buttons, so a pager or tab click changes the state that the
 * next assertions read.
 */
package com.meltalor.mysimplealarm.stats;

import static com.meltalor.mysimplealarm.stats.FocusRecords.READING;
import static com.meltalor.mysimplealarm.stats.FocusRecords.STUDY;
import static com.meltalor.mysimplealarm.stats.FocusRecords.TODAY;
import static com.meltalor.mysimplealarm.stats.FocusRecords.WEEK_DAY;
import static com.meltalor.mysimplealarm.stats.FocusRecords.daily;
import static com.meltalor.mysimplealarm.stats.FocusRecords.hm;
import static com.meltalor.mysimplealarm.stats.FocusRecords.monthly;
import static com.meltalor.mysimplealarm.stats.FocusRecords.sum;
import static com.meltalor.mysimplealarm.stats.FocusRecords.values;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Activity.TomatoAnalysisActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TomatoAnalysisActivityTest {

    /**
     * Runs both before and after each test, so no test sees rows left by another; the empty-view
     * test relies on starting with nothing inserted.
     */
    @Before
    @After
    public void resetDatabase() throws Exception {
        Background.resetDatabase();
    }

    /**
     * Reaches the screen the way a user does, through the main activity's analysis menu item, then
     * lets Background.settle wait until the week chart holds data, so the checks that follow read
     * filled views.
     */
    private TomatoAnalysisActivity openAnalysis() {
        MainActivity main = FocusRecords.focusTab();
        FocusRecords.menu(main, R.id.analysis);
        TomatoAnalysisActivity analysis = FocusRecords.next(main, TomatoAnalysisActivity.class);
        Chart<?> weekChart = analysis.findViewById(R.id.chart);
        Background.settle(() -> weekChart.getData() != null);
        return analysis;
    }

    private static String text(TomatoAnalysisActivity analysis, int id) {
        return ((TextView) analysis.findViewById(id)).getText().toString();
    }

    private static void click(TomatoAnalysisActivity analysis, int id) {
        analysis.findViewById(id).performClick();
    }

    /** The pie's slices, smallest first: "title share". */
    private static List<String> slices(TomatoAnalysisActivity analysis) {
        // Every assertion on slices follows openAnalysis, so the pie already has data; if it had
        // none, getData would return null and the lookup below would throw.
        Chart<?> pie = analysis.findViewById(R.id.activityPieChart2);
        IDataSet<?> set = pie.getData().getDataSetByIndex(0);
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = (PieEntry) set.getEntryForIndex(i);
            // Rounding to hundredths matches yearSlices: a slice of 45 becomes 45.0f, printed as
            // "45.0", which is the form the expected lists use.
            slices.add(entry.getLabel() + " " + Math.round(entry.getY() * 100) / 100f);
        }
        return slices;
    }

    /** The labels written beside the activity bars: title, then "duration  share %". */
    private static List<String> barLabels(TomatoAnalysisActivity analysis) {
        HorizontalBarChart bars = analysis.findViewById(R.id.activityHorizontalBarChart);
        List<String> labels = new ArrayList<>();
        // The labels are the x axis's limit lines, so each activity adds two entries, its title
        // and then its "duration  share %" line, in the order the screen added them.
        for (LimitLine line : bars.getXAxis().getLimitLines()) {
            labels.add(line.getLabel());
        }
        return labels;
    }

    /** Both activities' shares of the year in percent, 阅读 (the smaller) first. */
    private static List<String> yearSlices(int year) {
        LocalDate first = LocalDate.of(year, 1, 1), last = LocalDate.of(year, 12, 31);
        float study = sum(STUDY, first, last), reading = sum(READING, first, last);
        // Shares are rounded in hundredths of a percent: with study 55 and reading 45, reading
        // gives round(45 * 10000 / 100) / 100f = 45.0 and study 55.0.
        return List.of(READING + " " + Math.round(reading * 10000 / (study + reading)) / 100f,
                STUDY + " " + Math.round(study * 10000 / (study + reading)) / 100f);
    }

    @Test
    public void analysisFromTheFocusTabShowsTheTotalsAndSharesOfTheRecords() {
        FocusRecords.insert();
        TomatoAnalysisActivity analysis = openAnalysis();

        LocalDate monday = TODAY.with(WEEK_DAY, 1);
        LocalDate firstOfMonth = TODAY.withDayOfMonth(1);
        // The week runs from day 1 of WEEK_DAY through six days later, and the month from the 1st
        // to lengthOfMonth; these are the ranges whose totals the screen must show.
        assertEquals(hm(sum(null, TODAY, TODAY)), text(analysis, R.id.tv_focusedHourOfToday));
        assertEquals(hm(sum(null, monday, monday.plusDays(6))), text(analysis, R.id.tv_focusedHourOfWeek));
        assertEquals(hm(sum(null, firstOfMonth, TODAY.withDayOfMonth(TODAY.lengthOfMonth()))),
                text(analysis, R.id.tv_focusedHourOfMonth));
        // These fixed figures hold only for the rows that FocusRecords.insert adds.
        assertEquals("7", text(analysis, R.id.tv_totalTomatoNumber));
        assertEquals("4h", text(analysis, R.id.tv_totalFocusedHour));
        assertEquals(daily(null, monday, 7), values(analysis.findViewById(R.id.chart)));
        assertEquals(daily(null, firstOfMonth, TODAY.lengthOfMonth()), values(analysis.findViewById(R.id.monthChart)));
        assertEquals(monthly(null, TODAY.getYear()), values(analysis.findViewById(R.id.yearChart)));

        // Today: 学习 55 and 阅读 45 minutes.
        assertEquals(List.of("阅读 45.0", "学习 55.0"), slices(analysis));
        // The bar labels follow the pie's smallest-first order, each title followed by its
        // duration and share to two decimals.
        assertEquals(List.of("阅读", "45m  45.00 %", "学习", "55m  55.00 %"), barLabels(analysis));

        // Switching the share view to a year makes the pie cover the whole calendar year, shows
        // the year pager and hides the day pager.
        click(analysis, R.id.btnYear2);
        assertEquals(yearSlices(TODAY.getYear()), slices(analysis));
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.yearChartControl2).getVisibility());
        assertEquals(View.GONE, analysis.findViewById(R.id.dayChartControl2).getVisibility());
    }

    @Test
    public void pagingMovesEachPeriodAndRecomputesItsFigures() {
        FocusRecords.insert();
        TomatoAnalysisActivity analysis = openAnalysis();

        // Weeks page back seven days from this week's start, so the shown range becomes last
        // week's first day through the sixth day after it.
        LocalDate lastMonday = TODAY.with(WEEK_DAY, 1).minusDays(7);
        click(analysis, R.id.previousWeekImg);
        assertEquals(lastMonday.toString(), text(analysis, R.id.tv_startDateOfWeek));
        assertEquals(lastMonday.plusDays(6).toString(), text(analysis, R.id.tv_endDateOfWeek));
        assertEquals(daily(null, lastMonday, 7), values(analysis.findViewById(R.id.chart)));

        LocalDate lastMonth = TODAY.minusMonths(1).withDayOfMonth(1);
        // The month view is selected first, then paged back to the 1st of last month, whose whole
        // length the month chart must cover.
        click(analysis, R.id.btnMonth);
        click(analysis, R.id.previousMonthImg);
        assertEquals(lastMonth.toString(), text(analysis, R.id.tv_startDateOfMonth));
        assertEquals(daily(null, lastMonth, lastMonth.lengthOfMonth()), values(analysis.findViewById(R.id.monthChart)));

        // The year chart pages back one year; its twelve monthly values must match last year's
        // records.
        click(analysis, R.id.previousYearImg);
        assertEquals(monthly(null, TODAY.getYear() - 1), values(analysis.findViewById(R.id.yearChart)));

        // The activity shares: yesterday only 学习 focused.
        click(analysis, R.id.previousDayImg2);
        assertEquals(TODAY.minusDays(1).toString(), text(analysis, R.id.tv_startDateOfDay2));
        assertEquals(List.of("学习 100.0"), slices(analysis));
        click(analysis, R.id.btnYear2);
        click(analysis, R.id.previousYearImg2);
        assertEquals(yearSlices(TODAY.getYear() - 1), slices(analysis));
        // Two steps forward from last year land on next year, which has no records, so the pie's
        // empty view is shown.
        click(analysis, R.id.nextYearImg2);
        click(analysis, R.id.nextYearImg2);
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.noActivityPieChart).getVisibility());
    }

    @Test
    public void withoutRecordsTheEmptyViewIsShown() {
        TomatoAnalysisActivity analysis = openAnalysis();

        // With no records the day total reads "0分钟" while the week total reads "0m", so the two
        // fields are formatted differently.
        assertEquals("0分钟", text(analysis, R.id.tv_focusedHourOfToday));
        assertEquals("0m", text(analysis, R.id.tv_focusedHourOfWeek));
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.noActivityPieChart).getVisibility());
        assertEquals(View.GONE, analysis.findViewById(R.id.activityPieChart2).getVisibility());
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.frameLayout2).getVisibility());
        assertEquals(View.GONE, analysis.findViewById(R.id.frameLayout).getVisibility());
        // Changing the share view to a month keeps the empty view, so it also shows for an empty
        // month, not only for an empty day.
        click(analysis, R.id.btnMonth2);
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.noActivityPieChart).getVisibility());
    }
}
