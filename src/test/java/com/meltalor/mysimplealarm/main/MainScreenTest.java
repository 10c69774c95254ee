/*
 * Drives MainActivity against a reset database, using alarms created the way the list's new-alarm
 * intent creates them, then adjusted and written back through the DAO. Each test checks both the
 * screen and the stored state. row() and appSetting() read the database by blocking on the io
 * scheduler, and scheduled() reads the pending alarms held by the AlarmManager shadow. launch()
 * leaves the privacy dialog to appear, while launchAgreed() presets the stored agreement so a test
 * starts on the list. Most waits go through Background.settle, some with a condition the test
 * waits on before asserting.
 */
package com.meltalor.mysimplealarm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.Dialog.AlarmFilterFragment;
import com.meltalor.mysimplealarm.Dialog.AlarmPrivacyDialog;
import com.meltalor.mysimplealarm.Fragment.AlarmCalendarFragment;
import com.meltalor.mysimplealarm.Fragment.AlarmHistoryFragment;
import com.meltalor.mysimplealarm.Fragment.AlarmListFragment;
import com.meltalor.mysimplealarm.Fragment.AlarmTodayFragment;
import com.meltalor.mysimplealarm.Fragment.TomatoNewFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.db.ClockAlarmDao;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.AppSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.Label;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/** The main screen: privacy agreement, tabs and drawer, and the alarm-list tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {

    /**
     * One day in milliseconds; tests add it to raw times, so across a summer-time change a
     * calendar day can differ by an hour.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private Context app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Background.resetDatabase();
        app = RuntimeEnvironment.getApplication();
        // Lets the app schedule exact alarms, so each re-armed alarm appears in scheduled().
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    @After
    public void tearDown() throws Exception {
        Background.resetDatabase();
    }

    private ClockAlarmDao dao() {
        return ClockAlarmDataBase.getDataBase(app).clockAlarmDao();
    }

    private ClockAlarmManager row(UUID id) {
        // Blocks the test thread until the io-scheduled query returns the stored row, so callers
        // see what was last written.
        return dao().getAlarm(id.toString()).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** An alarm as the app saves it: made by the list's newAlarmIntent, then set and saved. */
    private ClockAlarmManager saved(long startTime, boolean opened, long labelId) {
        Intent intent = AlarmListFragment.newAlarmIntent(app);
        // newAlarmIntent has already stored a row under the id it puts in this extra, so it can be
        // loaded and changed here.
        ClockAlarmManager alarm = row((UUID) intent.getSerializableExtra("com.example.mysimplealarm.alarm_id"));
        // A freshly created alarm is new, as the fab test asserts; clearing the flag makes it
        // count as a saved alarm.
        alarm.setNew(false);
        alarm.setOpened(opened);
        // Tests pass -99 for alarms outside the one label they create, and a real label id to
        // place an alarm under it.
        alarm.setLabelId(labelId);
        alarm.getClockSetting().setStartTime(startTime);
        // The changes live only on the loaded object until this blocking update writes them back.
        dao().updateAlarm(alarm).subscribeOn(Schedulers.io()).blockingAwait();
        return alarm;
    }

    private AppSetting appSetting() {
        // toMaybe with onErrorComplete turns any error, such as no settings row yet, into null, so
        // a caller can wait for the row to appear.
        return ClockAlarmDataBase.getDataBase(app).appSettingDao().getAppSetting()
                .subscribeOn(Schedulers.io()).toMaybe().onErrorComplete().blockingGet();
    }

    private List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        // The alarms the AlarmManager shadow holds as pending; cancelled ones are no longer
        // listed.
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static <T extends DialogFragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth first through each fragment and its child fragments, returning the
            // first instance of the type or null if none is found.
            T found = type.isInstance(f) ? type.cast(f) : shown(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Presses one of the dialog's buttons and then settles, so whatever the press starts has run
     * before the caller asserts.
     */
    private static void press(DialogFragment dialog, int which) {
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        Background.settle();
    }

    private MainActivity launch() {
        // setup() runs create, start and resume, and visible() attaches the window so views can be
        // drawn and clicked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        Background.settle();
        return main;
    }

    private MainActivity launchAgreed() {
        // Written before launch, so the privacy dialog does not open; the first test shows the
        // dialog writing the same value when accepted.
        app.getSharedPreferences("mySimpleAlarm", Context.MODE_PRIVATE).edit().putString("isAgreed", "1").commit();
        return launch();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.alarm_recycle_view);
    }

    /** The alarm times the list shows, top to bottom. */
    private List<String> shownTimes() {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            times.add(((TextView) list().getChildAt(i).findViewById(R.id.alarm_time)).getText().toString());
        }
        return times;
    }

    private static String time(ClockAlarmManager alarm) {
        // Hours and minutes only, the form the list rows show; two alarms at the same minute would
        // give the same text.
        return new java.text.SimpleDateFormat("HH:mm").format(alarm.getClockSetting().getStartTime());
    }

    private static boolean isToday(long time) {
        // Compares the calendar date in the default zone, which the filter test needs for its
        // near-midnight case.
        return java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                .equals(java.time.LocalDate.now());
    }

    private NavController nav() {
        return Navigation.findNavController(main, R.id.nav_host_fragment_activity_main);
    }

    private Fragment shownFragment() {
        // The nav host's primary navigation fragment is the fragment of the current destination.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void firstLaunchShowsThePrivacyDialogAndAgreeingStoresItAndWiresTheTabs() throws Exception {
        launch();
        assertTrue(Screen.texts().contains("同意并继续"));
        Screen.screenshot("main-privacy.png");
        // Before agreeing, a tab click does not navigate: the destination stays navigation_list.
        main.findViewById(R.id.naivigation_mycalendar).performClick();
        assertEquals(R.id.navigation_list, nav().getCurrentDestination().getId());

        // The new database's r_AppSetting row is written on the io threads, as the dialog opens.
        Background.settle(() -> appSetting() != null);
        // Accepting stores agreement in the settings row and in shared preferences, and then asks
        // for the notification permission.
        press(shown(main.getSupportFragmentManager(), AlarmPrivacyDialog.class), DialogInterface.BUTTON_POSITIVE);
        Background.settle(() -> appSetting().isAgreed());
        assertEquals("1", app.getSharedPreferences("mySimpleAlarm", Context.MODE_PRIVATE).getString("isAgreed", ""));
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS),
                List.of(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertFalse(Screen.texts().contains("同意并继续"));
        Screen.screenshot("main-list.png");
        // Once agreed, the tabs navigate: first to the tomato fragment, then to the calendar
        // destination.
        main.findViewById(R.id.navigation_newtomato).performClick();
        Background.settle();
        assertTrue(shownFragment() instanceof TomatoNewFragment);
        main.findViewById(R.id.naivigation_mycalendar).performClick();
        Background.settle();
        assertEquals(R.id.naivigation_mycalendar, nav().getCurrentDestination().getId());
    }

    @Test
    public void decliningThePrivacyDialogClosesTheApp() {
        launch();
        // Declining finishes the activity and writes no agreement flag.
        press(shown(main.getSupportFragmentManager(), AlarmPrivacyDialog.class), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(main.isFinishing());
        assertFalse(app.getSharedPreferences("mySimpleAlarm", Context.MODE_PRIVATE).contains("isAgreed"));
    }

    @Test
    public void launchReArmsAnOpenedAlarmWhoseTimeHasPassedAtItsNextRing() {
        long now = System.currentTimeMillis();
        // Worked case: the alarm starts a day and a minute ago and repeats every day, so the first
        // future ring is two days on, at now plus a day minus a minute; the switched-off alarm
        // must stay untouched and unscheduled.
        ClockAlarmManager alarm = saved(now - DAY - 60_000, true, -99);
        alarm.getClockSetting().getRepeatedBetweenDaysModel().setType(RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated);
        alarm.getClockSetting().getRepeatedBetweenDaysModel().setIntervalDay(1);
        dao().updateAlarm(alarm).subscribeOn(Schedulers.io()).blockingAwait();
        ClockAlarmManager closed = saved(now - DAY, false, -99);

        launchAgreed();
        // Only the opened alarm is armed, so exactly one alarm is scheduled.
        Background.settle(() -> scheduled().size() == 1);
        long next = row(alarm.getId()).getClockSetting().getStartTime();
        assertEquals(now + DAY - 60_000, next, 2 * 60 * 60 * 1000L); // a day later, summer-time shifts aside
        assertTrue(next > now);
        // The time written back to the row is the same time handed to AlarmManager.
        assertEquals(next, scheduled().get(0).getTriggerAtMs());
        assertEquals(now - DAY, row(closed.getId()).getClockSetting().getStartTime());
    }

    @Test
    public void launchReArmsAnOverdueEveryOtherDayIntervalAlarmAtItsNextDaysFirstTime() {
        // 08:00 to 10:00 every 45 minutes, every 2 days, last armed 5 days ago at 09:30.
        Calendar firstTime = Calendar.getInstance();
        firstTime.add(Calendar.DAY_OF_YEAR, -5);
        firstTime.set(Calendar.HOUR_OF_DAY, 9);
        firstTime.set(Calendar.MINUTE, 30);
        firstTime.set(Calendar.SECOND, 0);
        firstTime.set(Calendar.MILLISECOND, 0);
        ClockAlarmManager alarm = saved(firstTime.getTimeInMillis(), true, -99);
        alarm.getClockSetting().getRepeatedBetweenDaysModel().setType(RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated);
        alarm.getClockSetting().getRepeatedBetweenDaysModel().setIntervalDay(2);
        OneDayRepeatedModel oneDay = alarm.getClockSetting().getOneDayRepeatedModel();
        oneDay.setType(OneDayRepeatedModel.OneDayRepeatedModelType_RepeatedFixedInterval);
        oneDay.setIntervalHour(0);
        oneDay.setIntervalMin(45);
        oneDay.setStartAlarmTime("08:00");
        oneDay.setStopAlarmTime("10:00");
        dao().updateAlarm(alarm).subscribeOn(Schedulers.io()).blockingAwait();

        launchAgreed();
        Background.settle(() -> scheduled().size() == 1);
        // It rang 5, 3 and 1 days ago; the next ring is the first time of tomorrow.
        firstTime.add(Calendar.DAY_OF_YEAR, 2);
        firstTime.set(Calendar.HOUR_OF_DAY, 8);
        firstTime.set(Calendar.MINUTE, 0);
        // Three days ago at 08:00 plus four days of raw millis is tomorrow at 08:00, the window's
        // start rather than the old 09:30.
        long next = firstTime.getTimeInMillis() + 2 * 2 * DAY;
        assertEquals(next, row(alarm.getId()).getClockSetting().getStartTime());
        assertEquals(next, scheduled().get(0).getTriggerAtMs());
    }

    @Test
    public void theListShowsSavedAlarmsNarrowedByFilterAndDrawerLabel() throws Exception {
        Label work = new Label("工作");
        ClockAlarmDataBase.getDataBase(app).labelDao().addLabel(work).subscribeOn(Schedulers.io()).blockingAwait();
        // The id is found by title because addLabel does not return the generated id here.
        long workId = ClockAlarmDataBase.getDataBase(app).labelDao().getLabels().subscribeOn(Schedulers.io()).blockingGet()
                .stream().filter(l -> "工作".equals(l.getTitle())).findFirst().get().id;
        // Opened alarms still to ring: one soon (today unless run in the day's last minutes), one tomorrow.
        long now = System.currentTimeMillis();
        ClockAlarmManager soon = saved(now + 60_000, true, -99);
        // Switched off but still listed: the default view shows every alarm sorted by time.
        ClockAlarmManager closed = saved(now + 120_000, false, -99);
        ClockAlarmManager tomorrow = saved(now + DAY + 180_000, true, workId);
        launchAgreed();
        Background.settle(() -> list().getChildCount() == 3);
        assertEquals(List.of(time(soon), time(closed), time(tomorrow)), shownTimes());

        // The three filter choices in the dialog; the expected lists match them one for one.
        int[] choices = {R.id.relativelayout, R.id.relativelayout2, R.id.relativelayout3};
        // The first choice is expected to keep only the opened alarm ringing today, and to show
        // nothing if now plus a minute falls tomorrow; the second drops the switched-off alarm;
        // the third shows all three again.
        List<List<String>> expected = List.of(isToday(now + 60_000) ? List.of(time(soon)) : List.of(),
                List.of(time(soon), time(tomorrow)), List.of(time(soon), time(closed), time(tomorrow)));
        for (int i = 0; i < choices.length; i++) {
            ((Toolbar) main.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.filter, 0);
            Background.settle();
            AlarmFilterFragment filter = shown(main.getSupportFragmentManager(), AlarmFilterFragment.class);
            filter.getDialog().findViewById(choices[i]).performClick();
            press(filter, DialogInterface.BUTTON_POSITIVE);
            // Copied into a local because the lambda cannot capture the changing loop index.
            List<String> times = expected.get(i);
            Background.settle(() -> shownTimes().equals(times));
        }

        Toolbar toolbar = main.findViewById(R.id.topAppBar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton child, and clicking it opens the
            // drawer checked below.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        View window = main.getWindow().getDecorView();
        // Sized to the whole window so each draw renders a full frame of the drawer's slide.
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The drawer slides in as it is drawn, frame by frame.
        Background.settle(() -> {
            window.draw(new Canvas(frame));
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        Screen.screenshot("main-drawer.png");
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction((int) workId, 0);
        Background.settle(() -> shownTimes().equals(List.of(time(tomorrow))));
        assertEquals("工作", toolbar.getTitle().toString());
    }

    @Test
    public void theSwitchCancelsAndReArmsTheAlarm() {
        ClockAlarmManager alarm = saved(System.currentTimeMillis() + DAY, true, -99);
        launchAgreed();
        Background.settle(() -> list().getChildCount() == 1 && scheduled().size() == 1);
        // The skip text appears only for a switched-on alarm, so its presence shows the row is
        // bound as opened.
        assertTrue(Screen.texts().contains("跳过本次"));

        // Switching off saves the alarm as closed and cancels its pending alarm.
        list().getChildAt(0).findViewById(R.id.alarmSwitch).performClick();
        // Saved and shown again: a switched-off alarm offers no skip.
        Background.settle(() -> !row(alarm.getId()).isOpened() && !Screen.texts().contains("跳过本次"));
        assertTrue(scheduled().isEmpty());

        list().getChildAt(0).findViewById(R.id.alarmSwitch).performClick();
        Background.settle(() -> row(alarm.getId()).isOpened() && Screen.texts().contains("跳过本次"));
        assertEquals(1, scheduled().size());
        assertEquals(alarm.getClockSetting().getStartTime(), scheduled().get(0).getTriggerAtMs());
        // The pending intent carries the alarm's request code, and the editor test expects these
        // codes to differ between alarms.
        assertEquals(alarm.getRequestCode(), shadowOf(scheduled().get(0).operation).getRequestCode());
    }

    @Test
    public void skipMovesARepeatingAlarmToItsNextRingAndSwitchesAOneShotAlarmOff() {
        long start = System.currentTimeMillis() + 60 * 60 * 1000L;
        ClockAlarmManager repeating = saved(start, true, -99);
        repeating.getClockSetting().getRepeatedBetweenDaysModel().setType(RepeatedBetweenDaysModel.RepeatedBetweenDaysModelType_Repeated);
        // Repeats every two days and starts in an hour, so it sorts first, a minute ahead of the
        // one-shot alarm.
        repeating.getClockSetting().getRepeatedBetweenDaysModel().setIntervalDay(2);
        dao().updateAlarm(repeating).subscribeOn(Schedulers.io()).blockingAwait();
        ClockAlarmManager oneShot = saved(start + 60_000, true, -99);
        launchAgreed();
        Background.settle(() -> list().getChildCount() == 2 && scheduled().size() == 2);

        // Skipping the first row moves the repeating alarm two days on, within two hours for
        // summer time.
        list().getChildAt(0).findViewById(R.id.tv_skipCurrentTime).performClick();
        Background.settle(() -> row(repeating.getId()).getClockSetting().getStartTime() != start);
        long next = row(repeating.getId()).getClockSetting().getStartTime();
        assertEquals(start + 2 * DAY, next, 2 * 60 * 60 * 1000L);
        // After the move the list re-sorts, so the one-shot alarm becomes row 0 before its skip is
        // clicked.
        Background.settle(() -> shownTimes().get(0).equals(time(oneShot)));
        list().getChildAt(0).findViewById(R.id.tv_skipCurrentTime).performClick();
        // Skipping a one-shot alarm switches it off, leaving only the repeating alarm scheduled,
        // at its moved time.
        Background.settle(() -> !row(oneShot.getId()).isOpened());
        assertEquals(1, scheduled().size());
        assertEquals(next, scheduled().get(0).getTriggerAtMs());
    }

    @Test
    public void theFabOpensANewAlarmInTheEditorWithAnUnusedRequestCode() {
        // The device's default alarm sound, which the editor names on its ringtone row.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // An existing alarm, so the new one's request code can be checked against a code already
        // in use.
        ClockAlarmManager first = saved(System.currentTimeMillis() + DAY, true, -99);
        launchAgreed();
        Background.settle(() -> list().getChildCount() == 1);

        // The fab creates and stores a new alarm before the editor starts, so its row can be read
        // from the intent's id.
        main.findViewById(R.id.actionBtn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        UUID id = (UUID) intent.getSerializableExtra("com.example.mysimplealarm.alarm_id");
        ClockAlarmManager created = row(id);
        assertTrue(created.isNew());
        assertNotEquals(first.getRequestCode(), created.getRequestCode());
        AlarmActivity editor = Robolectric.buildActivity(AlarmActivity.class, intent).setup().visible().get();
        // Waits until the editor has finished binding, then checks its save button text.
        Background.settle(() -> Screen.texts().contains("间隔闹钟"));
        assertTrue(Screen.texts().contains("保存闹钟"));
        editor.finish();
    }

    @Test
    public void theListMenuOpensTodaysAlarmsTheAlarmCalendarAndTheHistoryWithTheDrawerLocked() {
        launchAgreed();
        int[] items = {R.id.todayAlarms, R.id.navigation_alarmcalendar, R.id.navigation_history};
        List<Class<?>> fragments = List.of(AlarmTodayFragment.class, AlarmCalendarFragment.class, AlarmHistoryFragment.class);
        for (int i = 0; i < items.length; i++) {
            // Each menu action belongs to the alarm list's toolbar, so the list tab is reopened
            // before every item.
            main.findViewById(R.id.navigation_list).performClick();
            Background.settle();
            ((Toolbar) main.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(items[i], 0);
            Background.settle();
            assertEquals(fragments.get(i), shownFragment().getClass());
            // On each of these three destinations the drawer is locked closed.
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    ((DrawerLayout) main.findViewById(R.id.drawerLayout)).getDrawerLockMode(GravityCompat.START));
        }
        // Back from the history destination returns to the alarm list.
        main.onBackPressed();
        Background.settle();
        assertTrue(shownFragment() instanceof AlarmListFragment);
    }
}
