/*
 * Drives the calendar tab of MainActivity under Robolectric. Three alarms are saved on consecutive
 * days, then the tab is opened. The test reads each day cell's dot view and the recycler list that
 * a click on a day fills. The helpers cell, dot and pick find views by their position in the
 * calendar's child rows, counting from shownMonth, so shownMonth must always name the month whose
 * grid is on screen. The database is reset before and after the test, so the first saved alarm is
 * the only row at first.
 */
package com.meltalor.mysimplealarm.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.Fragment.AlarmListFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

/** The Calendar tab (CalendarFragment): dots on the days of saved alarms, a picked day's alarms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalendarTabTest {

    /**
     * The Robolectric application, used as the Context for the editor intent, the database and the
     * preferences file.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * The month whose grid cell() indexes. It is set to today before the first lookup and to each
     * picked date by pick().
     */
    private LocalDate shownMonth;

    @Before
    public void setUp() throws Exception {
        // Clears the alarm tables so that getAlarms() later returns the editor's alarm alone at
        // index 0.
        Background.resetDatabase();
        // Lets the shadow AlarmManager report exact alarms as allowed while the saved alarms are
        // armed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // commit() writes synchronously, so isAgreed is already stored in the mySimpleAlarm
        // preferences when MainActivity is created.
        app.getSharedPreferences("mySimpleAlarm", 0).edit().putString("isAgreed", "1").commit();
    }

    @After
    public void tearDown() throws Exception {
        // Resets again so the three alarms saved here do not remain for the next test.
        Background.resetDatabase();
    }

    @Test
    public void marksTheAlarmDaysAndListsAPickedDaysAlarmsAndOpensOne() throws Exception {
        // The first alarm is saved in the editor as a user saves a new alarm: it keeps the editor's
        // default time (now), so it rings tomorrow.
        ActivityController<AlarmActivity> editor = Robolectric.buildActivity(AlarmActivity.class,
                AlarmListFragment.newAlarmIntent(app)).setup().visible();
        // Saves through the editor's own button, so the first alarm gets the date sequence the
        // editor computes, not one chosen by the test.
        editor.get().findViewById(R.id.saveClockSettingBtn).performClick();
        // Polls until the editor finishes, which is the sign that the save has run.
        Background.settle(() -> editor.get().isFinishing());
        // Blocks on an io thread for the alarm list. Index 0 is the editor's alarm because the
        // tables were empty before it.
        ClockAlarmManager first = ClockAlarmDataBase.getDataBase(app).clockAlarmDao().getAlarms()
                .subscribeOn(Schedulers.io()).blockingGet().get(0);
        // day1 is the first date in the stored sequence. The other two alarms go on the next two
        // days at 08:00, so three days in a row carry marks.
        LocalDate day1 = first.getDateSeq().get(0);
        // Only the second alarm's id is kept, because that row is the one opened from the list at
        // the end.
        UUID second = SavedAlarms.save(app, day1.plusDays(1).atTime(8, 0), "第二个", 0);
        SavedAlarms.save(app, day1.plusDays(2).atTime(8, 0), "第三个", 0);

        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.naivigation_mycalendar).performClick();
        Background.settle();
        CalendarView calendar = main.findViewById(R.id.calendarView);
        // The calendar opens on the current month. Six rows of seven cells hold 42 days from the
        // Monday on or before the 1st, so dates a few days past the month's end still fall on
        // trailing cells.
        shownMonth = LocalDate.now();
        // The marks load asynchronously, so the test waits for day1's dot. The next days are then
        // checked without waiting.
        Background.settle(() -> dot(calendar, day1).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot(calendar, day1.plusDays(1)).getVisibility());
        assertEquals(View.VISIBLE, dot(calendar, day1.plusDays(2)).getVisibility());
        // A day with no alarm keeps its dot INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, dot(calendar, day1.plusDays(3)).getVisibility());

        RecyclerView list = main.findViewById(R.id.recycler);
        // Picking the unmarked day shows characterLayout and leaves the list adapter with zero
        // items.
        pick(calendar, day1.plusDays(3));
        Background.settle(() -> main.findViewById(R.id.characterLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // After the second day is picked, the test waits until exactly one row, the second alarm,
        // is laid out.
        pick(calendar, day1.plusDays(1));
        Background.settle(() -> list.getChildCount() == 1);
        Screen.screenshot("calendar-tab.png");
        assertEquals(View.GONE, main.findViewById(R.id.characterLayout).getVisibility());
        assertEquals("第二个", ((TextView) list.getChildAt(0).findViewById(R.id.alarmTitleText)).getText().toString());
        assertEquals("08:00", ((TextView) list.getChildAt(0).findViewById(R.id.alarm_time)).getText().toString());
        assertTrue(((Checkable) list.getChildAt(0).findViewById(R.id.alarmSwitch)).isChecked());
        // The next-ring text starts with the date in yyyy-MM-dd form, the LocalDate's toString,
        // followed by 08:00.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.nextAlarmTime)).getText().toString().startsWith(day1.plusDays(1) + " 08:00"));

        // Clicking the row starts AlarmActivity. Robolectric records the intent instead of
        // launching the activity.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), opened.getComponent().getClassName());
        // The intent's first extra, whatever its key, must hold the second alarm's UUID.
        assertEquals(second, opened.getExtras().get(opened.getExtras().keySet().iterator().next()));
    }

    /** The stand-in's grid: a weekday bar, then 6 rows of 7 days starting on Monday (startOfWeek 1). */
    private View cell(CalendarView calendar, LocalDate date) {
        // Grid start is the 1st of shownMonth moved back to its Monday; getDayOfWeek gives
        // Monday=1 through Sunday=7.
        LocalDate first = shownMonth.withDayOfMonth(1);
        // index counts days from that Monday. If the 1st is a Wednesday, the grid starts two days
        // earlier, so the 1st has index 2 and the 10th has index 11.
        int index = (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() - 1), date);
        // Child 0 is the weekday bar, so the row is child 1 + index/7 and the column is index%7.
        // Index 11 maps to row child 2, column 4.
        return ((ViewGroup) calendar.getChildAt(1 + index / 7)).getChildAt(index % 7);
    }

    private View dot(CalendarView calendar, LocalDate date) {
        // Each day cell is a ViewGroup whose child 1 is the alarm dot.
        return ((ViewGroup) cell(calendar, date)).getChildAt(1);
    }

    private void pick(CalendarView calendar, LocalDate date) {
        cell(calendar, date).performClick();
        // shownMonth follows the picked date, so later lookups index the grid of that date's
        // month.
        shownMonth = date;
        Background.settle();
    }
}
