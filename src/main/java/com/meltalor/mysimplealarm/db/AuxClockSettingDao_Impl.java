/*
 * Persists AuxClockSetting objects in the r_aux_clockSetting table and reads them back as RxJava
 * types. Three statement adapters, built once in the constructor, hold the insert, delete and
 * update SQL and copy an object's fields into numbered placeholders, turning UUID, LocalDate and
 * list fields into strings through the Converters classes. Each write method wraps one adapter
 * call in a database transaction inside a Completable, while the two reads acquire a pooled query,
 * map every column back onto a new AuxClockSetting, and return the result as a Single. Nothing
 * touches the database until the returned Completable or Single is subscribed.
 */
package com.meltalor.mysimplealarm.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltalor.mysimplealarm.Converters.ListBooleanConverter2;
import com.meltalor.mysimplealarm.Converters.ListIntegerConverter;
import com.meltalor.mysimplealarm.Converters.ListListStringConverter;
import com.meltalor.mysimplealarm.Converters.ListStringConverter;
import com.meltalor.mysimplealarm.Converters.LocalDateConverter;
import com.meltalor.mysimplealarm.Converters.UUIDConverter;
import com.meltalor.mysimplealarm.entity.AuxClockSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AuxClockSettingDao on top of a RoomDatabase; all SQL text, placeholder positions and
 * column names here must stay in step with the r_aux_clockSetting table and with the field set of
 * AuxClockSetting, since a renamed column only fails at run time.
 */
@SuppressWarnings("unchecked")
public final class AuxClockSettingDao_Impl implements AuxClockSettingDao {
  /**
   * Shared by every adapter and every query; the write methods use it to open and close their
   * transactions, the reads pass it to DBUtil.query.
   */
  private final RoomDatabase db;

  /**
   * Writes one row per call with the INSERT OR REPLACE statement below; used only by
   * addAuxClockSetting.
   */
  private final EntityInsertionAdapter<AuxClockSetting> __insertionAdapterOfAuxClockSetting;

