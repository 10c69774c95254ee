/*
 * Maps TomatoSetting objects to and from the r_tomatoSetting table. Writes go through an insert
 * adapter and an update adapter built once in the constructor; each binds the entity's nine fields
 * to placeholders. The writes run inside a transaction when the returned Completable is
 * subscribed. The selected noise is stored as an integer through BackgroundNoiseConverter in both
 * directions, and the two ring fields may be NULL. Reading builds a new TomatoSetting from the
 * first row and fails the Single if the table is empty.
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

import com.meltalor.mysimplealarm.Converters.BackgroundNoiseConverter;
import com.meltalor.mysimplealarm.entity.TomatoSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TomatoSettingDao_Impl implements TomatoSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TomatoSetting> __insertionAdapterOfTomatoSetting;

  private final EntityDeletionOrUpdateAdapter<TomatoSetting> __updateAdapterOfTomatoSetting;

  public TomatoSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTomatoSetting = new EntityInsertionAdapter<TomatoSetting>(__db) {
      @Override
      public String createQuery() {
        // With id 0 the first placeholder becomes NULL through nullif, while id 4 stays 4 and,
        // under OR REPLACE, takes the place of an existing row 4.
        return "INSERT OR REPLACE INTO `r_tomatoSetting` (`id`,`r_tomatoTime`,`r_shortRestTime`,`r_longRestTime`,`r_numbersOfTomatoBeforeLongRest`,`r_selectedNoise`,`r_tomatoEndingRing`,`r_restEndingRing`,`r_vibrateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TomatoSetting value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getTomatoTime());
        stmt.bindLong(3, value.getShortRestTime());
        stmt.bindLong(4, value.getLongRestTime());
        stmt.bindLong(5, value.getNumbersOfTomatoBeforeLongRest());
        // The noise is written as whatever integer BackgroundNoiseToInt returns, and the read path
        // turns it back with IntToBackgroundNoise, so the two must stay inverse for a setting to
        // round-trip.
        stmt.bindLong(6, BackgroundNoiseConverter.BackgroundNoiseToInt(value.getSelectedNoise()));
        // A missing ring is stored as SQL NULL through bindNull rather than passed to bindString.
        if (value.getTomatoEndingRing() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTomatoEndingRing());
        }
        if (value.getRestEndingRing() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRestEndingRing());
        }
        stmt.bindLong(9, value.getVibrateTime());
      }
    };
    this.__updateAdapterOfTomatoSetting = new EntityDeletionOrUpdateAdapter<TomatoSetting>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine for the new values, plus the id again for the WHERE clause.
        return "UPDATE OR ABORT `r_tomatoSetting` SET `id` = ?,`r_tomatoTime` = ?,`r_shortRestTime` = ?,`r_longRestTime` = ?,`r_numbersOfTomatoBeforeLongRest` = ?,`r_selectedNoise` = ?,`r_tomatoEndingRing` = ?,`r_restEndingRing` = ?,`r_vibrateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TomatoSetting value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getTomatoTime());
        stmt.bindLong(3, value.getShortRestTime());
        stmt.bindLong(4, value.getLongRestTime());
        stmt.bindLong(5, value.getNumbersOfTomatoBeforeLongRest());
        stmt.bindLong(6, BackgroundNoiseConverter.BackgroundNoiseToInt(value.getSelectedNoise()));
        if (value.getTomatoEndingRing() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTomatoEndingRing());
        }
        if (value.getRestEndingRing() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRestEndingRing());
        }
        stmt.bindLong(9, value.getVibrateTime());
        // Binding the same id at positions 1 and 10 means an update for id 2 runs SET id = 2 WHERE
        // id = 2, so the key itself never changes through this path.
        stmt.bindLong(10, value.id);
      }
    };
  }

  @Override
  public Completable addTomatoSetting(final TomatoSetting tomatoSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert and commit happen only when the Completable is subscribed, and again on each
        // further subscription; a throw skips setTransactionSuccessful, so endTransaction rolls
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTomatoSetting.insert(tomatoSetting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateTomatoSetting(final TomatoSetting tomatoSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Zero matched rows is not an error here, because the count returned by handle is
          // discarded.
          __updateAdapterOfTomatoSetting.handle(tomatoSetting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<TomatoSetting> getTomatoSetting() {
    final String _sql = "SELECT * from r_tomatoSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<TomatoSetting>() {
      @Override
      public TomatoSetting call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name and the lookup throws if the result lacks that
          // column, so renaming a column means changing the name here as well.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTomatoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_tomatoTime");
          final int _cursorIndexOfShortRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_shortRestTime");
          final int _cursorIndexOfLongRestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_longRestTime");
          final int _cursorIndexOfNumbersOfTomatoBeforeLongRest = CursorUtil.getColumnIndexOrThrow(_cursor, "r_numbersOfTomatoBeforeLongRest");
          final int _cursorIndexOfSelectedNoise = CursorUtil.getColumnIndexOrThrow(_cursor, "r_selectedNoise");
          final int _cursorIndexOfTomatoEndingRing = CursorUtil.getColumnIndexOrThrow(_cursor, "r_tomatoEndingRing");
          final int _cursorIndexOfRestEndingRing = CursorUtil.getColumnIndexOrThrow(_cursor, "r_restEndingRing");
          final int _cursorIndexOfVibrateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_vibrateTime");
          final TomatoSetting _result;
          // Only the first row is read, since the query has no LIMIT or ORDER BY; any further rows
          // are ignored.
          if(_cursor.moveToFirst()) {
            _result = new TomatoSetting();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.setTomatoTime(_cursor.getInt(_cursorIndexOfTomatoTime));
            _result.setShortRestTime(_cursor.getInt(_cursorIndexOfShortRestTime));
            _result.setLongRestTime(_cursor.getInt(_cursorIndexOfLongRestTime));
            _result.setNumbersOfTomatoBeforeLongRest(_cursor.getInt(_cursorIndexOfNumbersOfTomatoBeforeLongRest));
            _result.setSelectedNoise(BackgroundNoiseConverter.IntToBackgroundNoise(_cursor.getInt(_cursorIndexOfSelectedNoise)));
            // The ring columns keep NULL as null, matching how both binders write a missing ring.
            _result.setTomatoEndingRing(_cursor.isNull(_cursorIndexOfTomatoEndingRing) ? null : _cursor.getString(_cursorIndexOfTomatoEndingRing));
            _result.setRestEndingRing(_cursor.isNull(_cursorIndexOfRestEndingRing) ? null : _cursor.getString(_cursorIndexOfRestEndingRing));
            _result.setVibrateTime(_cursor.getInt(_cursorIndexOfVibrateTime));
          } else {
            _result = null;
          }
          if(_result == null) {
            // An empty table becomes an EmptyResultSetException on the Single instead of a null
            // setting.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query statement to Room when this callable is finalized, not after
        // each run, because the callable may execute once per subscription.
        _statement.release();
      }
    });
  }

  /**
   * Reports no converter classes to be supplied; the noise conversion is called directly as static
   * BackgroundNoiseConverter methods in the bind and read code above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
