/*
 * Implements the focusing-activity DAO on Room for the r_focusingActivity table, turning each call
 * into a deferred RxJava Completable or Single that touches the database only when subscribed.
 * Writes go through three adapters and one shared delete statement, all built once in the
 * constructor over the same RoomDatabase. Each write runs inside its own transaction, so a failure
 * rolls back everything in that call and reaches the subscriber as onError. Reads acquire a pooled
 * query when the method is called and run it on each subscription, mapping cursor columns looked
 * up by name into FocusingActivity objects, models or plain titles. The query is released only
 * when the wrapping callable is finalized.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meltalor.mysimplealarm.Converters.ListIntegerConverter;
import com.meltalor.mysimplealarm.Converters.ListLocalDateConverter;
import com.meltalor.mysimplealarm.Converters.ListStringConverter;
import com.meltalor.mysimplealarm.entity.FocusingActivity;
import com.meltalor.mysimplealarm.entity.FocusingActivityModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The three list fields are stored as comma-separated text through the list converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FocusingActivityDao_Impl implements FocusingActivityDao {
  // Database that every adapter, statement and query in this class runs against; it also supplies
  // the transactions that wrap each write.
  private final RoomDatabase __db;

  // Insert-or-replace statement shared by the single and list add methods; with a list, every
  // element goes through this same statement inside one transaction.
  private final EntityInsertionAdapter<FocusingActivity> __insertionAdapterOfFocusingActivity;

  // Deletes by id alone, so the other fields of the passed entity do not affect which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<FocusingActivity> __deletionAdapterOfFocusingActivity;

  // Rewrites all seven columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<FocusingActivity> __updateAdapterOfFocusingActivity;

  // Delete statement keyed by a raw id, for callers that hold no entity; it is acquired and
  // released around each use so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFocusingActivityWithId;

  public FocusingActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFocusingActivity = new EntityInsertionAdapter<FocusingActivity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL so the database assigns the key. A nonzero id replaces the
        // row that already holds it.
        return "INSERT OR REPLACE INTO `r_focusingActivity` (`id`,`r_focusingTitle`,`r_focusingEndDates`,`r_focusingEndTimes`,`r_focusingTimeDurations`,`r_focusedTotalTime`,`r_focusedTotalCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 7 follow the column order in createQuery. A null title or a null
      // converter result is bound as SQL NULL, while the two totals are always bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, FocusingActivity value) {
        stmt.bindLong(1, value.id);
        if (value.getFocusingTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFocusingTitle());
        }
        // Each list becomes one text value before binding, and whatever the converter returns,
        // including null, is what gets stored.
        final String _tmp = ListLocalDateConverter.ListLocalDateToString(value.getFocusingEndDates());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = ListStringConverter.ListStringToString(value.getFocusingEndTimes());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = ListIntegerConverter.ListIntegerToString(value.getFocusingTimeDuration());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        stmt.bindLong(6, value.getFocusedTotalTime());
        stmt.bindLong(7, value.getFocusedTotalCount());
      }
    };
    this.__deletionAdapterOfFocusingActivity = new EntityDeletionOrUpdateAdapter<FocusingActivity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `r_focusingActivity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusingActivity value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFocusingActivity = new EntityDeletionOrUpdateAdapter<FocusingActivity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation cancels the statement and throws, which
        // fails the calling Completable; the id column is rewritten with its own value because it
        // is also the WHERE key.
        return "UPDATE OR ABORT `r_focusingActivity` SET `id` = ?,`r_focusingTitle` = ?,`r_focusingEndDates` = ?,`r_focusingEndTimes` = ?,`r_focusingTimeDurations` = ?,`r_focusedTotalTime` = ?,`r_focusedTotalCount` = ? WHERE `id` = ?";
      }

      // Positions 1 to 7 get the same bindings as the insert adapter, and position 8 fills the
      // WHERE clause. For an entity with id 7, positions 1 and 8 both get 7, so only row 7
      // changes, and no row changes if 7 is absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, FocusingActivity value) {
        stmt.bindLong(1, value.id);
        if (value.getFocusingTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFocusingTitle());
        }
        final String _tmp = ListLocalDateConverter.ListLocalDateToString(value.getFocusingEndDates());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = ListStringConverter.ListStringToString(value.getFocusingEndTimes());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = ListIntegerConverter.ListIntegerToString(value.getFocusingTimeDuration());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        stmt.bindLong(6, value.getFocusedTotalTime());
        stmt.bindLong(7, value.getFocusedTotalCount());
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteFocusingActivityWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from r_focusingActivity where id= ?";
        return _query;
      }
    };
  }

  // Nothing runs until the Completable is subscribed, and each subscription inserts again; the key
  // assigned for an id of 0 is not written back into focusingActivity by this method.
  @Override
  public Completable addFocusingActivity(final FocusingActivity focusingActivity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Transaction pattern used by every write here: if the insert throws,
        // setTransactionSuccessful is skipped, endTransaction in finally rolls back, and the
        // exception reaches the subscriber as onError.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFocusingActivity.insert(focusingActivity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // All elements are inserted in one transaction, so one failing element leaves none of them
  // stored; an empty list commits an empty transaction and completes.
  @Override
  public Completable addFocusingActivities(final List<FocusingActivity> focusingActivityList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFocusingActivity.insert(focusingActivityList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handleMultiple updates each element by its id and returns a total of changed rows that is
  // ignored here, so elements without a matching row are skipped silently.
  @Override
  public Completable updateFocusingActivities(final List<FocusingActivity> focusingActivityList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFocusingActivity.handleMultiple(focusingActivityList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Completes normally even when no row has the entity's id, since the affected-row count returned
  // by handle is discarded.
  @Override
  public Completable updateFocusingActivity(final FocusingActivity focusingActivity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfFocusingActivity.handle(focusingActivity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // One transaction covers the whole list, and ids with no row are passed over without error.
  @Override
  public Completable deleteFocusingActivities(final List<FocusingActivity> focusingActivityList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFocusingActivity.handleMultiple(focusingActivityList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteFocusingActivity(final FocusingActivity focusingActivity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFocusingActivity.handle(focusingActivity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The id is bound once, when this method is called, so every subscription to the returned Single
  // reads the same id.
  @Override
  public Single<FocusingActivity> getFocusingActivity(final long id) {
    final String _sql = "SELECT * from r_focusingActivity where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<FocusingActivity>() {
      @Override
      public FocusingActivity call() throws Exception {
        // Passing false means the cursor is not copied, and null means no cancellation signal; the
        // cursor is closed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the table's column order does not matter, but a
          // renamed or missing column makes this throw and the Single fail.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFocusingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingTitle");
          final int _cursorIndexOfFocusingEndDates = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingEndDates");
          final int _cursorIndexOfFocusingEndTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingEndTimes");
          final int _cursorIndexOfFocusingTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingTimeDurations");
          final int _cursorIndexOfFocusedTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusedTotalTime");
          final int _cursorIndexOfFocusedTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusedTotalCount");
          final FocusingActivity _result;
          // moveToFirst returns false for an empty result, which leaves _result null for the check
          // below.
          if(_cursor.moveToFirst()) {
            _result = new FocusingActivity();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFocusingTitle;
            if (_cursor.isNull(_cursorIndexOfFocusingTitle)) {
              _tmpFocusingTitle = null;
            } else {
              _tmpFocusingTitle = _cursor.getString(_cursorIndexOfFocusingTitle);
            }
            _result.setFocusingTitle(_tmpFocusingTitle);
            final List<LocalDate> _tmpFocusingEndDates;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFocusingEndDates)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFocusingEndDates);
            }
            // Each list column is read as text, or as null when it is SQL NULL, and turned back
            // into a list by the converter matching the one used in bind.
            _tmpFocusingEndDates = ListLocalDateConverter.StringToListLocalDate(_tmp);
            _result.setFocusingEndDates(_tmpFocusingEndDates);
            final List<String> _tmpFocusingEndTimes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFocusingEndTimes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFocusingEndTimes);
            }
            _tmpFocusingEndTimes = ListStringConverter.StringToListString(_tmp_1);
            _result.setFocusingEndTimes(_tmpFocusingEndTimes);
            final List<Integer> _tmpFocusingTimeDuration;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFocusingTimeDuration)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFocusingTimeDuration);
            }
            _tmpFocusingTimeDuration = ListIntegerConverter.StringToListInteger(_tmp_2);
            _result.setFocusingTimeDuration(_tmpFocusingTimeDuration);
            _result.setFocusedTotalTime(_cursor.getLong(_cursorIndexOfFocusedTotalTime));
            _result.setFocusedTotalCount(_cursor.getLong(_cursorIndexOfFocusedTotalCount));
          } else {
            _result = null;
          }
          // No row with this id makes the Single fail with EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is given back only when this callable is garbage collected, not after
      // each call, which lets the Single be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Completes normally when no row has this id, since the deleted-row count from
  // executeUpdateDelete is not checked.
  @Override
  public Completable deleteFocusingActivityWithId(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and its release in
        // finally runs after endTransaction, so it is freed even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFocusingActivityWithId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFocusingActivityWithId.release(_stmt);
        }
      }
    });
  }

  // Unlike getFocusingActivity, an empty table yields an empty list rather than an error; with no
  // ORDER BY, the row order is whatever SQLite returns.
  @Override
  public Single<List<FocusingActivity>> getFocusingActivities() {
    final String _sql = "SELECT * from r_focusingActivity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FocusingActivity>>() {
      @Override
      public List<FocusingActivity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFocusingTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingTitle");
          final int _cursorIndexOfFocusingEndDates = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingEndDates");
          final int _cursorIndexOfFocusingEndTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingEndTimes");
          final int _cursorIndexOfFocusingTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingTimeDurations");
          final int _cursorIndexOfFocusedTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusedTotalTime");
          final int _cursorIndexOfFocusedTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusedTotalCount");
          // The list is presized to the row count, so 3 rows give capacity 3 and adding never has
          // to grow it.
          final List<FocusingActivity> _result = new ArrayList<FocusingActivity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FocusingActivity _item;
            _item = new FocusingActivity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFocusingTitle;
            if (_cursor.isNull(_cursorIndexOfFocusingTitle)) {
              _tmpFocusingTitle = null;
            } else {
              _tmpFocusingTitle = _cursor.getString(_cursorIndexOfFocusingTitle);
            }
            _item.setFocusingTitle(_tmpFocusingTitle);
            final List<LocalDate> _tmpFocusingEndDates;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFocusingEndDates)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFocusingEndDates);
            }
            _tmpFocusingEndDates = ListLocalDateConverter.StringToListLocalDate(_tmp);
            _item.setFocusingEndDates(_tmpFocusingEndDates);
            final List<String> _tmpFocusingEndTimes;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFocusingEndTimes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFocusingEndTimes);
            }
            _tmpFocusingEndTimes = ListStringConverter.StringToListString(_tmp_1);
            _item.setFocusingEndTimes(_tmpFocusingEndTimes);
            final List<Integer> _tmpFocusingTimeDuration;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFocusingTimeDuration)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFocusingTimeDuration);
            }
            _tmpFocusingTimeDuration = ListIntegerConverter.StringToListInteger(_tmp_2);
            _item.setFocusingTimeDuration(_tmpFocusingTimeDuration);
            _item.setFocusedTotalTime(_cursor.getLong(_cursorIndexOfFocusedTotalTime));
            _item.setFocusedTotalCount(_cursor.getLong(_cursorIndexOfFocusedTotalCount));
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

  /**
   * Reads only id and r_focusingTitle of each row.
   */
  @Override
  public Single<List<FocusingActivityModel>> getFocusingActivityModels() {
    final String _sql = "SELECT * from r_focusingActivity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<FocusingActivityModel>>() {
      @Override
      public List<FocusingActivityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "r_focusingTitle");
          final List<FocusingActivityModel> _result = new ArrayList<FocusingActivityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FocusingActivityModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // The model is built through its constructor from id and title, whereas
            // FocusingActivity is filled through setters.
            _item = new FocusingActivityModel(_tmpId,_tmpTitle);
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
  public Single<List<String>> getFocusingTitles() {
    // Only one column is selected, so the title is read at index 0 instead of by name.
    final String _sql = "SELECT r_focusingTitle from r_focusingActivity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL title is added as a null element, so the list has one entry per row; 3 rows
            // with one untitled give 3 entries, one of them null.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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
    return Collections.emptyList();
  }
}