  /**
   * Deletes by primary key only, so only the id of the object passed in matters; the other fields
   * are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AuxClockSetting> __deletionAdapterOfAuxClockSetting;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<AuxClockSetting> __updateAdapterOfAuxClockSetting;

  /**
   * The adapters are created eagerly here so each write method can reuse the same prepared SQL
   * instead of rebuilding it per call.
   */
  public AuxClockSettingDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Insertion adapter: createQuery supplies the SQL, and bind fills its 18 placeholders from one
    // AuxClockSetting each time insert is called.
    this.__insertionAdapterOfAuxClockSetting = new EntityInsertionAdapter<AuxClockSetting>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key is removed and the new one
        // written in its place, so insert doubles as an upsert. nullif(?, 0) turns an id of 0 into
        // NULL, so an object whose id was never set is stored with a NULL id, which for an integer
        // primary key lets SQLite choose a new one.
        return "INSERT OR REPLACE INTO `r_aux_clockSetting` (`id`,`r_aux_id`,`r_circular_day`,`r_circular_whichDayToday`,`r_circular_whichDayToday_Date`,`r_circular_timeList`,`r_circular_timeNum`,`r_circular_isTimeOpened`,`r_circular_whichDay`,`r_circular_whichDayTime`,`r_monthAlarm_TimeList`,`r_monthAlarm_whichTime`,`r_monthAlarm_lastDay_or_custom`,`r_monthAlarm_selectedDates`,`r_monthAlarm_whichDate`,`r_monthAlarm_selectedMonths`,`r_monthAlarm_whichMonth`,`r_monthAlarm_totalMonth`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuxClockSetting value) {
        // Placeholder 1 is the id, which passes through nullif in the SQL; the remaining positions
        // follow the column list in order, for example position 2 is r_aux_id and position 18 is
        // r_monthAlarm_totalMonth.
        stmt.bindLong(1, value.id);
        // Object-valued fields go through a converter first; when the converter yields null the
        // placeholder gets SQL NULL, otherwise the string, because bindString cannot take a null
        // value.
        final String _tmp = UUIDConverter.UUIDToString(value.getAlarmAuxId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Primitive int fields are bound directly with bindLong and can never be NULL in the row
        // written here.
        stmt.bindLong(3, value.getCircular_day());
        stmt.bindLong(4, value.getWhichDay_Today());
        // The LocalDate is stored as whatever text LocalDateConverter produces, and the read
        // methods rely on StringToLocalDate to parse that same text back.
        final String _tmp_1 = LocalDateConverter.LocalDateToString(value.getWhichDay_Today_Date());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // A list of lists is flattened into a single TEXT column; the matching read path uses
        // StringToListListString to rebuild it.
        final String _tmp_2 = ListListStringConverter.ListListStringToString(value.getTimeList());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = ListIntegerConverter.ListIntegerToString(value.getTimeNum());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // Three different list fields (positions 8, 14 and 16) share ListBooleanConverter2, so a
        // change to its string format affects all three columns and any rows already stored.
        final String _tmp_4 = ListBooleanConverter2.ListBooleanToString2(value.getIsTimeOpened());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        stmt.bindLong(9, value.getWhichDay());
        stmt.bindLong(10, value.getWhichDayTime());
        final String _tmp_5 = ListStringConverter.ListStringToString(value.getMonthAlarmTimeList());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        stmt.bindLong(12, value.getMonthAlarm_whichTime());
        stmt.bindLong(13, value.getMonthAlarm_lastDay_or_custom());
        final String _tmp_6 = ListBooleanConverter2.ListBooleanToString2(value.getMonthAlarm_selectedDates());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        stmt.bindLong(15, value.getMonthAlarm_whichDate());
        final String _tmp_7 = ListBooleanConverter2.ListBooleanToString2(value.getMonthAlarm_selectedMonths());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        stmt.bindLong(17, value.getMonthAlarm_whichMonth());
        // The last placeholder is 18; adding a column means extending both the column list in
        // createQuery and these bind calls with the same numbering.
        stmt.bindLong(18, value.getMonthAlarm_totalMonth());
      }
    };
    // Delete adapter: handle runs the statement for one object, handleMultiple for each object in
    // a list.
    this.__deletionAdapterOfAuxClockSetting = new EntityDeletionOrUpdateAdapter<AuxClockSetting>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `r_aux_clockSetting` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuxClockSetting value) {
        // Only the id is bound; an object whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.id);
      }
    };
    // Update adapter; it touches an existing row only and never creates one.
    this.__updateAdapterOfAuxClockSetting = new EntityDeletionOrUpdateAdapter<AuxClockSetting>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception instead of
        // silently replacing or skipping, so the surrounding transaction is rolled back. The SET
        // list writes id to itself, and the WHERE clause uses a 19th placeholder for the row to
        // match.
        return "UPDATE OR ABORT `r_aux_clockSetting` SET `id` = ?,`r_aux_id` = ?,`r_circular_day` = ?,`r_circular_whichDayToday` = ?,`r_circular_whichDayToday_Date` = ?,`r_circular_timeList` = ?,`r_circular_timeNum` = ?,`r_circular_isTimeOpened` = ?,`r_circular_whichDay` = ?,`r_circular_whichDayTime` = ?,`r_monthAlarm_TimeList` = ?,`r_monthAlarm_whichTime` = ?,`r_monthAlarm_lastDay_or_custom` = ?,`r_monthAlarm_selectedDates` = ?,`r_monthAlarm_whichDate` = ?,`r_monthAlarm_selectedMonths` = ?,`r_monthAlarm_whichMonth` = ?,`r_monthAlarm_totalMonth` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuxClockSetting value) {
        // Positions 1 to 18 are bound exactly as in the insertion adapter, except that id here is
        // not wrapped in nullif, so an id of 0 is written as 0.
        stmt.bindLong(1, value.id);
        final String _tmp = UUIDConverter.UUIDToString(value.getAlarmAuxId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getCircular_day());
        stmt.bindLong(4, value.getWhichDay_Today());
        final String _tmp_1 = LocalDateConverter.LocalDateToString(value.getWhichDay_Today_Date());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2 = ListListStringConverter.ListListStringToString(value.getTimeList());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3 = ListIntegerConverter.ListIntegerToString(value.getTimeNum());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final String _tmp_4 = ListBooleanConverter2.ListBooleanToString2(value.getIsTimeOpened());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        stmt.bindLong(9, value.getWhichDay());
        stmt.bindLong(10, value.getWhichDayTime());
        final String _tmp_5 = ListStringConverter.ListStringToString(value.getMonthAlarmTimeList());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        stmt.bindLong(12, value.getMonthAlarm_whichTime());
        stmt.bindLong(13, value.getMonthAlarm_lastDay_or_custom());
        final String _tmp_6 = ListBooleanConverter2.ListBooleanToString2(value.getMonthAlarm_selectedDates());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        stmt.bindLong(15, value.getMonthAlarm_whichDate());
        final String _tmp_7 = ListBooleanConverter2.ListBooleanToString2(value.getMonthAlarm_selectedMonths());
        if (_tmp_7 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_7);
        }
        stmt.bindLong(17, value.getMonthAlarm_whichMonth());
        stmt.bindLong(18, value.getMonthAlarm_totalMonth());
        // Placeholder 19 feeds the WHERE clause; with the same id in 1 and 19, the row keeps its
        // key and only its other columns change. An id matching no row updates nothing.
        stmt.bindLong(19, value.id);
      }
    };
  }

  /**
   * Returns a Completable that performs one upsert when subscribed; subscribing twice writes
   * twice. A failure, for example from a converter or a constraint, reaches the subscriber through
   * onError.
   */
  @Override
  public Completable addAuxClockSetting(final AuxClockSetting auxClockSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction pairs with endTransaction in the finally block, so the write is
        // committed only if setTransactionSuccessful was reached.
        db.beginTransaction();
        try {
          __insertionAdapterOfAuxClockSetting.insert(auxClockSetting);
          // Marking success before returning is what makes endTransaction commit; if insert
          // throws, this line is skipped and endTransaction rolls the write back.
          db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure so the transaction is always closed and the database
          // is not left holding it.
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the row with the same id as the argument when the Completable is subscribed; the row's
   * other fields need not match.
   */
  @Override
  public Completable deleteAuxClockSetting(final AuxClockSetting auxClockSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the object's id into the DELETE and executes it once.
          __deletionAdapterOfAuxClockSetting.handle(auxClockSetting);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes all listed settings in one transaction, so either every delete is committed or, on an
   * exception, none of them are. An empty list commits an empty transaction.
   */
  @Override
  public Completable deleteAuxClockSettings(final List<AuxClockSetting> auxClockSettings) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element in list order, rebinding the id each
          // time.
          __deletionAdapterOfAuxClockSetting.handleMultiple(auxClockSettings);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Overwrites the stored row for this object's id with all of its current field values when
   * subscribed.
   */
  @Override
  public Completable updateAuxClockSetting(final AuxClockSetting auxClockSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // If the update violates a constraint, OR ABORT throws here, setTransactionSuccessful is
          // skipped, and the transaction is rolled back.
          __updateAdapterOfAuxClockSetting.handle(auxClockSetting);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Updates a batch atomically: for three settings, three UPDATE statements run inside one
   * transaction, and an exception on the third also undoes the first two.
   */
  @Override
  public Completable updateAuxClockSettings(final List<AuxClockSetting> auxClockSettings) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // Each element is matched by its own id; elements whose id has no row are passed over
          // without error.
          __updateAdapterOfAuxClockSetting.handleMultiple(auxClockSettings);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  /**
   * Reads every stored setting, in whatever order SQLite returns them, as a list; an empty table
   * yields an empty list rather than an error.
   */
  @Override
  public Single<List<AuxClockSetting>> getAuxClockSettings() {
    final String _sql = "SELECT * from r_aux_clockSetting";
    // The query object is taken from Room's pool here, when the method is called, not when the
    // Single is subscribed; it has no arguments, hence the count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on each subscription, so every subscriber sees the table as
    // it is at subscription time.
    return RxRoom.createSingle(new Callable<List<AuxClockSetting>>() {
      @Override
      public List<AuxClockSetting> call() throws Exception {
        // The cursor is opened without cancellation support (null signal) and closed in the
        // finally block below even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are located by name rather than position, so SELECT * keeps working if the
          // table's column order differs; a missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlarmAuxId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_aux_id");
          final int _cursorIndexOfCircularDay = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_day");
          final int _cursorIndexOfWhichDayToday = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_whichDayToday");
          final int _cursorIndexOfWhichDayTodayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_whichDayToday_Date");
          final int _cursorIndexOfTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_timeList");
          final int _cursorIndexOfTimeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_timeNum");
          final int _cursorIndexOfIsTimeOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_isTimeOpened");
          final int _cursorIndexOfWhichDay = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_whichDay");
          final int _cursorIndexOfWhichDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_whichDayTime");
          final int _cursorIndexOfMonthAlarmTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_TimeList");
          final int _cursorIndexOfMonthAlarmWhichTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_whichTime");
          final int _cursorIndexOfMonthAlarmLastDayOrCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_lastDay_or_custom");
          final int _cursorIndexOfMonthAlarmSelectedDates = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_selectedDates");
          final int _cursorIndexOfMonthAlarmWhichDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_whichDate");
          final int _cursorIndexOfMonthAlarmSelectedMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_selectedMonths");
          final int _cursorIndexOfMonthAlarmWhichMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_whichMonth");
          final int _cursorIndexOfMonthAlarmTotalMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_totalMonth");
          // The cursor's row count is used only as the initial capacity, to avoid regrowing the
          // list while rows are added.
          final List<AuxClockSetting> _result = new ArrayList<AuxClockSetting>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and ends
          // immediately for an empty result.
          while(_cursor.moveToNext()) {
            final AuxClockSetting _item;
            // A new object per row; nothing is shared between list elements.
            _item = new AuxClockSetting();
            final long _tmpId;
            // The id is assigned straight to the public field, while every other column goes
            // through its setter.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final java.util.UUID _tmpAlarmAuxId;
            final String _tmp;
            // Text columns are checked for NULL first so the converter receives null for a NULL
            // column instead of a cursor read of a null value.
            if (_cursor.isNull(_cursorIndexOfAlarmAuxId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAlarmAuxId);
            }
            // The stored text is turned back into a UUID by the inverse of the converter used when
            // binding position 2.
            _tmpAlarmAuxId = UUIDConverter.StringToUUID(_tmp);
            _item.setAlarmAuxId(_tmpAlarmAuxId);
            final int _tmpCircular_day;
            _tmpCircular_day = _cursor.getInt(_cursorIndexOfCircularDay);
            _item.setCircular_day(_tmpCircular_day);
            final int _tmpWhichDay_Today;
            _tmpWhichDay_Today = _cursor.getInt(_cursorIndexOfWhichDayToday);
            _item.setWhichDay_Today(_tmpWhichDay_Today);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWhichDayTodayDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWhichDayTodayDate);
            }
            // The date text is parsed back with StringToLocalDate, mirroring LocalDateToString
            // used on write.
            _item.setWhichDay_Today_Date(LocalDateConverter.StringToLocalDate(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimeList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTimeList);
            }
            // Each list column is rebuilt by the inverse of the converter used for it on write;
            // the pairs must stay symmetric or stored rows will not read back correctly.
            _item.setTimeList(ListListStringConverter.StringToListListString(_tmp_2));
            final List<Integer> _tmpTimeNum;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTimeNum)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimeNum);
            }
            _tmpTimeNum = ListIntegerConverter.StringToListInteger(_tmp_3);
            _item.setTimeNum(_tmpTimeNum);
            final List<Boolean> _tmpIsTimeOpened;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsTimeOpened)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfIsTimeOpened);
            }
            _tmpIsTimeOpened = ListBooleanConverter2.StringToListBoolean2(_tmp_4);
            _item.setIsTimeOpened(_tmpIsTimeOpened);
            final int _tmpWhichDay;
            // Int columns are read with getInt and handed to the setters without a null check.
            _tmpWhichDay = _cursor.getInt(_cursorIndexOfWhichDay);
            _item.setWhichDay(_tmpWhichDay);
            final int _tmpWhichDayTime;
            _tmpWhichDayTime = _cursor.getInt(_cursorIndexOfWhichDayTime);
            _item.setWhichDayTime(_tmpWhichDayTime);
            final List<String> _tmpMonthAlarmTimeList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMonthAlarmTimeList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMonthAlarmTimeList);
            }
            _tmpMonthAlarmTimeList = ListStringConverter.StringToListString(_tmp_5);
            _item.setMonthAlarmTimeList(_tmpMonthAlarmTimeList);
            final int _tmpMonthAlarm_whichTime;
            _tmpMonthAlarm_whichTime = _cursor.getInt(_cursorIndexOfMonthAlarmWhichTime);
            _item.setMonthAlarm_whichTime(_tmpMonthAlarm_whichTime);
            final int _tmpMonthAlarm_lastDay_or_custom;
            _tmpMonthAlarm_lastDay_or_custom = _cursor.getInt(_cursorIndexOfMonthAlarmLastDayOrCustom);
            _item.setMonthAlarm_lastDay_or_custom(_tmpMonthAlarm_lastDay_or_custom);
            final List<Boolean> _tmpMonthAlarm_selectedDates;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMonthAlarmSelectedDates)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMonthAlarmSelectedDates);
            }
            _tmpMonthAlarm_selectedDates = ListBooleanConverter2.StringToListBoolean2(_tmp_6);
            _item.setMonthAlarm_selectedDates(_tmpMonthAlarm_selectedDates);
            final int _tmpMonthAlarm_whichDate;
            _tmpMonthAlarm_whichDate = _cursor.getInt(_cursorIndexOfMonthAlarmWhichDate);
            _item.setMonthAlarm_whichDate(_tmpMonthAlarm_whichDate);
            final List<Boolean> _tmpMonthAlarm_selectedMonths;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMonthAlarmSelectedMonths)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMonthAlarmSelectedMonths);
            }
            _tmpMonthAlarm_selectedMonths = ListBooleanConverter2.StringToListBoolean2(_tmp_7);
            _item.setMonthAlarm_selectedMonths(_tmpMonthAlarm_selectedMonths);
            final int _tmpMonthAlarm_whichMonth;
            _tmpMonthAlarm_whichMonth = _cursor.getInt(_cursorIndexOfMonthAlarmWhichMonth);
            _item.setMonthAlarm_whichMonth(_tmpMonthAlarm_whichMonth);
            final int _tmpMonthAlarm_totalMonth;
            _tmpMonthAlarm_totalMonth = _cursor.getInt(_cursorIndexOfMonthAlarmTotalMonth);
            _item.setMonthAlarm_totalMonth(_tmpMonthAlarm_totalMonth);
            // The item is added only after all 18 columns are set, so a failure partway through a
            // row leaves it out of the result.
            _result.add(_item);
          }
          // Returned inside the try, so the finally block still closes the cursor before the list
          // reaches the subscriber.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, not after each
      // run, so the same query can be reused by every subscription to the Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up the setting whose r_aux_id equals the given text. The string must match the form
   * UUIDConverter.UUIDToString writes, since the comparison is on the stored text.
   */
  @Override
  public Single<AuxClockSetting> getAuxClockSetting(final String id) {
    // Only the first matching row is used; any further rows with the same r_aux_id are ignored.
    final String _sql = "SELECT * from r_aux_clockSetting WHERE r_aux_id = ?";
    // One placeholder is reserved in the pooled query for the r_aux_id value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and in SQL r_aux_id = NULL is never true, so a null argument
    // always ends in the empty-result error below.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The argument was bound above, before the Single exists, so every subscription repeats the
    // lookup with the same id.
    return RxRoom.createSingle(new Callable<AuxClockSetting>() {
      @Override
      public AuxClockSetting call() throws Exception {
        // Same cursor handling as the list query: opened per run and closed in the finally block.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlarmAuxId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_aux_id");
          final int _cursorIndexOfCircularDay = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_day");
          final int _cursorIndexOfWhichDayToday = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_whichDayToday");
          final int _cursorIndexOfWhichDayTodayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_whichDayToday_Date");
          final int _cursorIndexOfTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_timeList");
          final int _cursorIndexOfTimeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_timeNum");
          final int _cursorIndexOfIsTimeOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_isTimeOpened");
          final int _cursorIndexOfWhichDay = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_whichDay");
          final int _cursorIndexOfWhichDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_circular_whichDayTime");
          final int _cursorIndexOfMonthAlarmTimeList = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_TimeList");
          final int _cursorIndexOfMonthAlarmWhichTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_whichTime");
          final int _cursorIndexOfMonthAlarmLastDayOrCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_lastDay_or_custom");
          final int _cursorIndexOfMonthAlarmSelectedDates = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_selectedDates");
          final int _cursorIndexOfMonthAlarmWhichDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_whichDate");
          final int _cursorIndexOfMonthAlarmSelectedMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_selectedMonths");
          final int _cursorIndexOfMonthAlarmWhichMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_whichMonth");
          final int _cursorIndexOfMonthAlarmTotalMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "r_monthAlarm_totalMonth");
          final AuxClockSetting _result;
          // moveToFirst returns false when no row matched, which leads to the null result handled
          // further down.
          if(_cursor.moveToFirst()) {
            _result = new AuxClockSetting();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // From here on each column is converted and set exactly as in getAuxClockSettings;
            // changes to one mapping need the same change in the other.
            _result.id = _tmpId;
            final java.util.UUID _tmpAlarmAuxId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAlarmAuxId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAlarmAuxId);
            }
            _tmpAlarmAuxId = UUIDConverter.StringToUUID(_tmp);
            _result.setAlarmAuxId(_tmpAlarmAuxId);
            final int _tmpCircular_day;
            _tmpCircular_day = _cursor.getInt(_cursorIndexOfCircularDay);
            _result.setCircular_day(_tmpCircular_day);
            final int _tmpWhichDay_Today;
            _tmpWhichDay_Today = _cursor.getInt(_cursorIndexOfWhichDayToday);
            _result.setWhichDay_Today(_tmpWhichDay_Today);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWhichDayTodayDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWhichDayTodayDate);
            }
            _result.setWhichDay_Today_Date(LocalDateConverter.StringToLocalDate(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimeList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTimeList);
            }
            _result.setTimeList(ListListStringConverter.StringToListListString(_tmp_2));
            final List<Integer> _tmpTimeNum;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTimeNum)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTimeNum);
            }
            _tmpTimeNum = ListIntegerConverter.StringToListInteger(_tmp_3);
            _result.setTimeNum(_tmpTimeNum);
            final List<Boolean> _tmpIsTimeOpened;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsTimeOpened)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfIsTimeOpened);
            }
            _tmpIsTimeOpened = ListBooleanConverter2.StringToListBoolean2(_tmp_4);
            _result.setIsTimeOpened(_tmpIsTimeOpened);
            final int _tmpWhichDay;
            _tmpWhichDay = _cursor.getInt(_cursorIndexOfWhichDay);
            _result.setWhichDay(_tmpWhichDay);
            final int _tmpWhichDayTime;
            _tmpWhichDayTime = _cursor.getInt(_cursorIndexOfWhichDayTime);
            _result.setWhichDayTime(_tmpWhichDayTime);
            final List<String> _tmpMonthAlarmTimeList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfMonthAlarmTimeList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfMonthAlarmTimeList);
            }
            _tmpMonthAlarmTimeList = ListStringConverter.StringToListString(_tmp_5);
            _result.setMonthAlarmTimeList(_tmpMonthAlarmTimeList);
            final int _tmpMonthAlarm_whichTime;
            _tmpMonthAlarm_whichTime = _cursor.getInt(_cursorIndexOfMonthAlarmWhichTime);
            _result.setMonthAlarm_whichTime(_tmpMonthAlarm_whichTime);
            final int _tmpMonthAlarm_lastDay_or_custom;
            _tmpMonthAlarm_lastDay_or_custom = _cursor.getInt(_cursorIndexOfMonthAlarmLastDayOrCustom);
            _result.setMonthAlarm_lastDay_or_custom(_tmpMonthAlarm_lastDay_or_custom);
            final List<Boolean> _tmpMonthAlarm_selectedDates;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfMonthAlarmSelectedDates)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfMonthAlarmSelectedDates);
            }
            _tmpMonthAlarm_selectedDates = ListBooleanConverter2.StringToListBoolean2(_tmp_6);
            _result.setMonthAlarm_selectedDates(_tmpMonthAlarm_selectedDates);
            final int _tmpMonthAlarm_whichDate;
            _tmpMonthAlarm_whichDate = _cursor.getInt(_cursorIndexOfMonthAlarmWhichDate);
            _result.setMonthAlarm_whichDate(_tmpMonthAlarm_whichDate);
            final List<Boolean> _tmpMonthAlarm_selectedMonths;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMonthAlarmSelectedMonths)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMonthAlarmSelectedMonths);
            }
            _tmpMonthAlarm_selectedMonths = ListBooleanConverter2.StringToListBoolean2(_tmp_7);
            _result.setMonthAlarm_selectedMonths(_tmpMonthAlarm_selectedMonths);
            final int _tmpMonthAlarm_whichMonth;
            _tmpMonthAlarm_whichMonth = _cursor.getInt(_cursorIndexOfMonthAlarmWhichMonth);
            _result.setMonthAlarm_whichMonth(_tmpMonthAlarm_whichMonth);
            final int _tmpMonthAlarm_totalMonth;
            _tmpMonthAlarm_totalMonth = _cursor.getInt(_cursorIndexOfMonthAlarmTotalMonth);
            _result.setMonthAlarm_totalMonth(_tmpMonthAlarm_totalMonth);
          } else {
            // A missing row is marked by null here and turned into an error just below, instead of
            // being returned, because an RxJava Single cannot emit null.
            _result = null;
          }
          if(_result == null) {
            // The error reaches the subscriber through onError; its message includes the SQL text,
            // with the placeholder rather than the id value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          // Reached only when a row was found and fully mapped.
          return _result;
        } finally {
          // Closed whether the row was mapped, the empty-result error was thrown, or a converter
          // failed.
          _cursor.close();
        }
      }

      // As with the list query, the bound query returns to the pool only once this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converters that have to be supplied to the database from outside, since each
   * converter here is called as a static method.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
