/*
 * Writes and queries the mainwords table, which pairs a wordId with its category, level and type,
 * and joins it with allwords to build lesson entries. Inserts and the full delete use a reusable
 * adapter and a shared statement inside a transaction that rolls back if the write throws. Read
 * methods bind arguments by position, run once on the calling thread and map result columns by
 * position. The picking and counting queries keep only words whose text differs between the two
 * locales and whose ms is positive in each.
 */
package com.dravovel.high5.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.high5.room.entity.LessonWords;
import com.dravovel.high5.room.entity.MainWords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MainWordsDao_Impl implements MainWordsDao {
  private final RoomDatabase __db;

  // Reused for every insert; bind fills id, wordId, category, level and type in that order.
  private final EntityInsertionAdapter<MainWords> __insertionAdapterOfMainWords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MainWordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainWords = new EntityInsertionAdapter<MainWords>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database chooses the key, and OR REPLACE
        // replaces a clashing row instead of failing the insert.
        return "INSERT OR REPLACE INTO `MainWords` (`id`,`wordId`,`category`,`level`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainWords value) {
        stmt.bindLong(1, value.id);
        if (value.wordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.wordId);
        }
        if (value.category == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.category);
        }
        if (value.level == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.level);
        }
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mainwords";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MainWords... word) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction, so an exception from any insert rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainWords.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<MainWords> allWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainWords.insert(allWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is reused across calls and released only after endTransaction.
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
  public List<LessonWords> getWordsToPickSync(final List<String> categories,
      final String localeLearn, final String localeMain, final String levelId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // main carries the level, category and type, a1 gives the word in localeLearn, and a2 gives
    // the same wordId in localeMain. Words whose two texts are equal, or whose ms is not above 0
    // in either locale, are left out.
    _stringBuilder.append("select main.wordId as wordId, main.type ,a1.word as wordLearn, a2.word as wordMain, a1.speech  as speechLearn, a2.speech as speechMain, a1.ms as msLearn, a2.ms as msMain FROM mainwords as main ,allwords as a1, allwords as a2 WHERE main.level = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND main.category in (");
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a1.locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a2.locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND a1.wordId = a2.wordId AND a1.word != a2.word AND a1.ms > 0 AND a2.ms > 0 AND main.wordId = a1.wordId ORDER BY RANDOM()");
    final String _sql = _stringBuilder.toString();
    // For two categories the arguments are levelId 1, the categories 2 and 3, localeLearn 4 and
    // localeMain 5, so the count is 3 plus the list size. A null list throws at size().
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (levelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, levelId);
    }
    _argIndex = 2;
    for (String _item : categories) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Positions are recomputed from the list size so the locale bindings land after the last
    // category placeholder.
    _argIndex = 2 + _inputSize;
    if (localeLearn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeLearn);
    }
    _argIndex = 3 + _inputSize;
    if (localeMain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeMain);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LessonWords> _result = new ArrayList<LessonWords>(_cursor.getCount());
      // Columns map by position 0 to 7, in SELECT order, into a LessonWords; ORDER BY RANDOM()
      // gives a new order on each call.
      while(_cursor.moveToNext()) {
        final String _tmpWordId;
        if (_cursor.isNull(0)) {
          _tmpWordId = null;
        } else {
          _tmpWordId = _cursor.getString(0);
        }
        final String _tmpType;
        if (_cursor.isNull(1)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(1);
        }
        final String _tmpWordLearn;
        if (_cursor.isNull(2)) {
          _tmpWordLearn = null;
        } else {
          _tmpWordLearn = _cursor.getString(2);
        }
        final String _tmpWordMain;
        if (_cursor.isNull(3)) {
          _tmpWordMain = null;
        } else {
          _tmpWordMain = _cursor.getString(3);
        }
        final String _tmpSpeechLearn;
        if (_cursor.isNull(4)) {
          _tmpSpeechLearn = null;
        } else {
          _tmpSpeechLearn = _cursor.getString(4);
        }
        final String _tmpSpeechMain;
        if (_cursor.isNull(5)) {
          _tmpSpeechMain = null;
        } else {
          _tmpSpeechMain = _cursor.getString(5);
        }
        final int _tmpMsLearn;
        _tmpMsLearn = _cursor.getInt(6);
        final int _tmpMsMain;
        _tmpMsMain = _cursor.getInt(7);
        _result.add(new LessonWords(_tmpWordId,_tmpType,_tmpWordLearn,_tmpWordMain,_tmpSpeechLearn,_tmpSpeechMain,_tmpMsLearn,_tmpMsMain));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTotalWordsCount(final String localeLearn, final String localeMain) {
    // Uses the same filters as getWordsToPickSync, except that level is not checked and rows with
    // category 40 are excluded. COUNT counts join rows, so a wordId that matches several rows in
    // either locale is counted more than once.
    final String _sql = "Select COUNT(main.wordId) FROM mainwords as main ,allwords as a1, allwords as a2 WHERE a1.locale = ? AND a2.locale = ? AND a1.wordId = a2.wordId AND a1.word != a2.word AND main.category != 40 AND a1.ms > 0 AND a2.ms > 0 AND main.wordId = a1.wordId ORDER BY RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (localeLearn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeLearn);
    }
    _argIndex = 2;
    if (localeMain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeMain);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query without GROUP BY returns one row, so the 0 fallback applies only if the
      // cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getType(final String wordId) {
    final String _sql = "SELECT type FROM mainwords WHERE wordId = ?";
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
      final String _result;
      // Returns the type of the first matching row; the result is null when no row matches or when
      // the stored type is NULL.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are used here, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
