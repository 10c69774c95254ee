/*
 * Robolectric tests of the person tab's rows in MainActivity. They cover the first-day-of-week
 * setting and its effect on the calendar tab, the crash log dialog, database backup and restore,
 * the alarm repair action, the feedback and store intents, and the information pages. Every test
 * starts on the person tab with a reset database. Alarms are created with
 * AlarmListFragment.newAlarmIntent, then changed and saved through the DAO with blocking calls
 * before the UI action under test runs.
 */
package com.meltalor.mysimplealarm.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;

import com.meltalor.mysimplealarm.Activity.MainActivity;
import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.Fragment.AlarmListFragment;
import com.meltalor.mysimplealarm.R;
import com.meltalor.mysimplealarm.Screen;
import com.meltalor.mysimplealarm.SharedPreferencesHelper;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PersonTabTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Background.resetDatabase();
        main = PersonTab.startOnPersonTab();
    }

    @After
    public void tearDown() throws Exception {
        Background.resetDatabase();
    }

    private static ClockAlarmManager onlyAlarm() {
        // Tests that create a single alarm read it back as element 0.
        return PersonTab.db().clockAlarmDao().getAlarms().subscribeOn(Schedulers.io()).blockingGet().get(0);
    }

    private static void save(ClockAlarmManager alarm) {
        PersonTab.db().clockAlarmDao().updateAlarm(alarm).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private List<String> calendarTexts() {
        // Switches to the calendar tab and returns every text on screen, so weekday header order
        // can be compared by index.
        main.findViewById(R.id.naivigation_mycalendar).performClick();
        Background.settle();
        return Screen.texts();
    }

    @Test
    public void firstDayOfWeekSundayMovesTheCalendarsSundayToTheFront() throws Exception {
        List<String> mondayFirst = calendarTexts();
        // Before any change, 一 comes before 日 in the calendar's week header.
        assertTrue(mondayFirst.indexOf("一") < mondayFirst.indexOf("日"));
        main.findViewById(R.id.navigation_person).performClick();
        Background.settle();

        Activity dateSetting = PersonTab.open(main, R.id.settingDateLayout).get();
        assertTrue(Screen.texts().contains("周一"));
        ((AutoCompleteTextView) dateSetting.findViewById(R.id.autoCompleteTextView)).showDropDown();
        ShadowLooper.idleMainLooper();
        // Entry 0 stores 0 under startOfWeek, whose default when unset is 1.
        PersonTab.pick(0);
        assertEquals(0, new SharedPreferencesHelper(main, "mySimpleAlarm").getSharedPreference("startOfWeek", 1));
        // Finishes the setting page so the calendar tab is read from MainActivity again.
        dateSetting.finish();

        List<String> sundayFirst = calendarTexts();
        assertTrue(sundayFirst.indexOf("日") < sundayFirst.indexOf("一"));
    }

    @Test
    public void theCrashLogIsShownThenCleared() throws Exception {
        // The uncaught exception is thrown off the main thread; the journal row must then show it
        // in the crash log.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("alarm crashed");
        });
        crashing.start();
        crashing.join();

        main.findViewById(R.id.journalLayout).performClick();
        Background.settle();
        assertTrue(String.join("\n", Screen.texts()).contains("java.lang.IllegalStateException: alarm crashed"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Clearing and then reopening the journal shows the empty-log message.
        main.findViewById(R.id.clearJournalLayout).performClick();
        main.findViewById(R.id.journalLayout).performClick();
        Background.settle();
        assertTrue(Screen.texts().contains("没有崩溃信息记录"));
    }

    @Test
    public void aBackupThatCannotBeWrittenIsReportedAsFailed() throws Exception {
        // A plain file stands where the backup folder goes.
        File folder = new File(Environment.getExternalStorageDirectory(), "mySimpleAlarmDataBaseBackUp");
        // createNewFile returns false if anything already exists at that path, so this checks that
        // the test starts from a free path.
        assertTrue(folder.createNewFile());
        Activity backup = PersonTab.open(main, R.id.dataBaseBackupLayout).get();
        backup.findViewById(R.id.exportDataBaseBtn).performClick();
        // Export reports failure by toast when a file occupies the backup folder's path.
        Background.settle(() -> "数据库备份失败!".equals(ShadowToast.getTextOfLatestToast()));
        // Removes the file so later backups can create the folder.
        folder.delete();
    }

    @Test
    public void restoringABackupBringsTheOldAlarmBack() throws Exception {
        AlarmListFragment.newAlarmIntent(main);
        ClockAlarmManager alarm = onlyAlarm();
        alarm.getClockSetting().setAlarmTitle("起床");
        save(alarm);

        Activity backup = PersonTab.open(main, R.id.dataBaseBackupLayout).get();
        backup.findViewById(R.id.exportDataBaseBtn).performClick();
        // Export shows this toast at once, before the backup finishes.
        assertEquals("请不要离开该界面", ShadowToast.getTextOfLatestToast());
        Background.settle(() -> "数据库备份完成!".equals(ShadowToast.getTextOfLatestToast()));

        // Changed after the backup, so the restore has an edit to undo.
        alarm.getClockSetting().setAlarmTitle("上班");
        save(alarm);
        backup.findViewById(R.id.importDataBaseBtn).performClick();
        Background.settle(() -> "数据库恢复完成!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("起床", onlyAlarm().getClockSetting().getAlarmTitle());
    }

    @Test
    public void repairLeavesAShiftAlarmsDatesAsTheyAre() throws Exception {
        AlarmListFragment.newAlarmIntent(main);
        ClockAlarmManager alarm = onlyAlarm();
        alarm.setOpened(true);
        // Type 2, with three dates four days apart (today, today+4, today+8); repair must return
        // this list unchanged.
        alarm.getClockSetting().setType(2);
        LocalDate today = LocalDate.now();
        List<LocalDate> shifts = List.of(today, today.plusDays(4), today.plusDays(8));
        alarm.setDateSeq(shifts);
        save(alarm);

        main.findViewById(R.id.fixAlarmsLayout).performClick();
        Background.settle(() -> Screen.texts().contains("闹钟修复成功"));
        assertEquals(shifts, onlyAlarm().getDateSeq());
    }

    @Test
    public void repairRebuildsTheDateSequenceOfAnOpenedOnceAlarm() throws Exception {
        AlarmListFragment.newAlarmIntent(main);
        ClockAlarmManager alarm = onlyAlarm();
        alarm.setOpened(true);
        // An opened alarm with an empty date list must be rebuilt as the single date of its start
        // time in the system zone.
        alarm.setDateSeq(Collections.emptyList());
        save(alarm);

        main.findViewById(R.id.fixAlarmsLayout).performClick();
        Background.settle(() -> Screen.texts().contains("闹钟修复成功"));
        long start = onlyAlarm().getClockSetting().getStartTime();
        assertEquals(List.of(Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate()),
                onlyAlarm().getDateSeq());
    }

    @Test
    public void feedbackAndRateRowsStartTheSystemsIntentsAndAMissingStoreIsToasted() {
        main.findViewById(R.id.sendBackEmailLayout).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the e-mail intent, which must carry the message type and recipient.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        main.findViewById(R.id.rateAppLayout).performClick();
        // The store URI names this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());

        // With checkActivities on, starting an intent that no activity resolves throws, so the app
        // shows its failure toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.rateAppLayout).performClick();
        assertEquals("打开应用商店失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachInfoPageOpensWithItsTitle() throws Exception {
        // rows and titles are paired by index; each row must open a page showing its title.
        int[] rows = {R.id.aboutLayout, R.id.helpLayout, R.id.openLicenseLayout, R.id.privacyPolicyLayout,
                R.id.userAgreementLayout};
        String[] titles = {"关于", "使用帮助", "开源许可", "隐私政策", "用户协议"};
        for (int i = 0; i < rows.length; i++) {
            Activity page = PersonTab.open(main, rows[i]).get();
            // Reads only the new page's own window, so texts from the person tab don't count.
            List<String> shown = PersonTab.texts(page.getWindow().getDecorView());
            assertTrue(titles[i] + " in " + shown, shown.contains(titles[i]));
            page.finish();
        }
    }
}
