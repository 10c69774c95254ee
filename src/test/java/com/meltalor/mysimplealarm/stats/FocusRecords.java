package com.meltalor.mysimplealarm.stats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.appbar.MaterialToolbar;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalField;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/** Focus records with end dates relative to today, the sums a user should read from them, and the way to the screens. */
class FocusRecords {
    static final LocalDate TODAY = LocalDate.now();
    /** Weeks start on Monday: MainActivity stores startOfWeek 1 on a fresh install. */
    static final TemporalField WEEK_DAY = WeekFields.of(DayOfWeek.MONDAY, 1).dayOfWeek();

    static final String STUDY = "学习";
    static final String READING = "阅读";
    /** title, end date, minutes; each activity's records oldest first, as the focus timer appends them. */
    static final Object[][] RECORDS = {
            {STUDY, TODAY.minusYears(1), 35}, {STUDY, TODAY.minusDays(8), 50}, {STUDY, TODAY.minusDays(1), 40},
            {STUDY, TODAY, 25}, {STUDY, TODAY, 30},
            {READING, TODAY.minusYears(1), 15}, {READING, TODAY, 45},
    };

    /** Inserts the records as two activities through the DAO, on the io thread as the app does. */
    static void insert() {
        List<FocusingActivity> activities = new ArrayList<>();
        for (String title : new String[]{STUDY, READING}) {
            FocusingActivity activity = new FocusingActivity();
            activity.setFocusingTitle(title);
            for (Object[] record : RECORDS) {
                if (record[0].equals(title)) {
                    activity.getFocusingEndDates().add((LocalDate) record[1]);
                    activity.getFocusingEndTimes().add("09:00");
                    activity.getFocusingTimeDuration().add((Integer) record[2]);
                    activity.setFocusedTotalTime(activity.getFocusedTotalTime() + (Integer) record[2]);
                    activity.setFocusedTotalCount(activity.getFocusedTotalCount() + 1);
                }
            }
            activities.add(activity);
        }
        ClockAlarmDataBase.getDataBase(RuntimeEnvironment.getApplication()).focusingActivityDao()
                .addFocusingActivities(activities).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Minutes of the records of the title (null: every title) ending from..to, both included. */
    static int sum(String title, LocalDate from, LocalDate to) {
        int minutes = 0;
        for (Object[] record : RECORDS) {
            LocalDate date = (LocalDate) record[1];
            if ((title == null || title.equals(record[0])) && !date.isBefore(from) && !date.isAfter(to)) {
                minutes += (Integer) record[2];
            }
        }
        return minutes;
    }

    static List<Float> daily(String title, LocalDate from, int days) {
        List<Float> minutes = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            minutes.add((float) sum(title, from.plusDays(i), from.plusDays(i)));
        }
        return minutes;
    }

    static List<Float> monthly(String title, int year) {
        List<Float> minutes = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            LocalDate first = LocalDate.of(year, month, 1);
            minutes.add((float) sum(title, first, first.plusMonths(1).minusDays(1)));
        }
        return minutes;
    }

    /** 135 → "2h15m", 120 → "2h", 45 → "45m", as the screens write durations. */
    static String hm(int minutes) {
        int h = minutes / 60, m = minutes % 60;
        return h == 0 ? m + "m" : m == 0 ? h + "h" : h + "h" + m + "m";
    }

    static List<Float> values(Chart<?> chart) {
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            values.add(set.getEntryForIndex(i).getY());
        }
        return values;
    }

    /** The app as a user finds it after agreeing to the privacy terms, on the focus tab. */
    static MainActivity focusTab() {
        RuntimeEnvironment.getApplication().getSharedPreferences("mySimpleAlarm", Context.MODE_PRIVATE)
                .edit().putString("isAgreed", "1").commit();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).setCanScheduleExactAlarms(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.navigation_tomato).performClick();
        Background.settle();
        return main;
    }

    static void menu(Activity main, int itemId) {
        MaterialToolbar topAppBar = main.findViewById(R.id.topAppBar);
        topAppBar.getMenu().performIdentifierAction(itemId, 0);
    }

    /** Starts the activity the given one asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().visible().get();
    }
}
