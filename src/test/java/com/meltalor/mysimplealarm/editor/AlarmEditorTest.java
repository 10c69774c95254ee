/*
 * Drives AlarmActivity, the alarm editor, under Robolectric with native graphics. Each test opens
 * the editor on an alarm created by AlarmListFragment.newAlarmIntent and works its rows and
 * dialogs as a user would. It then saves and checks the stored ClockAlarmManager, its
 * AuxClockSetting and the shadow AlarmManager's schedule. Dialogs are found by shown(), which
 * settles the looper and searches the fragment tree, and are confirmed with ok(); turn() moves
 * number pickers through their internal setter. Times are compared at minute precision against
 * Calendars built from the moment the test runs, so each expected first ring recomputes the
 * editor's choice of the next future time.
 */
package com.meltalor.mysimplealarm.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.Fragment.AlarmListFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.Dialog.TimePickerFragment;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringJoiner;
import java.util.UUID;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.meltalor.mysimplealarm.Dialog.AddMoreTimeDialog;
import com.meltalor.mysimplealarm.Dialog.AlarmOneDayRepeatedCustomFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmOneDayRepeatedFixedIntervalTimeFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmOneDayRepeatedFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedInWeekCustomFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedInWeekCustomStartOfWeekMondayFragment;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import android.widget.CheckBox;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedInWeekFragment;
import com.meltalor.mysimplealarm.Dialog.MonthAlarmTimeDialog;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import org.robolectric.shadows.ShadowDialog;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import com.meltalor.mysimplealarm.Dialog.MonthAlarmSelectMonthDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import java.time.LocalDate;
import java.util.ArrayList;
import com.meltalor.mysimplealarm.Dialog.AlarmDateToExecuteFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmDelayDayFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedBetweenDaysCustomFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedBetweenDaysFragment;
import android.widget.EditText;
import android.widget.Spinner;
import android.view.MotionEvent;
import com.meltalor.mysimplealarm.Dialog.AlarmRingTimeFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmTitleEditFragment;
import com.meltalor.mysimplealarm.entity.Label;
import com.skydoves.colorpickerview.ColorPickerView;
import xyz.meltavan.ultimateringtonepicker.RingtonePickerDialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmEditorTest {

    private Context app;
    private AlarmActivity activity;
    /**
     * Id of the alarm under edit, taken from the intent. saved(), reopen() and the aux reads look
     * the row up by it.
     */
    private UUID id;

    @Before
    public void open() throws Exception {
        Background.resetDatabase();
        app = RuntimeEnvironment.getApplication();
        // Lets the shadow AlarmManager allow exact alarms, so that saving can arm the alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The device's default alarm sound, which the editor names on its ringtone row.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Building the intent creates the alarm rows. The editor is then created with that intent
        // and made visible.
        Intent intent = AlarmListFragment.newAlarmIntent(app);
        id = (UUID) intent.getSerializableExtra("com.example.mysimplealarm.alarm_id");
        ActivityController<AlarmActivity> controller = Robolectric.buildActivity(AlarmActivity.class, intent).setup().visible();
        activity = controller.get();
        // The type chooser shows the name of type 0 once the editor has loaded the alarm. Setup
        // waits for that text before any test touches a row.
        Background.settle(() -> "间隔闹钟".equals(((AutoCompleteTextView) view(R.id.autoCompleteTextView)).getText().toString()));
    }

    @After
    public void close() throws Exception {
        Background.resetDatabase();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Walks the fragment tree depth-first and keeps the last match. A match in a child manager
     * replaces its parent's, so the innermost, most recently listed dialog of the type is
     * returned, or null if there is none.
     */
    private static <T extends DialogFragment> T shown(FragmentManager fm, Class<T> type) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
            T child = shown(f.getChildFragmentManager(), type);
            if (child != null) found = child;
        }
        return found;
    }

    private <T extends DialogFragment> T shown(Class<T> type) {
        // Settles first, so that a dialog shown by the preceding click is attached before the
        // search.
        Background.settle();
        return shown(activity.getSupportFragmentManager(), type);
    }

    /**
     * Presses the dialog's positive button. The dialog must be an androidx AlertDialog, or the
     * cast fails.
     */
    private static void ok(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void pickTime(int hour, int minute) {
        // TimePickerFragment shows a platform TimePickerDialog. updateTime sets the hour and
        // minute, and the positive button hands them to the editor.
        TimePickerDialog dialog = (TimePickerDialog) shown(TimePickerFragment.class).getDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Background.settle();
    }

    private ClockAlarmManager saved() {
        // Saving finishes the activity. The row is read only after isFinishing, so the save has
        // been written by then.
        view(R.id.saveClockSettingBtn).performClick();
        Background.settle(activity::isFinishing);
        return ClockAlarmDataBase.getDataBase(app).clockAlarmDao().getAlarm(id.toString())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Formats to minute precision, so an expected and a stored time compare equal whatever their
     * seconds and milliseconds.
     */
    private static String minute(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private void chooseType(int position) {
        AutoCompleteTextView chooser = (AutoCompleteTextView) view(R.id.autoCompleteTextView);
        // Shows the dropdown and settles, so its popup list exists before a row is clicked.
        chooser.showDropDown();
        Background.settle();
        // The shown dropdown's row at this position is tapped.
        try {
            // Reflection reads the private mPopup field so that the row can be clicked the way a
            // tap would, firing the view's item-click handling.
            Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ((ListPopupWindow) popup.get(chooser)).performItemClick(position);
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access fails the test instead of silently leaving the
            // type unchanged.
            throw new AssertionError(e);
        }
        Background.settle();
    }

    private static View find(DialogFragment dialog, int id) {
        // Looks inside the dialog's window, which activity.findViewById does not search.
        return dialog.getDialog().findViewById(id);
    }

    /** A user's swipe on a NumberPicker sets the value and tells its listener. */
    private static void turn(View picker, int value) throws Exception {
        // setValueInternal is the picker's private setter. Passing true makes it notify the
        // value-change listener, as a swipe does.
        Method set = picker.getClass().getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, value, true);
    }

    private static Calendar at(Calendar day, int hour, int minute) {
        // Clones the Calendar so the caller's one, often now, is not changed. Seconds and
        // milliseconds are kept from the source, which is why comparisons go through minute().
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    private void assertScheduled(ClockAlarmManager alarm, Calendar expected) {
        // The stored start time must equal the expected ring to the minute.
        assertEquals(minute(expected.getTimeInMillis()), minute(alarm.getClockSetting().getStartTime()));
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Exactly one alarm is scheduled, and it triggers at the stored start time in
        // milliseconds.
        assertEquals(1, alarms.size());
        assertEquals(alarm.getClockSetting().getStartTime(), alarms.get(0).getTriggerAtMs());
        // startTime/1000 % 60 is the seconds field. A start of 06:00:00 passes, while one carrying
        // the current seconds fails.
        assertEquals("the first ring is on the minute", 0, alarm.getClockSetting().getStartTime() / 1000 % 60);
    }

    @Test
    public void intervalAlarmRingsAtThePickedTimeNextToCome() throws Exception {
        Calendar now = Calendar.getInstance();
        // The hour two hours ahead, wrapped with % 24. At 23:10 it gives 1, which has already
        // passed today, so the expected ring moves to tomorrow.
        int hour = (now.get(Calendar.HOUR_OF_DAY) + 2) % 24;
        view(R.id.setAlarmTime).performClick();
        pickTime(hour, 30);
        assertTrue(Screen.texts().contains(String.format("%02d:30", hour)));
        Screen.screenshot("editor-interval.png");
        ClockAlarmManager alarm = saved();
        Calendar expected = at(now, hour, 30);
        // at() keeps today's date. If that time is before now, the expectation moves one day on.
        if (expected.before(now)) expected.add(Calendar.DAY_OF_YEAR, 1);
        // Type 0 is the editor's starting type.
        assertEquals(0, alarm.getClockSetting().getType());
        assertEquals(String.format("%02d:30", hour), alarm.getClockSetting().getFirstAlarmTime());
        assertTrue(alarm.isOpened());
        assertScheduled(alarm, expected);
    }

    @Test
    public void weeklyAlarmRingsOnTheTickedWeekday() throws Exception {
        // Dropdown position 1 is the weekly type, stored as type 1 after the save.
        chooseType(1);
        view(R.id.setAlarmTime).performClick();
        pickTime(7, 15);
        view(R.id.repeatedInWeekLayout).performClick();
        AlarmRepeatedInWeekFragment repeat = shown(AlarmRepeatedInWeekFragment.class);
        find(repeat, R.id.customRepeatedLayout).performClick();
        // With no startOfWeek written to the preferences, the Monday-first weekday dialog is the
        // one shown.
        AlarmRepeatedInWeekCustomStartOfWeekMondayFragment days = shown(AlarmRepeatedInWeekCustomStartOfWeekMondayFragment.class);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // The rows are indexed by Calendar.DAY_OF_WEEK - 1 (Sunday=1 becomes 0), whatever order
        // the dialog lays them out in.
        int[] rows = {R.id.sundayRepeatedLayout, R.id.mondayRepeatedLayout, R.id.tuesdayRepeatedLayout,
                R.id.wednesdayRepeatedLayout, R.id.thursdayRepeatedLayout, R.id.fridayRepeatedLayout, R.id.saturdayRepeatedLayout};
        // Ticks tomorrow's weekday, whichever day the test runs on.
        find(days, rows[tomorrow.get(Calendar.DAY_OF_WEEK) - 1]).performClick();
        ok(days);
        Background.settle();
        String[] names = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        assertTrue(((TextView) view(R.id.repeatedInWeekText)).getText().toString()
                .contains(names[tomorrow.get(Calendar.DAY_OF_WEEK) - 1]));
        ClockAlarmManager alarm = saved();
        assertEquals(1, alarm.getClockSetting().getType());
        // Tomorrow at 07:15 is always in the future, so it must be the first ring.
        assertScheduled(alarm, at(tomorrow, 7, 15));
    }

    /** Chooses the shift alarm and opens the times of its first day. */
    private AddMoreTimeDialog firstShiftDaysTimes() {
        // Position 2 selects the shift alarm, whose days appear in a recycler.
        chooseType(2);
        RecyclerView days = (RecyclerView) view(R.id.circular_recycler);
        // The recycler is measured and laid out by hand so that it creates child views that can be
        // clicked.
        days.measure(0, 0);
        days.layout(0, 0, 1000, 2000);
        // Child 0 is the first day; clicking it opens that day's times dialog.
        days.getChildAt(0).performClick();
        return shown(AddMoreTimeDialog.class);
    }

    @Test
    public void shiftAlarmRingsAtTodaysTimeOrTomorrowsFirst() throws Exception {
        AddMoreTimeDialog times = firstShiftDaysTimes();
        Calendar now = Calendar.getInstance();
        int hour = (now.get(Calendar.HOUR_OF_DAY) + 2) % 24;
        RecyclerView rows = (RecyclerView) find(times, R.id.recycler);
        // Lays out the times list so its first row exists; that row's time text opens the time
        // picker.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewById(R.id.tv_alarm_time).performClick();
        pickTime(hour, 45);
        ok(times);
        Background.settle();
        Screen.screenshot("editor-shift.png");
        ClockAlarmManager alarm = saved();
        AuxClockSetting aux = ClockAlarmDataBase.getDataBase(app).auxClockSettingDao().getAuxClockSetting(id.toString())
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, alarm.getClockSetting().getType());
        // The shift cycle defaults to 7 days.
        assertEquals(7, aux.getCircular_day());
        // timeList holds one list of times per day, so [0][0] is the first day's first time.
        assertEquals(String.format("%02d:45", hour), aux.getTimeList().get(0).get(0));
        Calendar expected = at(now, hour, 45);
        // If today's chosen time has passed, the expected ring is tomorrow at 08:00, the next
        // day's default first time.
        if (expected.before(now)) {
            expected = at(now, 8, 0);
            expected.add(Calendar.DAY_OF_YEAR, 1);
        }
        assertScheduled(alarm, expected);
    }

    @Test
    public void monthlyAlarmRingsOnTheLastDayOfTheMonth() throws Exception {
        // Position 3 selects the monthly alarm.
        chooseType(3);
        view(R.id.setMonthAlarmTimeLayout).performClick();
        MonthAlarmTimeDialog times = shown(MonthAlarmTimeDialog.class);
        RecyclerView rows = (RecyclerView) find(times, R.id.recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewById(R.id.tv_alarm_time).performClick();
        pickTime(21, 5);
        ok(times);
        Background.settle();
        ClockAlarmManager alarm = saved();
        assertEquals(3, alarm.getClockSetting().getType());
        Calendar now = Calendar.getInstance();
        Calendar expected = at(now, 21, 5);
        // The expectation is the last day of this month at 21:05.
        expected.set(Calendar.DAY_OF_MONTH, expected.getActualMaximum(Calendar.DAY_OF_MONTH));
        // If that moment has passed, the day is set to 1, a month is added and the next month's
        // last day is taken. At 22:00 on the 31st of a 31-day month, this gives the last day of
        // the next month at 21:05.
        if (expected.before(now)) {
            expected.set(Calendar.DAY_OF_MONTH, 1);
            expected.add(Calendar.MONTH, 1);
            expected.set(Calendar.DAY_OF_MONTH, expected.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        assertScheduled(alarm, expected);
    }

    @Test
    public void repeatDialogsRefuseBadInput() throws Exception {
        // Fixed interval: a stop time before the start time, then a zero interval.
        view(R.id.oneDayRepeatedLayout).performClick();
        AlarmOneDayRepeatedFragment repeat = shown(AlarmOneDayRepeatedFragment.class);
        find(repeat, R.id.fixedIntervalLayout).performClick();
        AlarmOneDayRepeatedFixedIntervalTimeFragment fixed = shown(AlarmOneDayRepeatedFixedIntervalTimeFragment.class);
        find(fixed, R.id.setAlarmTimeLayout).performClick();
        // Picking 05:00 here puts the stop time before the start time, so the dialog refuses it
        // with a toast.
        pickTime(5, 0);
        assertEquals("闹钟截止时间必须位于闹钟开始时间之后", ShadowToast.getTextOfLatestToast());
        // With the hour interval turned to 0, the whole interval is zero, and ok() is refused with
        // a toast.
        turn((find(fixed, R.id.interval_hour_Picker)), 0);
        ok(fixed);
        Background.settle();
        assertEquals("闹钟间隔时间不能为0", ShadowToast.getTextOfLatestToast());
        // The refused settings leave the row's text at its default.
        assertEquals("不重复", ((TextView) view(R.id.oneDayRepeatedText)).getText().toString());

        // Custom: a single time is not enough.
        view(R.id.oneDayRepeatedLayout).performClick();
        repeat = shown(AlarmOneDayRepeatedFragment.class);
        find(repeat, R.id.customRepeatedLayout).performClick();
        AlarmOneDayRepeatedCustomFragment custom = shown(AlarmOneDayRepeatedCustomFragment.class);
        // One tap on bt adds a single time row. Confirming with fewer than two rows is refused.
        find(custom, R.id.bt).performClick();
        ok(custom);
        Background.settle();
        assertEquals("用户自定义一天内的重复闹钟数量至少有2个闹钟", ShadowToast.getTextOfLatestToast());

        // Weekly with no weekday ticked stays "不重复".
        chooseType(1);
        view(R.id.repeatedInWeekLayout).performClick();
        find(shown(AlarmRepeatedInWeekFragment.class), R.id.customRepeatedLayout).performClick();
        // Confirming with no weekday ticked keeps the default text.
        ok(shown(AlarmRepeatedInWeekCustomStartOfWeekMondayFragment.class));
        Background.settle();
        assertEquals("不重复", ((TextView) view(R.id.repeatedInWeekText)).getText().toString());
    }

    @Test
    public void aFixedIntervalLeftWithBackIsNotSaved() throws Exception {
        view(R.id.oneDayRepeatedLayout).performClick();
        AlarmOneDayRepeatedFragment repeat = shown(AlarmOneDayRepeatedFragment.class);
        find(repeat, R.id.fixedIntervalLayout).performClick();
        AlarmOneDayRepeatedFixedIntervalTimeFragment fixed = shown(AlarmOneDayRepeatedFixedIntervalTimeFragment.class);
        // The hour interval is set to 5, then the dialog is left with back instead of ok, which
        // must discard the change.
        turn(find(fixed, R.id.interval_hour_Picker), 5);
        fixed.getDialog().onBackPressed();
        Background.settle();
        // The outer repeat dialog is then confirmed without a new choice.
        ok(repeat);
        Background.settle();
        assertEquals("不重复", text(R.id.oneDayRepeatedText));
        ClockAlarmManager alarm = saved();
        // The stored model keeps type 1 and a 1-hour interval, not the 5 picked before back.
        assertEquals(1, alarm.getClockSetting().getOneDayRepeatedModel().getType());
        assertEquals(1, alarm.getClockSetting().getOneDayRepeatedModel().getIntervalHour());
    }

    @Test
    public void theSundayFirstWeekdayDialogShowsTheTickedWednesdayAsWednesday() throws Exception {
        // startOfWeek 0 in the preferences selects the Sunday-first weekday dialog.
        new SharedPreferencesHelper(app, "mySimpleAlarm").put("startOfWeek", 0);
        chooseType(1);
        view(R.id.repeatedInWeekLayout).performClick();
        find(shown(AlarmRepeatedInWeekFragment.class), R.id.customRepeatedLayout).performClick();
        AlarmRepeatedInWeekCustomFragment days = shown(AlarmRepeatedInWeekCustomFragment.class);
        find(days, R.id.wednesdayRepeatedLayout).performClick();
        ok(days);
        Background.settle();
        view(R.id.repeatedInWeekLayout).performClick();
        find(shown(AlarmRepeatedInWeekFragment.class), R.id.customRepeatedLayout).performClick();
        // Reopened, the dialog must show Wednesday ticked and the next day unticked, so the stored
        // weekday maps back to the same row.
        days = shown(AlarmRepeatedInWeekCustomFragment.class);
        assertTrue(((CheckBox) find(days, R.id.wednesdayRepeatedCheckBox)).isChecked());
        assertFalse(((CheckBox) find(days, R.id.thursdayRepeatedCheckBox)).isChecked());
    }

    @Test
    public void aShiftTimeAddedAfterADeleteIsDeletedAlone() throws Exception {
        AddMoreTimeDialog times = firstShiftDaysTimes();
        View add = find(times, R.id.btn_add_time);
        RecyclerView rows = (RecyclerView) find(times, R.id.recycler);
        add.performClick();
        add.performClick();
        // Laid out again after each change, so that getChildAt sees the current rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Deletes the middle of three rows before another add, so that the later delete acts on a
        // row added after a deletion.
        rows.getChildAt(1).findViewById(R.id.deleteTime).performClick();
        add.performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // 08:00, 10:00 and the new 11:00: deleting 11:00 keeps 10:00.
        rows.getChildAt(2).findViewById(R.id.deleteTime).performClick();
        ok(times);
        Background.settle();
        saved();
        AuxClockSetting aux = ClockAlarmDataBase.getDataBase(app).auxClockSettingDao().getAuxClockSetting(id.toString())
                .subscribeOn(Schedulers.io()).blockingGet();
        // Only the last added row is removed, and the remaining two times are saved in order as
        // the first day's list.
        assertEquals(List.of("08:00", "10:00"), aux.getTimeList().get(0));
    }

    @Test
    public void shiftTimesMustStayInOrder() throws Exception {
        AddMoreTimeDialog times = firstShiftDaysTimes();
        find(times, R.id.btn_add_time).performClick();
        RecyclerView rows = (RecyclerView) find(times, R.id.recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The second row is set to 07:00, which is earlier than the first row, so the change is
        // refused with a toast.
        rows.getChildAt(1).findViewById(R.id.tv_alarm_time).performClick();
        pickTime(7, 0);
        assertEquals("闹钟时间必须按照顺序进行设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingASavedAlarmCancelsIt() throws Exception {
        view(R.id.setAlarmTime).performClick();
        pickTime(6, 0);
        saved();
        AlarmManager am = app.getSystemService(AlarmManager.class);
        // Saving arms exactly one alarm. Deleting it through the reopened editor's confirm dialog
        // must cancel it and remove the row.
        assertEquals(1, shadowOf(am).getScheduledAlarms().size());
        reopen();
        view(R.id.deleteClockLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Background.settle(activity::isFinishing);
        assertEquals(0, shadowOf(am).getScheduledAlarms().size());
        assertEquals(0, ClockAlarmDataBase.getDataBase(app).clockAlarmDao().getAlarms()
                .subscribeOn(Schedulers.io()).blockingGet().size());
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void reopen() {
        // AlarmActivity.newIntent opens an existing alarm by id. The wait is the same as in setup.
        activity = Robolectric.buildActivity(AlarmActivity.class, AlarmActivity.newIntent(app, id)).setup().visible().get();
        Background.settle(() -> "间隔闹钟".equals(((AutoCompleteTextView) view(R.id.autoCompleteTextView)).getText().toString()));
    }

    private void title(String text) {
        view(R.id.setAlarmTitleLayout).performClick();
        AlarmTitleEditFragment dialog = shown(AlarmTitleEditFragment.class);
        ((EditText) find(dialog, R.id.alarmTitleText)).setText(text);
        ok(dialog);
        Background.settle();
    }

    private AlarmOneDayRepeatedCustomFragment customTimes() {
        view(R.id.oneDayRepeatedLayout).performClick();
        find(shown(AlarmOneDayRepeatedFragment.class), R.id.customRepeatedLayout).performClick();
        return shown(AlarmOneDayRepeatedCustomFragment.class);
    }

    /** Gives the custom dialog's row its own title through the row's title dialog. */
    private TextView titleRow(AlarmOneDayRepeatedCustomFragment custom, int row, String text) {
        // Each custom row is a child of the widgets container, and its own title view opens a
        // title dialog.
        TextView title = ((ViewGroup) find(custom, R.id.widgets)).getChildAt(row).findViewById(R.id.alarmTitleText);
        title.performClick();
        AlarmTitleEditFragment dialog = shown(AlarmTitleEditFragment.class);
        ((EditText) find(dialog, R.id.alarmTitleText)).setText(text);
        ok(dialog);
        Background.settle();
        return title;
    }

    @Test
    public void customTimesDialogLeavesTheEditorsTitleAndOpensAgain() throws Exception {
        AlarmOneDayRepeatedCustomFragment custom = customTimes();
        find(custom, R.id.bt).performClick();
        find(custom, R.id.bt).performClick();
        // The row title is set before the editor's title; the editor title must not be overwritten
        // by it.
        titleRow(custom, 0, "吃药");
        ok(custom);
        Background.settle();
        title("开会");
        assertEquals("开会", ((TextView) view(R.id.setAlarmTitleLayout).findViewById(R.id.alarmTitleText)).getText().toString());

        custom = customTimes();
        // The reopened dialog still holds row 0's title, so after row 1 is named both titles are
        // saved in row order.
        assertEquals("吃饭", titleRow(custom, 1, "吃饭").getText().toString());
        ok(custom);
        Background.settle();
        ClockAlarmManager alarm = saved();
        assertEquals("开会", alarm.getClockSetting().getAlarmTitle());
        assertEquals(List.of("吃药", "吃饭"), alarm.getClockSetting().getOneDayRepeatedModel().getCustomAlarmTitle());
    }

    @Test
    public void titleRingtoneSwitchesSpeechColourAndLabelAreSaved() throws Exception {
        ClockAlarmDataBase db = ClockAlarmDataBase.getDataBase(app);
        // A second label is added before reopening, so the label spinner lists it at position 1,
        // after the seeded label.
        db.labelDao().addLabel(new Label("工作")).subscribeOn(Schedulers.io()).blockingAwait();
        reopen();
        // An empty title makes the row show the default text.
        title("");
        assertEquals("闹钟", text(R.id.alarmTitleText));
        title("起床");

        view(R.id.choosering).performClick();
        RingtonePickerDialog ring = shown(RingtonePickerDialog.class);
        ((AlertDialog) ring.getDialog()).getListView().performItemClick(null, 0, 0);
        ok(ring);
        Background.settle();
        assertEquals("静音", text(R.id.ringname));

        // Each of these two rows toggles a switch; both are stored as false afterwards.
        view(R.id.ringLayout).performClick();
        view(R.id.vibrateLayout).performClick();
        view(R.id.setRingTimeLayout).performClick();
        AlarmRingTimeFragment ringTime = shown(AlarmRingTimeFragment.class);
        // Ring time 3 on the picker is stored as 3.
        turn(find(ringTime, R.id.ringTime_Picker), 3);
        ok(ringTime);
        // Speech is turned on and its title part ticked, while the date part stays unticked.
        view(R.id.speechLayout).performClick();
        view(R.id.cb_speechTitle).performClick();

        view(R.id.setClockColorLayout).performClick();
        // The colour picker is a plain dialog, not a fragment, so it is taken as the latest shown
        // dialog.
        AlertDialog colour = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = colour.findViewById(com.skydoves.colorpickerview.R.id.colorPickerView);
        // Settles so the picker has a laid-out size before the touch point is taken from it.
        Background.settle();
        // A tap on the palette's right edge, halfway down.
        float x = picker.getWidth() * 0.9f, y = picker.getHeight() / 2f;
        // A down and then an up at the same point select that palette colour.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        colour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Background.settle();
        Screen.screenshot("editor-rows.png");
        // The row shows # followed by the envelope's hex code.
        assertEquals("#" + picker.getColorEnvelope().getHexCode(), text(R.id.ed_ClockColor));

        Spinner labels = (Spinner) view(R.id.labels_spinner);
        // Position 1 is the label added at the start of the test.
        labels.setSelection(1);
        Background.settle();
        assertEquals("工作", text(R.id.tv_labelTitle));

        ClockAlarmManager alarm = saved();
        assertEquals("起床", alarm.getClockSetting().getAlarmTitle());
        assertEquals("", alarm.getClockSetting().getUri());
        assertFalse(alarm.getClockSetting().isRing());
        assertFalse(alarm.getClockSetting().isVibrate());
        assertEquals(3, alarm.getClockSetting().getRingTime());
        assertTrue(alarm.getClockSetting().isAlarmSpeech());
        assertTrue(alarm.getClockSetting().isAlarmSpeechTitleInfo());
        assertFalse(alarm.getClockSetting().isAlarmSpeechDateInfo());
        assertEquals(picker.getColor(), alarm.getClockColor());
        // Index 1 of getLabels is the added label, matching the spinner's order.
        Label work = db.labelDao().getLabels().subscribeOn(Schedulers.io()).blockingGet().get(1);
        assertEquals(work.id, alarm.getLabelId());
        // Opened again, the editor shows what was saved.
        reopen();
        // After reopening, the rows must show the saved sound, label and colour.
        Background.settle();
        assertEquals("静音", text(R.id.ringname));
        assertEquals("工作", text(R.id.tv_labelTitle));
        assertEquals("#" + picker.getColorEnvelope().getHexCode(), text(R.id.ed_ClockColor));
    }

    @Test
    public void delayedAlarmRingsTheChosenDaysAheadThenEveryIntervalDays() throws Exception {
        view(R.id.setAlarmTime).performClick();
        pickTime(6, 0);
        view(R.id.chooseDateToExecuteLayout).performClick();
        find(shown(AlarmDateToExecuteFragment.class), R.id.chooseDelayDaysLayout).performClick();
        // The delay dialog is reached from the date-to-execute menu; picker value 3 means three
        // days.
        AlarmDelayDayFragment delay = shown(AlarmDelayDayFragment.class);
        turn(find(delay, R.id.delay_day_Picker), 3);
        ok(delay);
        Background.settle();
        assertEquals("3天后开始执行", text(R.id.dateToExecuteText));
        // The parent date dialog has closed once the delay is confirmed.
        assertNull(shown(AlarmDateToExecuteFragment.class));

        view(R.id.repeatedBetweenDaysLayout).performClick();
        find(shown(AlarmRepeatedBetweenDaysFragment.class), R.id.customRepeatedLayout).performClick();
        AlarmRepeatedBetweenDaysCustomFragment interval = shown(AlarmRepeatedBetweenDaysCustomFragment.class);
        // Picker value 2 sets an interval of two days.
        turn(find(interval, R.id.interval_day_Picker), 2);
        ok(interval);
        Background.settle();
        assertEquals("间隔天数：2天", text(R.id.repeatedBetweenDaysText));

        Calendar now = Calendar.getInstance();
        ClockAlarmManager alarm = saved();
        // The first ring is three days on at 06:00, counted from the moment read before saving.
        Calendar first = at(now, 6, 0);
        first.add(Calendar.DAY_OF_YEAR, 3);
        assertScheduled(alarm, first);
        List<LocalDate> seq = new ArrayList<>();
        // Expected dates run every 2 days from the first ring up to that year's end. If the first
        // ring falls on the 29th of December, the list holds the 29th and the 31st.
        for (LocalDate day = LocalDate.of(first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, first.get(Calendar.DAY_OF_MONTH));
             day.getYear() == first.get(Calendar.YEAR); day = day.plusDays(2)) {
            seq.add(day);
        }
        assertEquals(seq, alarm.getDateSeq());
    }

    @Test
    public void pickedDateOfTodayWithAPastTimeRingsTomorrow() throws Exception {
        view(R.id.setAlarmTime).performClick();
        // 00:00 today has always passed, so with today's date picked the first ring is tomorrow at
        // 00:00.
        pickTime(0, 0);
        view(R.id.chooseDateToExecuteLayout).performClick();
        find(shown(AlarmDateToExecuteFragment.class), R.id.chooseDateLayout).performClick();
        MaterialDatePicker<?> picker = shown(MaterialDatePicker.class);
        // The confirm button keeps the picker's default selection, which the next assertion shows
        // is today.
        picker.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        Background.settle();
        Calendar now = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()), text(R.id.dateToExecuteText));
        ClockAlarmManager alarm = saved();
        Calendar tomorrow = at(now, 0, 0);
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertScheduled(alarm, tomorrow);
    }

    @Test
    public void monthlyAlarmSkipsAnUnselectedMonth() throws Exception {
        chooseType(3);
        view(R.id.setMonthAlarmSelectedMonthLayout).performClick();
        MonthAlarmSelectMonthDialog months = shown(MonthAlarmSelectMonthDialog.class);
        RecyclerView cells = (RecyclerView) find(months, R.id.recycler);
        cells.measure(0, 0);
        cells.layout(0, 0, 1000, 1000);
        Calendar now = Calendar.getInstance();
        // Cells are in month order, so the child at the 0-based Calendar.MONTH is the current
        // month. Clicking it unticks that month.
        cells.getChildAt(now.get(Calendar.MONTH)).performClick();
        ok(months);
        Background.settle();
        StringJoiner shownMonths = new StringJoiner(",");
        // The expected text lists each other month as its number followed by 月, joined by commas.
        for (int m = 1; m <= 12; m++) if (m != now.get(Calendar.MONTH) + 1) shownMonths.add(m + "月");
        assertEquals(shownMonths.toString(), text(R.id.tv_repeatedMonth));
        ClockAlarmManager alarm = saved();
        AuxClockSetting aux = ClockAlarmDataBase.getDataBase(app).auxClockSettingDao().getAuxClockSetting(id.toString())
                .subscribeOn(Schedulers.io()).blockingGet();
        // Eleven months remain selected. The flag list is 0-based like Calendar.MONTH.
        assertEquals(11, aux.getMonthAlarm_totalMonth());
        assertFalse(aux.getMonthAlarm_selectedMonths().get(now.get(Calendar.MONTH)));
        // With the current month skipped, the first ring is the last day of next month at 08:00.
        Calendar expected = at(now, 8, 0);
        expected.set(Calendar.DAY_OF_MONTH, 1);
        expected.add(Calendar.MONTH, 1);
        expected.set(Calendar.DAY_OF_MONTH, expected.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertScheduled(alarm, expected);
    }

    private AlertDialog askedToSave() {
        // Settles so the confirm dialog is shown, then checks its question is on screen.
        Background.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts().contains("是否保存更改?"));
        return dialog;
    }

    @Test
    public void backOnAnEditedNewAlarmThenDiscardDeletesIt() throws Exception {
        view(R.id.setAlarmTime).performClick();
        pickTime(6, 0);
        // Back on an edited new alarm asks whether to save; the negative answer discards the
        // alarm.
        activity.getOnBackPressedDispatcher().onBackPressed();
        askedToSave().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ClockAlarmDataBase db = ClockAlarmDataBase.getDataBase(app);
        // Waits until both the alarm table and the aux table are empty, then checks that the
        // editor is finishing.
        Background.settle(() -> db.clockAlarmDao().getAlarms().subscribeOn(Schedulers.io()).blockingGet().isEmpty()
                && db.auxClockSettingDao().getAuxClockSettings().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelOnAnEditedAlarmThenSaveSavesIt() throws Exception {
        view(R.id.setAlarmTime).performClick();
        pickTime(6, 0);
        view(R.id.cancelClockSettingBtn).performClick();
        // The positive answer saves as the save button does: the time is stored, the new flag is
        // cleared and one alarm is armed.
        askedToSave().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Background.settle(activity::isFinishing);
        ClockAlarmManager alarm = ClockAlarmDataBase.getDataBase(app).clockAlarmDao().getAlarm(id.toString())
                .subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("06:00", alarm.getClockSetting().getFirstAlarmTime());
        assertFalse(alarm.isNew());
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }
}
