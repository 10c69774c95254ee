/*
 * Maps Label objects to rows of r_label and back, for the LabelDao interface. The constructor
 * builds three statement adapters once, which bind a Label's fields into INSERT, UPDATE and DELETE
 * SQL. addLabel, updateLabel and deleteLabel each wrap one adapter call in a transaction inside a
 * Completable, so nothing touches the database until it is subscribed. getLabels and getLabel bind
 * their query when called and read the cursor inside a Single, turning the uuid text through
 * UUIDConverter and the integer flag into a boolean. Each query's statement is released only in
 * finalize, once its callable is garbage collected.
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

import com.meltalor.mysimplealarm.Converters.UUIDConverter;
import com.meltalor.mysimplealarm.entity.Label;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LabelDao_Impl implements LabelDao {
  // Every adapter and query runs against this database, and the write methods begin and end their
  // transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Label> __insertionAdapterOfLabel;

  private final EntityDeletionOrUpdateAdapter<Label> __deletionAdapterOfLabel;

  private final EntityDeletionOrUpdateAdapter<Label> __updateAdapterOfLabel;

  public LabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabel = new EntityInsertionAdapter<Label>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL so the database assigns the key. A nonzero id replaces the
        // row that already holds it.
        return "INSERT OR REPLACE INTO `r_label` (`id`,`r_label_uuid`,`r_labelTitle`,`r_canBeDeleted`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Label value) {
        // Parameter 1 goes through nullif in the SQL, so a Label whose id is still 0, as both
        // Label constructors leave it, gets a generated key.
        stmt.bindLong(1, value.id);
        // The UUID is stored as text; whenever the converter gives null, the column gets SQL NULL
        // rather than a string.
        final String _tmp = UUIDConverter.UUIDToString(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // The flag is stored as 1 or 0; reads treat any nonzero value as true.
        final int _tmp_1 = value.isCanBeDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    // Deletes by id only; the other fields of the passed label are ignored.
    this.__deletionAdapterOfLabel = new EntityDeletionOrUpdateAdapter<Label>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `r_label` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Label value) {
        stmt.bindLong(1, value.id);
      }
    };
    // The row is matched by the label's own id and all four columns are rewritten; with OR ABORT a
    // constraint conflict aborts the statement, and an id that matches no row changes nothing.
    this.__updateAdapterOfLabel = new EntityDeletionOrUpdateAdapter<Label>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `r_label` SET `id` = ?,`r_label_uuid` = ?,`r_labelTitle` = ?,`r_canBeDeleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Label value) {
        stmt.bindLong(1, value.id);
        final String _tmp = UUIDConverter.UUIDToString(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final int _tmp_1 = value.isCanBeDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // The WHERE id takes the same value as parameter 1, so the id column is rewritten with
        // itself.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public Completable addLabel(final Label label) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction is begun inside call, on the subscribing thread;
        // setTransactionSuccessful is reached only if the write did not throw, and endTransaction
        // in finally then commits or rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLabel.insert(label);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateLabel(final Label label) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of changed rows, which is ignored here, so updating a label
          // whose id is in no row still completes.
          __updateAdapterOfLabel.handle(label);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteLabel(final Label label) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Only value.id is bound, so a Label built with just the right id is enough to delete a
          // row.
          __deletionAdapterOfLabel.handle(label);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<Label>> getLabels() {
    final String _sql = "SELECT * from r_label";
    // The statement is acquired when getLabels is called, not on subscribe, and the same statement
    // serves every subscription until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Label>>() {
      @Override
      public List<Label> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "r_label_uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "r_labelTitle");
          final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "r_canBeDeleted");
          // An empty table gives an empty list, not an error.
          final List<Label> _result = new ArrayList<Label>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Label _item;
            // Each row gets a new Label from the no-argument constructor, so no random uuid is
            // made; the uuid comes only from the column.
            _item = new Label();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            final String _tmp;
            // A NULL uuid column passes null to the converter rather than reading an empty string.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUuid);
            }
            final UUID _tmpUuid = UUIDConverter.StringToUUID(_tmp);
            _item.setUuid(_tmpUuid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
            _item.setCanBeDeleted(_tmp_1 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a converter that throws mid-loop still closes it.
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
  public Single<Label> getLabel(final long id) {
    final String _sql = "SELECT * from r_label WHERE id = ?";
    // The id is bound now, when getLabel is called; every subscription reruns the query with this
    // same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Label>() {
      @Override
      public Label call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "r_label_uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "r_labelTitle");
          final int _cursorIndexOfCanBeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "r_canBeDeleted");
          final Label _result;
          // Only the first row is read; any further rows that match are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Label();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUuid);
            }
            final UUID _tmpUuid = UUIDConverter.StringToUUID(_tmp);
            _result.setUuid(_tmpUuid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanBeDeleted);
            _result.setCanBeDeleted(_tmp_1 != 0);
          } else {
            _result = null;
          }
          // No label with this id makes the Single fail with EmptyResultSetException.
          if(_result == null) {
            // The exception message carries the SQL text, not the id that was looked up.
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

  // UUIDConverter is called statically, so no converter instances are listed for the database to
  // supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
