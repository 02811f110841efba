/*
 * Stores and reads per-locale word rows in the allwords table through Room's RoomDatabase. Writes
 * go through one insertion adapter and two shared delete statements, all built once in the
 * constructor and reused. Each write runs in its own transaction that is marked successful only
 * after the statement finishes, so a failure rolls it back. Reads bind their arguments by position
 * and map cursor columns into AllWords or LessonWords objects. The lesson queries join allwords to
 * itself, once for the learning locale and once for the main locale, and join mainWords for the
 * word type; getAll returns LiveData that re-runs its query whenever allwords is invalidated.
 */
package com.dravovel.high5.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.high5.room.entity.AllWords;
import com.dravovel.high5.room.entity.LessonWords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllWordsDao_Impl implements AllWordsDao {
  // Database that supplies transactions, connections and the invalidation tracker for every method
  // here.
  private final RoomDatabase __db;

  // Compiled once and reused for each insert; bind fills the six columns of a single AllWords in
  // the order of the column list.
  private final EntityInsertionAdapter<AllWords> __insertionAdapterOfAllWords;

  // Shared statements are acquired before use and released in a finally block, so the next caller
  // can reuse the compiled SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByLocale;

  public AllWordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllWords = new EntityInsertionAdapter<AllWords>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set is written
        // without a key and the database chooses one. With OR REPLACE, a row that clashes on a key
        // or unique column is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `AllWords` (`id`,`wordId`,`locale`,`word`,`speech`,`ms`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllWords value) {
        // Indexes are 1-based and follow the column list above: id 1, wordId 2, locale 3, word 4,
        // speech 5, ms 6.
        stmt.bindLong(1, value.id);
        if (value.wordId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.wordId);
        }
        if (value.locale == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.locale);
        }
        if (value.word == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.word);
        }
        if (value.speech == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.speech);
        }
        stmt.bindLong(6, value.ms);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM allwords";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByLocale = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM allwords WHERE locale = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AllWords... word) {
    // Blocking database calls are rejected here while a coroutine transaction is suspended on this
    // database, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // All varargs rows go in one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAllWords.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllTogether(final List<AllWords> allWords) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-transaction behaviour as insertAll, but it takes a List instead of varargs.
      __insertionAdapterOfAllWords.insert(allWords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it stays held for the whole delete.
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
  public void deleteAllByLocale(final String locale) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByLocale.acquire();
    // A null locale binds NULL, and because "locale = NULL" matches no row in SQL, nothing is
    // deleted in that case.
    if (locale == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, locale);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByLocale.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AllWords>> getAll() {
    final String _sql = "SELECT * FROM allwords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is registered against the allwords table, so the Callable runs again on each
    // invalidation and the LiveData emits a fresh list. The false flag means the Callable is not
    // run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"allwords"}, false, new Callable<List<AllWords>>() {
      @Override
      public List<AllWords> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name because SELECT * gives no fixed column order; a
          // missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfSpeech = CursorUtil.getColumnIndexOrThrow(_cursor, "speech");
          final int _cursorIndexOfMs = CursorUtil.getColumnIndexOrThrow(_cursor, "ms");
          final List<AllWords> _result = new ArrayList<AllWords>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpWordId;
            if (_cursor.isNull(_cursorIndexOfWordId)) {
              _tmpWordId = null;
            } else {
              _tmpWordId = _cursor.getString(_cursorIndexOfWordId);
            }
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpSpeech;
            if (_cursor.isNull(_cursorIndexOfSpeech)) {
              _tmpSpeech = null;
            } else {
              _tmpSpeech = _cursor.getString(_cursorIndexOfSpeech);
            }
            final int _tmpMs;
            _tmpMs = _cursor.getInt(_cursorIndexOfMs);
            final AllWords _item;
            // id is not a constructor argument, so it is set on the built object after
            // construction.
            _item = new AllWords(_tmpWordId,_tmpLocale,_tmpWord,_tmpSpeech,_tmpMs);
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The RoomSQLiteQuery must outlive every re-run of the Callable, so it is released only when
      // the Callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<LessonWords> getWordsForLesson(final List<String> wordsIDs, final String localeLearn,
      final String localeMain) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // a1 holds the word in the learning locale and a2 the same wordId in the main locale, and the
    // mainWords join adds its type. A word missing in either locale or from mainWords drops out of
    // the result.
    _stringBuilder.append("SELECT a1.wordId as wordId, m.type as type, a1.word as wordLearn, a2.word as wordMain,a1.speech as speechLearn,a2.speech as speechMain, a1.ms as msLearn, a2.ms as msMain FROM allwords as a1, allwords as a2, mainWords as m WHERE a1.wordId in (");
    // A null list throws here. There is one "?" per id: for three ids the clause reads "in
    // (?,?,?)", the ids bind to 1–3, localeLearn to 4 and localeMain to 5, giving an argument
    // count of 5.
    final int _inputSize = wordsIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND a1.locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and a2.locale = ");
    _stringBuilder.append("?");
    // RANDOM() makes the row order differ between calls.
    _stringBuilder.append(" and a1.wordId = a2.wordId and a1.wordId = m.wordId ORDER BY RANDOM()");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : wordsIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    if (localeLearn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeLearn);
    }
    _argIndex = 2 + _inputSize;
    if (localeMain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeMain);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getAll, this runs once on the caller's thread and returns a plain list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LessonWords> _result = new ArrayList<LessonWords>(_cursor.getCount());
      // Columns are read by position 0 to 7, matching the order of the aliases in the SELECT;
      // reordering those aliases would shift every field.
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
      // The statement goes back to Room's query pool together with the closed cursor, after all
      // rows are read.
      _statement.release();
    }
  }

  @Override
  public LessonWords getHidedWordById(final String wordId, final String localeLearn,
      final String localeMain) {
    // Same join as getWordsForLesson, but for a single wordId and without random ordering.
    final String _sql = "SELECT a1.wordId as wordId, m.type as type, a1.word as wordLearn, a2.word as wordMain,a1.speech as speechLearn,a2.speech as speechMain, a1.ms as msLearn, a2.ms as msMain FROM allwords as a1, allwords as a2, mainWords as m WHERE a1.wordId = ? AND a1.locale = ? and a2.locale = ? and a1.wordId = a2.wordId and a1.wordId = m.wordId";
    // Arguments bind in order: wordId 1, localeLearn 2, localeMain 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (wordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordId);
    }
    _argIndex = 2;
    if (localeLearn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeLearn);
    }
    _argIndex = 3;
    if (localeMain == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeMain);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LessonWords _result;
      // Only the first row is mapped; with no matching row the method returns null.
      if(_cursor.moveToFirst()) {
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
        _result = new LessonWords(_tmpWordId,_tmpType,_tmpWordLearn,_tmpWordMain,_tmpSpeechLearn,_tmpSpeechMain,_tmpMsLearn,_tmpMsMain);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getHidedWords(final List<String> wordsIDs, final String localeLearn) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the word text in the learning locale is returned, ordered by wordId descending rather
    // than by the order of the input list.
    _stringBuilder.append("SELECT word FROM allwords WHERE wordId in (");
    final int _inputSize = wordsIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY wordId DESC");
    final String _sql = _stringBuilder.toString();
    // For two ids the arguments are id 1, id 2 and localeLearn 3, so the count is 1 plus the list
    // size.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : wordsIDs) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    if (localeLearn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localeLearn);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getString(0);
        }
        // A NULL word is added as a null entry rather than skipped, so the list size equals the
        // number of matching rows.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO uses no type converters, so the list of required converters is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
