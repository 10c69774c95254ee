/*
 * Exercises the ring-history screens against a reset database. setUp saves three alarms and rings
 * two of them, so each test starts with ring counts of 2, 1 and 0. openHistory creates
 * MainActivity once and opens the history list from the alarm-list menu. openDetails builds the
 * details screen from the intent the last row click started, and keeps its controller in back so
 * the test can close it. The row, text and texts helpers find rows by their title text, so they
 * see only rows laid out as RecyclerView children.
 */
package com.meltalor.mysimplealarm.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalor.mysimplealarm.Activity.AlarmActivity;
import com.meltalor.mysimplealarm.Activity.AlarmHistoryDetailsActivity;
import com.meltalor.mysimplealarm.Activity.ClockHistoryActivity;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.calendar.SavedAlarms;
import com.meltalor.mysimplealarm.db.ClockAlarmDataBase;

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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import io.reactivex.schedulers.Schedulers;

/**
 * Ring history: the history list (AlarmHistoryFragment, opened from the alarm list's toolbar menu as a nav-graph
 * destination), its details (AlarmHistoryDetailsActivity) and one alarm's history from the editor
 * (ClockHistoryActivity). The rings are made by firing the alarms AlarmManager holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AlarmHistoryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tomorrow at 08:00 with seconds and nanos zeroed, so shown() output matches the
     * minute-precision time labels exactly; being a day ahead keeps every saved time in the
     * future.
     */
    private final LocalDateTime firstRing = LocalDateTime.now().plusDays(1).withHour(8).withMinute(0).withSecond(0).withNano(0);
    private UUID daily;
    private UUID once;
    private MainActivity main;
    /**
     * Controller of the latest details activity from openDetails, kept so a test can press back
     * and then run the rest of its lifecycle.
     */
    private ActivityController<AlarmHistoryDetailsActivity> back;

    @Before
    public void setUp() throws Exception {
        Background.resetDatabase();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Presets the agreement flag that accepting the privacy dialog stores, so MainActivity
        // opens without that dialog.
        app.getSharedPreferences("mySimpleAlarm", 0).edit().putString("isAgreed", "1").commit();
        // The last argument is 1 only for 晨跑; the details assertions below expect its two rings at
        // firstRing and one day later.
        daily = SavedAlarms.save(app, firstRing, "晨跑", 1);
        once = SavedAlarms.save(app, firstRing.plusDays(1).withHour(9), "开会", 0);
        // 未响 is never rung, so its history row must show a count of 0.
        SavedAlarms.save(app, firstRing.plusDays(2), "未响", 0);
        SavedAlarms.ring(app, daily);
        SavedAlarms.ring(app, daily);
        SavedAlarms.ring(app, once);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared again so rows saved here cannot leak into the next test.
        Background.resetDatabase();
    }

    @Test
    public void detailsListTheRingsInOrderAndClearingTwoAlarmsEmptiesThem() throws Exception {
        RecyclerView list = openHistory();
        assertEquals("2", text(row(list, "晨跑"), R.id.totalHistoryNumber));
        assertEquals("1", text(row(list, "开会"), R.id.totalHistoryNumber));
        assertEquals("0", text(row(list, "未响"), R.id.totalHistoryNumber));

        // With no selection active, a plain click opens the details activity rather than selecting
        // the row.
        row(list, "晨跑").performClick();
        RecyclerView details = openDetails();
        Screen.screenshot("history-details.png");
        assertEquals(Arrays.asList(shown(firstRing), shown(firstRing.plusDays(1))), texts(details, R.id.alarm_time));
        assertEquals(Arrays.asList("晨跑", "晨跑"), texts(details, R.id.alarmTitleText));
        // The back press alone only marks the activity finishing; destroying it afterwards leaves
        // openDetails free to build a fresh one later.
        back.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(back.get().isFinishing());
        back.pause().stop().destroy();

        // A long click starts selection on 晨跑, and while selecting, the click on 开会 adds it to the
        // selection instead of opening details.
        row(list, "晨跑").performLongClick();
        row(list, "开会").performClick();
        Background.settle();
        Screen.screenshot("history-selected.png");
        // menu_remove exists only while a selection is active; the next test checks that it
        // disappears once nothing is selected.
        main.findViewById(R.id.menu_remove).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts().contains("是否删除闹钟历史记录?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView cleared = list;
        // The counts drop asynchronously after the confirm, so the test waits for both rows to
        // read 0 rather than asserting at once.
        Background.settle(() -> text(row(cleared, "晨跑"), R.id.totalHistoryNumber).equals("0")
                && text(row(cleared, "开会"), R.id.totalHistoryNumber).equals("0"));
        // Checks the stored history too, not just the labels: the daily alarm's list of ring times
        // must be empty.
        assertTrue(ClockAlarmDataBase.getDataBase(app).clockAlarmDao().getAlarm(daily.toString())
                .subscribeOn(Schedulers.io()).blockingGet().getAlarmHistory().getAlarmHistoryTime().isEmpty());

        row(list, "晨跑").performClick();
        details = openDetails();
        // An alarm with no rings gives an empty details list, and the alarmSign view is shown in
        // its place.
        assertEquals(0, details.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((Activity) details.getContext()).findViewById(R.id.alarmSign).getVisibility());
    }

    @Test
    public void unselectingTheLastAlarmEndsTheSelection() throws Exception {
        RecyclerView list = openHistory();
        row(list, "晨跑").performLongClick();
        // Clicking the only selected row unselects it, which ends selection mode.
        row(list, "晨跑").performClick();
        Background.settle();
        assertEquals(null, main.findViewById(R.id.menu_remove));
        // With selection over, the same click opens details again.
        row(list, "晨跑").performClick();
        assertEquals(AlarmHistoryDetailsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorHistoryRowShowsTheAlarmsRings() throws Exception {
        Activity editor = Robolectric.buildActivity(AlarmActivity.class, AlarmActivity.newIntent(app, daily))
                .setup().visible().get();
        Background.settle();
        assertTrue(editor.findViewById(R.id.clockHistoryLayout).isShown());
        editor.findViewById(R.id.clockHistoryLayout).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        Activity history = Robolectric.buildActivity(ClockHistoryActivity.class, intent).setup().visible().get();
        RecyclerView rows = history.findViewById(R.id.recycler);
        // Two rows are expected, one for each of the daily alarm's rings made in setUp.
        Background.settle(() -> rows.getChildCount() == 2);
        Screen.screenshot("clock-history.png");
        assertEquals(Arrays.asList("晨跑", "晨跑"), texts(rows, R.id.tv_title));
        assertEquals(Arrays.asList(shown(firstRing), shown(firstRing.plusDays(1))), texts(rows, R.id.tv_setTime));
    }

    private RecyclerView openHistory() {
        // Created only on the first call, so reopening the history within a test reuses the same
        // activity and its started-intent queue.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        }
        SavedAlarms.openFromListMenu(main, R.id.navigation_history);
        // Waits until the history view exists and has laid out all three alarms, including the one
        // with no rings.
        Background.settle(() -> main.findViewById(R.id.alarm_recycle_view_history) != null
                && ((RecyclerView) main.findViewById(R.id.alarm_recycle_view_history)).getChildCount() == 3);
        return main.findViewById(R.id.alarm_recycle_view_history);
    }

    private RecyclerView openDetails() {
        // Robolectric records the started intent without launching it, so the details activity is
        // built here from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        back = Robolectric.buildActivity(AlarmHistoryDetailsActivity.class, intent).setup().visible();
        Activity details = back.get();
        RecyclerView rows = details.findViewById(R.id.alarm_recycle_view_history_details);
        // The first wait covers the adapter being attached; the unconditioned settle after it lets
        // the work that follows finish before rows are read.
        Background.settle(() -> rows.getAdapter() != null);
        Background.settle();
        return rows;
    }

    private static String shown(LocalDateTime time) {
        // Uses the default locale and time zone with a weekday between date and time, so a time at
        // 08:00 gives a string ending in 08:00, matching the details rows.
        return new SimpleDateFormat("yyyy/MM/dd E HH:mm").format(Date.from(time.atZone(ZoneId.systemDefault()).toInstant()));
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row with an exactly equal title wins; rows scrolled out of the laid-out
            // children are not found.
            if (text(list.getChildAt(i), R.id.alarmTitleText).equals(title)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing title rather than returning null.
        throw new AssertionError("no row " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Collected in child order, so the list reads top to bottom as laid out.
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }
}
