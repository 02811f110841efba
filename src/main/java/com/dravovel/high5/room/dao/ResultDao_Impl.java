/*
 * Stores, deletes and reads rows of results_table for ResultDao through a RoomDatabase, with
 * prebuilt insert, delete-by-id and delete-all statements, each write run in its own transaction.
 * getResultByUserId returns LiveData that re-queries whenever results_table changes, while
 * getResultByStage and getScore run once on the calling thread. Full rows are mapped to Result
 * objects by one private converter that reads columns by name and fills each field through
 * setters. getScore sums the score column for one user.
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

import com.dravovel.high5.room.entity.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultDao_Impl implements ResultDao {
  private final RoomDatabase __db;

  // Shared by insertAll and insertResults; a Result whose nonzero id already exists overwrites
  // that row instead of adding one.
  private final EntityInsertionAdapter<Result> __insertionAdapterOfResult;

  private final EntityDeletionOrUpdateAdapter<Result> __deletionAdapterOfResult;

  // Compiled once and reused by every deleteAll call, so each acquire needs a matching release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResult = new EntityInsertionAdapter<Result>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `results_table` (`id`,`userId`,`locale`,`wordId`,`word`,`stage`,`score`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result value) {
        // The seven placeholders are filled in column order; score is bound as a number, the other
        // fields as strings or NULL.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocale());
        }
        if (value.getWordId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWordId());
        }
        if (value.getWord() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWord());
        }
        if (value.getStage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStage());
        }
        stmt.bindLong(7, value.getScore());
      }
    };
    this.__deletionAdapterOfResult = new EntityDeletionOrUpdateAdapter<Result>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `results_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result value) {
        // Only the id is bound, so a Result carrying just the right id is enough to delete its
        // row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM results_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final Result... results) {
    // All given results are written in one transaction; an exception from any row rolls back the
    // whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertResults(final List<Result> results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Result result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfResult.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before and released after the transaction, in finally, so the shared statement is
    // returned even if the delete throws.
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
  public LiveData<List<Result>> getResultByUserId(final String userId) {
    // Equality, not LIKE, so wildcards are not expanded; a null userId matches no row because =
    // NULL is never true.
    final String _sql = "SELECT * FROM results_table WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The statement stays bound for the LiveData's lifetime and is released in finalize; each
    // change to results_table reruns call and delivers a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"results_table"}, false, new Callable<List<Result>>() {
      @Override
      public List<Result> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comDravovelHigh5RoomEntityResult(_cursor));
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
  public List<Result> getResultByStage(final String stage, final String userId) {
    // userId is bound to placeholder 1 and stage to 2, the reverse of the parameter order,
    // matching their order in the WHERE clause.
    final String _sql = "SELECT * FROM results_table WHERE userId = ? AND stage = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (stage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stage);
    }
    // Runs on the caller's thread and returns a plain list, empty when no row matches both userId
    // and stage.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comDravovelHigh5RoomEntityResult(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getScore(final String userId) {
    // Example: rows with scores 3, 5 and 2 for the user give 10; a user with no rows gives 0.
    final String _sql = "SELECT sum(score) FROM results_table WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // sum() over no rows is NULL, which getInt reads as 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here because, unlike the LiveData query, nothing reuses this statement after the
      // call.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a String or an integer.
    return Collections.emptyList();
  }

  // Expects the cursor already positioned on a row; it resolves all seven column indexes again on
  // every call and throws IllegalArgumentException if one is absent from the result.
  private Result __entityCursorConverter_comDravovelHigh5RoomEntityResult(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(cursor, "locale");
    final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(cursor, "wordId");
    final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(cursor, "word");
    final int _cursorIndexOfStage = CursorUtil.getColumnIndexOrThrow(cursor, "stage");
    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
    // Uses the no-arg constructor and sets every field afterwards; NULL text columns become null,
    // while id and score are read with getInt.
    final Result _entity = new Result();
    _entity.setId(cursor.getInt(_cursorIndexOfId));
    _entity.setUserId(cursor.isNull(_cursorIndexOfUserId) ? null : cursor.getString(_cursorIndexOfUserId));
    _entity.setLocale(cursor.isNull(_cursorIndexOfLocale) ? null : cursor.getString(_cursorIndexOfLocale));
    _entity.setWordId(cursor.isNull(_cursorIndexOfWordId) ? null : cursor.getString(_cursorIndexOfWordId));
    _entity.setWord(cursor.isNull(_cursorIndexOfWord) ? null : cursor.getString(_cursorIndexOfWord));
    _entity.setStage(cursor.isNull(_cursorIndexOfStage) ? null : cursor.getString(_cursorIndexOfStage));
    _entity.setScore(cursor.getInt(_cursorIndexOfScore));
    return _entity;
  }
}
