/*
 * Robolectric tests that open MainActivity's calendar or today screen and check what is drawn.
 * Each test saves alarms through SavedAlarms and opens a screen from the list menu with open. It
 * then taps cells found by pick and shownDay, waiting in Background.settle for io-thread queries
 * to fill the views. setUp and tearDown reset the database singleton, and setUp marks the privacy
 * agreement as given, so every test starts with an empty database and no privacy dialog.
 */
package com.meltalor.mysimplealarm.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

/**
 * The month/week calendar (AlarmCalendarFragment) and today's alarms (AlarmTodayFragment), shown in
 * MainActivity's nav host, opened from the alarm list's toolbar menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmCalendarTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Background.resetDatabase();
        // Lets the app see permission for exact alarms, which saved alarms may schedule.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // isAgreed set to "1" skips the privacy dialog of a fresh install; commit writes it before
        // any activity is built.
        app.getSharedPreferences("mySimpleAlarm", 0).edit().putString("isAgreed", "1").commit();
    }

    @After
    public void tearDown() throws Exception {
        Background.resetDatabase();
    }

    /**
     * Each call builds a new MainActivity and stores it in main for the helpers; settle lets the
     * opened screen load its alarms.
     */
    private void open(int listMenuItem) {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SavedAlarms.openFromListMenu(main, listMenuItem);
        Background.settle();
    }

    @Test
    public void marksTheAlarmDaysListsAPickedDaysAlarmsAndSwitchesToWeeks() throws Exception {
        LocalDate today = LocalDate.now();
        // Alarms are one, two and four days ahead; day three stays empty for the no-alarm case.
        SavedAlarms.save(app, today.plusDays(1).atTime(8, 0), "第一个", 0);
        SavedAlarms.save(app, today.plusDays(2).atTime(8, 0), "第二个", 0);
        SavedAlarms.save(app, today.plusDays(4).atTime(8, 0), "第三个", 0);
        open(R.id.navigation_alarmcalendar);
        CalendarView month = main.findViewById(R.id.exOneCalendar);
        RecyclerView list = main.findViewById(R.id.exThreeRv);

        for (int days : new int[]{1, 2, 4}) {
            // Every picked day with an alarm shows a dot, and the list changes to that day's
            // single alarm; the wait checks for a title starting with 第 because all three titles
            // do.
            View day = pick(month, today.plusDays(days));
            assertEquals(View.VISIBLE, day.findViewById(R.id.exThreeDotView).getVisibility());
            Background.settle(() -> list.getChildCount() == 1 && title(list.getChildAt(0)).startsWith("第"));
        }
        // The last pick, four days ahead, is still selected, so the row shows 第三个 at 08:00.
        assertEquals("第三个", title(list.getChildAt(0)));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.nextAlarmTime)).getText().toString().endsWith(" 08:00"));
        Screen.screenshot("alarm-calendar.png");
        // Tapping the row starts AlarmActivity, read from the activity's shadow.
        list.getChildAt(0).performClick();
        assertEquals(AlarmActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LocalDate selected = today.plusDays(3);
        // Day three has no alarm: its dot is invisible and, after the wait, the list is empty.
        assertEquals(View.INVISIBLE, pick(month, selected).findViewById(R.id.exThreeDotView).getVisibility());
        Background.settle(() -> list.getChildCount() == 0);

        // Week mode: the week of the picked day; picking another day there moves the selection.
        ((View) main.findViewById(R.id.weekModeCheckBox)).performClick();
        // 300 ms of main-looper time is run before settling, for delayed work posted by the
        // switch.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Background.settle();
        WeekCalendarView week = main.findViewById(R.id.exOneWeekCalendar);
        assertEquals(View.VISIBLE, week.getVisibility());
        assertEquals(View.INVISIBLE, month.getVisibility());
        // Picks a neighbour of the selected day: a Sunday gives the Monday after it, any other
        // weekday the day before.
        LocalDate other = selected.getDayOfWeek() == DayOfWeek.SUNDAY ? selected.plusDays(1) : selected.minusDays(1);
        shownDay(week, other.getDayOfMonth()).performClick();
        Background.settle();
        Screen.screenshot("alarm-calendar-week.png");
        int selectedColor = app.getColor(R.color.example_1_bg);
        // The tapped day takes the selection colour, and the day selected before it goes back to
        // black.
        assertEquals(selectedColor, dayText(shownDay(week, other.getDayOfMonth())).getCurrentTextColor());
        assertEquals(app.getColor(R.color.black), dayText(shownDay(week, selected.getDayOfMonth())).getCurrentTextColor());
    }

    @Test
    public void daysShowTheirLunarDates() throws Exception {
        open(R.id.navigation_alarmcalendar);
        CalendarView month = main.findViewById(R.id.exOneCalendar);
        // 2024-02-10 is the lunar new year (正月初一): the first of a lunar month shows the month.
        View newYear = pick(month, LocalDate.of(2024, 2, 10));
        // On the first day of a lunar month the cell shows the month's name, while lunarDateText
        // gives month and day.
        assertEquals("正月", lunar(newYear));
        assertEquals("农历正月 初一", ((TextView) main.findViewById(R.id.lunarDateText)).getText().toString());
        // Mid-autumn 2024 is 八月十五; 2023 has a leap second month from 03-22.
        assertEquals("十五", lunar(pick(month, LocalDate.of(2024, 9, 17))));
        assertEquals("闰二月", lunar(pick(month, LocalDate.of(2023, 3, 22))));
        assertEquals("农历闰二月 初一", ((TextView) main.findViewById(R.id.lunarDateText)).getText().toString());
    }

    @Test
    public void todayListsOnlyTodaysOpenedAlarmsStillToRing() throws Exception {
        // An alarm set earlier today has rung already and moved on; the last minute of the day is left.
        while (!LocalTime.now().isBefore(LocalTime.of(23, 58))) {
            Thread.sleep(1000); // the new day comes within two minutes
        }
        LocalDate today = LocalDate.now();
        // Two alarms today at 23:59 and one tomorrow; the second is switched off below, so one
        // should be listed.
        SavedAlarms.save(app, today.atTime(23, 59), "今天的", 0);
        UUID closed = SavedAlarms.save(app, today.atTime(23, 59), "关掉的", 0);
        SavedAlarms.save(app, today.plusDays(1).atTime(23, 59), "明天的", 0);
        // The alarm is read and updated on an io thread with blocking calls, so it is already
        // closed when the screen opens.
        ClockAlarmManager alarm = ClockAlarmDataBase.getDataBase(app).clockAlarmDao().getAlarm(closed.toString())
                .subscribeOn(Schedulers.io()).blockingGet();
        alarm.setOpened(false);
        ClockAlarmDataBase.getDataBase(app).clockAlarmDao().updateAlarm(alarm).subscribeOn(Schedulers.io()).blockingAwait();

        open(R.id.todayAlarms);
        RecyclerView list = main.findViewById(R.id.alarm_recycle_view_today);
        Background.settle(() -> list.getChildCount() > 0);
        Screen.screenshot("alarm-today.png");
        // Only today's opened alarm is listed; the closed one and tomorrow's are left out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("今天的", title(list.getChildAt(0)));
        assertEquals("23:59", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_time)).getText().toString());
    }

    /** Swipes the month calendar to the date's month if needed and taps the date's cell. */
    private View pick(CalendarView month, LocalDate date) {
        // The calendar scrolls only when another month is in view, since shownDay searches
        // laid-out cells only.
        if (!month.findFirstVisibleMonth().getYearMonth().equals(YearMonth.from(date))) {
            month.scrollToMonth(YearMonth.from(date));
            Background.settle();
        }
        View day = shownDay(month, date.getDayOfMonth());
        assertNotNull("no cell for " + date, day);
        day.performClick();
        Background.settle();
        return day;
    }

    /**
     * Searches depth first for a frameLayout cell whose day text is visible, equals the number and
     * lies on screen; the on-screen check skips cells of months or weeks scrolled out of view that
     * share the number. Returns the first match, or null.
     */
    private static View shownDay(ViewGroup group, int dayOfMonth) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.frameLayout) {
                TextView text = child.findViewById(R.id.exOneDayText);
                if (text.getVisibility() == View.VISIBLE && text.getText().toString().equals(String.valueOf(dayOfMonth))
                        && child.getGlobalVisibleRect(new Rect())) {
                    return child;
                }
            } else if (child instanceof ViewGroup) {
                View found = shownDay((ViewGroup) child, dayOfMonth);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView dayText(View day) {
        return day.findViewById(R.id.exOneDayText);
    }

    private static String lunar(View day) {
        return ((TextView) day.findViewById(R.id.lunarDateText)).getText().toString();
    }

    /**
     * Reads the alarmTitleText of a list row.
     */
    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.alarmTitleText)).getText().toString();
    }
}
