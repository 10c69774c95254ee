/*
 * Tests ClockAlarmDataBase and its DAOs directly under Robolectric. It covers the seeding on first
 * creation, the life of an alarm row created through AlarmListFragment.newAlarmIntent, labels
 * together with their alarms, focusing-activity records, and migration of a hand-built version-1
 * file. Each DAO call returns an RxJava Single or Completable; the get and run helpers subscribe
 * it on the io scheduler and block the test thread until it ends. Background.resetDatabase runs
 * before and after each test, so request codes and seeded rows start over every time.
 */
package com.meltalor.mysimplealarm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;

import com.meltalor.mysimplealarm.Background;
import com.meltalor.mysimplealarm.Fragment.AlarmListFragment;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.IdDateSeq;
import com.meltalor.mysimplealarm.entity.Label;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ClockAlarmDataBaseTest {
    /**
     * Set in setUp, after the database reset.
     */
    private Application app;
    /**
     * Opened in each test by getDataBase. The migration test opens it only after the old file has
     * been written, so that the open upgrades that file.
     */
    private ClockAlarmDataBase db;

    @Before
    public void setUp() throws Exception {
        Background.resetDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        Background.resetDatabase();
    }

    /**
     * Blocks the caller until the Single emits. subscribeOn moves the query onto an io thread, and
     * any error from the query is rethrown here.
     */
    private static <T> T get(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Does the same for a Completable: it waits for completion or rethrows the error.
     */
    private static void run(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** The alarm list's FAB: a new alarm row and its aux row, returned as the editor's intent. */
    private UUID newAlarm() {
        // Creating the intent inserts the alarm row and its aux row. The test keeps only the id
        // the intent carries.
        Intent intent = AlarmListFragment.newAlarmIntent(app);
        // The extra is read by this literal key and holds the id as a Serializable UUID.
        return (UUID) intent.getSerializableExtra("com.example.mysimplealarm.alarm_id");
    }

    @Test
    public void freshInstallSeedsTheSettingsAndTheDefaultLabel() {
        // On a reset database the first getDataBase creates the file, which triggers the onCreate
        // seeding.
        db = ClockAlarmDataBase.getDataBase(app);
        // The onCreate callback's inserts run on io threads after the file is created.
        Background.settle(() -> get(db.labelDao().getLabels()).size() == 1
                && get(db.dateSettingDao().getDateSetting()) != null);
        // Checks the seeded defaults: vibrate intensity 255, agreement not given, notification id
        // 2, a positive tomato time and a Monday week start.
        assertEquals(255, get(db.globalSettingDao().getGlobalSetting()).getVibrateIntensity());
        assertFalse(get(db.appSettingDao().getAppSetting()).isAgreed());
        assertEquals(2, get(db.notificationIdDao().getNotificationId()).getNotificationId());
        assertTrue(get(db.tomatoSettingDao().getTomatoSetting()).getTomatoTime() > 0);
        assertEquals(1, get(db.dateSettingDao().getDateSetting()).getStartOfWeek());
        Label label = get(db.labelDao().getLabels()).get(0);
        assertEquals("未分类", label.getTitle());
        // The seeded label cannot be deleted, unlike labels added later.
        assertFalse(label.isCanBeDeleted());
        assertEquals(Arrays.asList("默认"), get(db.focusingActivityDao().getFocusingTitles()));
    }

    @Test
    public void newAlarmIsReadUpdatedListedAndDeleted() {
        UUID id = newAlarm();
        db = ClockAlarmDataBase.getDataBase(app);
        ClockAlarmManager alarm = get(db.clockAlarmDao().getAlarm(id.toString()));
        AuxClockSetting aux = get(db.auxClockSettingDao().getAuxClockSetting(id.toString()));
        assertEquals(id, aux.getAlarmAuxId());
        // A fresh row is flagged new and takes request code 1, the first on an empty table.
        assertTrue(alarm.isNew());
        assertEquals(1, alarm.getRequestCode());
        // The new alarm's sound is the system default alarm URI, compared as a string.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString(),
                alarm.getClockSetting().getUri());
        // The embedded weekly model carries the id of the alarm that owns it.
        assertEquals(id, alarm.getClockSetting().getRepeatedInWeekModel().getAlarmId());
        assertEquals(0, alarm.getAlarmHistory().getTotalHistory());
        // A second alarm takes the next free request code.
        UUID second = newAlarm();
        // A second alarm gets the next request code after 1.
        assertEquals(2, get(db.clockAlarmDao().getAlarm(second.toString())).getRequestCode());

        // Clearing isOpened on the first alarm lets the opened-alarm queries below tell the two
        // rows apart.
        alarm.setNew(false);
        alarm.setOpened(false);
        alarm.getClockSetting().setAlarmTitle("起床");
        // The date sequence is given as a mutable list. After the round trip it must equal the
        // same two dates in the same order.
        alarm.setDateSeq(new ArrayList<>(Arrays.asList(LocalDate.of(2030, 5, 1), LocalDate.of(2030, 5, 8))));
        run(db.clockAlarmDao().updateAlarm(alarm));
        ClockAlarmManager read = get(db.clockAlarmDao().getAlarm(id.toString()));
        assertFalse(read.isNew());
        assertEquals("起床", read.getClockSetting().getAlarmTitle());
        assertEquals(alarm.getDateSeq(), read.getDateSeq());

        // getOpenedAlarms filters on the opened flag. With 1, only the untouched second alarm
        // matches; with 0, only the alarm cleared above matches.
        List<ClockAlarmManager> opened = get(db.clockAlarmDao().getOpenedAlarms(1));
        assertEquals(1, opened.size());
        assertEquals(second, opened.get(0).getId());
        assertEquals(id, get(db.clockAlarmDao().getOpenedAlarms(0)).get(0).getId());

        // getIdDateSeq returns each alarm id with its dates stored as comma-joined ISO text. The
        // second alarm, which has no dates, gives an empty string.
        for (IdDateSeq seq : get(db.clockAlarmDao().getIdDateSeq())) {
            assertEquals(seq.id.equals(id.toString()) ? "2030-05-01,2030-05-08" : "", seq.dateSeq);
        }

        // Deleting by entity removes just this row, which leaves the second alarm.
        run(db.clockAlarmDao().deleteAlarm(read));
        assertEquals(1, get(db.clockAlarmDao().getAlarms()).size());
    }

    @Test
    public void labelIsRenamedAndDeletedWithItsAlarms() {
        db = ClockAlarmDataBase.getDataBase(app);
        run(db.labelDao().addLabel(new Label("工作")));
        // The label is found by title because its generated id is only known after the read.
        Label work = get(db.labelDao().getLabels()).stream()
                .filter(l -> "工作".equals(l.getTitle())).findFirst().get();
        assertTrue(work.isCanBeDeleted());
        work.setTitle("学习");
        run(db.labelDao().updateLabel(work));
        assertEquals("学习", get(db.labelDao().getLabel(work.id)).getTitle());

        ClockAlarmManager labelled = get(db.clockAlarmDao().getAlarm(newAlarm().toString()));
        // Only this alarm gets the new label. The alarm created next keeps its default label, so
        // getAlarms(work.id) returns one row.
        labelled.setLabelId(work.id);
        run(db.clockAlarmDao().updateAlarm(labelled));
        UUID other = newAlarm();
        List<ClockAlarmManager> inWork = get(db.clockAlarmDao().getAlarms(work.id));
        assertEquals(1, inWork.size());
        assertEquals(labelled.getId(), inWork.get(0).getId());
        // LabelEditActivity's delete: the label's alarms, then the label.
        run(db.clockAlarmDao().deleteAlarms(work.id));
        run(db.labelDao().deleteLabel(work));
        List<ClockAlarmManager> left = get(db.clockAlarmDao().getAlarms());
        assertEquals(1, left.size());
        assertEquals(other, left.get(0).getId());
        assertEquals(1, get(db.labelDao().getLabels()).size());
    }

    @Test
    public void focusingActivityKeepsItsRecords() {
        db = ClockAlarmDataBase.getDataBase(app);
        // The three lists run in parallel, one entry per session. The totals match their sum
        // (25+30=55) and their count (2).
        FocusingActivity reading = new FocusingActivity();
        reading.setFocusingTitle("读书");
        reading.setFocusingEndDates(new ArrayList<>(Arrays.asList(LocalDate.of(2030, 1, 2), LocalDate.of(2030, 1, 3))));
        reading.setFocusingEndTimes(new ArrayList<>(Arrays.asList("10:00", "11:30")));
        reading.setFocusingTimeDuration(new ArrayList<>(Arrays.asList(25, 30)));
        reading.setFocusedTotalTime(55);
        reading.setFocusedTotalCount(2);
        run(db.focusingActivityDao().addFocusingActivity(reading));
        // The seeded default activity is also present, so the new record is picked out by its
        // title.
        FocusingActivity read = get(db.focusingActivityDao().getFocusingActivities()).stream()
                .filter(f -> "读书".equals(f.getFocusingTitle())).findFirst().get();
        // The list fields must come back equal in content and order after being stored in text
        // columns.
        assertEquals(reading.getFocusingEndDates(), read.getFocusingEndDates());
        assertEquals(reading.getFocusingEndTimes(), read.getFocusingEndTimes());
        assertEquals(reading.getFocusingTimeDuration(), read.getFocusingTimeDuration());
        assertEquals(55, read.getFocusedTotalTime());
        assertEquals(2, read.getFocusedTotalCount());
    }

    /**
     * A fixed id for the hand-built row, so that the migrated alarm and its aux row can be looked
     * up by it.
     */
    private static final String ALARM_ID = "0b7e3f3c-2d2a-4e0f-9d53-5b1a7d8f9a10";

    /** A version-1 file (the tables of that schema, one alarm) opened by the app migrates to 3. */
    @Test
    public void versionOneDatabaseMigratesAndGivesEachAlarmAnAuxRow() {
        // The file is written at the path getDataBase opens. mkdirs creates the databases
        // directory, because openOrCreateDatabase does not create parent directories.
        File file = app.getDatabasePath("clockAlarm_DataBase");
        file.getParentFile().mkdirs();
        // Uses the platform SQLiteDatabase rather than Room, so the file holds only the version-1
        // schema listed below.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : VERSION_1) {
            old.execSQL(sql);
        }
        // Inserts one alarm row with the id bound as a parameter, request code 3 and only the NOT
        // NULL columns filled.
        old.execSQL("INSERT INTO r_clock (r_id,r_isOpened,r_isNew,r_requestCode,r_generatedSeqYear,r_dateSeq,r_labelId,"
                + "r_clockColor) VALUES (?,1,0,3,2030,'',1,0)", new Object[]{ALARM_ID});
        // A user version of 1 is what makes Room migrate the file when it opens it. Closing first
        // releases the file for Room.
        old.setVersion(1);
        old.close();

        // Opening through the app runs the upgrade to version 3.
        db = ClockAlarmDataBase.getDataBase(app);
        // The old row survives the migration with its request code.
        assertEquals(3, get(db.clockAlarmDao().getAlarm(ALARM_ID)).getRequestCode());
        // The migration gives the alarm an aux row keyed by the same id, with a month-alarm total
        // of 12.
        AuxClockSetting aux = get(db.auxClockSettingDao().getAuxClockSetting(ALARM_ID));
        assertEquals(UUID.fromString(ALARM_ID), aux.getAlarmAuxId());
        assertEquals(12, aux.getMonthAlarm_totalMonth());
    }

    /**
     * Version-1 DDL: the r_clock table with its embedded setting columns, the single-row settings
     * tables, focusing activities, labels, and Room's master table with its identity hash row.
     */
    private static final String[] VERSION_1 = {
        "CREATE TABLE `r_clock` (`r_id` TEXT NOT NULL, `r_isOpened` INTEGER NOT NULL, `r_isNew` INTEGER NOT NULL, `r_requestCode` INTEGER NOT NULL, `r_generatedSeqYear` INTEGER NOT NULL, `r_dateSeq` TEXT, `r_labelId` INTEGER NOT NULL, `r_clockColor` INTEGER NOT NULL, `r_clockSetting_id` TEXT, `r_clockSetting_type` INTEGER, `r_firstAlarmTime` TEXT, `r_alarmTime` TEXT, `r_previousAlarmTime` TEXT, `r_startTime` INTEGER, `r_calendar` INTEGER, `r_uri` TEXT, `r_isVibrate` INTEGER, `r_isRing` INTEGER, `r_ringTime` INTEGER, `r_alarmTitle` TEXT, `r_createdAt` TEXT, `r_isAlarmTimeSpeech` INTEGER, `r_isAlarmTimeSpeechDateInfo` INTEGER, `r_isAlarmSpeechTitleInfo` INTEGER, `r_OneDayRepeatedModel_id` TEXT, `r_OneDayRepeatedModel_type` INTEGER, `r_intervalHour` INTEGER, `r_intervalMin` INTEGER, `r_startAlarmTime` TEXT, `r_stopAlarmTime ` TEXT, `r_intervalAlarmTime` TEXT, `r_customAlarmTime` TEXT, `r_customAlarmTitle` TEXT, `r_whichAlarmTimeInOneDay` INTEGER, `r_RepeatedBetweenDaysModel_id` TEXT, `r_RepeatedBetweenDaysModel_type` INTEGER, `r_intervalDay` INTEGER, `r_DateToExecuteModel_id` TEXT, `r_DateToExecuteModel_type` INTEGER, `r_delayDays` INTEGER, `r_date` TEXT, `r_RepeatedInWeekModel_id` TEXT, `r_RepeatedInWeekModel_type` INTEGER, `r_bWeekData` TEXT, `r_totalRepeatedDays` INTEGER, `r_whichRepeatedDayInWeek` INTEGER, `r_AlarmHistory_id` TEXT, `r_alarmHistoryTitles` TEXT, `r_alarmHistoryTime` TEXT, `r_alarmHistoryRealTime` TEXT, `r_alarmHistoryDate` TEXT, `r_totalHistory` INTEGER, PRIMARY KEY(`r_id`))",
        "CREATE TABLE `r_GlobalSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_isUseAlarmVolume` INTEGER, `r_vibrateIntensity` INTEGER NOT NULL, `r_isTimeSpeech` INTEGER, `r_isRingGradually` INTEGER, `r_debugMode` INTEGER)",
        "CREATE TABLE `r_clockNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_notificationId` INTEGER NOT NULL)",
        "CREATE TABLE `r_AppSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_isFirstLaunched` INTEGER NOT NULL, `r_isAgreed` INTEGER NOT NULL)",
        "CREATE TABLE `r_tomatoSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_tomatoTime` INTEGER NOT NULL, `r_shortRestTime` INTEGER NOT NULL, `r_longRestTime` INTEGER NOT NULL, `r_numbersOfTomatoBeforeLongRest` INTEGER NOT NULL, `r_selectedNoise` INTEGER, `r_tomatoEndingRing` TEXT, `r_restEndingRing` TEXT, `r_vibrateTime` INTEGER NOT NULL)",
        "CREATE TABLE `r_focusingActivity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_focusingTitle` TEXT, `r_focusingEndDates` TEXT, `r_focusingEndTimes` TEXT, `r_focusingTimeDurations` TEXT, `r_focusedTotalTime` INTEGER NOT NULL, `r_focusedTotalCount` INTEGER NOT NULL)",
        "CREATE TABLE `r_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_label_uuid` TEXT, `r_labelTitle` TEXT, `r_canBeDeleted` INTEGER NOT NULL)",
        "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        "INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-1')"};
}
