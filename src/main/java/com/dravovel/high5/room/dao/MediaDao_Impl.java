/*
 * Stores, removes and watches rows of the SQLite table media for MediaDao through a RoomDatabase.
 * Writes use three helpers built once in the constructor: an insert adapter, a delete-by-id
 * adapter and a shared delete-all statement. Each write runs in its own transaction, which rolls
 * back if an exception escapes before it is marked successful. Reads either return LiveData that
 * reruns its query whenever the invalidation tracker reports a change to media, or, in
 * getAllByWordIdSync, run once on the calling thread. Cursor rows become Media objects or
 * mediaName strings, with SQL NULL mapped to Java null.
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

import com.dravovel.high5.room.entity.Media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
  private final RoomDatabase __db;

  // Shared by both insert methods; a Media whose nonzero id already exists replaces the stored
  // row, so inserting the same id-0 object twice gives two rows.
  private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;

  // Deletes by id alone; the other fields of the passed Media are ignored, and an id that matches
  // no row deletes nothing.
  private final EntityDeletionOrUpdateAdapter<Media> __deletionAdapterOfMedia;

  // Compiled once and reused across deleteAll calls, so every acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite assigns the id; order is a keyword, hence the quotes.
        return "INSERT OR REPLACE INTO `media` (`id`,`wordId`,`mediaName`,`type`,`order`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        // Placeholders are numbered from 1 in the column order of createQuery, so fields and
        // indexes must be changed together.
        stmt.bindLong(1, value.id);
        if (value.wordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.wordId);
        }
        if (value.mediaName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mediaName);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.order == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.order);
        }
      }
    };
    this.__deletionAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `media` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM media";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Media... media) {
    // The whole batch shares one transaction: if any row fails, endTransaction without
    // setTransactionSuccessful rolls back the rows already written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedia.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllTogether(final List<Media> media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMedia.insert(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Media media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMedia.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and handed back in finally after it ends, so the statement
    // returns to the pool even when the delete throws.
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
  public LiveData<List<Media>> getAll() {
    final String _sql = "SELECT * FROM media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; call reruns on Room's query executor
    // each time media changes while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"media"}, false, new Callable<List<Media>>() {
      @Override
      public List<Media> call() throws Exception {
        // The statement is not released after the query because every rerun needs it; release
        // happens only in finalize, when the Callable is garbage collected.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * tolerates column reordering, but a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // An empty table yields an empty list, never null.
          final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpWordId;
            if (_cursor.isNull(_cursorIndexOfWordId)) {
              _tmpWordId = null;
            } else {
              _tmpWordId = _cursor.getString(_cursorIndexOfWordId);
            }
            final String _tmpMediaName;
            if (_cursor.isNull(_cursorIndexOfMediaName)) {
              _tmpMediaName = null;
            } else {
              _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpOrder;
            if (_cursor.isNull(_cursorIndexOfOrder)) {
              _tmpOrder = null;
            } else {
              _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            }
            final Media _item;
            _item = new Media(_tmpWordId,_tmpMediaName,_tmpType,_tmpOrder);
            _item.id = _cursor.getInt(_cursorIndexOfId);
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
  public LiveData<List<String>> getAllByWordId(final String wordId) {
    // LIKE makes % and _ inside wordId act as wildcards, and SQLite matches ASCII letters
    // regardless of case, so 'ab' also matches 'AB'; a null wordId compares as NULL and yields an
    // empty list.
    final String _sql = "SELECT mediaName FROM media WHERE wordId LIKE ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"media"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only mediaName is selected, so it sits at column 0; NULL names appear as null
            // entries in the list.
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

  @Override
  public List<String> getAllByWordIdSync(final String wordId) {
    // Same query and binding as getAllByWordId, but executed once on the caller's thread.
    final String _sql = "SELECT mediaName FROM media WHERE wordId LIKE ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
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
      // Unlike the LiveData readers, this method releases the statement right after its single
      // read.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a String or an integer.
    return Collections.emptyList();
  }
}
