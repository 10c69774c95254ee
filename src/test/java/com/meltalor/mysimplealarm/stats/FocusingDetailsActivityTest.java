/*
 * Checks the per-activity focus statistics screen against sums that FocusRecords works out from
 * its own record table. Each test inserts the records and goes from the focus tab's menu to the
 * activities list. It taps the 学习 row and waits until the week bar chart has data before it reads
 * any text or chart. The first test compares the totals and the week, month and year charts for
 * the current period. The second pages each chart and compares the shown start date and bars with
 * the sums for the new period.
 */
package com.meltalor.mysimplealarm.stats;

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

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.meltalor.mysimplealarm.Activity.FocusingDetailsActivity;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Activity.TomatoFocusingActivities;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class FocusingDetailsActivityTest {

    /**
     * Runs before and after each test, so records inserted by one test never add to the sums of
     * the next.
     */
    @Before
    @After
    public void resetDatabase() throws Exception {
        Background.resetDatabase();
    }

    /** Focus tab → menu 专注活动 → the 学习 row. */
    private FocusingDetailsActivity openStudyDetails() {
        // Records are inserted before any screen opens, so the screens load them on their first
        // query.
        FocusRecords.insert();
        MainActivity main = FocusRecords.focusTab();
        FocusRecords.menu(main, R.id.tomatoActivities);
        TomatoFocusingActivities list = FocusRecords.next(main, TomatoFocusingActivities.class);
        RecyclerView rows = list.findViewById(R.id.focusingActivityRecycler);
        // Waits for rows to be laid out; only rows that exist as child views can be found and
        // clicked.
        Background.settle(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_activityTitle)).getText().toString().equals(STUDY)) {
                row.performClick();
            }
        }
        // Throws if the list started any other activity; otherwise builds the started
        // FocusingDetailsActivity from its intent.
        FocusingDetailsActivity details = FocusRecords.next(list, FocusingDetailsActivity.class);
        Chart<?> weekBars = details.findViewById(R.id.weekBarChart2);
        // Chart data being set is taken as the sign that the screen has loaded its records.
        Background.settle(() -> weekBars.getData() != null);
        return details;
    }

    private static String text(FocusingDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void anActivitysRowOpensItsTotalsAndCharts() {
        FocusingDetailsActivity details = openStudyDetails();

        LocalDate monday = TODAY.with(WEEK_DAY, 1);
        LocalDate firstOfMonth = TODAY.withDayOfMonth(1);
        assertEquals(STUDY, text(details, R.id.activityTitle));
        assertEquals("0", text(details, R.id.tv_todayFocusedTimeHour));
        // Today's 学习 records are 25 + 30 = 55 minutes, shown as 0 hours and 55 minutes, or "55m".
        assertEquals("55", text(details, R.id.tv_todayFocusedTimeMin));
        assertEquals("55m", text(details, R.id.tv_focusedHourOfToday));
        // Yesterday has a single 学习 record of 40 minutes.
        assertEquals("40", text(details, R.id.tv_yesterdayFocusedMin));
        // The Monday-to-Sunday week: the 8-day-old record never falls in it, and yesterday's falls
        // in only when today isn't Monday.
        assertEquals(hm(sum(STUDY, monday, monday.plusDays(6))), text(details, R.id.tv_focusedHourOfWeek));
        assertEquals(hm(sum(STUDY, firstOfMonth, TODAY.withDayOfMonth(TODAY.lengthOfMonth()))),
                text(details, R.id.tv_focusedHourOfMonth));
        // Five 学习 records totalling 35 + 50 + 40 + 25 + 30 = 180 minutes, which hm writes as "3h".
        assertEquals("5", text(details, R.id.tv_totalTomatoNumber));
        assertEquals("3h", text(details, R.id.tv_totalFocusedHour));
        // One bar per day starting on Monday; the month chart has one bar per day of the month and
        // the year chart one bar per month.
        assertEquals(daily(STUDY, monday, 7), values(details.findViewById(R.id.weekBarChart2)));
        assertEquals(daily(STUDY, firstOfMonth, TODAY.lengthOfMonth()), values(details.findViewById(R.id.monthBarChart2)));
        assertEquals(monthly(STUDY, TODAY.getYear()), values(details.findViewById(R.id.yearBarChart2)));
    }

    @Test
    public void pagingMovesTheWeekMonthAndYearCharts() {
        FocusingDetailsActivity details = openStudyDetails();

        LocalDate lastMonday = TODAY.with(WEEK_DAY, 1).minusDays(7);
        // One page back shows the week that starts seven days before this week's Monday.
        details.findViewById(R.id.previousWeekImg2).performClick();
        assertEquals(lastMonday.toString(), text(details, R.id.tv_startDateOfWeek2));
        assertEquals(daily(STUDY, lastMonday, 7), values(details.findViewById(R.id.weekBarChart2)));
        details.findViewById(R.id.nextWeekImg2).performClick();
        // Paging forward again returns to the current week.
        assertEquals(daily(STUDY, lastMonday.plusDays(7), 7), values(details.findViewById(R.id.weekBarChart2)));

        LocalDate nextMonth = TODAY.plusMonths(1).withDayOfMonth(1);
        details.findViewById(R.id.btnMonth2).performClick();
        // The month button must make the month chart visible before it can be paged.
        assertEquals(View.VISIBLE, details.findViewById(R.id.monthChartLayout2).getVisibility());
        details.findViewById(R.id.nextMonthImg2).performClick();
        assertEquals(nextMonth.toString(), text(details, R.id.tv_startDateOfMonth2));
        assertEquals(daily(STUDY, nextMonth, nextMonth.lengthOfMonth()), values(details.findViewById(R.id.monthBarChart2)));

        details.findViewById(R.id.btnYear2).performClick();
        details.findViewById(R.id.previousYearImg2).performClick();
        // Last year starts on 1 January, and its March-style month sums now include the records
        // from a year ago.
        assertEquals(TODAY.minusYears(1).withDayOfYear(1).toString(), text(details, R.id.tv_startDateOfYear2));
        assertEquals(monthly(STUDY, TODAY.getYear() - 1), values(details.findViewById(R.id.yearBarChart2)));
    }
}
