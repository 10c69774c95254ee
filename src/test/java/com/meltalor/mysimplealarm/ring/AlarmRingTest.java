/*
 * Follows an alarm from its save in the editor, through firing, to the ring service and ring
 * screen, all inside Robolectric. setUp clears the database, allows exact alarms and
 * notifications, and registers a 600 000 ms media entry for the default alarm sound so a player
 * can prepare it. It also moves the default time zone so local time is about noon. saveAlarm edits
 * and saves a new alarm and reads it back through the DAO. fire makes the shadow AlarmManager
 * deliver the scheduled alarm and takes the service intent that results, and ring goes on to
 * create and start AlarmService with it. The tests then check the stored row, the next trigger,
 * notifications, speech, vibration and the ring screen.
 */
package com.meltalor.mysimplealarm.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.AutoCompleteTextView;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Activity.ClockCompleted;
import com.meltalor.mysimplealarm.AlarmService.AlarmService;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedInWeekCustomStartOfWeekMondayFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmRepeatedInWeekFragment;
import com.meltalor.mysimplealarm.Dialog.TimePickerFragment;
import com.meltalor.mysimplealarm.Fragment.AlarmListFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AlarmHistory;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.ncorti.slidetoact.SlideToActView;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** An alarm saved in the editor rings: AlarmManager → AlarmReceiver → AlarmService → ClockCompleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmRingTest {

    /**
     * The Robolectric application, used both for system services and for its shadow's queue of
     * started and stopped services.
     */
    private Application app;
    /**
     * The zone in force before setUp changed it; tearDown puts it back.
     */
    private TimeZone zone;
    /**
     * Set by saveAlarm from the editor intent. alarm(), and every assertion on the id, need
     * saveAlarm to have run first.
     */
    private UUID id;

    @Before
    public void setUp() throws Exception {
        Background.resetDatabase();
        app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // MediaInfo takes a duration of 600 000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The receiver counts weekdays from the clock, as on the day an alarm rings. A zone where
        // it is now about noon lets an alarm set a little later still ring today.
        zone = TimeZone.getDefault();
        // currentTimeMillis / 3 600 000 % 24 is the current UTC hour, so the offset moves local
        // time into the 12 o'clock hour. At 03:xx UTC the offset is 9 and the zone is "GMT+9"; at
        // 20:xx it is -8 and the zone is "GMT-8".
        int offset = 12 - (int) (System.currentTimeMillis() / 3_600_000L % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    @After
    public void tearDown() throws Exception {
        // The default zone is JVM-wide, so it is restored for the tests that run after this one.
        TimeZone.setDefault(zone);
        Background.resetDatabase();
    }

    /** The list's FAB opens a new alarm in the editor; the user edits it and presses save. */
    private ClockAlarmManager saveAlarm(Consumer<AlarmActivity> edit) {
        // This is the intent the list's FAB would send; it carries a fresh alarm id, which is kept
        // to find the saved row.
        Intent intent = AlarmListFragment.newAlarmIntent(app);
        id = (UUID) intent.getSerializableExtra("com.example.mysimplealarm.alarm_id");
        // setup() runs the lifecycle through resume and visible() attaches the window, so clicks
        // and drop-downs act on laid-out views.
        ActivityController<AlarmActivity> editor = Robolectric.buildActivity(AlarmActivity.class, intent).setup().visible();
        AlarmActivity activity = editor.get();
        // Waits until the type field shows the default type label, so edits are made after the
        // editor has filled its fields.
        Background.settle(() -> "间隔闹钟".equals(((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextView)).getText().toString()));
        edit.accept(activity);
        activity.findViewById(R.id.saveClockSettingBtn).performClick();
        // Waits for the editor to finish after save, then reads the stored row.
        Background.settle(activity::isFinishing);
        return alarm();
    }

    private ClockAlarmManager alarm() {
        // blockingGet waits for the DAO query on the io scheduler and returns the alarm stored
        // under id.
        return ClockAlarmDataBase.getDataBase(app).clockAlarmDao().getAlarm(id.toString())
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /** AlarmManager fires the alarm it holds; the receiver does its work and starts the service. */
    private Intent fire() {
        ShadowAlarmManager alarms = alarmManager();
        // Delivers the earliest scheduled alarm, which here is the one saveAlarm set.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // getNextStartedService removes the intent from the queue, so a later call sees only
        // services started after it.
        Background.settle(() -> shadowOf(app).peekNextStartedService() != null);
        return shadowOf(app).getNextStartedService();
    }

    /**
     * Settles, then searches fragment managers depth-first, child managers included, and returns
     * the first fragment of the type, or null when none is showing.
     */
    private static <T extends DialogFragment> T shown(FragmentManager fm, Class<T> type) {
        Background.settle();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = shown(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** Taps a row of the drop-down list that is showing. */
    private static void tapItem(int position) {
        // The drop-down list lives in its own window, so every window is searched. Only a row
        // already laid out has a child view, so the position must be on screen.
        for (View root : Screen.windows()) {
            ListView list = find(root, ListView.class);
            if (list != null) {
                list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
            }
        }
    }

    /**
     * Depth-first search that returns the view itself when it matches, else the first matching
     * descendant, else null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String minute(long millis) {
        // Times are compared to the minute in the default zone, because the picker sets only hours
        // and minutes and the seconds differ.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(millis);
    }

    @Test
    public void firedWeeklyAlarmRecordsItsRingAndSchedulesTheNextTickedWeekday() {
        Calendar ring = Calendar.getInstance();
        // With local time between 12:00 and 12:59, thirty minutes later is still today.
        ring.add(Calendar.MINUTE, 30);
        int[] rows = {R.id.sundayRepeatedLayout, R.id.mondayRepeatedLayout, R.id.tuesdayRepeatedLayout,
                R.id.wednesdayRepeatedLayout, R.id.thursdayRepeatedLayout, R.id.fridayRepeatedLayout, R.id.saturdayRepeatedLayout};
        // 0 for Sunday up to 6 for Saturday, matching the order of rows.
        int today = ring.get(Calendar.DAY_OF_WEEK) - 1;
        ClockAlarmManager saved = saveAlarm(editor -> {
            AutoCompleteTextView type = editor.findViewById(R.id.autoCompleteTextView);
            type.showDropDown();
            Background.settle();
            // Picks the second type in the list; the type-1 assertion below checks the choice was
            // saved.
            tapItem(1);
            Background.settle();
            editor.findViewById(R.id.setAlarmTime).performClick();
            TimePickerDialog time = (TimePickerDialog) shown(editor.getSupportFragmentManager(), TimePickerFragment.class).getDialog();
            time.updateTime(ring.get(Calendar.HOUR_OF_DAY), ring.get(Calendar.MINUTE));
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            editor.findViewById(R.id.repeatedInWeekLayout).performClick();
            shown(editor.getSupportFragmentManager(), AlarmRepeatedInWeekFragment.class).getDialog()
                    .findViewById(R.id.customRepeatedLayout).performClick();
            DialogFragment days = shown(editor.getSupportFragmentManager(), AlarmRepeatedInWeekCustomStartOfWeekMondayFragment.class);
            days.getDialog().findViewById(rows[today]).performClick();
            // Ticks today and the day two later, wrapping past Saturday: Tuesday (2) also ticks
            // Thursday (4), and Saturday (6) also ticks Monday (1).
            days.getDialog().findViewById(rows[(today + 2) % 7]).performClick();
            ((AlertDialog) days.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Background.settle();
        });
        assertEquals(1, saved.getClockSetting().getType());
        // The first trigger is today's chosen time, because today is ticked and the time is still
        // ahead.
        assertEquals(minute(ring.getTimeInMillis()), minute(alarmManager().peekNextScheduledAlarm().getTriggerAtMs()));

        Intent service = fire();

        ClockAlarmManager rung = alarm();
        AlarmHistory history = rung.getAlarmHistory();
        assertEquals(1, history.getTotalHistory());
        // The history entry is the start time stored before firing, formatted with the weekday.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd E HH:mm").format(saved.getClockSetting().getStartTime()),
                history.getAlarmHistoryTime().get(0));
        assertEquals(rung.getClockSetting().getAlarmTitle(), history.getAlarmHistoryTitles().get(0));
        Calendar next = (Calendar) ring.clone();
        // After today's ring, the next ticked weekday is two days on, at the same time.
        next.add(Calendar.DAY_OF_YEAR, 2);
        assertEquals(minute(next.getTimeInMillis()), minute(rung.getClockSetting().getStartTime()));
        // The stored start time and the newly scheduled trigger must match to the millisecond.
        assertEquals(rung.getClockSetting().getStartTime(), alarmManager().peekNextScheduledAlarm().getTriggerAtMs());
        // A repeating alarm stays switched on after it rings.
        assertTrue(rung.isOpened());
        assertEquals(id.toString(), service.getStringExtra("AlarmId"));
    }

    @Test
    public void aStickyRestartWithNoIntentStopsTheService() {
        AlarmService service = Robolectric.buildService(AlarmService.class).create().get();
        // A null intent, as a sticky restart gives, with flags 0 and start id 1.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void oneShotAlarmIsSwitchedOffAfterItRings() {
        // Keeps the editor's defaults; after ringing, the alarm is switched off and nothing is
        // left scheduled.
        saveAlarm(editor -> { });
        assertTrue(alarm().isOpened());
        fire();
        ClockAlarmManager rung = alarm();
        assertFalse(rung.isOpened());
        assertEquals(1, rung.getAlarmHistory().getTotalHistory());
        assertNull(alarmManager().peekNextScheduledAlarm());
    }

    /** The saved alarm fires and the service it starts runs. */
    private ServiceController<AlarmService> ring(Consumer<AlarmActivity> edit) {
        saveAlarm(edit);
        // The receiver's intent creates the service, and startCommand runs onStartCommand with
        // flags 0 and start id 1.
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, fire()).create().startCommand(0, 1);
        // Waits until the service has posted its foreground notification.
        Background.settle(() -> shadowOf(service.get()).getLastForegroundNotification() != null);
        return service;
    }

    @Test
    public void serviceRingsUntilClockCompletedIsSlid() throws Exception {
        ServiceController<AlarmService> service = ring(editor -> editor.findViewById(R.id.speechSwitch).performClick());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("MY_ALARM_SERVICE_CHANNEL", notification.getChannelId());
        // The alarm asks for speech (the global setting's default is on): the time is spoken first,
        // then the ringtone loops and the phone vibrates.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine doesn't initialise by itself; reporting success lets the service
        // speak.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(tts.getLastSpokenText().trim().matches("\\d\\d:\\d\\d"));
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // Vibration has not started while speech is still running.
        assertFalse(shadowOf(vibrator).isVibrating());
        tts.getUtteranceProgressListener().onDone("mySimpleAlarm");
        // Once the utterance id is reported done, two seconds of main-looper time let the delayed
        // ringtone and vibration start.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(shadowOf(vibrator).isVibrating());
        // The full-screen intent opens the ring screen for this alarm.
        Intent full = shadowOf(notification.fullScreenIntent).getSavedIntent();
        assertEquals(ClockCompleted.class.getName(), full.getComponent().getClassName());
        assertEquals(id.toString(), full.getStringExtra("AlarmId"));
        // The ring screen is built from the same intent the full-screen notification holds.
        ActivityController<ClockCompleted> screen = Robolectric.buildActivity(ClockCompleted.class, full).setup().visible();
        Background.settle();
        TextView title = screen.get().findViewById(R.id.alarmTitle);
        assertEquals(alarm().getClockSetting().getAlarmTitle(), title.getText().toString());

        SlideToActView slider = screen.get().findViewById(R.id.example);
        // Calls the slide listener directly instead of simulating a drag.
        slider.getOnSlideCompleteListener().onSlideComplete(slider);
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void serviceStopsAtTheRingTimeAndPostsAMissedAlarmNotification() throws Exception {
        ServiceController<AlarmService> service = ring(editor -> { });
        // Advancing the main looper by the alarm's ring time, in minutes, reaches the point where
        // the service stops itself.
        ShadowLooper.idleMainLooper(alarm().getClockSetting().getRingTime(), TimeUnit.MINUTES);
        Background.settle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification missed = null;
        // Keeps the last notification on the missed-alarm channel; if none is posted, missed stays
        // null and the check below fails.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("MY_ALARM_SERVICE_CHANNEL_NOTIFICATION".equals(n.getChannelId())) missed = n;
        }
        assertEquals(alarm().getClockSetting().getAlarmTitle(), missed.extras.getString(Notification.EXTRA_TEXT));

        // The ring notification's "关闭" action stops the service.
        Notification ringing = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("关闭", ringing.actions[0].title.toString());
        ringing.actions[0].actionIntent.send();
        // Sending the action's PendingIntent and idling delivers its stop request before the
        // stopped-service queue is read.
        ShadowLooper.idleMainLooper();
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
