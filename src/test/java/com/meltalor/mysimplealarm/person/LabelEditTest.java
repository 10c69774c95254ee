/*
 * Robolectric tests for the label editing screen reached from the main activity's navigation
 * drawer. They add, rename and swipe-delete labels, then check that the drawer menu, the stored
 * alarms, the scheduled system alarms and the shared preferences follow each change. Setup resets
 * the database, starts the app, triggers the drawer's add-label item and builds the activity that
 * item started, then waits until the label list has an adapter. Helpers read labels and alarms
 * straight from the database by blocking on a query run on the IO scheduler. Helpers that drive
 * dialogs and gestures idle or settle the main looper so the assertions that follow see the
 * result.
 */
package com.meltalor.mysimplealarm.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.Fragment.AlarmListFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.Label;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LabelEditTest {
    private MainActivity main;
    /**
     * The drawer's menu; each label's item is looked up in it by the label id cast to int.
     */
    private Menu drawer;
    private Activity labelEdit;
    private RecyclerView list;

    @Before
    public void openLabelEditFromTheDrawer() throws Exception {
        // Each test begins from a reset database, so label positions and counts below start from
        // the same state.
        Background.resetDatabase();
        main = PersonTab.start().get();
        drawer = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        drawer.performIdentifierAction(R.id.addLabel, 0);
        // The drawer action only records a start intent; launch builds the activity from that
        // intent.
        labelEdit = PersonTab.launch(main).get();
        list = labelEdit.findViewById(R.id.labelRecyclerView);
        // Rows and view holders are needed by every test, so setup waits for the adapter to be
        // attached.
        Background.settle(() -> list.getAdapter() != null);
    }

    @After
    public void tearDown() throws Exception {
        Background.resetDatabase();
    }

    private static List<Label> labels() {
        // Blocks until the query returns, so the list reflects writes already made. Index 0 is the
        // label that exists before any is added, as the count of 1 in anEmptyTitleAddsNoLabel
        // shows.
        return PersonTab.db().labelDao().getLabels().subscribeOn(Schedulers.io()).blockingGet();
    }

    private static List<ClockAlarmManager> alarms() {
        return PersonTab.db().clockAlarmDao().getAlarms().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Types the title into the label dialog that is showing and taps OK. */
    private void enterTitle(String title) {
        // The latest shown dialog must be the label dialog with the title field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_lable_title)).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Background.settle();
    }

    private void addLabel(String title) {
        // The add button opens the title dialog; idling the looper lets it show before enterTitle
        // looks for it.
        labelEdit.findViewById(R.id.btn_add).performClick();
        ShadowLooper.idleMainLooper();
        enterTitle(title);
    }

    private void swipeLeft(int position) {
        // The row must be laid out at that position, or there is no view holder to read.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        // The gesture starts at 80% of the list width on the row's vertical centre. It moves left
        // in ten steps of 7% each and lifts at 10%. For a list 720 px wide, that is 576 px, then
        // steps of 50.4 px, ending at 72 px.
        float x = list.getWidth() * 0.8f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling the looper between moves spreads the gesture over time, so it arrives as a drag
        // rather than one jump.
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x - i * list.getWidth() * 0.07f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x - list.getWidth() * 0.7f, y, 0));
        // Lets callbacks and animations posted by the swipe run before the caller looks for the
        // confirm dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void addRenameAndDeleteLabelsWithTheDrawerFollowing() throws Exception {
        addLabel("工作");
        addLabel("学习");
        // Position 0 holds the label that existed before, so the two new labels sit at 1 and 2 in
        // the order they were added.
        Label work = labels().get(1);
        Label study = labels().get(2);
        assertEquals("工作", drawer.findItem((int) work.id).getTitle().toString());
        assertEquals("学习", drawer.findItem((int) study.id).getTitle().toString());

        // Row 0 is the hidden default label; tapping row 1 renames 工作.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        enterTitle("加班");
        assertEquals("加班", labels().get(1).getTitle());
        assertEquals("加班", drawer.findItem((int) work.id).getTitle().toString());
        assertTrue(Screen.texts().contains("加班"));

        // Choosing 学习 in the drawer makes the next new alarm one of its alarms; it is switched on.
        drawer.performIdentifierAction((int) study.id, 0);
        Background.settle();
        AlarmListFragment.newAlarmIntent(main);
        ClockAlarmManager alarm = alarms().get(0);
        assertEquals(study.id, alarm.getLabelId());
        alarm.setOpened(true);
        // One hour ahead, so the opened alarm lies in the future and gets scheduled with
        // AlarmManager.
        alarm.getClockSetting().setStartTime(System.currentTimeMillis() + 3_600_000);
        alarm.setNextClockAlarmSwitch(main);
        // Persists the opened state after scheduling; the next assertion expects exactly one
        // system alarm.
        PersonTab.db().clockAlarmDao().updateAlarm(alarm).subscribeOn(Schedulers.io()).blockingAwait();
        AlarmManager alarmManager = main.getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        // Position 2 is the row of 学习, the label the alarm belongs to.
        swipeLeft(2);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts().contains("删除标签以及与之相关的闹钟?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the label also deletes its alarm. Two labels remain, the first one and 加班, and
        // no alarms.
        Background.settle(() -> labels().size() == 2 && alarms().isEmpty());

        assertNull(drawer.findItem((int) study.id));
        // The label's scheduled system alarm is cancelled along with it.
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(main, "mySimpleAlarm");
        // The stored drawer selection falls back to the all-alarms item, with the title "所有", once
        // the selected label is gone.
        assertEquals(R.id.allAlarms, prefs.getSharedPreference("labelId", 0));
        assertEquals("所有", prefs.getSharedPreference("labelTitle", ""));
    }

    @Test
    public void afterASwipeDeleteTappingARowBelowRenamesThatLabel() throws Exception {
        addLabel("工作");
        addLabel("学习");
        addLabel("读书");
        // Deletes 工作 at position 1, leaving the first label, 学习 and 读书.
        swipeLeft(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Background.settle(() -> labels().size() == 3);
        // 学习's row moved up from position 2 without being bound again.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        enterTitle("复习");
        // The rename lands on 学习, now at index 1, and not on the deleted label or on 读书.
        assertEquals("复习", labels().get(1).getTitle());
        assertEquals("读书", labels().get(2).getTitle());
    }

    @Test
    public void anEmptyTitleAddsNoLabel() {
        int drawerItems = drawer.size();
        // With an empty title only the first label remains and the drawer gains no item.
        addLabel("");
        assertEquals(1, labels().size());
        assertEquals(drawerItems, drawer.size());
    }
}
