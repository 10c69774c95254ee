/*
 * Implements AppSettingDao for table r_AppSetting: an insert that replaces a row with the same id,
 * an update keyed by id, and a read of the first row. Each write prepares its SQL in an adapter
 * built in the constructor. It runs that SQL inside a transaction when the returned Completable is
 * subscribed. The read runs a pooled query each time its Single is subscribed and maps the row to
 * an AppSetting.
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

import com.meltalor.mysimplealarm.entity.AppSetting;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingDao_Impl implements AppSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppSetting> __insertionAdapterOfAppSetting;

  private final EntityDeletionOrUpdateAdapter<AppSetting> __updateAdapterOfAppSetting;

  public AppSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSetting = new EntityInsertionAdapter<AppSetting>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL so the database assigns the key.
        return "INSERT OR REPLACE INTO `r_AppSetting` (`id`,`r_isFirstLaunched`,`r_isAgreed`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSetting value) {
        // A nonzero id that matches a stored row replaces that row under OR REPLACE.
        stmt.bindLong(1, value.id);
        // Booleans are stored as 1 for true and 0 for false.
        final int _tmp = value.isFirstLaunched() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.isAgreed() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    // An AppSetting whose id matches no row updates nothing and still completes without error.
    this.__updateAdapterOfAppSetting = new EntityDeletionOrUpdateAdapter<AppSetting>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `r_AppSetting` SET `id` = ?,`r_isFirstLaunched` = ?,`r_isAgreed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSetting value) {
        stmt.bindLong(1, value.id);
        final int _tmp = value.isFirstLaunched() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.isAgreed() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // Index 4 is the WHERE id, bound from the same field as index 1, so the key itself never
        // changes.
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public Completable addAppSetting(final AppSetting appSetting) {
    // Nothing runs until subscription, and each subscription runs the insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppSetting.insert(appSetting);
          // Skipped when the insert throws, so endTransaction rolls the transaction back and the
          // Completable reports the exception.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateAppSetting(final AppSetting appSetting) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAppSetting.handle(appSetting);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<AppSetting> getAppSetting() {
    final String _sql = "SELECT * from r_AppSetting";
    // The pooled statement is released in finalize, not after the query, so the Single can be
    // subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<AppSetting>() {
      @Override
      public AppSetting call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws IllegalArgumentException, which the Single reports as an
          // error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsFirstLaunched = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isFirstLaunched");
          final int _cursorIndexOfIsAgreed = CursorUtil.getColumnIndexOrThrow(_cursor, "r_isAgreed");
          final AppSetting _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new AppSetting();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFirstLaunched);
            // Any nonzero value reads as true.
            _result.setFirstLaunched(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAgreed);
            _result.setAgreed(_tmp_1 != 0);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed also when mapping or the empty check throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty, because this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
