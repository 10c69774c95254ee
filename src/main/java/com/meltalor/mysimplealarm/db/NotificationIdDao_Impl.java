/*
 * Stores and reads NotificationId rows in the r_clockNotification table through a RoomDatabase.
 * The constructor builds one insert adapter and one update adapter. Each adapter pairs an SQL
 * statement with a bind method that fills its placeholders from the entity. The add and update
 * methods run those adapters inside a transaction, while the read method maps the first row of a
 * query back into a new entity. The add, update and read methods return RxJava types that do no
 * database work until subscribed.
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

import com.meltalor.mysimplealarm.entity.NotificationId;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationIdDao_Impl implements NotificationIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationId> __insertionAdapterOfNotificationId;

  private final EntityDeletionOrUpdateAdapter<NotificationId> __updateAdapterOfNotificationId;

  public NotificationIdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationId = new EntityInsertionAdapter<NotificationId>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity still holding 0 is inserted without an
        // explicit key. OR REPLACE removes a row that conflicts on a key or unique column instead
        // of failing.
        return "INSERT OR REPLACE INTO `r_clockNotification` (`id`,`r_notificationId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationId value) {
        // Placeholder 1 takes id and placeholder 2 the notification id, in the order of the column
        // list above.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getNotificationId());
      }
    };
    this.__updateAdapterOfNotificationId = new EntityDeletionOrUpdateAdapter<NotificationId>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched, so an entity with id 7 binds 7 at positions 1 and 3 and
        // rewrites row 7 in place; an id with no row changes nothing and raises no error.
        return "UPDATE OR ABORT `r_clockNotification` SET `id` = ?,`r_notificationId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationId value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getNotificationId());
        stmt.bindLong(3, value.id);
      }
    };
  }

  @Override
  public Completable addNotificationId(final NotificationId notificationId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Marking the transaction successful before endTransaction commits it; if insert throws,
        // that step is skipped, endTransaction rolls back and the Completable emits the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotificationId.insert(notificationId);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateNotificationId(final NotificationId notificationId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped here, so a missing row
          // still completes normally.
          __updateAdapterOfNotificationId.handle(notificationId);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<NotificationId> getNotificationId() {
    final String _sql = "SELECT * from r_clockNotification";
    // No arguments are bound; the pooled statement stays held until finalize returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<NotificationId>() {
      @Override
      public NotificationId call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_notificationId");
          final NotificationId _result;
          // The query has no LIMIT or ORDER BY, so only the first row the cursor yields is read
          // and any others are ignored.
          if(_cursor.moveToFirst()) {
            _result = new NotificationId();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.setNotificationId(_cursor.getInt(_cursorIndexOfNotificationId));
          } else {
            _result = null;
          }
          if(_result == null) {
            // An empty table surfaces as an error on the Single rather than as a null value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when this callable is finalized, since the
        // callable may run again on each subscription.
        _statement.release();
      }
    });
  }

  /**
   * Reports that no converter classes need to be supplied to this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
