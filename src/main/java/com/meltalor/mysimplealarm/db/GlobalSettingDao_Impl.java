/*
 * Implements the settings DAO on Room for the r_GlobalSetting table, wrapping each call in a
 * deferred RxJava Completable or Single that touches the database only on subscription. The insert
 * and update adapters are built once in the constructor and bind the same six columns in the same
 * order. Each write runs in its own transaction that rolls back on failure. The read maps the
 * first row into a GlobalSetting and fails the Single when the table has no rows.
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

import com.meltalor.mysimplealarm.entity.GlobalSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The four switches are nullable Booleans: a null is stored as SQL NULL and read back as null,
 * true as 1 and false as 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GlobalSettingDao_Impl implements GlobalSettingDao {
  // Database shared by both adapters and the read query, and the source of the write transactions.
  private final RoomDatabase __db;

  // Insert-or-replace, so a nonzero id that already exists overwrites that row.
  private final EntityInsertionAdapter<GlobalSetting> __insertionAdapterOfGlobalSetting;

  // Updates the row whose id equals the setting's id; a missing row changes nothing and raises no
  // error.
  private final EntityDeletionOrUpdateAdapter<GlobalSetting> __updateAdapterOfGlobalSetting;

  public GlobalSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalSetting = new EntityInsertionAdapter<GlobalSetting>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL so the database assigns the key.
        return "INSERT OR REPLACE INTO `r_GlobalSetting` (`id`,`r_isUseAlarmVolume`,`r_vibrateIntensity`,`r_isTimeSpeech`,`r_isRingGradually`,`r_debugMode`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Positions 1 to 6 follow the column list in createQuery; vibrateIntensity is always bound
      // as a number, unlike the four switches.
      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalSetting value) {
        stmt.bindLong(1, value.id);
        final Integer _tmp = value.getUseAlarmVolume() == null ? null : (value.getUseAlarmVolume() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getVibrateIntensity());
        final Integer _tmp_1 = value.getTimeSpeech() == null ? null : (value.getTimeSpeech() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2 = value.getRingGradually() == null ? null : (value.getRingGradually() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3 = value.getDebugMode() == null ? null : (value.getDebugMode() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfGlobalSetting = new EntityDeletionOrUpdateAdapter<GlobalSetting>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation throws and fails the Completable; id is
        // rewritten with its own value because it is also the WHERE key.
        return "UPDATE OR ABORT `r_GlobalSetting` SET `id` = ?,`r_isUseAlarmVolume` = ?,`r_vibrateIntensity` = ?,`r_isTimeSpeech` = ?,`r_isRingGradually` = ?,`r_debugMode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalSetting value) {
        stmt.bindLong(1, value.id);
        final Integer _tmp = value.getUseAlarmVolume() == null ? null : (value.getUseAlarmVolume() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getVibrateIntensity());
        final Integer _tmp_1 = value.getTimeSpeech() == null ? null : (value.getTimeSpeech() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Integer _tmp_2 = value.getRingGradually() == null ? null : (value.getRingGradually() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Integer _tmp_3 = value.getDebugMode() == null ? null : (value.getDebugMode() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // Position 7 fills WHERE id = ?, so a setting with id 1 updates only row 1.
        stmt.bindLong(7, value.id);
      }
    };
  }

  // Each subscription inserts again, and the key assigned for an id of 0 is not written back into
  // globalSetting by this method.
  @Override
  public Completable addGlobalSetting(final GlobalSetting globalSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back, so the error reaches the subscriber as onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGlobalSetting.insert(globalSetting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Completes even when no row has this id, since the row count returned by handle is ignored.
  @Override
  public Completable updateGlobalSetting(final GlobalSetting globalSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGlobalSetting.handle(globalSetting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<GlobalSetting> getGlobalSetting() {
    final String _sql = "SELECT * from r_GlobalSetting";
    // The query is acquired when this method is called and released only in finalize, so the same
    // query serves every subscription to the Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<GlobalSetting>() {
      @Override
      public GlobalSetting call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsUseAlarmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isUseAlarmVolume");
          final int _cursorIndexOfVibrateIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "r_vibrateIntensity");
          final int _cursorIndexOfIsTimeSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isTimeSpeech");
          final int _cursorIndexOfIsRingGradually = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isRingGradually");
          final int _cursorIndexOfDebugMode = CursorUtil.getColumnIndexOrThrow(_cursor, "r_debugMode");
          final GlobalSetting _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new GlobalSetting();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsUseAlarmVolume)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsUseAlarmVolume);
            }
            // Any nonzero stored integer reads as true, so 2 gives true and 0 gives false.
            _result.setUseAlarmVolume(_tmp == null ? null : _tmp != 0);
            // Read as a plain int with no NULL check, unlike the four switches.
            _result.setVibrateIntensity(_cursor.getInt(_cursorIndexOfVibrateIntensity));
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsTimeSpeech)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsTimeSpeech);
            }
            _result.setTimeSpeech(_tmp_1 == null ? null : _tmp_1 != 0);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsRingGradually)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsRingGradually);
            }
            _result.setRingGradually(_tmp_2 == null ? null : _tmp_2 != 0);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDebugMode)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDebugMode);
            }
            _result.setDebugMode(_tmp_3 == null ? null : _tmp_3 != 0);
          } else {
            _result = null;
          }
          // An empty table fails the Single with EmptyResultSetException carrying the SQL text,
          // instead of emitting null.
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
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
