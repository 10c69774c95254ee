/*
 * Implements DateSettingDao on a RoomDatabase. Each write is a Completable that opens a
 * transaction, runs a prepared statement bound from the entity and commits. The read is a Single
 * that maps the first row of r_DateSetting to a DateSetting. Nothing touches the database until
 * something subscribes, so the scheduler the caller picks decides which thread does the work.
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

import com.meltalor.mysimplealarm.entity.DateSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DateSettingDao_Impl implements DateSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DateSetting> __insertionAdapterOfDateSetting;

  private final EntityDeletionOrUpdateAdapter<DateSetting> __updateAdapterOfDateSetting;

  public DateSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDateSetting = new EntityInsertionAdapter<DateSetting>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT key;
        // an id of 1 instead replaces the row whose key is 1.
        return "INSERT OR REPLACE INTO `r_DateSetting` (`id`,`r_startOfWeek`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateSetting value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getStartOfWeek());
      }
    };
    this.__updateAdapterOfDateSetting = new EntityDeletionOrUpdateAdapter<DateSetting>(__db) {
      @Override
      public String createQuery() {
        // id is bound twice, once as the new value and once in the WHERE clause. If no row has
        // that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `r_DateSetting` SET `id` = ?,`r_startOfWeek` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateSetting value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getStartOfWeek());
        stmt.bindLong(3, value.id);
      }
    };
  }

  @Override
  public Completable addDateSetting(final DateSetting dateSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
        // insert back before the exception reaches the subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDateSetting.insert(dateSetting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateDateSetting(final DateSetting dateSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDateSetting.handle(dateSetting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<DateSetting> getDateSetting() {
    final String _sql = "SELECT * from r_DateSetting";
    // The SQL has no arguments, so 0 bind slots are acquired. The statement is released in
    // finalize rather than after each call, which lets the Single be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<DateSetting>() {
      @Override
      public DateSetting call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "r_startOfWeek");
          final DateSetting _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new DateSetting();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.setStartOfWeek(_cursor.getInt(_cursorIndexOfStartOfWeek));
          } else {
            _result = null;
          }
          if(_result == null) {
            // An empty table makes the Single fail with this exception instead of emitting null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // DateSetting needs none of the database's type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
