/*
 * Robolectric tests that drive the focus timer through MainActivity the way a user would, by
 * tapping views, confirming dialogs and advancing the paused main-looper clock. setUp starts each
 * test from a reset database with the agreement flag, permissions and exact alarms already
 * granted. step() advances the clock around Background.settle() so queued work and its main-thread
 * callbacks finish before the next assertion. open() and close() move activities through the
 * lifecycle the way the system would, and record which activity sits above which so that results
 * travel back to the opener. The tests then check what was stored in the database, what the
 * notifications show, what the screens show and which media players are playing.
 */
package com.meltalor.mysimplealarm.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Activity.TomatoFocusingActivity;
import com.meltalor.mysimplealarm.Activity.TomatoBackgroundNoiseActivity.BackgroundNoise;
import com.meltalor.mysimplealarm.AlarmService.TomatoService;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.TomatoClockView;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.TomatoSetting;
import com.shawnlin.numberpicker.NumberPicker;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The focus timer, run from MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FocusTest {

    /**
     * Built in setUp; db() uses it as the Context, and most helpers find their views in it.
     */
    private MainActivity main;
    /**
     * Each activity the test has on screen mapped to its controller, so open() and close() can
     * drive the lifecycle of both the parent and the child.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /**
     * Child activity to the activity it was opened over; close() uses this to restart the parent
     * and give it the child's result.
     */
    private final Map<Activity, Activity> parents = new HashMap<>();
    /**
     * Every MediaPlayer created, in creation order; tests index from the end, so the order of
     * creation matters.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * The database is reset and the preference is written with commit(), which is synchronous, all
     * before MainActivity is built, so the activity starts against this state.
     */
    @Before
    public void setUp() throws Exception {
        Background.resetDatabase();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("mySimpleAlarm", Context.MODE_PRIVATE).edit().putString("isAgreed", "1").commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Frames run only when the clock is advanced, so idling never runs the clock's animator to its end.
        ShadowChoreographer.setPaused(true);
        // Every sound (assets/audio/*.mp3, the end rings) is a playable 60 s medium.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Registered before any activity exists, so no player created during startup is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup() runs create, start and resume; visible() attaches the window so views can be
        // clicked and measured.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        controllers.put(main, controller);
        step();
    }

    /**
     * Resetting again keeps rows written by this test out of the next one.
     */
    @After
    public void tearDown() throws Exception {
        Background.resetDatabase();
    }

    /**
     * The second idle runs whatever was posted to the main looper while Background.settle() ran.
     */
    private static void step() {
        idle(Duration.ofMillis(50));
        Background.settle();
        idle(Duration.ofMillis(50));
    }

    /**
     * idleFor advances the fake clock and runs every task that falls due, so a 60 s timer ends
     * only once the total idle time passes 60 s, for example with idle(61 s).
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private ClockAlarmDataBase db() {
        return ClockAlarmDataBase.getDataBase(main);
    }

    /**
     * Runs the query on the io scheduler and blocks the test until the row arrives.
     */
    private TomatoSetting setting() {
        return db().tomatoSettingDao().getTomatoSetting().subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Reads the current row, changes five fields and writes it back; every other field, the
     * vibrate time among them, keeps its stored value. For example, store(1, 2, 3, 2, FIRE) gives
     * a 1-minute focus, a 2-minute short rest and a 3-minute long rest after every 2 focuses.
     */
    private void store(int tomato, int shortRest, int longRest, int beforeLongRest, BackgroundNoise noise) {
        TomatoSetting setting = setting();
        setting.setTomatoTime(tomato);
        setting.setShortRestTime(shortRest);
        setting.setLongRestTime(longRest);
        setting.setNumbersOfTomatoBeforeLongRest(beforeLongRest);
        setting.setSelectedNoise(noise);
        db().tomatoSettingDao().updateTomatoSetting(setting).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Tests use id 1, the row picked by chooseFirstActivity and shown as "默认".
     */
    private FocusingActivity row(long id) {
        return db().focusingActivityDao().getFocusingActivity(id).subscribeOn(Schedulers.io()).blockingGet();
    }

    private List<String> titles() {
        return db().focusingActivityDao().getFocusingTitles().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Starts the activity the intent names over its parent, as the system does. */
    private Activity open(Activity parent, Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so any activity the app starts can
        // be built, and that intent with its extras reaches it.
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // The parent pauses before the child is created and stops only once the child is visible;
        // hiding the parent's decor view keeps its views from counting as shown while the child
        // covers it.
        controllers.get(parent).pause();
        ActivityController<Activity> child = Robolectric.buildActivity(type, intent).setup().visible();
        controllers.get(parent).stop();
        parent.getWindow().getDecorView().setVisibility(View.INVISIBLE);
        // Registering the child lets a later open() stack over it and close() tear it down.
        controllers.put(child.get(), child);
        parents.put(child.get(), parent);
        step();
        return child.get();
    }

    /** The finished child goes away; its result (if it was started for one) reaches the parent. */
    private void close(Activity child, Intent request) {
        // The child must already have called finish(); if a button did not finish its screen, the
        // test fails here.
        assertTrue(child.isFinishing());
        Activity parent = parents.get(child);
        controllers.get(child).pause();
        // The parent is restarted and gets the result before it resumes, as in the system order,
        // and the child is stopped and destroyed only after the parent is visible again.
        controllers.get(parent).restart();
        // Null for screens started with plain startActivity, which return no result.
        if (request != null) {
            shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        controllers.get(parent).resume();
        parent.getWindow().getDecorView().setVisibility(View.VISIBLE);
        controllers.get(child).stop().destroy();
        step();
    }

    /**
     * Selects the item on the top app bar the way a tap on that item would.
     */
    private void menu(int itemId) {
        ((Toolbar) main.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(itemId, 0);
        step();
    }

    /**
     * Clicks every ImageButton child of the toolbar; the navigation (up) button is among them.
     */
    private static void up(Activity activity) {
        Toolbar bar = activity.findViewById(R.id.toolBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Steps first because dialog fragments are shown asynchronously; if no fragment carries the
     * tag, the cast chain throws.
     */
    private static AlertDialog dialog(FragmentManager manager, String tag) {
        step();
        return (AlertDialog) ((DialogFragment) manager.findFragmentByTag(tag)).getDialog();
    }

    private static void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        step();
    }

    /** Drags the number wheel until it shows the value, then confirms. */
    private static void pick(Dialog dialog, int pickerId, int value) {
        // Scrolls 7 px per pass in the direction that moves the wheel toward the value. The
        // 5000-pass cap ends the loop if the value is never reached; the dialog is confirmed
        // either way, and the test's later assertions catch a wrong value.
        NumberPicker picker = dialog.findViewById(pickerId);
        for (int i = 0; i < 5000 && picker.getValue() != value; i++) {
            picker.scrollBy(0, picker.getValue() > value ? 7 : -7);
        }
        ok(dialog);
    }

    /**
     * Child fragment manager of the navigation host, where the tab fragments show their dialogs.
     */
    private FragmentManager tabs() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager();
    }

    /**
     * Clicks the bottom navigation item and returns the tab's clock view.
     */
    private TomatoClockView focusTab() {
        main.findViewById(R.id.navigation_tomato).performClick();
        step();
        return main.findViewById(R.id.m_view);
    }

    /**
     * Taps the first row of the selection list and confirms; tests then read that activity as
     * row(1).
     */
    private void chooseFirstActivity() {
        main.findViewById(R.id.btn_choose_activity).performClick();
        AlertDialog select = dialog(tabs(), "select_activity");
        ((RecyclerView) select.findViewById(R.id.recycler)).getChildAt(0).performClick();
        ok(select);
    }

    /** The completion screen the tab started for a result: press a button and return. */
    private List<String> answer(int buttonId) throws Exception {
        // The texts are read after the screen opens but before the press, so they are the
        // completion screen's own. close() then hands its result to main, which is what starts the
        // next rest or focus.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity screen = open(main, request.intent);
        List<String> shown = Screen.texts();
        screen.findViewById(buttonId).performClick();
        close(screen, request.intent);
        return shown;
    }

    /**
     * Sets all five wheels and the noise through the settings screens, then checks the stored row
     * and the clock on the tab.
     */
    @Test
    public void settingsDialogsStoreTheirValuesAndTheChosenNoisePlays() throws Exception {
        focusTab();
        menu(R.id.tomatoSetting);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        FragmentActivity settings = (FragmentActivity) open(main, request.intent);
        // Each entry holds a row's button, its picker and the value to pick; tags[i] is the dialog
        // tag for rows[i].
        int[][] rows = {{R.id.setTomatoTime, R.id.tomatoTimePicker, 1}, {R.id.setTomatoShortBreakTime, R.id.tomatoShortBreakTimePicker, 2},
                {R.id.setTomatoLongBreakTime, R.id.tomatoLongBreakTimePicker, 3}, {R.id.setTomatoInterval_LongBreakTime, R.id.tomatoIntervalLongBreakTimePicker, 2},
                {R.id.setTomatoVibrateTime, R.id.tomatoVibrateTimePicker, 5}};
        String[] tags = {"tomatoTime", "tomatoShortBreakTime", "tomatoLongBreakTime", "intervalNumberTomato", "tomatoVibrateTime"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i][0]).performClick();
            pick(dialog(settings.getSupportFragmentManager(), tags[i]), rows[i][1], rows[i][2]);
        }

        settings.findViewById(R.id.setTomaBackgroundSound).performClick();
        step();
        ShadowActivity.IntentForResult noiseRequest = shadowOf(settings).getNextStartedActivityForResult();
        Activity noises = open(settings, noiseRequest.intent);
        noises.findViewById(R.id.relativelayout1).performClick();
        step();
        // The second-to-last player created; it plays while the noise screen previews the tapped
        // row and stops once that screen closes.
        MediaPlayer preview = players.get(players.size() - 2);
        assertTrue(preview.isPlaying());
        up(noises);
        close(noises, noiseRequest.intent);
        assertFalse(preview.isPlaying());
        assertEquals("瀑布", ((TextView) settings.findViewById(R.id.tv_tomatoBackGroundSoundValue)).getText().toString());
        up(settings);
        close(settings, request.intent);

        TomatoSetting stored = setting();
        assertEquals(Arrays.asList(1, 2, 3, 2, 5), Arrays.asList(stored.getTomatoTime(), stored.getShortRestTime(),
                stored.getLongRestTime(), stored.getNumbersOfTomatoBeforeLongRest(), stored.getVibrateTime()));
        assertEquals(BackgroundNoise.WATERFALL, stored.getSelectedNoise());
        // A tomato time of 1 minute shows as "01:00", which shows the tab took up the new setting
        // when the settings screen returned.
        assertEquals("01:00", TomatoClockView.formatCountTime(((TomatoClockView) main.findViewById(R.id.m_view)).getTime()));
    }

    /**
     * A 1-minute focus with 2-minute short rests and a 3-minute long rest after 2 focuses, traced
     * through two focus cycles.
     */
    @Test
    public void completedFocusIsRecordedThenRestsAreShortOrLongAndTheRestCompletedScreenStartsTheNextFocus() throws Exception {
        store(1, 2, 3, 2, BackgroundNoise.FIRE);
        TomatoClockView clock = focusTab();
        chooseFirstActivity();
        // Opened again and confirmed with no row tapped, the chosen activity stays.
        main.findViewById(R.id.btn_choose_activity).performClick();
        ok(dialog(tabs(), "select_activity"));
        LocalDate before = LocalDate.now();
        main.findViewById(R.id.btn_start_clock).performClick();
        step();
        // With FIRE selected, the noise player has to be playing once the focus starts.
        assertTrue(players.get(players.size() - 2).isPlaying());
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        idle(Duration.ofSeconds(20));
        // 20 s into a 60 s focus, notification 10 shows the 40 s left.
        assertEquals("00:40", shadowOf(notifications).getNotification(10).extras.getString("android.text"));

        // 20 s + 41 s = 61 s passes the end of the focus, so one minute is recorded, dated between
        // before and now.
        idle(Duration.ofSeconds(41));
        step();
        FocusingActivity recorded = row(1);
        assertEquals(Arrays.asList(1), recorded.getFocusingTimeDuration());
        assertTrue(!recorded.getFocusingEndDates().get(0).isBefore(before) && !recorded.getFocusingEndDates().get(0).isAfter(LocalDate.now()));
        assertEquals(1, recorded.getFocusedTotalTime());
        assertEquals("你已完成了一个番茄，休息一下吧。", shadowOf(notifications).getNotification(11).extras.getString("android.text"));
        assertTrue(Screen.texts().contains("休息一下"));
        assertTrue(answer(R.id.startRestingBtn).contains("你已经完成1个番茄专注"));
        assertEquals(TomatoClockView.ClockState.STARTED, clock.getmState());
        // The short rest is 2 × 60 000 ms; 121 s later it has ended.
        assertEquals(2 * 60_000L, clock.getTime());

        idle(Duration.ofSeconds(121));
        assertTrue(answer(R.id.startFocusingBtn).contains("休息结束，开始新的专注吧"));
        assertEquals(TomatoClockView.ClockState.STARTED, clock.getmState());
        assertEquals(60_000L, clock.getTime());
        idle(Duration.ofSeconds(61));
        step();
        assertEquals(2, row(1).getFocusedTotalCount());
        assertTrue(answer(R.id.startRestingBtn).contains("你已经连续完成2个番茄专注"));
        // The second completed focus reaches the count of 2 before a long rest, so the next rest
        // is the 3-minute one.
        assertEquals(3 * 60_000L, clock.getTime());
    }

    @Test
    public void aFocusWithoutAnActivityOrFinishedEarlyIsNotRecorded() throws Exception {
        // Noise NONE and 1-minute periods keep the timings short.
        store(1, 1, 1, 4, BackgroundNoise.NONE);
        TomatoClockView clock = focusTab();
        main.findViewById(R.id.btn_start_clock).performClick();
        // No activity is chosen yet, so this completed focus must leave row 1's count at 0.
        idle(Duration.ofSeconds(61));
        step();
        answer(R.id.exitScreenBtn);
        assertEquals(0, row(1).getFocusedTotalCount());

        chooseFirstActivity();
        main.findViewById(R.id.btn_start_clock).performClick();
        // Paused halfway through, then ended with the finish button and its confirmation.
        idle(Duration.ofSeconds(30));
        main.findViewById(R.id.btn_pause_clock).performClick();
        main.findViewById(R.id.btn_finish_clock).performClick();
        step();
        assertTrue(Screen.texts().contains("退出专注, 当前专注时间将不会被记录"));
        ok(ShadowDialog.getLatestDialog());
        assertEquals(TomatoClockView.ClockState.IDLE, clock.getmState());
        // Idling past the focus's original end shows that nothing records the session or posts a
        // notification later.
        idle(Duration.ofSeconds(60));
        step();
        assertEquals(0, row(1).getFocusedTotalCount());
        assertEquals(0, shadowOf(main.getSystemService(NotificationManager.class)).size());
    }

    /**
     * Navigates straight to the destination and steps up to 100 times until the list has rows;
     * returns null or an empty list if it never fills.
     */
    private RecyclerView activityList() {
        // Reached the way the focus menu item does (the item is being joined to the app's menu).
        Navigation.findNavController(main, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_newtomato);
        RecyclerView list = main.findViewById(R.id.focusingActivityRecycler);
        for (int i = 0; i < 100 && (list == null || list.getChildCount() == 0); i++) {
            step();
            list = main.findViewById(R.id.focusingActivityRecycler);
        }
        return list;
    }

    /**
     * Opens the title dialog from the action button, types the title and confirms.
     */
    private void addActivity(String title) {
        main.findViewById(R.id.actionBtn).performClick();
        AlertDialog edit = dialog(tabs(), "edit_activity_title");
        ((EditText) edit.findViewById(R.id.edit_activity_title)).setText(title);
        ok(edit);
    }

    @Test
    public void focusActivitiesAreAddedRenamedAndDeleted() throws Exception {
        RecyclerView list = activityList();
        addActivity("读书");
        addActivity("写作");
        // An empty title adds no row, as the three titles checked below show.
        addActivity("");
        assertEquals(Arrays.asList("默认", "读书", "写作"), titles());

        list.getChildAt(1).performClick();
        FragmentActivity details = (FragmentActivity) open(main, shadowOf(main).getNextStartedActivity());
        details.findViewById(R.id.editTitleLayout).performClick();
        AlertDialog edit = dialog(details.getSupportFragmentManager(), "edit_activity_title");
        ((EditText) edit.findViewById(R.id.edit_activity_title)).setText("精读");
        ok(edit);
        details.finish();
        close(details, null);

        // Row 2 is "写作", after "默认" and the renamed "精读".
        View row = list.getChildAt(2);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        // 22 events 16 ms apart, from x = 700 leftward by 30 px each to x = 70: a long left swipe
        // on the row, which brings up the delete confirmation.
        for (int i = 0; i <= 21; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 21 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, 700 - i * 30, y, 0));
            idle(Duration.ofMillis(16));
        }
        idle(Duration.ofSeconds(1));
        assertTrue(Screen.texts().contains("确定删除专注活动以及与之相关的历史统计数据?"));
        ok(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList("默认", "精读"), titles());
        // No timer runs here: frames may run freely, so the row's removal animation ends.
        ShadowChoreographer.setPaused(false);
        step();
        assertTrue(Screen.texts().containsAll(Arrays.asList("默认", "精读")));
        assertFalse(Screen.texts().contains("写作"));
    }

    /**
     * Only the intent is checked; the timer screen is not opened.
     */
    @Test
    public void theFocusActivitiesScreensStartIconOpensTheTimerForThatActivity() throws Exception {
        focusTab();
        menu(R.id.tomatoActivities);
        Activity activities = open(main, shadowOf(main).getNextStartedActivity());
        RecyclerView list = activities.findViewById(R.id.focusingActivityRecycler);
        list.getChildAt(0).findViewById(R.id.img_startFocusing).performClick();
        Intent timer = shadowOf(activities).getNextStartedActivity();
        assertEquals(TomatoFocusingActivity.class.getName(), timer.getComponent().getClassName());
        assertEquals(1L, timer.getLongExtra("id", 0));
        assertEquals("默认", timer.getStringExtra("title"));
    }

    /**
     * A 1-minute focus with OCEAN noise on the full-screen timer, run for the first activity.
     */
    @Test
    public void oneActivitysFullScreenTimerRecordsItsFocusAndTakesAPickedColour() throws Exception {
        store(1, 1, 1, 4, BackgroundNoise.OCEAN);
        // The service is created and its binder registered with the application's shadow, so a
        // bindService call from the timer screen receives this instance.
        TomatoService service = Robolectric.buildService(TomatoService.class).create().get();
        step();
        shadowOf(main.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, TomatoService.class), service.onBind(null));
        RecyclerView list = activityList();
        list.getChildAt(0).findViewById(R.id.img_startFocusing).performClick();
        Activity timer = open(main, shadowOf(main).getNextStartedActivity());

        timer.findViewById(R.id.img_color_bg).performClick();
        step();
        Dialog colours = ShadowDialog.getLatestDialog();
        ((RecyclerView) colours.findViewById(R.id.materialColorRV)).getChildAt(2).performClick();
        step();
        ok(colours);
        assertEquals(main.getResources().getIntArray(R.array.themeColors)[2],
                ((ColorDrawable) timer.findViewById(R.id.root).getBackground()).getColor());

        timer.findViewById(R.id.img_focusingStart).performClick();
        step();
        assertTrue(players.get(players.size() - 2).isPlaying());
        // 61 s passes the 1-minute focus, so row 1 gets one session of one minute.
        idle(Duration.ofSeconds(61));
        step();
        assertEquals(1, row(1).getFocusedTotalCount());
        assertEquals(Arrays.asList(1), row(1).getFocusingTimeDuration());
        assertTrue(Screen.texts().contains("短时休息"));
        // close() asserts that the screen is finishing, so the stop button must end the timer
        // activity.
        timer.findViewById(R.id.img_focusingStop).performClick();
        close(timer, null);
    }

    /**
     * Opens the full-screen clock, then uses the menu item that generates sample activities.
     */
    @Test
    public void theFlipClockShowsTheTimeAndTheMenuGeneratesSampleActivities() throws Exception {
        focusTab();
        main.findViewById(R.id.btn_full_screen).performClick();
        // Taken before opening the clock; the assertion allows a difference of 1 in case the hour
        // changes in between.
        java.util.Calendar now = java.util.Calendar.getInstance();
        Activity flip = open(main, shadowOf(main).getNextStartedActivity());
        List<String> shown = Screen.texts();
        assertEquals(3, shown.size());
        assertEquals(now.get(java.util.Calendar.HOUR_OF_DAY), Integer.parseInt(shown.get(0)), 1.0);
        flip.finish();
        close(flip, null);

        menu(R.id.generateTestData);
        // Keeps settling until more than one title exists, since sample rows are written in the
        // background.
        Background.settle(() -> titles().size() > 1);
        assertTrue(titles().size() > 1);
    }
}
