/*
 * Implements ClockAlarmDao on table r_clock. Writes go through an insertion, update or deletion
 * adapter, or a shared delete-by-label statement, and run inside a transaction when the returned
 * Completable is subscribed. Reads bind their arguments when the method is called and run the
 * query each time the returned Single is subscribed; each row becomes a ClockAlarmManager through
 * the cursor converter at the end. __bindClockAlarmManager and that converter mirror each other
 * over the same column names, so a column change must be made in both and in the insert and update
 * SQL. UUIDs, lists and the Calendar pass through the converter classes as text or a long.
 */
package com.meltalor.mysimplealarm.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltalor.mysimplealarm.Converters.CalendarConverter;
import com.meltalor.mysimplealarm.Converters.ListBooleanConverter;
import com.meltalor.mysimplealarm.Converters.ListLocalDateConverter;
import com.meltalor.mysimplealarm.Converters.ListStringConverter;
import com.meltalor.mysimplealarm.Converters.UUIDConverter;
import com.meltalor.mysimplealarm.entity.AlarmHistory;
import com.meltalor.mysimplealarm.entity.ClockAlarmManager;
import com.meltalor.mysimplealarm.entity.ClockSetting;
import com.meltalor.mysimplealarm.entity.DateToExecuteModel;
import com.meltalor.mysimplealarm.entity.IdDateSeq;
import com.meltalor.mysimplealarm.entity.OneDayRepeatedModel;
import com.meltalor.mysimplealarm.entity.RepeatedBetweenDaysModel;
import com.meltalor.mysimplealarm.entity.RepeatedInWeekModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One r_clock row holds a ClockAlarmManager with its ClockSetting (and the four schedule models
 * inside it) and its AlarmHistory flattened into 52 columns. A null ClockSetting, model or
 * AlarmHistory is written as NULL in all of its columns, and read back as null when all of its
 * columns are NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockAlarmDao_Impl implements ClockAlarmDao {
  // The database that every adapter, statement and query here runs against.
  private final RoomDatabase __db;

  // Inserts rows, skipping any whose r_id already exists.
  private final EntityInsertionAdapter<ClockAlarmManager> __insertionAdapterOfClockAlarmManager;

  // Deletes rows by r_id only.
  private final EntityDeletionOrUpdateAdapter<ClockAlarmManager> __deletionAdapterOfClockAlarmManager;

  // Rewrites all 52 columns of the row with the same r_id.
  private final EntityDeletionOrUpdateAdapter<ClockAlarmManager> __updateAdapterOfClockAlarmManager;

  // One compiled DELETE by label, taken with acquire and given back with release around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarms;

  public ClockAlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockAlarmManager = new EntityInsertionAdapter<ClockAlarmManager>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: an alarm whose r_id is already stored is left as it is.
        return "INSERT OR IGNORE INTO `r_clock` (`r_id`,`r_isOpened`,`r_isNew`,`r_requestCode`,`r_generatedSeqYear`,`r_dateSeq`,`r_labelId`,`r_clockColor`,`r_clockSetting_id`,`r_clockSetting_type`,`r_firstAlarmTime`,`r_alarmTime`,`r_previousAlarmTime`,`r_startTime`,`r_calendar`,`r_uri`,`r_isVibrate`,`r_isRing`,`r_ringTime`,`r_alarmTitle`,`r_createdAt`,`r_isAlarmTimeSpeech`,`r_isAlarmTimeSpeechDateInfo`,`r_isAlarmSpeechTitleInfo`,`r_OneDayRepeatedModel_id`,`r_OneDayRepeatedModel_type`,`r_intervalHour`,`r_intervalMin`,`r_startAlarmTime`,`r_stopAlarmTime `,`r_intervalAlarmTime`,`r_customAlarmTime`,`r_customAlarmTitle`,`r_whichAlarmTimeInOneDay`,`r_RepeatedBetweenDaysModel_id`,`r_RepeatedBetweenDaysModel_type`,`r_intervalDay`,`r_DateToExecuteModel_id`,`r_DateToExecuteModel_type`,`r_delayDays`,`r_date`,`r_RepeatedInWeekModel_id`,`r_RepeatedInWeekModel_type`,`r_bWeekData`,`r_totalRepeatedDays`,`r_whichRepeatedDayInWeek`,`r_AlarmHistory_id`,`r_alarmHistoryTitles`,`r_alarmHistoryTime`,`r_alarmHistoryRealTime`,`r_alarmHistoryDate`,`r_totalHistory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockAlarmManager value) {
        // Insert and update share this binder, so both write identical values to columns 1 to 52.
        __bindClockAlarmManager(stmt, value);
      }
    };
    this.__deletionAdapterOfClockAlarmManager = new EntityDeletionOrUpdateAdapter<ClockAlarmManager>(__db) {
      @Override
      public String createQuery() {
        // Only r_id is bound, so the other fields of the passed alarm play no part in the delete.
        return "DELETE FROM `r_clock` WHERE `r_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockAlarmManager value) {
        final String _tmp = UUIDConverter.UUIDToString(value.id);
        // A null id binds NULL, and r_id = NULL is never true in SQL, so such an alarm deletes
        // nothing.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfClockAlarmManager = new EntityDeletionOrUpdateAdapter<ClockAlarmManager>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a constraint conflict stops this statement with an error that reaches
        // the caller's Completable. r_id is set to the same value it is matched on, so the key
        // never changes.
        return "UPDATE OR ABORT `r_clock` SET `r_id` = ?,`r_isOpened` = ?,`r_isNew` = ?,`r_requestCode` = ?,`r_generatedSeqYear` = ?,`r_dateSeq` = ?,`r_labelId` = ?,`r_clockColor` = ?,`r_clockSetting_id` = ?,`r_clockSetting_type` = ?,`r_firstAlarmTime` = ?,`r_alarmTime` = ?,`r_previousAlarmTime` = ?,`r_startTime` = ?,`r_calendar` = ?,`r_uri` = ?,`r_isVibrate` = ?,`r_isRing` = ?,`r_ringTime` = ?,`r_alarmTitle` = ?,`r_createdAt` = ?,`r_isAlarmTimeSpeech` = ?,`r_isAlarmTimeSpeechDateInfo` = ?,`r_isAlarmSpeechTitleInfo` = ?,`r_OneDayRepeatedModel_id` = ?,`r_OneDayRepeatedModel_type` = ?,`r_intervalHour` = ?,`r_intervalMin` = ?,`r_startAlarmTime` = ?,`r_stopAlarmTime ` = ?,`r_intervalAlarmTime` = ?,`r_customAlarmTime` = ?,`r_customAlarmTitle` = ?,`r_whichAlarmTimeInOneDay` = ?,`r_RepeatedBetweenDaysModel_id` = ?,`r_RepeatedBetweenDaysModel_type` = ?,`r_intervalDay` = ?,`r_DateToExecuteModel_id` = ?,`r_DateToExecuteModel_type` = ?,`r_delayDays` = ?,`r_date` = ?,`r_RepeatedInWeekModel_id` = ?,`r_RepeatedInWeekModel_type` = ?,`r_bWeekData` = ?,`r_totalRepeatedDays` = ?,`r_whichRepeatedDayInWeek` = ?,`r_AlarmHistory_id` = ?,`r_alarmHistoryTitles` = ?,`r_alarmHistoryTime` = ?,`r_alarmHistoryRealTime` = ?,`r_alarmHistoryDate` = ?,`r_totalHistory` = ? WHERE `r_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockAlarmManager value) {
        __bindClockAlarmManager(stmt, value);
        // The WHERE takes the same r_id as index 1.
        final String _tmp = UUIDConverter.UUIDToString(value.id);
        if (_tmp == null) {
          // A null id makes the WHERE match no row, so nothing is updated.
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAlarms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with that r_labelId; a label with no alarms deletes nothing.
        final String _query = "DELETE from r_clock where r_labelId= ? ";
        return _query;
      }
    };
  }

  /**
   * Binds the 52 columns, indexes 1 to 52 in the column order of the insert and update
   * statements.
   */
  private static void __bindClockAlarmManager(SupportSQLiteStatement stmt, ClockAlarmManager value) {
    // A null id is written as NULL.
    final String _tmp = UUIDConverter.UUIDToString(value.id);
    if (_tmp == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, _tmp);
    }
    // Booleans become 1 or 0, the values that getOpenedAlarms and the r_isOpened= 1 query compare
    // against.
    final int _tmp_1 = value.isOpened() ? 1 : 0;
    stmt.bindLong(2, _tmp_1);
    final int _tmp_2 = value.isNew() ? 1 : 0;
    stmt.bindLong(3, _tmp_2);
    // Request code and generated year are bound as plain numbers; getRequestCodes reads
    // r_requestCode back as integers.
    stmt.bindLong(4, value.getRequestCode());
    stmt.bindLong(5, value.getGeneratedSeqYear());
    // The date list is stored as the one string ListLocalDateConverter makes; a null result stores
    // NULL.
    final String _tmp_3 = ListLocalDateConverter.ListLocalDateToString(value.getDateSeq());
    if (_tmp_3 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_3);
    }
    // The label id is the value that deleteAlarms(long) and getAlarms(long) match.
    stmt.bindLong(7, value.getLabelId());
    stmt.bindLong(8, value.getClockColor());
    // A ClockSetting fills columns 9 to 46: its own fields take 9 to 24, and its four models take
    // 25 to 34, 35 to 37, 38 to 41 and 42 to 46.
    final ClockSetting _tmpClockSetting = value.getClockSetting();
    if (_tmpClockSetting != null) {
      final String _tmp_4 = UUIDConverter.UUIDToString(_tmpClockSetting.getAlarmClockSettingId());
      if (_tmp_4 == null) {
        stmt.bindNull(9);
      } else {
        stmt.bindString(9, _tmp_4);
      }
      // The type is always bound as a number, so a stored ClockSetting never has all of its
      // columns NULL and is always read back as an object.
      stmt.bindLong(10, _tmpClockSetting.getType());
      // Each text field is stored as given, or as NULL when null, and comes back the same way.
      if (_tmpClockSetting.getFirstAlarmTime() == null) {
        stmt.bindNull(11);
      } else {
        stmt.bindString(11, _tmpClockSetting.getFirstAlarmTime());
      }
      if (_tmpClockSetting.getAlarmTime() == null) {
        stmt.bindNull(12);
      } else {
        stmt.bindString(12, _tmpClockSetting.getAlarmTime());
      }
      if (_tmpClockSetting.getPreviousAlarmTime() == null) {
        stmt.bindNull(13);
      } else {
        stmt.bindString(13, _tmpClockSetting.getPreviousAlarmTime());
      }
      stmt.bindLong(14, _tmpClockSetting.getStartTime());
      // The Calendar is stored as the long CalendarConverter returns. There is no NULL branch
      // here, so column 15 always holds a number while a ClockSetting exists.
      final long _tmp_5 = CalendarConverter.CalendarToLong(_tmpClockSetting.getClockCalendar());
      stmt.bindLong(15, _tmp_5);
      if (_tmpClockSetting.getUri() == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindString(16, _tmpClockSetting.getUri());
      }
      final int _tmp_6 = _tmpClockSetting.isVibrate() ? 1 : 0;
      stmt.bindLong(17, _tmp_6);
      final int _tmp_7 = _tmpClockSetting.isRing() ? 1 : 0;
      stmt.bindLong(18, _tmp_7);
      stmt.bindLong(19, _tmpClockSetting.getRingTime());
      if (_tmpClockSetting.getAlarmTitle() == null) {
        stmt.bindNull(20);
      } else {
        stmt.bindString(20, _tmpClockSetting.getAlarmTitle());
      }
      if (_tmpClockSetting.getCreatedAt() == null) {
        stmt.bindNull(21);
      } else {
        stmt.bindString(21, _tmpClockSetting.getCreatedAt());
      }
      // Getter and column names differ here: isAlarmSpeech goes to r_isAlarmTimeSpeech. The reader
      // uses the same pairs.
      final int _tmp_8 = _tmpClockSetting.isAlarmSpeech() ? 1 : 0;
      stmt.bindLong(22, _tmp_8);
      final int _tmp_9 = _tmpClockSetting.isAlarmSpeechDateInfo() ? 1 : 0;
      stmt.bindLong(23, _tmp_9);
      final int _tmp_10 = _tmpClockSetting.isAlarmSpeechTitleInfo() ? 1 : 0;
      stmt.bindLong(24, _tmp_10);
      // A OneDayRepeatedModel fills columns 25 to 34. Its type at 26 is always a number, so a
      // stored model always reads back as an object.
      final OneDayRepeatedModel _tmpOneDayRepeatedModel = _tmpClockSetting.getOneDayRepeatedModel();
      if (_tmpOneDayRepeatedModel != null) {
        final String _tmp_11 = UUIDConverter.UUIDToString(_tmpOneDayRepeatedModel.getAlarmId());
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_11);
        }
        stmt.bindLong(26, _tmpOneDayRepeatedModel.getType());
        stmt.bindLong(27, _tmpOneDayRepeatedModel.getIntervalHour());
        stmt.bindLong(28, _tmpOneDayRepeatedModel.getIntervalMin());
        if (_tmpOneDayRepeatedModel.getStartAlarmTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmpOneDayRepeatedModel.getStartAlarmTime());
        }
        if (_tmpOneDayRepeatedModel.getStopAlarmTime() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmpOneDayRepeatedModel.getStopAlarmTime());
        }
        // Each string list is flattened into one text by ListStringConverter; the reader applies
        // StringToListString to the same column.
        final String _tmp_12 = ListStringConverter.ListStringToString(_tmpOneDayRepeatedModel.getIntervalAlarmTime());
        if (_tmp_12 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_12);
        }
        final String _tmp_13 = ListStringConverter.ListStringToString(_tmpOneDayRepeatedModel.getCustomAlarmTime());
        if (_tmp_13 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_13);
        }
        final String _tmp_14 = ListStringConverter.ListStringToString(_tmpOneDayRepeatedModel.getCustomAlarmTitle());
        if (_tmp_14 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_14);
        }
        stmt.bindLong(34, _tmpOneDayRepeatedModel.getWhichAlarmTimeInOneDay());
      } else {
        // All ten columns are NULL, so the reader's all-NULL check gives a null model back.
        stmt.bindNull(25);
        stmt.bindNull(26);
        stmt.bindNull(27);
        stmt.bindNull(28);
        stmt.bindNull(29);
        stmt.bindNull(30);
        stmt.bindNull(31);
        stmt.bindNull(32);
        stmt.bindNull(33);
        stmt.bindNull(34);
      }
      // A RepeatedBetweenDaysModel fills columns 35 to 37; NULL in all three stands for a null
      // model.
      final RepeatedBetweenDaysModel _tmpRepeatedBetweenDaysModel = _tmpClockSetting.getRepeatedBetweenDaysModel();
      if (_tmpRepeatedBetweenDaysModel != null) {
        final String _tmp_15 = UUIDConverter.UUIDToString(_tmpRepeatedBetweenDaysModel.getAlarmId());
        if (_tmp_15 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_15);
        }
        stmt.bindLong(36, _tmpRepeatedBetweenDaysModel.getType());
        stmt.bindLong(37, _tmpRepeatedBetweenDaysModel.getIntervalDay());
      } else {
        stmt.bindNull(35);
        stmt.bindNull(36);
        stmt.bindNull(37);
      }
      // A DateToExecuteModel fills columns 38 to 41, with the same all-NULL rule for a null model.
      final DateToExecuteModel _tmpDateToExecuteModel = _tmpClockSetting.getDateToExecuteModel();
      if (_tmpDateToExecuteModel != null) {
        final String _tmp_16 = UUIDConverter.UUIDToString(_tmpDateToExecuteModel.getAlarmId());
        if (_tmp_16 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_16);
        }
        stmt.bindLong(39, _tmpDateToExecuteModel.getType());
        stmt.bindLong(40, _tmpDateToExecuteModel.getDelayDays());
        if (_tmpDateToExecuteModel.getDate() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmpDateToExecuteModel.getDate());
        }
      } else {
        stmt.bindNull(38);
        stmt.bindNull(39);
        stmt.bindNull(40);
        stmt.bindNull(41);
      }
      // A RepeatedInWeekModel fills columns 42 to 46, with its week flags flattened by
      // ListBooleanConverter.
      final RepeatedInWeekModel _tmpRepeatedInWeekModel = _tmpClockSetting.getRepeatedInWeekModel();
      if (_tmpRepeatedInWeekModel != null) {
        final String _tmp_17 = UUIDConverter.UUIDToString(_tmpRepeatedInWeekModel.getAlarmId());
        if (_tmp_17 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_17);
        }
        stmt.bindLong(43, _tmpRepeatedInWeekModel.getType());
        final String _tmp_18 = ListBooleanConverter.ListBooleanToString(_tmpRepeatedInWeekModel.getbWeekData());
        if (_tmp_18 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_18);
        }
        stmt.bindLong(45, _tmpRepeatedInWeekModel.getTotalRepeatedDays());
        stmt.bindLong(46, _tmpRepeatedInWeekModel.getWhichRepeatedDayInWeek());
      } else {
        stmt.bindNull(42);
        stmt.bindNull(43);
        stmt.bindNull(44);
        stmt.bindNull(45);
        stmt.bindNull(46);
      }
    } else {
      // With no ClockSetting, all 38 columns from 9 to 46, models included, are NULL. The reader
      // turns that state back into a null ClockSetting.
      stmt.bindNull(9);
      stmt.bindNull(10);
      stmt.bindNull(11);
      stmt.bindNull(12);
      stmt.bindNull(13);
      stmt.bindNull(14);
      stmt.bindNull(15);
      stmt.bindNull(16);
      stmt.bindNull(17);
      stmt.bindNull(18);
      stmt.bindNull(19);
      stmt.bindNull(20);
      stmt.bindNull(21);
      stmt.bindNull(22);
      stmt.bindNull(23);
      stmt.bindNull(24);
      stmt.bindNull(25);
      stmt.bindNull(26);
      stmt.bindNull(27);
      stmt.bindNull(28);
      stmt.bindNull(29);
      stmt.bindNull(30);
      stmt.bindNull(31);
      stmt.bindNull(32);
      stmt.bindNull(33);
      stmt.bindNull(34);
      stmt.bindNull(35);
      stmt.bindNull(36);
      stmt.bindNull(37);
      stmt.bindNull(38);
      stmt.bindNull(39);
      stmt.bindNull(40);
      stmt.bindNull(41);
      stmt.bindNull(42);
      stmt.bindNull(43);
      stmt.bindNull(44);
      stmt.bindNull(45);
      stmt.bindNull(46);
    }
    // The AlarmHistory fills columns 47 to 52, outside the ClockSetting block, so it is stored and
    // read back independently of it.
    final AlarmHistory _tmpAlarmHistory = value.getAlarmHistory();
    if (_tmpAlarmHistory != null) {
      final String _tmp_19 = UUIDConverter.UUIDToString(_tmpAlarmHistory.getAlarmHistoryId());
      if (_tmp_19 == null) {
        stmt.bindNull(47);
      } else {
        stmt.bindString(47, _tmp_19);
      }
      final String _tmp_20 = ListStringConverter.ListStringToString(_tmpAlarmHistory.getAlarmHistoryTitles());
      if (_tmp_20 == null) {
        stmt.bindNull(48);
      } else {
        stmt.bindString(48, _tmp_20);
      }
      final String _tmp_21 = ListStringConverter.ListStringToString(_tmpAlarmHistory.getAlarmHistoryTime());
      if (_tmp_21 == null) {
        stmt.bindNull(49);
      } else {
        stmt.bindString(49, _tmp_21);
      }
      final String _tmp_22 = ListStringConverter.ListStringToString(_tmpAlarmHistory.getAlarmHistoryRealTime());
      if (_tmp_22 == null) {
        stmt.bindNull(50);
      } else {
        stmt.bindString(50, _tmp_22);
      }
      final String _tmp_23 = ListStringConverter.ListStringToString(_tmpAlarmHistory.getAlarmHistoryDate());
      if (_tmp_23 == null) {
        stmt.bindNull(51);
      } else {
        stmt.bindString(51, _tmp_23);
      }
      // The count is always a number, so a stored AlarmHistory always reads back as an object.
      stmt.bindLong(52, _tmpAlarmHistory.getTotalHistory());
    } else {
      // Six NULLs stand for a null AlarmHistory.
      stmt.bindNull(47);
      stmt.bindNull(48);
      stmt.bindNull(49);
      stmt.bindNull(50);
      stmt.bindNull(51);
      stmt.bindNull(52);
    }
  }

  @Override
  public Completable addAlarm(final ClockAlarmManager clockAlarmManager) {
    // Nothing runs until subscription, and each subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Under OR IGNORE, an alarm whose r_id already exists leaves the stored row unchanged
          // and still completes. Changes to a stored alarm therefore have to go through
          // updateAlarm.
          __insertionAdapterOfClockAlarmManager.insert(clockAlarmManager);
          // Skipped when the insert throws, so endTransaction rolls back and the error reaches the
          // subscriber.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateAlarm(final ClockAlarmManager clockAlarmManager) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // An alarm whose r_id matches no row updates nothing and completes without error.
          __updateAdapterOfClockAlarmManager.handle(clockAlarmManager);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateAlarms(final List<ClockAlarmManager> clockAlarmManagers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Every alarm is updated in one transaction: if any update throws, the earlier ones are
          // rolled back too.
          __updateAdapterOfClockAlarmManager.handleMultiple(clockAlarmManagers);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAlarm(final ClockAlarmManager clockAlarmManager) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // An alarm whose r_id matches no row deletes nothing and completes normally.
          __deletionAdapterOfClockAlarmManager.handle(clockAlarmManager);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAlarms(final List<ClockAlarmManager> clockAlarmManagers) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All deletes share one transaction, so a failure undoes the whole list.
          __deletionAdapterOfClockAlarmManager.handleMultiple(clockAlarmManagers);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every alarm of the label with this id.
   */
  @Override
  public Completable deleteAlarms(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound before the transaction begins and released in finally after it
        // ends, so it returns to the shared statement even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarms.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The count of deleted rows is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAlarms.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<ClockAlarmManager> getAlarm(final String id) {
    final String _sql = "SELECT * From r_clock where r_id= ?";
    // The id is bound now, when getAlarm is called; every later subscription queries with that
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // A null id binds NULL, which r_id= ? never matches, so the Single then always fails with
      // EmptyResultSetException.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<ClockAlarmManager>() {
      @Override
      public ClockAlarmManager call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ClockAlarmManager _result;
          // Only the first matching row is read.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor);
          } else {
            _result = null;
          }
          // No alarm with this id makes the Single fail with EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is given back only when this callable is collected, so it stays usable
        // for every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ClockAlarmManager>> getAlarms(final long id) {
    final String _sql = "SELECT * From r_clock where r_labelId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the row count. No match gives an empty list, and the Single still succeeds
          // rather than failing.
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          // The cursor starts before the first row, so each moveToNext reads the next row until it
          // returns false.
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ClockAlarmManager>> getAlarmsWithDate(final String date) {
    // The argument is used as a LIKE pattern. With % or _ it matches partial text; for example,
    // "ab%" takes every r_alarmTime starting with "ab". Without wildcards it matches only the
    // whole value, ignoring ASCII case.
    final String _sql = "SELECT * From r_clock where r_alarmTime like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      // A null pattern makes LIKE yield NULL for every row, so the list comes back empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ClockAlarmManager>> getAlarmsWithDateOrderedByTime(final String date) {
    // r_alarmTime is bound as text, so ordering compares characters; for example, "10" sorts
    // before "9".
    final String _sql = "SELECT * From r_clock where r_alarmTime like ? order by r_alarmTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ClockAlarmManager>> getOpenedAlarmsWithDateOrderedByTime(final String date) {
    // r_isOpened= 1 keeps only alarms that the binder stored with isOpened true.
    final String _sql = "SELECT * From r_clock where r_alarmTime like ? and r_isOpened= 1 order by r_alarmTime ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ClockAlarmManager>> getAlarmsWithDateOrderByAlarmTime(final String date) {
    // Runs the same SQL as getAlarmsWithDateOrderedByTime, so both return the same rows in the
    // same order.
    final String _sql = "SELECT * From r_clock where r_alarmTime like ? order by r_alarmTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ClockAlarmManager>> getOpenedAlarms(final int isOpened) {
    // Pass 1 for opened or 0 for closed alarms. The binder stores only these two values, so any
    // other number gives an empty list.
    final String _sql = "SELECT * From r_clock where r_isOpened= ? order by r_alarmTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isOpened);
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The query must return r_clock columns; each row becomes one ClockAlarmManager.
   */
  @Override
  public Single<List<ClockAlarmManager>> getAlarms(final SupportSQLiteQuery supportSQLiteQuery) {
    // The caller's query is not pooled, so there is nothing to release and no finalize here.
    final SupportSQLiteQuery _internalQuery = supportSQLiteQuery;
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        // Each row goes through the entity converter. It throws IllegalArgumentException if any
        // r_clock column is missing from the result, and the Single reports that as an error.
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<List<ClockAlarmManager>> getAlarms() {
    // Returns all alarms, in no stated order.
    final String _sql = "SELECT * From r_clock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ClockAlarmManager>> getAlarmsOrderByExecutionTime() {
    // r_startTime is bound as a long, so rows sort by number.
    final String _sql = "SELECT * From r_clock order by r_startTime ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ClockAlarmManager>>() {
      @Override
      public List<ClockAlarmManager> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ClockAlarmManager> _result = new ArrayList<ClockAlarmManager>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills IdDateSeq.id, dateSeq and firstAlarmTime from r_id, r_dateSeq (the text the
   * ListLocalDateConverter wrote) and r_firstAlarmTime; the other columns are not read.
   */
  @Override
  public Single<List<IdDateSeq>> getIdDateSeq() {
    final String _sql = "SELECT r_id,r_alarmTime,r_dateSeq,r_firstAlarmTime,r_requestCode from r_clock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<IdDateSeq>>() {
      @Override
      public List<IdDateSeq> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The three indexes are looked up once per query, not once per row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_id");
          final int _cursorIndexOfDateSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "r_dateSeq");
          final int _cursorIndexOfFirstAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_firstAlarmTime");
          final List<IdDateSeq> _result = new ArrayList<IdDateSeq>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IdDateSeq _item;
            _item = new IdDateSeq();
            // A NULL column stays null in the item instead of failing.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDateSeq)) {
              _item.dateSeq = null;
            } else {
              _item.dateSeq = _cursor.getString(_cursorIndexOfDateSeq);
            }
            if (_cursor.isNull(_cursorIndexOfFirstAlarmTime)) {
              _item.firstAlarmTime = null;
            } else {
              _item.firstAlarmTime = _cursor.getString(_cursorIndexOfFirstAlarmTime);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Integer>> getRequestCodes() {
    // The query returns a single column, so it is read by position 0.
    final String _sql = "SELECT r_requestCode From r_clock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // NULL request codes appear as null elements. Repeated codes are kept, one element per
            // row.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, because every converter in this file is called through static methods and none has to
    // be handed in as an instance.
    return Collections.emptyList();
  }

  /**
   * Builds one ClockAlarmManager from the current row, which must hold every r_clock column.
   * The id goes through the constructor, so no random UUID is made.
   */
  private ClockAlarmManager __entityCursorConverter_comMeltalorMysimplealarmEntityClockAlarmManager(Cursor _cursor) {
    // Every column index is looked up by name each time a row is converted; a missing name throws
    // IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_id");
    final int _cursorIndexOfIsOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isOpened");
    final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isNew");
    final int _cursorIndexOfRequestCode = CursorUtil.getColumnIndexOrThrow(_cursor, "r_requestCode");
    final int _cursorIndexOfGeneratedSeqYear = CursorUtil.getColumnIndexOrThrow(_cursor, "r_generatedSeqYear");
    final int _cursorIndexOfDateSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "r_dateSeq");
    final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_labelId");
    final int _cursorIndexOfClockColor = CursorUtil.getColumnIndexOrThrow(_cursor, "r_clockColor");
    final int _cursorIndexOfAlarmClockSettingId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_clockSetting_id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "r_clockSetting_type");
    final int _cursorIndexOfFirstAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_firstAlarmTime");
    final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_alarmTime");
    final int _cursorIndexOfPreviousAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_previousAlarmTime");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_startTime");
    final int _cursorIndexOfClockCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "r_calendar");
    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "r_uri");
    final int _cursorIndexOfIsVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isVibrate");
    final int _cursorIndexOfIsRing = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isRing");
    final int _cursorIndexOfRingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_ringTime");
    final int _cursorIndexOfAlarmTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "r_alarmTitle");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "r_createdAt");
    final int _cursorIndexOfIsAlarmSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isAlarmTimeSpeech");
    final int _cursorIndexOfIsAlarmSpeechDateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isAlarmTimeSpeechDateInfo");
    final int _cursorIndexOfIsAlarmSpeechTitleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isAlarmSpeechTitleInfo");
    final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_OneDayRepeatedModel_id");
    final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "r_OneDayRepeatedModel_type");
    final int _cursorIndexOfIntervalHour = CursorUtil.getColumnIndexOrThrow(_cursor, "r_intervalHour");
    final int _cursorIndexOfIntervalMin = CursorUtil.getColumnIndexOrThrow(_cursor, "r_intervalMin");
    final int _cursorIndexOfStartAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_startAlarmTime");
    // The name ends in a space, as in the insert and update SQL; all three must stay identical or
    // this lookup throws.
    final int _cursorIndexOfStopAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_stopAlarmTime ");
    final int _cursorIndexOfIntervalAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_intervalAlarmTime");
    final int _cursorIndexOfCustomAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_customAlarmTime");
    final int _cursorIndexOfCustomAlarmTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "r_customAlarmTitle");
    final int _cursorIndexOfWhichAlarmTimeInOneDay = CursorUtil.getColumnIndexOrThrow(_cursor, "r_whichAlarmTimeInOneDay");
    final int _cursorIndexOfAlarmId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "r_RepeatedBetweenDaysModel_id");
    final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "r_RepeatedBetweenDaysModel_type");
    final int _cursorIndexOfIntervalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "r_intervalDay");
    final int _cursorIndexOfAlarmId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "r_DateToExecuteModel_id");
    final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "r_DateToExecuteModel_type");
    final int _cursorIndexOfDelayDays = CursorUtil.getColumnIndexOrThrow(_cursor, "r_delayDays");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_date");
    final int _cursorIndexOfAlarmId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "r_RepeatedInWeekModel_id");
    final int _cursorIndexOfType_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "r_RepeatedInWeekModel_type");
    final int _cursorIndexOfBWeekData = CursorUtil.getColumnIndexOrThrow(_cursor, "r_bWeekData");
    final int _cursorIndexOfTotalRepeatedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "r_totalRepeatedDays");
    final int _cursorIndexOfWhichRepeatedDayInWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "r_whichRepeatedDayInWeek");
    final int _cursorIndexOfAlarmHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_AlarmHistory_id");
    final int _cursorIndexOfAlarmHistoryTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "r_alarmHistoryTitles");
    final int _cursorIndexOfAlarmHistoryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_alarmHistoryTime");
    final int _cursorIndexOfAlarmHistoryRealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_alarmHistoryRealTime");
    final int _cursorIndexOfAlarmHistoryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_alarmHistoryDate");
    final int _cursorIndexOfTotalHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "r_totalHistory");
    final ClockAlarmManager _entity;
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfId);
    }
    // A NULL r_id passes null to StringToUUID.
    _entity = new ClockAlarmManager(UUIDConverter.StringToUUID(_tmp));
    final int _tmp_1;
    // Any nonzero value reads as true, matching the 1 or 0 the binder writes.
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpened);
    _entity.setOpened(_tmp_1 != 0);
    final int _tmp_2;
    _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
    _entity.setNew(_tmp_2 != 0);
    _entity.setRequestCode(_cursor.getInt(_cursorIndexOfRequestCode));
    _entity.setGeneratedSeqYear(_cursor.getInt(_cursorIndexOfGeneratedSeqYear));
    final String _tmp_3;
    if (_cursor.isNull(_cursorIndexOfDateSeq)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = _cursor.getString(_cursorIndexOfDateSeq);
    }
    // Reverses ListLocalDateToString; a NULL column passes null to the converter.
    _entity.setDateSeq(ListLocalDateConverter.StringToListLocalDate(_tmp_3));
    // Read as a long, the same type the label queries bind.
    _entity.setLabelId(_cursor.getLong(_cursorIndexOfLabelId));
    _entity.setClockColor(_cursor.getInt(_cursorIndexOfClockColor));
    final ClockSetting _tmpClockSetting;
    // A ClockSetting is built unless all 38 columns from 9 to 46 are NULL. For example, a row
    // written without a ClockSetting has all of them NULL and yields null. A row written with one
    // has a number in r_clockSetting_type and yields an object.
    if (!(_cursor.isNull(_cursorIndexOfAlarmClockSettingId) &&
        _cursor.isNull(_cursorIndexOfType) &&
        _cursor.isNull(_cursorIndexOfFirstAlarmTime) &&
        _cursor.isNull(_cursorIndexOfAlarmTime) &&
        _cursor.isNull(_cursorIndexOfPreviousAlarmTime) &&
        _cursor.isNull(_cursorIndexOfStartTime) &&
        _cursor.isNull(_cursorIndexOfClockCalendar) &&
        _cursor.isNull(_cursorIndexOfUri) &&
        _cursor.isNull(_cursorIndexOfIsVibrate) &&
        _cursor.isNull(_cursorIndexOfIsRing) &&
        _cursor.isNull(_cursorIndexOfRingTime) &&
        _cursor.isNull(_cursorIndexOfAlarmTitle) &&
        _cursor.isNull(_cursorIndexOfCreatedAt) &&
        _cursor.isNull(_cursorIndexOfIsAlarmSpeech) &&
        _cursor.isNull(_cursorIndexOfIsAlarmSpeechDateInfo) &&
        _cursor.isNull(_cursorIndexOfIsAlarmSpeechTitleInfo) &&
        _cursor.isNull(_cursorIndexOfAlarmId) &&
        _cursor.isNull(_cursorIndexOfType_1) &&
        _cursor.isNull(_cursorIndexOfIntervalHour) &&
        _cursor.isNull(_cursorIndexOfIntervalMin) &&
        _cursor.isNull(_cursorIndexOfStartAlarmTime) &&
        _cursor.isNull(_cursorIndexOfStopAlarmTime) &&
        _cursor.isNull(_cursorIndexOfIntervalAlarmTime) &&
        _cursor.isNull(_cursorIndexOfCustomAlarmTime) &&
        _cursor.isNull(_cursorIndexOfCustomAlarmTitle) &&
        _cursor.isNull(_cursorIndexOfWhichAlarmTimeInOneDay) &&
        _cursor.isNull(_cursorIndexOfAlarmId_1) &&
        _cursor.isNull(_cursorIndexOfType_2) &&
        _cursor.isNull(_cursorIndexOfIntervalDay) &&
        _cursor.isNull(_cursorIndexOfAlarmId_2) &&
        _cursor.isNull(_cursorIndexOfType_3) &&
        _cursor.isNull(_cursorIndexOfDelayDays) &&
        _cursor.isNull(_cursorIndexOfDate) &&
        _cursor.isNull(_cursorIndexOfAlarmId_3) &&
        _cursor.isNull(_cursorIndexOfType_4) &&
        _cursor.isNull(_cursorIndexOfBWeekData) &&
        _cursor.isNull(_cursorIndexOfTotalRepeatedDays) &&
        _cursor.isNull(_cursorIndexOfWhichRepeatedDayInWeek))) {
      // Every field below, including the four model slots, is set from this row.
      _tmpClockSetting = new ClockSetting();
      final String _tmp_4;
      if (_cursor.isNull(_cursorIndexOfAlarmClockSettingId)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _cursor.getString(_cursorIndexOfAlarmClockSettingId);
      }
      _tmpClockSetting.setAlarmClockSettingId(UUIDConverter.StringToUUID(_tmp_4));
      // Number columns are read with getInt or getLong, without a NULL check.
      _tmpClockSetting.setType(_cursor.getInt(_cursorIndexOfType));
      final String _tmpFirstAlarmTime;
      if (_cursor.isNull(_cursorIndexOfFirstAlarmTime)) {
        _tmpFirstAlarmTime = null;
      } else {
        _tmpFirstAlarmTime = _cursor.getString(_cursorIndexOfFirstAlarmTime);
      }
      _tmpClockSetting.setFirstAlarmTime(_tmpFirstAlarmTime);
      final String _tmpAlarmTime;
      if (_cursor.isNull(_cursorIndexOfAlarmTime)) {
        _tmpAlarmTime = null;
      } else {
        _tmpAlarmTime = _cursor.getString(_cursorIndexOfAlarmTime);
      }
      _tmpClockSetting.setAlarmTime(_tmpAlarmTime);
      final String _tmpPreviousAlarmTime;
      if (_cursor.isNull(_cursorIndexOfPreviousAlarmTime)) {
        _tmpPreviousAlarmTime = null;
      } else {
        _tmpPreviousAlarmTime = _cursor.getString(_cursorIndexOfPreviousAlarmTime);
      }
      _tmpClockSetting.setPreviousAlarmTime(_tmpPreviousAlarmTime);
      _tmpClockSetting.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
      // The stored long goes back through CalendarConverter.
      _tmpClockSetting.setClockCalendar(CalendarConverter.LongToCalendar(_cursor.getLong(_cursorIndexOfClockCalendar)));
      final String _tmpUri;
      if (_cursor.isNull(_cursorIndexOfUri)) {
        _tmpUri = null;
      } else {
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
      }
      _tmpClockSetting.setUri(_tmpUri);
      final int _tmp_5;
      _tmp_5 = _cursor.getInt(_cursorIndexOfIsVibrate);
      _tmpClockSetting.setVibrate(_tmp_5 != 0);
      final int _tmp_6;
      _tmp_6 = _cursor.getInt(_cursorIndexOfIsRing);
      _tmpClockSetting.setRing(_tmp_6 != 0);
      _tmpClockSetting.setRingTime(_cursor.getInt(_cursorIndexOfRingTime));
      final String _tmpAlarmTitle;
      if (_cursor.isNull(_cursorIndexOfAlarmTitle)) {
        _tmpAlarmTitle = null;
      } else {
        _tmpAlarmTitle = _cursor.getString(_cursorIndexOfAlarmTitle);
      }
      _tmpClockSetting.setAlarmTitle(_tmpAlarmTitle);
      final String _tmpCreatedAt;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
      }
      _tmpClockSetting.setCreatedAt(_tmpCreatedAt);
      final int _tmp_7;
      _tmp_7 = _cursor.getInt(_cursorIndexOfIsAlarmSpeech);
      _tmpClockSetting.setAlarmSpeech(_tmp_7 != 0);
      final int _tmp_8;
      _tmp_8 = _cursor.getInt(_cursorIndexOfIsAlarmSpeechDateInfo);
      _tmpClockSetting.setAlarmSpeechDateInfo(_tmp_8 != 0);
      final int _tmp_9;
      _tmp_9 = _cursor.getInt(_cursorIndexOfIsAlarmSpeechTitleInfo);
      _tmpClockSetting.setAlarmSpeechTitleInfo(_tmp_9 != 0);
      final OneDayRepeatedModel _tmpOneDayRepeatedModel;
      // The model is built when any of its ten columns is non-NULL. Those columns also take part
      // in the ClockSetting check above, so a model is only ever read inside a ClockSetting.
      if (!(_cursor.isNull(_cursorIndexOfAlarmId) &&
          _cursor.isNull(_cursorIndexOfType_1) &&
          _cursor.isNull(_cursorIndexOfIntervalHour) &&
          _cursor.isNull(_cursorIndexOfIntervalMin) &&
          _cursor.isNull(_cursorIndexOfStartAlarmTime) &&
          _cursor.isNull(_cursorIndexOfStopAlarmTime) &&
          _cursor.isNull(_cursorIndexOfIntervalAlarmTime) &&
          _cursor.isNull(_cursorIndexOfCustomAlarmTime) &&
          _cursor.isNull(_cursorIndexOfCustomAlarmTitle) &&
          _cursor.isNull(_cursorIndexOfWhichAlarmTimeInOneDay))) {
        _tmpOneDayRepeatedModel = new OneDayRepeatedModel();
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfAlarmId)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfAlarmId);
        }
        _tmpOneDayRepeatedModel.setAlarmId(UUIDConverter.StringToUUID(_tmp_10));
        _tmpOneDayRepeatedModel.setType(_cursor.getInt(_cursorIndexOfType_1));
        _tmpOneDayRepeatedModel.setIntervalHour(_cursor.getInt(_cursorIndexOfIntervalHour));
        _tmpOneDayRepeatedModel.setIntervalMin(_cursor.getInt(_cursorIndexOfIntervalMin));
        final String _tmpStartAlarmTime;
        if (_cursor.isNull(_cursorIndexOfStartAlarmTime)) {
          _tmpStartAlarmTime = null;
        } else {
          _tmpStartAlarmTime = _cursor.getString(_cursorIndexOfStartAlarmTime);
        }
        _tmpOneDayRepeatedModel.setStartAlarmTime(_tmpStartAlarmTime);
        final String _tmpStopAlarmTime;
        if (_cursor.isNull(_cursorIndexOfStopAlarmTime)) {
          _tmpStopAlarmTime = null;
        } else {
          _tmpStopAlarmTime = _cursor.getString(_cursorIndexOfStopAlarmTime);
        }
        _tmpOneDayRepeatedModel.setStopAlarmTime(_tmpStopAlarmTime);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfIntervalAlarmTime)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfIntervalAlarmTime);
        }
        // Each list column goes back through StringToListString, mirroring the binder.
        _tmpOneDayRepeatedModel.setIntervalAlarmTime(ListStringConverter.StringToListString(_tmp_11));
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfCustomAlarmTime)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfCustomAlarmTime);
        }
        _tmpOneDayRepeatedModel.setCustomAlarmTime(ListStringConverter.StringToListString(_tmp_12));
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfCustomAlarmTitle)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfCustomAlarmTitle);
        }
        _tmpOneDayRepeatedModel.setCustomAlarmTitle(ListStringConverter.StringToListString(_tmp_13));
        _tmpOneDayRepeatedModel.setWhichAlarmTimeInOneDay(_cursor.getInt(_cursorIndexOfWhichAlarmTimeInOneDay));
      } else {
        _tmpOneDayRepeatedModel = null;
      }
      // Set even when null, so the ClockSetting's model always reflects the row.
      _tmpClockSetting.setOneDayRepeatedModel(_tmpOneDayRepeatedModel);
      final RepeatedBetweenDaysModel _tmpRepeatedBetweenDaysModel;
      // The same rule applies to RepeatedBetweenDaysModel over its three columns.
      if (!(_cursor.isNull(_cursorIndexOfAlarmId_1) &&
          _cursor.isNull(_cursorIndexOfType_2) &&
          _cursor.isNull(_cursorIndexOfIntervalDay))) {
        _tmpRepeatedBetweenDaysModel = new RepeatedBetweenDaysModel();
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfAlarmId_1)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfAlarmId_1);
        }
        _tmpRepeatedBetweenDaysModel.setAlarmId(UUIDConverter.StringToUUID(_tmp_14));
        _tmpRepeatedBetweenDaysModel.setType(_cursor.getInt(_cursorIndexOfType_2));
        _tmpRepeatedBetweenDaysModel.setIntervalDay(_cursor.getInt(_cursorIndexOfIntervalDay));
      } else {
        _tmpRepeatedBetweenDaysModel = null;
      }
      _tmpClockSetting.setRepeatedBetweenDaysModel(_tmpRepeatedBetweenDaysModel);
      final DateToExecuteModel _tmpDateToExecuteModel;
      // The same rule applies to DateToExecuteModel over its four columns.
      if (!(_cursor.isNull(_cursorIndexOfAlarmId_2) &&
          _cursor.isNull(_cursorIndexOfType_3) &&
          _cursor.isNull(_cursorIndexOfDelayDays) &&
          _cursor.isNull(_cursorIndexOfDate))) {
        _tmpDateToExecuteModel = new DateToExecuteModel();
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfAlarmId_2)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfAlarmId_2);
        }
        _tmpDateToExecuteModel.setAlarmId(UUIDConverter.StringToUUID(_tmp_15));
        _tmpDateToExecuteModel.setType(_cursor.getInt(_cursorIndexOfType_3));
        _tmpDateToExecuteModel.setDelayDays(_cursor.getInt(_cursorIndexOfDelayDays));
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _tmpDateToExecuteModel.setDate(_tmpDate);
      } else {
        _tmpDateToExecuteModel = null;
      }
      _tmpClockSetting.setDateToExecuteModel(_tmpDateToExecuteModel);
      final RepeatedInWeekModel _tmpRepeatedInWeekModel;
      // The same rule applies to RepeatedInWeekModel over its five columns; its week flags go back
      // through ListBooleanConverter.
      if (!(_cursor.isNull(_cursorIndexOfAlarmId_3) &&
          _cursor.isNull(_cursorIndexOfType_4) &&
          _cursor.isNull(_cursorIndexOfBWeekData) &&
          _cursor.isNull(_cursorIndexOfTotalRepeatedDays) &&
          _cursor.isNull(_cursorIndexOfWhichRepeatedDayInWeek))) {
        _tmpRepeatedInWeekModel = new RepeatedInWeekModel();
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfAlarmId_3)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfAlarmId_3);
        }
        _tmpRepeatedInWeekModel.setAlarmId(UUIDConverter.StringToUUID(_tmp_16));
        _tmpRepeatedInWeekModel.setType(_cursor.getInt(_cursorIndexOfType_4));
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBWeekData)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBWeekData);
        }
        _tmpRepeatedInWeekModel.setbWeekData(ListBooleanConverter.StringToListBoolean(_tmp_17));
        _tmpRepeatedInWeekModel.setTotalRepeatedDays(_cursor.getInt(_cursorIndexOfTotalRepeatedDays));
        _tmpRepeatedInWeekModel.setWhichRepeatedDayInWeek(_cursor.getInt(_cursorIndexOfWhichRepeatedDayInWeek));
      } else {
        _tmpRepeatedInWeekModel = null;
      }
      _tmpClockSetting.setRepeatedInWeekModel(_tmpRepeatedInWeekModel);
    } else {
      _tmpClockSetting = null;
    }
    _entity.setClockSetting(_tmpClockSetting);
    final AlarmHistory _tmpAlarmHistory;
    // An AlarmHistory is rebuilt when any of columns 47 to 52 is non-NULL, whether or not a
    // ClockSetting was found.
    if (!(_cursor.isNull(_cursorIndexOfAlarmHistoryId) &&
        _cursor.isNull(_cursorIndexOfAlarmHistoryTitles) &&
        _cursor.isNull(_cursorIndexOfAlarmHistoryTime) &&
        _cursor.isNull(_cursorIndexOfAlarmHistoryRealTime) &&
        _cursor.isNull(_cursorIndexOfAlarmHistoryDate) &&
        _cursor.isNull(_cursorIndexOfTotalHistory))) {
      _tmpAlarmHistory = new AlarmHistory();
      final String _tmp_18;
      if (_cursor.isNull(_cursorIndexOfAlarmHistoryId)) {
        _tmp_18 = null;
      } else {
        _tmp_18 = _cursor.getString(_cursorIndexOfAlarmHistoryId);
      }
      _tmpAlarmHistory.setAlarmHistoryId(UUIDConverter.StringToUUID(_tmp_18));
      final String _tmp_19;
      if (_cursor.isNull(_cursorIndexOfAlarmHistoryTitles)) {
        _tmp_19 = null;
      } else {
        _tmp_19 = _cursor.getString(_cursorIndexOfAlarmHistoryTitles);
      }
      _tmpAlarmHistory.setAlarmHistoryTitles(ListStringConverter.StringToListString(_tmp_19));
      final String _tmp_20;
      if (_cursor.isNull(_cursorIndexOfAlarmHistoryTime)) {
        _tmp_20 = null;
      } else {
        _tmp_20 = _cursor.getString(_cursorIndexOfAlarmHistoryTime);
      }
      _tmpAlarmHistory.setAlarmHistoryTime(ListStringConverter.StringToListString(_tmp_20));
      final String _tmp_21;
      if (_cursor.isNull(_cursorIndexOfAlarmHistoryRealTime)) {
        _tmp_21 = null;
      } else {
        _tmp_21 = _cursor.getString(_cursorIndexOfAlarmHistoryRealTime);
      }
      _tmpAlarmHistory.setAlarmHistoryRealTime(ListStringConverter.StringToListString(_tmp_21));
      final String _tmp_22;
      if (_cursor.isNull(_cursorIndexOfAlarmHistoryDate)) {
        _tmp_22 = null;
      } else {
        _tmp_22 = _cursor.getString(_cursorIndexOfAlarmHistoryDate);
      }
      _tmpAlarmHistory.setAlarmHistoryDate(ListStringConverter.StringToListString(_tmp_22));
      _tmpAlarmHistory.setTotalHistory(_cursor.getInt(_cursorIndexOfTotalHistory));
    } else {
      _tmpAlarmHistory = null;
    }
    _entity.setAlarmHistory(_tmpAlarmHistory);
    // Each call returns a new object, so rows never share instances.
    return _entity;
  }
}
