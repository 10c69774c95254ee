/*
 * Defines the Room database behind the alarm app: it creates, checks, drops and clears nine tables
 * at schema version 3, and hands out one lazily built DAO object for each of nine DAO interfaces.
 * createOpenHelper wires an anonymous RoomOpenHelper.Delegate into the platform SQLite helper, and
 * the helper calls back into it. createAllTables runs for a fresh file, dropAllTables for a
 * destructive reset, onPreMigrate and onValidateSchema around migrations, and onOpen on every
 * open. onOpen stores the connection in the inherited mDatabase and starts the invalidation
 * tracker built by createInvalidationTracker before any user callback runs. The DAO accessors
 * share this instance as their lock, and every DAO is constructed with this database.
 */
package com.meltalor.mysimplealarm.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Suppresses unchecked and deprecation warnings for the raw collection building and the older Room
 * members used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockAlarmDataBase_Impl extends ClockAlarmDataBase {
  // Cache for clockAlarmDao(); it is volatile so the unlocked null check in the accessor sees a
  // fully built object that another thread published inside the synchronized block.
  private volatile ClockAlarmDao _clockAlarmDao;

  // Filled once by globalSettingDao() under the same double-checked pattern; it stays null until
  // first requested.
  private volatile GlobalSettingDao _globalSettingDao;

  // Filled once by notificationIdDao(); it is volatile for the same unlocked-read reason as the
  // other DAO fields.
  private volatile NotificationIdDao _notificationIdDao;

  // Filled once by appSettingDao(); it stays null until first requested.
  private volatile AppSettingDao _appSettingDao;

  // Filled once by tomatoSettingDao(); it is volatile so the accessor's fast path is correct
  // across threads.
  private volatile TomatoSettingDao _tomatoSettingDao;

  // Filled once by focusingActivityDao(); it stays null until first requested.
  private volatile FocusingActivityDao _focusingActivityDao;

  // Filled once by labelDao(); it is volatile for the same unlocked-read reason as the other DAO
  // fields.
  private volatile LabelDao _labelDao;

  // Filled once by dateSettingDao(); it stays null until first requested.
  private volatile DateSettingDao _dateSettingDao;

  // Filled once by auxClockSettingDao(); it is the last of the nine lazily cached DAO fields.
  private volatile AuxClockSettingDao _auxClockSettingDao;

  // Room calls this while building the database; the helper it returns owns the real SQLite file,
  // and every later read or write goes through it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 3. The first hash string passed after it must equal the
    // one createAllTables writes into room_master_table, because RoomOpenHelper compares the
    // stored hash on open to detect a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs only when the file has no schema yet. Each statement uses IF NOT EXISTS, so running
      // it against a partly built file skips tables that are already there instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The only table keyed by caller-supplied TEXT rather than an autoincrement integer, so
        // every insert must provide a unique r_id. Its five NOT NULL columns besides the key have
        // no DEFAULT clause, so each insert has to supply values for them too. The other 46
        // columns accept NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_clock` (`r_id` TEXT NOT NULL, `r_isOpened` INTEGER NOT NULL, `r_isNew` INTEGER NOT NULL, `r_requestCode` INTEGER NOT NULL, `r_generatedSeqYear` INTEGER NOT NULL, `r_dateSeq` TEXT, `r_labelId` INTEGER NOT NULL, `r_clockColor` INTEGER NOT NULL, `r_clockSetting_id` TEXT, `r_clockSetting_type` INTEGER, `r_firstAlarmTime` TEXT, `r_alarmTime` TEXT, `r_previousAlarmTime` TEXT, `r_startTime` INTEGER, `r_calendar` INTEGER, `r_uri` TEXT, `r_isVibrate` INTEGER, `r_isRing` INTEGER, `r_ringTime` INTEGER, `r_alarmTitle` TEXT, `r_createdAt` TEXT, `r_isAlarmTimeSpeech` INTEGER, `r_isAlarmTimeSpeechDateInfo` INTEGER, `r_isAlarmSpeechTitleInfo` INTEGER, `r_OneDayRepeatedModel_id` TEXT, `r_OneDayRepeatedModel_type` INTEGER, `r_intervalHour` INTEGER, `r_intervalMin` INTEGER, `r_startAlarmTime` TEXT, `r_stopAlarmTime ` TEXT, `r_intervalAlarmTime` TEXT, `r_customAlarmTime` TEXT, `r_customAlarmTitle` TEXT, `r_whichAlarmTimeInOneDay` INTEGER, `r_RepeatedBetweenDaysModel_id` TEXT, `r_RepeatedBetweenDaysModel_type` INTEGER, `r_intervalDay` INTEGER, `r_DateToExecuteModel_id` TEXT, `r_DateToExecuteModel_type` INTEGER, `r_delayDays` INTEGER, `r_date` TEXT, `r_RepeatedInWeekModel_id` TEXT, `r_RepeatedInWeekModel_type` INTEGER, `r_bWeekData` TEXT, `r_totalRepeatedDays` INTEGER, `r_whichRepeatedDayInWeek` INTEGER, `r_AlarmHistory_id` TEXT, `r_alarmHistoryTitles` TEXT, `r_alarmHistoryTime` TEXT, `r_alarmHistoryRealTime` TEXT, `r_alarmHistoryDate` TEXT, `r_totalHistory` INTEGER, PRIMARY KEY(`r_id`))");
        // Like every table except r_clock, this one uses an INTEGER AUTOINCREMENT id, so SQLite
        // assigns ids that are never reused, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_GlobalSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_isUseAlarmVolume` INTEGER, `r_vibrateIntensity` INTEGER NOT NULL, `r_isTimeSpeech` INTEGER, `r_isRingGradually` INTEGER, `r_debugMode` INTEGER)");
        // Two columns only: the autoincrement id and a required integer, so each row holds exactly
        // one value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_clockNotification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_notificationId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_AppSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_isFirstLaunched` INTEGER NOT NULL, `r_isAgreed` INTEGER NOT NULL)");
        // Four durations or counts, plus the vibrate time, are NOT NULL, while the noise choice
        // and the two ring columns may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_tomatoSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_tomatoTime` INTEGER NOT NULL, `r_shortRestTime` INTEGER NOT NULL, `r_longRestTime` INTEGER NOT NULL, `r_numbersOfTomatoBeforeLongRest` INTEGER NOT NULL, `r_selectedNoise` INTEGER, `r_tomatoEndingRing` TEXT, `r_restEndingRing` TEXT, `r_vibrateTime` INTEGER NOT NULL)");
        // The four plural-named TEXT columns can be NULL, but the two totals are NOT NULL integers
        // and must be written on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_focusingActivity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_focusingTitle` TEXT, `r_focusingEndDates` TEXT, `r_focusingEndTimes` TEXT, `r_focusingTimeDurations` TEXT, `r_focusedTotalTime` INTEGER NOT NULL, `r_focusedTotalCount` INTEGER NOT NULL)");
        // r_canBeDeleted is a NOT NULL integer, so an insert has to choose a value for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_label_uuid` TEXT, `r_labelTitle` TEXT, `r_canBeDeleted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_DateSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_startOfWeek` INTEGER NOT NULL)");
        // This is the only table with DEFAULT clauses; the monthAlarm columns carry them. An
        // insert that omits those columns still gets '08:00,', a twelve-entry selectedMonths list
        // and a totalMonth of 12. The r_circular integer columns are NOT NULL without defaults, so
        // omitting one of them makes the insert fail. The defaults repeated in onValidateSchema
        // must stay identical to these literals.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `r_aux_clockSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `r_aux_id` TEXT, `r_circular_day` INTEGER NOT NULL, `r_circular_whichDayToday` INTEGER NOT NULL, `r_circular_whichDayToday_Date` TEXT, `r_circular_timeList` TEXT, `r_circular_timeNum` TEXT, `r_circular_isTimeOpened` TEXT, `r_circular_whichDay` INTEGER NOT NULL, `r_circular_whichDayTime` INTEGER NOT NULL, `r_monthAlarm_TimeList` TEXT DEFAULT '08:00,', `r_monthAlarm_whichTime` INTEGER NOT NULL DEFAULT 0, `r_monthAlarm_lastDay_or_custom` INTEGER NOT NULL DEFAULT 0, `r_monthAlarm_selectedDates` TEXT DEFAULT '1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0', `r_monthAlarm_whichDate` INTEGER NOT NULL DEFAULT 0, `r_monthAlarm_selectedMonths` TEXT DEFAULT '1,1,1,1,1,1,1,1,1,1,1,1', `r_monthAlarm_whichMonth` INTEGER NOT NULL DEFAULT 0, `r_monthAlarm_totalMonth` INTEGER NOT NULL DEFAULT 12)");
        // Bookkeeping table that Room reads on later opens; it is not one of the nine entity
        // tables, so it is never dropped, cleared or tracked below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row. Re-running creation overwrites
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ee8dfc0fd2a95919ba38abf920ff4d7')");
      }

      // Used for a destructive reset. It drops the same nine tables createAllTables makes but
      // leaves room_master_table in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `r_clock`");
        _db.execSQL("DROP TABLE IF EXISTS `r_GlobalSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `r_clockNotification`");
        _db.execSQL("DROP TABLE IF EXISTS `r_AppSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `r_tomatoSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `r_focusingActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `r_label`");
        _db.execSQL("DROP TABLE IF EXISTS `r_DateSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `r_aux_clockSetting`");
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added. The loop tells each one, in registration order, that existing data was
        // discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a brand-new file. It only forwards to the builder
      // callbacks, so they can seed rows into the freshly created tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, including after creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before the tracker and the callbacks run, since both may use the
        // connection through this database object.
        mDatabase = _db;
        // Installs the change-tracking setup on this connection before any user callback can
        // write, so observers also see writes made inside onOpen callbacks.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes Room's full-text sync triggers so migrations
      // can alter tables without tripping them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Rebuilds the expected shape of each table, reads the actual shape from SQLite, and stops
      // at the first table that differs. Tables are checked in the order they are created, and
      // RoomOpenHelper treats a false result as a failed migration or open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 52 equals the number of columns put below, so the map never resizes.
        // Each later table's map is sized the same way, for example 6 for r_GlobalSetting and 18
        // for r_aux_clockSetting.
        final HashMap<String, TableInfo.Column> _columnsR_clock = new HashMap<String, TableInfo.Column>(52);
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (1 =
        // first key column, 0 = not a key column), default literal and origin. Here r_id is TEXT,
        // NOT NULL and the sole key column.
        _columnsR_clock.put("r_id", new TableInfo.Column("r_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_isOpened", new TableInfo.Column("r_isOpened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_isNew", new TableInfo.Column("r_isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_requestCode", new TableInfo.Column("r_requestCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_generatedSeqYear", new TableInfo.Column("r_generatedSeqYear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_dateSeq", new TableInfo.Column("r_dateSeq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_labelId", new TableInfo.Column("r_labelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_clockColor", new TableInfo.Column("r_clockColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_clockSetting_id", new TableInfo.Column("r_clockSetting_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_clockSetting_type", new TableInfo.Column("r_clockSetting_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_firstAlarmTime", new TableInfo.Column("r_firstAlarmTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_alarmTime", new TableInfo.Column("r_alarmTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_previousAlarmTime", new TableInfo.Column("r_previousAlarmTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_startTime", new TableInfo.Column("r_startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_calendar", new TableInfo.Column("r_calendar", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_uri", new TableInfo.Column("r_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_isVibrate", new TableInfo.Column("r_isVibrate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_isRing", new TableInfo.Column("r_isRing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_ringTime", new TableInfo.Column("r_ringTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_alarmTitle", new TableInfo.Column("r_alarmTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_createdAt", new TableInfo.Column("r_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_isAlarmTimeSpeech", new TableInfo.Column("r_isAlarmTimeSpeech", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_isAlarmTimeSpeechDateInfo", new TableInfo.Column("r_isAlarmTimeSpeechDateInfo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_isAlarmSpeechTitleInfo", new TableInfo.Column("r_isAlarmSpeechTitleInfo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_OneDayRepeatedModel_id", new TableInfo.Column("r_OneDayRepeatedModel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_OneDayRepeatedModel_type", new TableInfo.Column("r_OneDayRepeatedModel_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_intervalHour", new TableInfo.Column("r_intervalHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_intervalMin", new TableInfo.Column("r_intervalMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_startAlarmTime", new TableInfo.Column("r_startAlarmTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_stopAlarmTime ", new TableInfo.Column("r_stopAlarmTime ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_intervalAlarmTime", new TableInfo.Column("r_intervalAlarmTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_customAlarmTime", new TableInfo.Column("r_customAlarmTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_customAlarmTitle", new TableInfo.Column("r_customAlarmTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_whichAlarmTimeInOneDay", new TableInfo.Column("r_whichAlarmTimeInOneDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_RepeatedBetweenDaysModel_id", new TableInfo.Column("r_RepeatedBetweenDaysModel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_RepeatedBetweenDaysModel_type", new TableInfo.Column("r_RepeatedBetweenDaysModel_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_intervalDay", new TableInfo.Column("r_intervalDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_DateToExecuteModel_id", new TableInfo.Column("r_DateToExecuteModel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_DateToExecuteModel_type", new TableInfo.Column("r_DateToExecuteModel_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_delayDays", new TableInfo.Column("r_delayDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_date", new TableInfo.Column("r_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_RepeatedInWeekModel_id", new TableInfo.Column("r_RepeatedInWeekModel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_RepeatedInWeekModel_type", new TableInfo.Column("r_RepeatedInWeekModel_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_bWeekData", new TableInfo.Column("r_bWeekData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_totalRepeatedDays", new TableInfo.Column("r_totalRepeatedDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_whichRepeatedDayInWeek", new TableInfo.Column("r_whichRepeatedDayInWeek", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_AlarmHistory_id", new TableInfo.Column("r_AlarmHistory_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_alarmHistoryTitles", new TableInfo.Column("r_alarmHistoryTitles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_alarmHistoryTime", new TableInfo.Column("r_alarmHistoryTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_alarmHistoryRealTime", new TableInfo.Column("r_alarmHistoryRealTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_alarmHistoryDate", new TableInfo.Column("r_alarmHistoryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clock.put("r_totalHistory", new TableInfo.Column("r_totalHistory", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign-key and index sets are both empty for r_clock, as they are for
        // every other table here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_clock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_clock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_clock = new TableInfo("r_clock", _columnsR_clock, _foreignKeysR_clock, _indicesR_clock);
        // Reads the live column, key and index layout of r_clock from the open database through
        // SQLite metadata queries.
        final TableInfo _existingR_clock = TableInfo.read(_db, "r_clock");
        // On mismatch the message names the table and its entity class, then prints the expected
        // and found layouts. That is usually enough to see which column's type, nullability, key
        // position or default drifted.
        if (! _infoR_clock.equals(_existingR_clock)) {
          return new RoomOpenHelper.ValidationResult(false, "r_clock(com.meltalor.mysimplealarm.entity.ClockAlarmManager).\n"
                  + " Expected:\n" + _infoR_clock + "\n"
                  + " Found:\n" + _existingR_clock);
        }
        // Six columns: the integer id at key position 1, r_vibrateIntensity as the only other NOT
        // NULL column, and four nullable flags.
        final HashMap<String, TableInfo.Column> _columnsR_GlobalSetting = new HashMap<String, TableInfo.Column>(6);
        _columnsR_GlobalSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_GlobalSetting.put("r_isUseAlarmVolume", new TableInfo.Column("r_isUseAlarmVolume", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_GlobalSetting.put("r_vibrateIntensity", new TableInfo.Column("r_vibrateIntensity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_GlobalSetting.put("r_isTimeSpeech", new TableInfo.Column("r_isTimeSpeech", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_GlobalSetting.put("r_isRingGradually", new TableInfo.Column("r_isRingGradually", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_GlobalSetting.put("r_debugMode", new TableInfo.Column("r_debugMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_GlobalSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_GlobalSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_GlobalSetting = new TableInfo("r_GlobalSetting", _columnsR_GlobalSetting, _foreignKeysR_GlobalSetting, _indicesR_GlobalSetting);
        final TableInfo _existingR_GlobalSetting = TableInfo.read(_db, "r_GlobalSetting");
        if (! _infoR_GlobalSetting.equals(_existingR_GlobalSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "r_GlobalSetting(com.meltalor.mysimplealarm.entity.GlobalSetting).\n"
                  + " Expected:\n" + _infoR_GlobalSetting + "\n"
                  + " Found:\n" + _existingR_GlobalSetting);
        }
        // Both columns are NOT NULL, matching the two-column DDL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsR_clockNotification = new HashMap<String, TableInfo.Column>(2);
        _columnsR_clockNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_clockNotification.put("r_notificationId", new TableInfo.Column("r_notificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_clockNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_clockNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_clockNotification = new TableInfo("r_clockNotification", _columnsR_clockNotification, _foreignKeysR_clockNotification, _indicesR_clockNotification);
        final TableInfo _existingR_clockNotification = TableInfo.read(_db, "r_clockNotification");
        if (! _infoR_clockNotification.equals(_existingR_clockNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "r_clockNotification(com.meltalor.mysimplealarm.entity.NotificationId).\n"
                  + " Expected:\n" + _infoR_clockNotification + "\n"
                  + " Found:\n" + _existingR_clockNotification);
        }
        // All three columns are NOT NULL, so this table is expected to hold no NULL values at all.
        final HashMap<String, TableInfo.Column> _columnsR_AppSetting = new HashMap<String, TableInfo.Column>(3);
        _columnsR_AppSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_AppSetting.put("r_isFirstLaunched", new TableInfo.Column("r_isFirstLaunched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_AppSetting.put("r_isAgreed", new TableInfo.Column("r_isAgreed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_AppSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_AppSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_AppSetting = new TableInfo("r_AppSetting", _columnsR_AppSetting, _foreignKeysR_AppSetting, _indicesR_AppSetting);
        final TableInfo _existingR_AppSetting = TableInfo.read(_db, "r_AppSetting");
        if (! _infoR_AppSetting.equals(_existingR_AppSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "r_AppSetting(com.meltalor.mysimplealarm.entity.AppSetting).\n"
                  + " Expected:\n" + _infoR_AppSetting + "\n"
                  + " Found:\n" + _existingR_AppSetting);
        }
        // Nine columns: six NOT NULL integers including the id, plus the nullable noise value and
        // two nullable TEXT ring columns.
        final HashMap<String, TableInfo.Column> _columnsR_tomatoSetting = new HashMap<String, TableInfo.Column>(9);
        _columnsR_tomatoSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_tomatoSetting.put("r_tomatoTime", new TableInfo.Column("r_tomatoTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_tomatoSetting.put("r_shortRestTime", new TableInfo.Column("r_shortRestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_tomatoSetting.put("r_longRestTime", new TableInfo.Column("r_longRestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_tomatoSetting.put("r_numbersOfTomatoBeforeLongRest", new TableInfo.Column("r_numbersOfTomatoBeforeLongRest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_tomatoSetting.put("r_selectedNoise", new TableInfo.Column("r_selectedNoise", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_tomatoSetting.put("r_tomatoEndingRing", new TableInfo.Column("r_tomatoEndingRing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_tomatoSetting.put("r_restEndingRing", new TableInfo.Column("r_restEndingRing", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_tomatoSetting.put("r_vibrateTime", new TableInfo.Column("r_vibrateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_tomatoSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_tomatoSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_tomatoSetting = new TableInfo("r_tomatoSetting", _columnsR_tomatoSetting, _foreignKeysR_tomatoSetting, _indicesR_tomatoSetting);
        final TableInfo _existingR_tomatoSetting = TableInfo.read(_db, "r_tomatoSetting");
        if (! _infoR_tomatoSetting.equals(_existingR_tomatoSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "r_tomatoSetting(com.meltalor.mysimplealarm.entity.TomatoSetting).\n"
                  + " Expected:\n" + _infoR_tomatoSetting + "\n"
                  + " Found:\n" + _existingR_tomatoSetting);
        }
        // Seven columns: the id and the two totals are NOT NULL, and the four TEXT columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsR_focusingActivity = new HashMap<String, TableInfo.Column>(7);
        _columnsR_focusingActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_focusingActivity.put("r_focusingTitle", new TableInfo.Column("r_focusingTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_focusingActivity.put("r_focusingEndDates", new TableInfo.Column("r_focusingEndDates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_focusingActivity.put("r_focusingEndTimes", new TableInfo.Column("r_focusingEndTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_focusingActivity.put("r_focusingTimeDurations", new TableInfo.Column("r_focusingTimeDurations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_focusingActivity.put("r_focusedTotalTime", new TableInfo.Column("r_focusedTotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_focusingActivity.put("r_focusedTotalCount", new TableInfo.Column("r_focusedTotalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_focusingActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_focusingActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_focusingActivity = new TableInfo("r_focusingActivity", _columnsR_focusingActivity, _foreignKeysR_focusingActivity, _indicesR_focusingActivity);
        final TableInfo _existingR_focusingActivity = TableInfo.read(_db, "r_focusingActivity");
        if (! _infoR_focusingActivity.equals(_existingR_focusingActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "r_focusingActivity(com.meltalor.mysimplealarm.entity.FocusingActivity).\n"
                  + " Expected:\n" + _infoR_focusingActivity + "\n"
                  + " Found:\n" + _existingR_focusingActivity);
        }
        // Four columns: only id and r_canBeDeleted are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsR_label = new HashMap<String, TableInfo.Column>(4);
        _columnsR_label.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_label.put("r_label_uuid", new TableInfo.Column("r_label_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_label.put("r_labelTitle", new TableInfo.Column("r_labelTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_label.put("r_canBeDeleted", new TableInfo.Column("r_canBeDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_label = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_label = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_label = new TableInfo("r_label", _columnsR_label, _foreignKeysR_label, _indicesR_label);
        final TableInfo _existingR_label = TableInfo.read(_db, "r_label");
        if (! _infoR_label.equals(_existingR_label)) {
          return new RoomOpenHelper.ValidationResult(false, "r_label(com.meltalor.mysimplealarm.entity.Label).\n"
                  + " Expected:\n" + _infoR_label + "\n"
                  + " Found:\n" + _existingR_label);
        }
        // Two columns, both NOT NULL: the id and r_startOfWeek.
        final HashMap<String, TableInfo.Column> _columnsR_DateSetting = new HashMap<String, TableInfo.Column>(2);
        _columnsR_DateSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_DateSetting.put("r_startOfWeek", new TableInfo.Column("r_startOfWeek", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_DateSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_DateSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_DateSetting = new TableInfo("r_DateSetting", _columnsR_DateSetting, _foreignKeysR_DateSetting, _indicesR_DateSetting);
        final TableInfo _existingR_DateSetting = TableInfo.read(_db, "r_DateSetting");
        if (! _infoR_DateSetting.equals(_existingR_DateSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "r_DateSetting(com.meltalor.mysimplealarm.entity.DateSetting).\n"
                  + " Expected:\n" + _infoR_DateSetting + "\n"
                  + " Found:\n" + _existingR_DateSetting);
        }
        // Eighteen columns, the only table whose expected layout includes default values, starting
        // at r_monthAlarm_TimeList.
        final HashMap<String, TableInfo.Column> _columnsR_aux_clockSetting = new HashMap<String, TableInfo.Column>(18);
        _columnsR_aux_clockSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_aux_id", new TableInfo.Column("r_aux_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_circular_day", new TableInfo.Column("r_circular_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_circular_whichDayToday", new TableInfo.Column("r_circular_whichDayToday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_circular_whichDayToday_Date", new TableInfo.Column("r_circular_whichDayToday_Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_circular_timeList", new TableInfo.Column("r_circular_timeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_circular_timeNum", new TableInfo.Column("r_circular_timeNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_circular_isTimeOpened", new TableInfo.Column("r_circular_isTimeOpened", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_circular_whichDay", new TableInfo.Column("r_circular_whichDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_circular_whichDayTime", new TableInfo.Column("r_circular_whichDayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected defaults are SQL literals as SQLite reports them, so TEXT defaults keep their
        // single quotes ("'08:00,'") while integer defaults are bare ("0", "12"). Writing the
        // quotes differently from createAllTables could make this comparison fail even though the
        // column behaves the same.
        _columnsR_aux_clockSetting.put("r_monthAlarm_TimeList", new TableInfo.Column("r_monthAlarm_TimeList", "TEXT", false, 0, "'08:00,'", TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_monthAlarm_whichTime", new TableInfo.Column("r_monthAlarm_whichTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_monthAlarm_lastDay_or_custom", new TableInfo.Column("r_monthAlarm_lastDay_or_custom", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_monthAlarm_selectedDates", new TableInfo.Column("r_monthAlarm_selectedDates", "TEXT", false, 0, "'1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0'", TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_monthAlarm_whichDate", new TableInfo.Column("r_monthAlarm_whichDate", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The default has twelve comma-separated 1 entries, matching the default of 12 given to
        // r_monthAlarm_totalMonth two lines below.
        _columnsR_aux_clockSetting.put("r_monthAlarm_selectedMonths", new TableInfo.Column("r_monthAlarm_selectedMonths", "TEXT", false, 0, "'1,1,1,1,1,1,1,1,1,1,1,1'", TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_monthAlarm_whichMonth", new TableInfo.Column("r_monthAlarm_whichMonth", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsR_aux_clockSetting.put("r_monthAlarm_totalMonth", new TableInfo.Column("r_monthAlarm_totalMonth", "INTEGER", true, 0, "12", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysR_aux_clockSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesR_aux_clockSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoR_aux_clockSetting = new TableInfo("r_aux_clockSetting", _columnsR_aux_clockSetting, _foreignKeysR_aux_clockSetting, _indicesR_aux_clockSetting);
        final TableInfo _existingR_aux_clockSetting = TableInfo.read(_db, "r_aux_clockSetting");
        if (! _infoR_aux_clockSetting.equals(_existingR_aux_clockSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "r_aux_clockSetting(com.meltalor.mysimplealarm.entity.AuxClockSetting).\n"
                  + " Expected:\n" + _infoR_aux_clockSetting + "\n"
                  + " Found:\n" + _existingR_aux_clockSetting);
        }
        // Reached only after all nine tables match; the null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations finish; the schema check happens in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "5ee8dfc0fd2a95919ba38abf920ff4d7", "46d5b0d80e767176728a9dbee51fdfb1");
    // Passes the context and file name from the builder configuration and attaches the
    // RoomOpenHelper callback, so schema work happens whenever the SQLite helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration and decides which SQLite helper
    // implementation is used. Room keeps the returned helper and later opens connections through
    // it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the observer that maps table names to change notifications for LiveData and Flow style
  // queries.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views. Only the
    // nine named base tables can trigger invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table list must match the tables created above; a table left out here would never notify
    // its observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "r_clock","r_GlobalSetting","r_clockNotification","r_AppSetting","r_tomatoSetting","r_focusingActivity","r_label","r_DateSetting","r_aux_clockSetting");
  }

  // Empties every entity table while keeping the schema and room_master_table. It refuses to run
  // on the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called from the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping all nine DELETE statements in one transaction makes the clear all-or-nothing. If
      // any statement throws, setTransactionSuccessful is skipped and endTransaction rolls every
      // table back.
      super.beginTransaction();
      // Delete order does not matter here because none of the tables declares a foreign key.
      _db.execSQL("DELETE FROM `r_clock`");
      _db.execSQL("DELETE FROM `r_GlobalSetting`");
      _db.execSQL("DELETE FROM `r_clockNotification`");
      _db.execSQL("DELETE FROM `r_AppSetting`");
      _db.execSQL("DELETE FROM `r_tomatoSetting`");
      _db.execSQL("DELETE FROM `r_focusingActivity`");
      _db.execSQL("DELETE FROM `r_label`");
      _db.execSQL("DELETE FROM `r_DateSetting`");
      _db.execSQL("DELETE FROM `r_aux_clockSetting`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back, and it also gives the invalidation tracker a chance
      // to notify observers of the cleared tables.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so the space freed by
      // the deletes can be reclaimed. The query's cursor is closed straight away because only its
      // side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction. The check matters when clearAllTables is
      // itself called from within an outer transaction, because then the compaction is skipped
      // instead of raising an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares. Room uses the
  // map to check that every needed type converter was supplied on the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ClockAlarmDao.class, ClockAlarmDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GlobalSettingDao.class, GlobalSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationIdDao.class, NotificationIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingDao.class, AppSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TomatoSettingDao.class, TomatoSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FocusingActivityDao.class, FocusingActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LabelDao.class, LabelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DateSettingDao.class, DateSettingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuxClockSettingDao.class, AuxClockSettingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration needs a user-supplied spec object, so the set is empty and the builder needs
  // no specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The specs map is not consulted because neither migration takes a spec.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The two steps chain version 1 to 2 and 2 to 3, so a version 1 file is upgraded through both
    // in turn, reaching the version 3 that the delegate declares. The list from Arrays.asList has
    // a fixed size.
    return Arrays.asList(new Migration[]{new ClockAlarmDataBase_AutoMigration_1_2_Impl(),
        new ClockAlarmDataBase_AutoMigration_2_3_Impl()});
  }

  // Double-checked lazy creation: the unlocked volatile read returns the cached DAO cheaply after
  // first use. The synchronized re-check ensures that two racing threads build only one
  // ClockAlarmDao_Impl for this database. Each DAO accessor below follows the same steps with its
  // own field.
  @Override
  public ClockAlarmDao clockAlarmDao() {
    if (_clockAlarmDao != null) {
      return _clockAlarmDao;
    } else {
      synchronized(this) {
        if(_clockAlarmDao == null) {
          _clockAlarmDao = new ClockAlarmDao_Impl(this);
        }
        return _clockAlarmDao;
      }
    }
  }

  // Returns the single GlobalSettingDao_Impl for this database, building it under the instance
  // lock on first call.
  @Override
  public GlobalSettingDao globalSettingDao() {
    if (_globalSettingDao != null) {
      return _globalSettingDao;
    } else {
      synchronized(this) {
        if(_globalSettingDao == null) {
          _globalSettingDao = new GlobalSettingDao_Impl(this);
        }
        return _globalSettingDao;
      }
    }
  }

  // Returns the single NotificationIdDao_Impl for this database, building it under the instance
  // lock on first call.
  @Override
  public NotificationIdDao notificationIdDao() {
    if (_notificationIdDao != null) {
      return _notificationIdDao;
    } else {
      synchronized(this) {
        if(_notificationIdDao == null) {
          _notificationIdDao = new NotificationIdDao_Impl(this);
        }
        return _notificationIdDao;
      }
    }
  }

  // Returns the single AppSettingDao_Impl for this database, building it under the instance lock
  // on first call.
  @Override
  public AppSettingDao appSettingDao() {
    if (_appSettingDao != null) {
      return _appSettingDao;
    } else {
      synchronized(this) {
        if(_appSettingDao == null) {
          _appSettingDao = new AppSettingDao_Impl(this);
        }
        return _appSettingDao;
      }
    }
  }

  // Returns the single TomatoSettingDao_Impl for this database, building it under the instance
  // lock on first call.
  @Override
  public TomatoSettingDao tomatoSettingDao() {
    if (_tomatoSettingDao != null) {
      return _tomatoSettingDao;
    } else {
      synchronized(this) {
        if(_tomatoSettingDao == null) {
          _tomatoSettingDao = new TomatoSettingDao_Impl(this);
        }
        return _tomatoSettingDao;
      }
    }
  }

  // Returns the single FocusingActivityDao_Impl for this database, building it under the instance
  // lock on first call.
  @Override
  public FocusingActivityDao focusingActivityDao() {
    if (_focusingActivityDao != null) {
      return _focusingActivityDao;
    } else {
      synchronized(this) {
        if(_focusingActivityDao == null) {
          _focusingActivityDao = new FocusingActivityDao_Impl(this);
        }
        return _focusingActivityDao;
      }
    }
  }

  // Returns the single LabelDao_Impl for this database, building it under the instance lock on
  // first call.
  @Override
  public LabelDao labelDao() {
    if (_labelDao != null) {
      return _labelDao;
    } else {
      synchronized(this) {
        if(_labelDao == null) {
          _labelDao = new LabelDao_Impl(this);
        }
        return _labelDao;
      }
    }
  }

  // Returns the single DateSettingDao_Impl for this database, building it under the instance lock
  // on first call.
  @Override
  public DateSettingDao dateSettingDao() {
    if (_dateSettingDao != null) {
      return _dateSettingDao;
    } else {
      synchronized(this) {
        if(_dateSettingDao == null) {
          // Locking on this means DAO creation shares one monitor with every other accessor here,
          // so a first call to one accessor briefly blocks the first call of another.
          _dateSettingDao = new DateSettingDao_Impl(this);
        }
        return _dateSettingDao;
      }
    }
  }

  // Returns the single AuxClockSettingDao_Impl for this database, building it under the instance
  // lock on first call.
  @Override
  public AuxClockSettingDao auxClockSettingDao() {
    if (_auxClockSettingDao != null) {
      return _auxClockSettingDao;
    } else {
      synchronized(this) {
        if(_auxClockSettingDao == null) {
          _auxClockSettingDao = new AuxClockSettingDao_Impl(this);
        }
        return _auxClockSettingDao;
      }
    }
  }
}
