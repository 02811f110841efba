/*
 * Implements the Room DAO for `update_table`, whose rows map to `UpdateCheck` (id, attribute,
 * value, date). Inserts replace rows on conflict, and deletes remove rows by id or clear the whole
 * table; each write runs in its own transaction. Lookups match attribute and value as LIKE
 * patterns and the date exactly. They come either as LiveData that re-queries on table changes or
 * as a blocking call, and both share the same query builder and cursor reader.
 */
package com.dravovel.high5.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.high5.room.entity.UpdateCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateCheckDao_Impl implements UpdateCheckDao {
  private final RoomDatabase __db;

  // Writes each entity with INSERT OR REPLACE, so a row with an existing id is overwritten.
  // `nullif(?, 0)` binds an id of 0 as NULL, letting the table assign the key, while an id of 7
  // replaces row 7.
  private final EntityInsertionAdapter<UpdateCheck> __insertionAdapterOfUpdateCheck;

  private final EntityDeletionOrUpdateAdapter<UpdateCheck> __deletionAdapterOfUpdateCheck;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UpdateCheckDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateCheck = new EntityInsertionAdapter<UpdateCheck>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `update_table` (`id`,`attribute`,`value`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateCheck value) {
        stmt.bindLong(1, value.getId());
        // Null fields are bound as SQL NULL; bindString only ever gets non-null strings.
        if (value.getAttribute() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttribute());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
      }
    };
    // Matches on id alone; attribute, value and date of the passed entity are ignored.
    this.__deletionAdapterOfUpdateCheck = new EntityDeletionOrUpdateAdapter<UpdateCheck>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `update_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateCheck value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The DELETE is compiled once and shared; acquire and release hand the same statement out and
    // back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM update_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final UpdateCheck... updateChecks) {
    // Throws if called inside a Room suspending transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs go in one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every row back.
      __insertionAdapterOfUpdateCheck.insert(updateChecks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UpdateCheck updateCheck) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUpdateCheck.handle(updateCheck);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement returns to its pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UpdateCheck>> checkUpdate(final String att, final String value,
      final String updateDate) {
    // One statement serves every re-run of the query; it is released only in the callable's
    // finalize.
    final RoomSQLiteQuery _statement = __checkUpdateQuery(att, value, updateDate);
    // Re-runs whenever update_table changes, so the row written after the downloads is seen.
    return __db.getInvalidationTracker().createLiveData(new String[]{"update_table"}, false, new Callable<List<UpdateCheck>>() {
      @Override
      public List<UpdateCheck> call() throws Exception {
        // maybeCopy is false and there is no cancellation signal, so the cursor is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readUpdateChecks(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable, and so the LiveData holding it, is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<UpdateCheck> checkUpdateSync(final String att, final String value,
      final String updateDate) {
    final RoomSQLiteQuery _statement = __checkUpdateQuery(att, value, updateDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readUpdateChecks(_cursor);
    } finally {
      _cursor.close();
      // Released only after the cursor is closed.
      _statement.release();
    }
  }

  // No type converters: every column is a plain string or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // att and value are LIKE patterns; the date must match exactly.
  private static RoomSQLiteQuery __checkUpdateQuery(final String att, final String value,
      final String updateDate) {
    final String _sql = "SELECT * FROM update_table WHERE attribute LIKE ? AND value LIKE ? AND date = ?";
    // Takes a pooled query sized for three arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL; since LIKE NULL and = NULL never evaluate true in SQL, any null
    // argument yields an empty list.
    if (att == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, att);
    }
    _argIndex = 2;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 3;
    if (updateDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, updateDate);
    }
    return _statement;
  }

  private static List<UpdateCheck> __readUpdateChecks(final Cursor _cursor) {
    // Column indexes are looked up once per cursor and throw if a column is missing.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    // Presized to the row count, so the list never grows.
    final List<UpdateCheck> _result = new ArrayList<UpdateCheck>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final String _tmpAttribute;
      if (_cursor.isNull(_cursorIndexOfAttribute)) {
        _tmpAttribute = null;
      } else {
        _tmpAttribute = _cursor.getString(_cursorIndexOfAttribute);
      }
      final String _tmpValue;
      if (_cursor.isNull(_cursorIndexOfValue)) {
        _tmpValue = null;
      } else {
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
      }
      final String _tmpDate;
      if (_cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
      }
      // The constructor takes only attribute, value and date; the id is set afterwards, so a row
      // (3, "a", "b", "d") becomes UpdateCheck("a", "b", "d") with id 3.
      final UpdateCheck _item = new UpdateCheck(_tmpAttribute,_tmpValue,_tmpDate);
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _result.add(_item);
    }
    return _result;
  }
}
