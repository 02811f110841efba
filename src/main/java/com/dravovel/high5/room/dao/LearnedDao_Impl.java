/*
 * Stores and reads rows of the learned table through a RoomDatabase, using Learned for plain rows
 * and LearnedPlus for rows joined with two allwords entries (one per locale) and a media entry.
 * Writes go through an insertion adapter, a deletion adapter or one of the cached shared
 * statements, and every write method runs its statement inside a transaction that commits only if
 * the statement completes. Most reads bind their parameters to a pooled RoomSQLiteQuery, open a
 * cursor with DBUtil.query, look up column indexes once, map the rows into results, then close the
 * cursor and release the query. One read returns LiveData that reruns its query whenever the
 * learned, allwords or media tables change.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovel.high5.room.converter.DateConverter;
import com.dravovel.high5.room.entity.Learned;
import com.dravovel.high5.room.entity.LearnedPlus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LearnedDao_Impl implements LearnedDao {
  // The database that every adapter, shared statement and query in this class runs against; it
  // also supplies the transaction calls and the invalidation tracker that drives the LiveData
  // read.
  private final RoomDatabase __db;

  // Binds a Learned to the 13 placeholders of an INSERT OR REPLACE statement; insert uses it, and
  // the compiled statement is reused across calls.
  private final EntityInsertionAdapter<Learned> __insertionAdapterOfLearned;

  // Deletes the row whose lid equals the given Learned's lid; no other field takes part in the
  // match.
  private final EntityDeletionOrUpdateAdapter<Learned> __deletionAdapterOfLearned;

  // A shared statement keeps one compiled statement that acquire hands out and release gives back;
  // if a call finds it still in use, acquire compiles a separate one, so release matters for reuse
  // rather than for correctness. This one clears the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The statements for lm, ml, po, pt, pv and sp follow one pattern: placeholder 1 is the new
  // value and placeholder 2 is the wid whose rows change.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLM;

  private final SharedSQLiteStatement __preparedStmtOfUpdateML;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePO;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePT;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePV;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSP;

  // Sets isRepeated to 1 for the rows of one wid; the value is fixed in the SQL, so only the wid
  // is bound.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsRepeated;

  // Advances the repeat counter of every row not marked -1 and clears isRepeated; it takes no
  // parameters.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllForRepeat;

  // Builds the adapters and statements with their SQL text; nothing is compiled here, since the
  // SQL from createQuery is compiled when a statement is first acquired.
  public LearnedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLearned = new EntityInsertionAdapter<Learned>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a unique or primary key and
        // writes the new one in its place. The last value goes through nullif(?, 0), so a Learned
        // whose lid is 0 stores NULL in lid, which lets SQLite assign the key if lid is the
        // table's integer primary key, while lid 5 is written as 5 and replaces any row already
        // holding 5.
        return "INSERT OR REPLACE INTO `Learned` (`wid`,`lm`,`ml`,`po`,`pt`,`pv`,`sp`,`score`,`ll`,`date`,`repeat`,`isRepeated`,`lid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Learned value) {
        // A null wid has to go through bindNull because bindString rejects null.
        if (value.getWid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWid());
        }
        stmt.bindLong(2, value.getLm());
        stmt.bindLong(3, value.getMl());
        stmt.bindLong(4, value.getPo());
        stmt.bindLong(5, value.getPt());
        stmt.bindLong(6, value.getPv());
        stmt.bindLong(7, value.getSp());
        stmt.bindLong(8, value.getScore());
        if (value.getLl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLl());
        }
        // The Date is turned into a Long by DateConverter; when that yields null the column is
        // written as NULL, otherwise as the number.
        final Long _tmp = DateConverter.toTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        stmt.bindLong(11, value.getRepeat());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below treat any
        // nonzero value as true.
        final int _tmp_1 = value.isRepeated() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // getLid is bound even when it is 0; the nullif in the SQL, not this call, turns 0 into
        // NULL.
        stmt.bindLong(13, value.getLid());
      }
    };
    this.__deletionAdapterOfLearned = new EntityDeletionOrUpdateAdapter<Learned>(__db) {
      @Override
      public String createQuery() {
        // Only lid identifies the row, so deleting a Learned whose lid was never filled from the
        // table removes whichever row holds the lid value it carries, if any.
        return "DELETE FROM `Learned` WHERE `lid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Learned value) {
        stmt.bindLong(1, value.getLid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row of learned is removed in one statement; SQLite matches
        // table names case-insensitively, so learned and Learned name the same table.
        final String _query = "DELETE FROM `learned`";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binding a null wid leaves the WHERE as wid = NULL, which SQL never treats as true, so
        // that call changes no rows; several rows sharing one wid all change together.
        final String _query = "UPDATE learned SET lm = ? WHERE  wid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateML = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE learned SET ml = ? WHERE  wid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePO = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE learned SET po = ? WHERE  wid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePT = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE learned SET pt = ? WHERE  wid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePV = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE learned SET pv = ? WHERE  wid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSP = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE learned SET sp = ? WHERE  wid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsRepeated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is a literal 1 in the SQL, so the single placeholder is the wid.
        final String _query = "UPDATE learned SET isRepeated = 1 WHERE  wid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllForRepeat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose repeat is -1 stay out of the cycle. Example: a row at repeat 0 goes to 1 with
        // isRepeated 0 after one call, then to 2 after a second; getLearnedWordsForRepeat selects
        // it only while repeat is 0, 2, 6, 29 or 119.
        final String _query = "UPDATE learned SET repeat = repeat + 1, isRepeated = 0 WHERE repeat != -1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Learned learned) {
    // Room rejects this blocking call when the thread is inside a suspending transaction; the
    // check runs before anything touches the database.
    __db.assertNotSuspendingTransaction();
    // The adapter call sits between beginTransaction and setTransactionSuccessful, so an exception
    // skips the success mark and endTransaction in finally rolls the insert back. If the caller
    // already holds a transaction, this one nests inside it and the outer transaction settles the
    // final commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLearned.insert(learned);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Learned learned) {
    // Same transaction pattern as insert: an exception from the adapter leaves the transaction
    // unmarked and the delete is undone.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method drops, so a caller cannot
      // tell whether the lid matched.
      __deletionAdapterOfLearned.handle(learned);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released after it ends, inside
    // finally, so the cached statement goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed; the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Sets lm for the rows of one wid; lm goes to placeholder 1 in SET and wid to placeholder 2 in
  // WHERE, so swapping the two indexes would match rows by the number and write the string.
  @Override
  public void updateLM(final String wid, final int lm) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLM.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lm);
    _argIndex = 2;
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLM.release(_stmt);
    }
  }

  // The int is widened to long by bindLong, so any int value, negative ones included, is stored
  // unchanged.
  @Override
  public void updateML(final String wid, final int ml) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateML.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, ml);
    _argIndex = 2;
    // As with lm, a null wid binds NULL and the update touches no row.
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateML.release(_stmt);
    }
  }

  // Bindings stay on the shared statement between calls, so both parameters are rebound here
  // before every execution; skipping one could run the update with the value left by the previous
  // call.
  @Override
  public void updatePO(final String wid, final int po) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePO.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, po);
    _argIndex = 2;
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePO.release(_stmt);
    }
  }

  // executeUpdateDelete returns the number of changed rows, which is discarded, so a wid with no
  // learned row passes without any sign.
  @Override
  public void updatePT(final String wid, final int pt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePT.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pt);
    _argIndex = 2;
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePT.release(_stmt);
    }
  }

  // The transaction wraps a single UPDATE, so it mainly joins the change to any transaction the
  // caller already holds and lets a failure undo the statement.
  @Override
  public void updatePV(final String wid, final int pv) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePV.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pv);
    _argIndex = 2;
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePV.release(_stmt);
    }
  }

  // Like the other column setters, this acquires before binding and releases in finally after the
  // transaction ends.
  @Override
  public void updateSP(final String wid, final int sp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSP.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sp);
    _argIndex = 2;
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSP.release(_stmt);
    }
  }

  // Only placeholder 1 exists here, for the wid; the flag set to 1 is cleared again by
  // updateAllForRepeat for rows whose repeat is not -1, or by an insert that replaces the row with
  // isRepeated false.
  @Override
  public void updateIsRepeated(final String wid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsRepeated.acquire();
    int _argIndex = 1;
    // A null wid binds NULL and flags no row.
    if (wid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, wid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsRepeated.release(_stmt);
    }
  }

  // One statement changes the whole table inside a transaction, so the repeat increment and the
  // flag reset either both happen for all matching rows or not at all.
  @Override
  public void updateAllForRepeat() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllForRepeat.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllForRepeat.release(_stmt);
    }
  }

  // Returns every row of learned as Learned, highest lid first; an empty table yields an empty
  // list, not null.
  @Override
  public List<Learned> getLearnedWordsSync() {
    final String _sql = "Select * from learned  ORDER BY lid DESC";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool for the given argument
    // count, here 0; release in finally puts it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop; getColumnIndexOrThrow throws if the result
      // lacks a column, which happens if the table and this mapping stop agreeing.
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "wid");
      final int _cursorIndexOfLm = CursorUtil.getColumnIndexOrThrow(_cursor, "lm");
      final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
      final int _cursorIndexOfPo = CursorUtil.getColumnIndexOrThrow(_cursor, "po");
      final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "ll");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeated");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      // The list is sized to the row count up front so it does not grow while rows are added.
      final List<Learned> _result = new ArrayList<Learned>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpWid;
        if (_cursor.isNull(_cursorIndexOfWid)) {
          _tmpWid = null;
        } else {
          _tmpWid = _cursor.getString(_cursorIndexOfWid);
        }
        final int _tmpLm;
        // Int columns are read with getInt directly, with no conversion step.
        _tmpLm = _cursor.getInt(_cursorIndexOfLm);
        final int _tmpMl;
        _tmpMl = _cursor.getInt(_cursorIndexOfMl);
        final int _tmpPo;
        _tmpPo = _cursor.getInt(_cursorIndexOfPo);
        final int _tmpPt;
        _tmpPt = _cursor.getInt(_cursorIndexOfPt);
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpSp;
        _tmpSp = _cursor.getInt(_cursorIndexOfSp);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final String _tmpLl;
        if (_cursor.isNull(_cursorIndexOfLl)) {
          _tmpLl = null;
        } else {
          _tmpLl = _cursor.getString(_cursorIndexOfLl);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        // DateConverter.toDate receives the nullable Long read just above, so a NULL date reaches
        // it as null.
        _tmpDate = DateConverter.toDate(_tmp);
        final int _tmpRepeat;
        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        final boolean _tmpIsRepeated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeated);
        // Any nonzero value counts as true, so stored values 1 and 2 both read back as true.
        _tmpIsRepeated = _tmp_1 != 0;
        final Learned _item;
        _item = new Learned(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpRepeat,_tmpIsRepeated);
        // lid is not a constructor argument, so it is copied with setLid; without this call the
        // objects would not carry the key that delete matches on.
        _item.setLid(_cursor.getInt(_cursorIndexOfLid));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees the cursor and returns the
      // query to the pool even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts learned rows through count(learned.wid), which skips rows whose wid is NULL; three rows
  // with one NULL wid give 2.
  @Override
  public int getLearnedWordsCount() {
    final String _sql = "Select count(learned.wid) from learned";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields one row, so moveToFirst normally succeeds; the 0
      // fallback covers a cursor with no row.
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

  // Returns LiveData listing every learned word found in both locales with a first media entry,
  // highest lid first, and refreshes it when the underlying tables change.
  @Override
  public LiveData<List<LearnedPlus>> getLearnedPlusWords(final String localeLearn,
      final String localeMain) {
    // The comma joins act as inner joins: a learned row appears only if allwords has a row for its
    // wid in localeLearn, another in localeMain, and media has a row for it with order 1. If
    // allwords holds two rows for one wid and locale, the learned row appears twice. order is
    // quoted because ORDER is an SQL keyword.
    final String _sql = "Select learned.*,a1.word as wordLearn, a2.word as wordMain,a1.speech as speechLearn,a2.speech as speechMain, m.mediaName, a1.ms as msLearn, a2.ms as msMain from learned, allwords as a1, allwords as a2, media as m where learned.wid = a1.wordId and learned.wid = a2.wordId and learned.wid = m.wordId and m.`order` = 1 and a1.locale = ? and a2.locale = ? ORDER BY learned.lid DESC";
    // This query object is bound once here and reused on every rerun, so it is not released after
    // a run but in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null locale binds NULL, and locale = NULL never matches, so the list comes out empty.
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
    // The LiveData watches learned, allwords and media; a change to any of them reruns call. The
    // false argument says the computation does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"learned","allwords","media"}, false, new Callable<List<LearnedPlus>>() {
      @Override
      public List<LearnedPlus> call() throws Exception {
        // call runs the query on Room's query executor and returns a fresh list per run; the
        // cursor is closed after each run while the statement stays bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "wid");
          final int _cursorIndexOfLm = CursorUtil.getColumnIndexOrThrow(_cursor, "lm");
          final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
          final int _cursorIndexOfPo = CursorUtil.getColumnIndexOrThrow(_cursor, "po");
          final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
          final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
          final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "ll");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeated");
          // These names are the aliases from the SELECT list; renaming an alias in the SQL without
          // changing the lookup here makes getColumnIndexOrThrow fail.
          final int _cursorIndexOfWordLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLearn");
          final int _cursorIndexOfWordMain = CursorUtil.getColumnIndexOrThrow(_cursor, "wordMain");
          final int _cursorIndexOfSpeechLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLearn");
          final int _cursorIndexOfSpeechMain = CursorUtil.getColumnIndexOrThrow(_cursor, "speechMain");
          final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
          final int _cursorIndexOfMsLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "msLearn");
          final int _cursorIndexOfMsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "msMain");
          // A fresh list is built for each rerun, so observers receive a new list object on every
          // change.
          final List<LearnedPlus> _result = new ArrayList<LearnedPlus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LearnedPlus _item;
            final String _tmpWid;
            if (_cursor.isNull(_cursorIndexOfWid)) {
              _tmpWid = null;
            } else {
              _tmpWid = _cursor.getString(_cursorIndexOfWid);
            }
            final int _tmpLm;
            _tmpLm = _cursor.getInt(_cursorIndexOfLm);
            final int _tmpMl;
            _tmpMl = _cursor.getInt(_cursorIndexOfMl);
            final int _tmpPo;
            _tmpPo = _cursor.getInt(_cursorIndexOfPo);
            final int _tmpPt;
            _tmpPt = _cursor.getInt(_cursorIndexOfPt);
            final int _tmpPv;
            _tmpPv = _cursor.getInt(_cursorIndexOfPv);
            final int _tmpSp;
            _tmpSp = _cursor.getInt(_cursorIndexOfSp);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final String _tmpLl;
            if (_cursor.isNull(_cursorIndexOfLl)) {
              _tmpLl = null;
            } else {
              _tmpLl = _cursor.getString(_cursorIndexOfLl);
            }
            final Date _tmpDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = DateConverter.toDate(_tmp);
            final int _tmpRepeat;
            _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
            final boolean _tmpIsRepeated;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeated);
            _tmpIsRepeated = _tmp_1 != 0;
            final String _tmpWordLearn;
            if (_cursor.isNull(_cursorIndexOfWordLearn)) {
              _tmpWordLearn = null;
            } else {
              _tmpWordLearn = _cursor.getString(_cursorIndexOfWordLearn);
            }
            final String _tmpWordMain;
            if (_cursor.isNull(_cursorIndexOfWordMain)) {
              _tmpWordMain = null;
            } else {
              _tmpWordMain = _cursor.getString(_cursorIndexOfWordMain);
            }
            final String _tmpSpeechLearn;
            if (_cursor.isNull(_cursorIndexOfSpeechLearn)) {
              _tmpSpeechLearn = null;
            } else {
              _tmpSpeechLearn = _cursor.getString(_cursorIndexOfSpeechLearn);
            }
            final String _tmpSpeechMain;
            if (_cursor.isNull(_cursorIndexOfSpeechMain)) {
              _tmpSpeechMain = null;
            } else {
              _tmpSpeechMain = _cursor.getString(_cursorIndexOfSpeechMain);
            }
            final String _tmpMediaName;
            if (_cursor.isNull(_cursorIndexOfMediaName)) {
              _tmpMediaName = null;
            } else {
              _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
            }
            final int _tmpMsLearn;
            _tmpMsLearn = _cursor.getInt(_cursorIndexOfMsLearn);
            final int _tmpMsMain;
            _tmpMsMain = _cursor.getInt(_cursorIndexOfMsMain);
            // The LearnedPlus constructor takes repeat and isRepeated after the join columns,
            // unlike Learned; lid is selected through learned.* but not copied into LearnedPlus.
            _item = new LearnedPlus(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpWordLearn,_tmpWordMain,_tmpSpeechLearn,_tmpSpeechMain,_tmpMediaName,_tmpMsLearn,_tmpMsMain,_tmpRepeat,_tmpIsRepeated);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs when the callable is garbage collected, after which no rerun can use the
      // statement, so the pooled query is returned there.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of getLearnedPlusWords with the same SQL and mapping; it returns one snapshot
  // and releases its query as soon as the cursor is read.
  @Override
  public List<LearnedPlus> getLearnedPlusWordsSync(final String localeLearn,
      final String localeMain) {
    // The SQL text matches getLearnedPlusWords exactly, which keeps the live and snapshot results
    // the same for the same data.
    final String _sql = "Select learned.*,a1.word as wordLearn, a2.word as wordMain,a1.speech as speechLearn,a2.speech as speechMain, m.mediaName, a1.ms as msLearn, a2.ms as msMain from learned, allwords as a1, allwords as a2, media as m where learned.wid = a1.wordId and learned.wid = a2.wordId and learned.wid = m.wordId and m.`order` = 1 and a1.locale = ? and a2.locale = ? ORDER BY learned.lid DESC";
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
    // The assertion comes after binding but still before the database is touched.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "wid");
      final int _cursorIndexOfLm = CursorUtil.getColumnIndexOrThrow(_cursor, "lm");
      final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
      final int _cursorIndexOfPo = CursorUtil.getColumnIndexOrThrow(_cursor, "po");
      final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "ll");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeated");
      final int _cursorIndexOfWordLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLearn");
      final int _cursorIndexOfWordMain = CursorUtil.getColumnIndexOrThrow(_cursor, "wordMain");
      final int _cursorIndexOfSpeechLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLearn");
      final int _cursorIndexOfSpeechMain = CursorUtil.getColumnIndexOrThrow(_cursor, "speechMain");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfMsLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "msLearn");
      final int _cursorIndexOfMsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "msMain");
      final List<LearnedPlus> _result = new ArrayList<LearnedPlus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearnedPlus _item;
        final String _tmpWid;
        if (_cursor.isNull(_cursorIndexOfWid)) {
          _tmpWid = null;
        } else {
          _tmpWid = _cursor.getString(_cursorIndexOfWid);
        }
        final int _tmpLm;
        _tmpLm = _cursor.getInt(_cursorIndexOfLm);
        final int _tmpMl;
        _tmpMl = _cursor.getInt(_cursorIndexOfMl);
        final int _tmpPo;
        _tmpPo = _cursor.getInt(_cursorIndexOfPo);
        final int _tmpPt;
        _tmpPt = _cursor.getInt(_cursorIndexOfPt);
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpSp;
        _tmpSp = _cursor.getInt(_cursorIndexOfSp);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final String _tmpLl;
        if (_cursor.isNull(_cursorIndexOfLl)) {
          _tmpLl = null;
        } else {
          _tmpLl = _cursor.getString(_cursorIndexOfLl);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final int _tmpRepeat;
        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        final boolean _tmpIsRepeated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeated);
        _tmpIsRepeated = _tmp_1 != 0;
        final String _tmpWordLearn;
        if (_cursor.isNull(_cursorIndexOfWordLearn)) {
          _tmpWordLearn = null;
        } else {
          _tmpWordLearn = _cursor.getString(_cursorIndexOfWordLearn);
        }
        final String _tmpWordMain;
        if (_cursor.isNull(_cursorIndexOfWordMain)) {
          _tmpWordMain = null;
        } else {
          _tmpWordMain = _cursor.getString(_cursorIndexOfWordMain);
        }
        final String _tmpSpeechLearn;
        if (_cursor.isNull(_cursorIndexOfSpeechLearn)) {
          _tmpSpeechLearn = null;
        } else {
          _tmpSpeechLearn = _cursor.getString(_cursorIndexOfSpeechLearn);
        }
        final String _tmpSpeechMain;
        if (_cursor.isNull(_cursorIndexOfSpeechMain)) {
          _tmpSpeechMain = null;
        } else {
          _tmpSpeechMain = _cursor.getString(_cursorIndexOfSpeechMain);
        }
        final String _tmpMediaName;
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null;
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        }
        final int _tmpMsLearn;
        _tmpMsLearn = _cursor.getInt(_cursorIndexOfMsLearn);
        final int _tmpMsMain;
        _tmpMsMain = _cursor.getInt(_cursorIndexOfMsMain);
        _item = new LearnedPlus(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpWordLearn,_tmpWordMain,_tmpSpeechLearn,_tmpSpeechMain,_tmpMediaName,_tmpMsLearn,_tmpMsMain,_tmpRepeat,_tmpIsRepeated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Learned> getLearnedWordsForRepeat() {
    // Selects rows whose repeat is exactly 0, 2, 6, 29 or 119 and sorts by repeat then date, both
    // ascending, so within one repeat value the oldest date comes first and NULL dates, which
    // SQLite sorts first in ascending order, precede all dated rows. Example: rows at repeat 6 and
    // 0 come out as 0 then 6; a row at 1 or -1 is not returned.
    final String _sql = "Select * from learned where  repeat in (0,2,6,29,119) ORDER BY repeat ASC, date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "wid");
      final int _cursorIndexOfLm = CursorUtil.getColumnIndexOrThrow(_cursor, "lm");
      final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
      final int _cursorIndexOfPo = CursorUtil.getColumnIndexOrThrow(_cursor, "po");
      final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "ll");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeated");
      final int _cursorIndexOfLid = CursorUtil.getColumnIndexOrThrow(_cursor, "lid");
      // An empty result, for example when every row sits between listed values, gives an empty
      // list.
      final List<Learned> _result = new ArrayList<Learned>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Learned _item;
        final String _tmpWid;
        if (_cursor.isNull(_cursorIndexOfWid)) {
          _tmpWid = null;
        } else {
          _tmpWid = _cursor.getString(_cursorIndexOfWid);
        }
        final int _tmpLm;
        _tmpLm = _cursor.getInt(_cursorIndexOfLm);
        final int _tmpMl;
        _tmpMl = _cursor.getInt(_cursorIndexOfMl);
        final int _tmpPo;
        _tmpPo = _cursor.getInt(_cursorIndexOfPo);
        final int _tmpPt;
        _tmpPt = _cursor.getInt(_cursorIndexOfPt);
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpSp;
        _tmpSp = _cursor.getInt(_cursorIndexOfSp);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final String _tmpLl;
        if (_cursor.isNull(_cursorIndexOfLl)) {
          _tmpLl = null;
        } else {
          _tmpLl = _cursor.getString(_cursorIndexOfLl);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final int _tmpRepeat;
        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        final boolean _tmpIsRepeated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeated);
        _tmpIsRepeated = _tmp_1 != 0;
        _item = new Learned(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpRepeat,_tmpIsRepeated);
        _item.setLid(_cursor.getInt(_cursorIndexOfLid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LearnedPlus> getLearnedPlusWordsForQuiz(final String localeLearn,
      final String localeMain, final int size) {
    // Returns up to size joined words in random order. RANDOM() gives each row a random sort key,
    // so DESC does not change the shuffle. LIMIT takes size: 10 returns up to 10 rows, 0 returns
    // none, and a negative value removes the limit in SQLite.
    final String _sql = "Select learned.*,a1.word as wordLearn, a2.word as wordMain,a1.speech as speechLearn,a2.speech as speechMain, m.mediaName, a1.ms as msLearn, a2.ms as msMain from learned, allwords as a1, allwords as a2, media as m where learned.wid = a1.wordId and learned.wid = a2.wordId and learned.wid = m.wordId and m.`order` = 1 and a1.locale = ? and a2.locale = ? ORDER BY RANDOM() DESC LIMIT ?";
    // Three parameters: the two locales, then the row limit bound as placeholder 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    // Like the other blocking reads, this runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "wid");
      final int _cursorIndexOfLm = CursorUtil.getColumnIndexOrThrow(_cursor, "lm");
      final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
      final int _cursorIndexOfPo = CursorUtil.getColumnIndexOrThrow(_cursor, "po");
      final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "ll");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeated");
      final int _cursorIndexOfWordLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLearn");
      final int _cursorIndexOfWordMain = CursorUtil.getColumnIndexOrThrow(_cursor, "wordMain");
      final int _cursorIndexOfSpeechLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLearn");
      final int _cursorIndexOfSpeechMain = CursorUtil.getColumnIndexOrThrow(_cursor, "speechMain");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfMsLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "msLearn");
      final int _cursorIndexOfMsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "msMain");
      final List<LearnedPlus> _result = new ArrayList<LearnedPlus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearnedPlus _item;
        final String _tmpWid;
        if (_cursor.isNull(_cursorIndexOfWid)) {
          _tmpWid = null;
        } else {
          _tmpWid = _cursor.getString(_cursorIndexOfWid);
        }
        final int _tmpLm;
        _tmpLm = _cursor.getInt(_cursorIndexOfLm);
        final int _tmpMl;
        _tmpMl = _cursor.getInt(_cursorIndexOfMl);
        final int _tmpPo;
        _tmpPo = _cursor.getInt(_cursorIndexOfPo);
        final int _tmpPt;
        _tmpPt = _cursor.getInt(_cursorIndexOfPt);
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpSp;
        _tmpSp = _cursor.getInt(_cursorIndexOfSp);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final String _tmpLl;
        if (_cursor.isNull(_cursorIndexOfLl)) {
          _tmpLl = null;
        } else {
          _tmpLl = _cursor.getString(_cursorIndexOfLl);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final int _tmpRepeat;
        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        final boolean _tmpIsRepeated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeated);
        _tmpIsRepeated = _tmp_1 != 0;
        final String _tmpWordLearn;
        if (_cursor.isNull(_cursorIndexOfWordLearn)) {
          _tmpWordLearn = null;
        } else {
          _tmpWordLearn = _cursor.getString(_cursorIndexOfWordLearn);
        }
        final String _tmpWordMain;
        if (_cursor.isNull(_cursorIndexOfWordMain)) {
          _tmpWordMain = null;
        } else {
          _tmpWordMain = _cursor.getString(_cursorIndexOfWordMain);
        }
        final String _tmpSpeechLearn;
        if (_cursor.isNull(_cursorIndexOfSpeechLearn)) {
          _tmpSpeechLearn = null;
        } else {
          _tmpSpeechLearn = _cursor.getString(_cursorIndexOfSpeechLearn);
        }
        final String _tmpSpeechMain;
        if (_cursor.isNull(_cursorIndexOfSpeechMain)) {
          _tmpSpeechMain = null;
        } else {
          _tmpSpeechMain = _cursor.getString(_cursorIndexOfSpeechMain);
        }
        final String _tmpMediaName;
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null;
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        }
        final int _tmpMsLearn;
        _tmpMsLearn = _cursor.getInt(_cursorIndexOfMsLearn);
        final int _tmpMsMain;
        _tmpMsMain = _cursor.getInt(_cursorIndexOfMsMain);
        _item = new LearnedPlus(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpWordLearn,_tmpWordMain,_tmpSpeechLearn,_tmpSpeechMain,_tmpMediaName,_tmpMsLearn,_tmpMsMain,_tmpRepeat,_tmpIsRepeated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the joined row for one wid, or null when the joins find none.
  @Override
  public LearnedPlus getLearnedPlusById(final String localeLearn, final String localeMain,
      final String wordId) {
    // Unlike the other joined queries this one has no m.order = 1 filter, so a word with several
    // media rows matches several times; only the first cursor row is read, and with no ORDER BY
    // which one comes first is not fixed.
    final String _sql = "Select learned.*,a1.word as wordLearn, a2.word as wordMain,a1.speech as speechLearn,a2.speech as speechMain, m.mediaName , a1.ms as msLearn, a2.ms as msMain from learned, allwords as a1, allwords as a2, media as m  where learned.wid = a1.wordId and learned.wid = a2.wordId and learned.wid = m.wordId  and a1.locale = ? and a2.locale = ? and learned.wid = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    // A null wordId binds NULL, matches nothing, and leads to a null result rather than an
    // exception.
    if (wordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "wid");
      final int _cursorIndexOfLm = CursorUtil.getColumnIndexOrThrow(_cursor, "lm");
      final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
      final int _cursorIndexOfPo = CursorUtil.getColumnIndexOrThrow(_cursor, "po");
      final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "ll");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeated");
      final int _cursorIndexOfWordLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLearn");
      final int _cursorIndexOfWordMain = CursorUtil.getColumnIndexOrThrow(_cursor, "wordMain");
      final int _cursorIndexOfSpeechLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLearn");
      final int _cursorIndexOfSpeechMain = CursorUtil.getColumnIndexOrThrow(_cursor, "speechMain");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfMsLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "msLearn");
      final int _cursorIndexOfMsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "msMain");
      final LearnedPlus _result;
      // moveToFirst returns false when no row matched, which sends the method to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpWid;
        if (_cursor.isNull(_cursorIndexOfWid)) {
          _tmpWid = null;
        } else {
          _tmpWid = _cursor.getString(_cursorIndexOfWid);
        }
        final int _tmpLm;
        _tmpLm = _cursor.getInt(_cursorIndexOfLm);
        final int _tmpMl;
        _tmpMl = _cursor.getInt(_cursorIndexOfMl);
        final int _tmpPo;
        _tmpPo = _cursor.getInt(_cursorIndexOfPo);
        final int _tmpPt;
        _tmpPt = _cursor.getInt(_cursorIndexOfPt);
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpSp;
        _tmpSp = _cursor.getInt(_cursorIndexOfSp);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final String _tmpLl;
        if (_cursor.isNull(_cursorIndexOfLl)) {
          _tmpLl = null;
        } else {
          _tmpLl = _cursor.getString(_cursorIndexOfLl);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final int _tmpRepeat;
        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        final boolean _tmpIsRepeated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeated);
        _tmpIsRepeated = _tmp_1 != 0;
        final String _tmpWordLearn;
        if (_cursor.isNull(_cursorIndexOfWordLearn)) {
          _tmpWordLearn = null;
        } else {
          _tmpWordLearn = _cursor.getString(_cursorIndexOfWordLearn);
        }
        final String _tmpWordMain;
        if (_cursor.isNull(_cursorIndexOfWordMain)) {
          _tmpWordMain = null;
        } else {
          _tmpWordMain = _cursor.getString(_cursorIndexOfWordMain);
        }
        final String _tmpSpeechLearn;
        if (_cursor.isNull(_cursorIndexOfSpeechLearn)) {
          _tmpSpeechLearn = null;
        } else {
          _tmpSpeechLearn = _cursor.getString(_cursorIndexOfSpeechLearn);
        }
        final String _tmpSpeechMain;
        if (_cursor.isNull(_cursorIndexOfSpeechMain)) {
          _tmpSpeechMain = null;
        } else {
          _tmpSpeechMain = _cursor.getString(_cursorIndexOfSpeechMain);
        }
        final String _tmpMediaName;
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null;
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        }
        final int _tmpMsLearn;
        _tmpMsLearn = _cursor.getInt(_cursorIndexOfMsLearn);
        final int _tmpMsMain;
        _tmpMsMain = _cursor.getInt(_cursorIndexOfMsMain);
        _result = new LearnedPlus(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpWordLearn,_tmpWordMain,_tmpSpeechLearn,_tmpSpeechMain,_tmpMediaName,_tmpMsLearn,_tmpMsMain,_tmpRepeat,_tmpIsRepeated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the joined rows for a list of wids, highest lid first; wordIds must not be null, since
  // its size is read before anything else.
  @Override
  public List<LearnedPlus> getLearnedPlusWordsByIdsSync(final String localeLearn,
      final String localeMain, final List<String> wordIds) {
    // The SQL is assembled at call time because the IN list needs one placeholder per id; the ids
    // themselves are bound as parameters, not written into the text.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select learned.*,a1.word as wordLearn, a2.word as wordMain,a1.speech as speechLearn,a2.speech as speechMain, m.mediaName , a1.ms as msLearn, a2.ms as msMain from learned, allwords as a1, allwords as a2, media as m  where learned.wid = a1.wordId and learned.wid = a2.wordId and learned.wid = m.wordId and m.`order` = 1 and a1.locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and a2.locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and learned.wid in (");
    final int _inputSize = wordIds.size();
    // appendPlaceholders writes one ? per id, comma-separated: three ids give ?,?,? and an
    // argument count of 5. An empty list gives in (), which SQLite accepts as matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY learned.lid DESC");
    final String _sql = _stringBuilder.toString();
    // The two locale placeholders come first, so the total is 2 plus the number of ids, and the
    // pooled query is taken with that count.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
    _argIndex = 3;
    // Ids are bound from placeholder 3 upward in list order; a null id binds NULL, which matches
    // no wid, and a repeated id does not repeat rows, since IN only tests membership.
    for (String _item : wordIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "wid");
      final int _cursorIndexOfLm = CursorUtil.getColumnIndexOrThrow(_cursor, "lm");
      final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
      final int _cursorIndexOfPo = CursorUtil.getColumnIndexOrThrow(_cursor, "po");
      final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "ll");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeated");
      final int _cursorIndexOfWordLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLearn");
      final int _cursorIndexOfWordMain = CursorUtil.getColumnIndexOrThrow(_cursor, "wordMain");
      final int _cursorIndexOfSpeechLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLearn");
      final int _cursorIndexOfSpeechMain = CursorUtil.getColumnIndexOrThrow(_cursor, "speechMain");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfMsLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "msLearn");
      final int _cursorIndexOfMsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "msMain");
      // The result holds only ids that exist in learned and pass all joins, so it can be shorter
      // than wordIds.
      final List<LearnedPlus> _result = new ArrayList<LearnedPlus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearnedPlus _item_1;
        final String _tmpWid;
        if (_cursor.isNull(_cursorIndexOfWid)) {
          _tmpWid = null;
        } else {
          _tmpWid = _cursor.getString(_cursorIndexOfWid);
        }
        final int _tmpLm;
        _tmpLm = _cursor.getInt(_cursorIndexOfLm);
        final int _tmpMl;
        _tmpMl = _cursor.getInt(_cursorIndexOfMl);
        final int _tmpPo;
        _tmpPo = _cursor.getInt(_cursorIndexOfPo);
        final int _tmpPt;
        _tmpPt = _cursor.getInt(_cursorIndexOfPt);
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpSp;
        _tmpSp = _cursor.getInt(_cursorIndexOfSp);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final String _tmpLl;
        if (_cursor.isNull(_cursorIndexOfLl)) {
          _tmpLl = null;
        } else {
          _tmpLl = _cursor.getString(_cursorIndexOfLl);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final int _tmpRepeat;
        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        final boolean _tmpIsRepeated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeated);
        _tmpIsRepeated = _tmp_1 != 0;
        final String _tmpWordLearn;
        if (_cursor.isNull(_cursorIndexOfWordLearn)) {
          _tmpWordLearn = null;
        } else {
          _tmpWordLearn = _cursor.getString(_cursorIndexOfWordLearn);
        }
        final String _tmpWordMain;
        if (_cursor.isNull(_cursorIndexOfWordMain)) {
          _tmpWordMain = null;
        } else {
          _tmpWordMain = _cursor.getString(_cursorIndexOfWordMain);
        }
        final String _tmpSpeechLearn;
        if (_cursor.isNull(_cursorIndexOfSpeechLearn)) {
          _tmpSpeechLearn = null;
        } else {
          _tmpSpeechLearn = _cursor.getString(_cursorIndexOfSpeechLearn);
        }
        final String _tmpSpeechMain;
        if (_cursor.isNull(_cursorIndexOfSpeechMain)) {
          _tmpSpeechMain = null;
        } else {
          _tmpSpeechMain = _cursor.getString(_cursorIndexOfSpeechMain);
        }
        final String _tmpMediaName;
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null;
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        }
        final int _tmpMsLearn;
        _tmpMsLearn = _cursor.getInt(_cursorIndexOfMsLearn);
        final int _tmpMsMain;
        _tmpMsMain = _cursor.getInt(_cursorIndexOfMsMain);
        _item_1 = new LearnedPlus(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpWordLearn,_tmpWordMain,_tmpSpeechLearn,_tmpSpeechMain,_tmpMediaName,_tmpMsLearn,_tmpMsMain,_tmpRepeat,_tmpIsRepeated);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LearnedPlus> getLearnedPlusWordsBySizeSync(final String localeLearn,
      final String localeMain, final int size) {
    // Same join with m.order = 1 as getLearnedPlusWords, cut to the first size rows by lid
    // descending. Example: matching lids 1 to 5 and size 2 give lids 5 and 4; a negative size
    // returns all matches.
    final String _sql = "Select learned.*,a1.word as wordLearn, a2.word as wordMain,a1.speech as speechLearn,a2.speech as speechMain, m.mediaName , a1.ms as msLearn, a2.ms as msMain from learned, allwords as a1, allwords as a2, media as m  where learned.wid = a1.wordId and learned.wid = a2.wordId and learned.wid = m.wordId and m.`order` = 1 and a1.locale = ? and a2.locale = ?  ORDER BY learned.lid DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    // size is bound as a long into the LIMIT placeholder.
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "wid");
      final int _cursorIndexOfLm = CursorUtil.getColumnIndexOrThrow(_cursor, "lm");
      final int _cursorIndexOfMl = CursorUtil.getColumnIndexOrThrow(_cursor, "ml");
      final int _cursorIndexOfPo = CursorUtil.getColumnIndexOrThrow(_cursor, "po");
      final int _cursorIndexOfPt = CursorUtil.getColumnIndexOrThrow(_cursor, "pt");
      final int _cursorIndexOfPv = CursorUtil.getColumnIndexOrThrow(_cursor, "pv");
      final int _cursorIndexOfSp = CursorUtil.getColumnIndexOrThrow(_cursor, "sp");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfLl = CursorUtil.getColumnIndexOrThrow(_cursor, "ll");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeated");
      final int _cursorIndexOfWordLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "wordLearn");
      final int _cursorIndexOfWordMain = CursorUtil.getColumnIndexOrThrow(_cursor, "wordMain");
      final int _cursorIndexOfSpeechLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "speechLearn");
      final int _cursorIndexOfSpeechMain = CursorUtil.getColumnIndexOrThrow(_cursor, "speechMain");
      final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
      final int _cursorIndexOfMsLearn = CursorUtil.getColumnIndexOrThrow(_cursor, "msLearn");
      final int _cursorIndexOfMsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "msMain");
      final List<LearnedPlus> _result = new ArrayList<LearnedPlus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LearnedPlus _item;
        final String _tmpWid;
        if (_cursor.isNull(_cursorIndexOfWid)) {
          _tmpWid = null;
        } else {
          _tmpWid = _cursor.getString(_cursorIndexOfWid);
        }
        final int _tmpLm;
        _tmpLm = _cursor.getInt(_cursorIndexOfLm);
        final int _tmpMl;
        _tmpMl = _cursor.getInt(_cursorIndexOfMl);
        final int _tmpPo;
        _tmpPo = _cursor.getInt(_cursorIndexOfPo);
        final int _tmpPt;
        _tmpPt = _cursor.getInt(_cursorIndexOfPt);
        final int _tmpPv;
        _tmpPv = _cursor.getInt(_cursorIndexOfPv);
        final int _tmpSp;
        _tmpSp = _cursor.getInt(_cursorIndexOfSp);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final String _tmpLl;
        if (_cursor.isNull(_cursorIndexOfLl)) {
          _tmpLl = null;
        } else {
          _tmpLl = _cursor.getString(_cursorIndexOfLl);
        }
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        final int _tmpRepeat;
        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        final boolean _tmpIsRepeated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRepeated);
        _tmpIsRepeated = _tmp_1 != 0;
        final String _tmpWordLearn;
        if (_cursor.isNull(_cursorIndexOfWordLearn)) {
          _tmpWordLearn = null;
        } else {
          _tmpWordLearn = _cursor.getString(_cursorIndexOfWordLearn);
        }
        final String _tmpWordMain;
        if (_cursor.isNull(_cursorIndexOfWordMain)) {
          _tmpWordMain = null;
        } else {
          _tmpWordMain = _cursor.getString(_cursorIndexOfWordMain);
        }
        final String _tmpSpeechLearn;
        if (_cursor.isNull(_cursorIndexOfSpeechLearn)) {
          _tmpSpeechLearn = null;
        } else {
          _tmpSpeechLearn = _cursor.getString(_cursorIndexOfSpeechLearn);
        }
        final String _tmpSpeechMain;
        if (_cursor.isNull(_cursorIndexOfSpeechMain)) {
          _tmpSpeechMain = null;
        } else {
          _tmpSpeechMain = _cursor.getString(_cursorIndexOfSpeechMain);
        }
        final String _tmpMediaName;
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null;
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
        }
        final int _tmpMsLearn;
        _tmpMsLearn = _cursor.getInt(_cursorIndexOfMsLearn);
        final int _tmpMsMain;
        _tmpMsMain = _cursor.getInt(_cursorIndexOfMsMain);
        _item = new LearnedPlus(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpWordLearn,_tmpWordMain,_tmpSpeechLearn,_tmpSpeechMain,_tmpMediaName,_tmpMsLearn,_tmpMsMain,_tmpRepeat,_tmpIsRepeated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getLearnedWordIdsSync() {
    // Lists the wid of every learned row with no ORDER BY, so the order is whatever SQLite
    // produces; NULL wids appear as null entries.
    final String _sql = "Select wid from learned";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is read directly because the query selects a single column.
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
      _statement.release();
    }
  }

  // Runs a query supplied by the caller and maps its rows to Learned; the caller's query object is
  // not released here, and columns it leaves out get defaults from the converter below.
  @Override
  public List<Learned> getLearnedWordsViaQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // No RoomSQLiteQuery is acquired here, so there is no pool entry to return.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Learned> _result = new ArrayList<Learned>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Learned _item;
        _item = __entityCursorConverter_comDravovelHigh5RoomEntityLearned(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reports no converter classes; DateConverter is called statically in this class instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a Learned when the column set is not known in advance.
  // getColumnIndex returns -1 for an absent column, and the field then takes a default: null for
  // wid, ll and date, 0 for the int columns, false for isRepeated, and lid keeps the constructor
  // value. Example: SELECT wid, score FROM learned yields objects with wid and score set and every
  // other field defaulted.
  private Learned __entityCursorConverter_comDravovelHigh5RoomEntityLearned(
      final Cursor cursor) {
    final Learned _entity;
    final int _cursorIndexOfWid = CursorUtil.getColumnIndex(cursor, "wid");
    final int _cursorIndexOfLm = CursorUtil.getColumnIndex(cursor, "lm");
    final int _cursorIndexOfMl = CursorUtil.getColumnIndex(cursor, "ml");
    final int _cursorIndexOfPo = CursorUtil.getColumnIndex(cursor, "po");
    final int _cursorIndexOfPt = CursorUtil.getColumnIndex(cursor, "pt");
    final int _cursorIndexOfPv = CursorUtil.getColumnIndex(cursor, "pv");
    final int _cursorIndexOfSp = CursorUtil.getColumnIndex(cursor, "sp");
    final int _cursorIndexOfScore = CursorUtil.getColumnIndex(cursor, "score");
    final int _cursorIndexOfLl = CursorUtil.getColumnIndex(cursor, "ll");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfRepeat = CursorUtil.getColumnIndex(cursor, "repeat");
    final int _cursorIndexOfIsRepeated = CursorUtil.getColumnIndex(cursor, "isRepeated");
    final int _cursorIndexOfLid = CursorUtil.getColumnIndex(cursor, "lid");
    final String _tmpWid;
    // The -1 test comes first so isNull is never asked about a missing column.
    if (_cursorIndexOfWid == -1 || cursor.isNull(_cursorIndexOfWid)) {
      _tmpWid = null;
    } else {
      _tmpWid = cursor.getString(_cursorIndexOfWid);
    }
    final int _tmpLm;
    // An int column absent from the query reads as 0 rather than throwing.
    if (_cursorIndexOfLm == -1) {
      _tmpLm = 0;
    } else {
      _tmpLm = cursor.getInt(_cursorIndexOfLm);
    }
    final int _tmpMl;
    if (_cursorIndexOfMl == -1) {
      _tmpMl = 0;
    } else {
      _tmpMl = cursor.getInt(_cursorIndexOfMl);
    }
    final int _tmpPo;
    if (_cursorIndexOfPo == -1) {
      _tmpPo = 0;
    } else {
      _tmpPo = cursor.getInt(_cursorIndexOfPo);
    }
    final int _tmpPt;
    if (_cursorIndexOfPt == -1) {
      _tmpPt = 0;
    } else {
      _tmpPt = cursor.getInt(_cursorIndexOfPt);
    }
    final int _tmpPv;
    if (_cursorIndexOfPv == -1) {
      _tmpPv = 0;
    } else {
      _tmpPv = cursor.getInt(_cursorIndexOfPv);
    }
    final int _tmpSp;
    if (_cursorIndexOfSp == -1) {
      _tmpSp = 0;
    } else {
      _tmpSp = cursor.getInt(_cursorIndexOfSp);
    }
    final int _tmpScore;
    if (_cursorIndexOfScore == -1) {
      _tmpScore = 0;
    } else {
      _tmpScore = cursor.getInt(_cursorIndexOfScore);
    }
    final String _tmpLl;
    if (_cursorIndexOfLl == -1 || cursor.isNull(_cursorIndexOfLl)) {
      _tmpLl = null;
    } else {
      _tmpLl = cursor.getString(_cursorIndexOfLl);
    }
    final Date _tmpDate;
    // A missing date column gives null without calling the converter; a present but NULL column
    // passes null to DateConverter.toDate.
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = DateConverter.toDate(_tmp);
    }
    final int _tmpRepeat;
    if (_cursorIndexOfRepeat == -1) {
      _tmpRepeat = 0;
    } else {
      _tmpRepeat = cursor.getInt(_cursorIndexOfRepeat);
    }
    final boolean _tmpIsRepeated;
    // An absent isRepeated column reads as false; a present one follows the nonzero rule.
    if (_cursorIndexOfIsRepeated == -1) {
      _tmpIsRepeated = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsRepeated);
      _tmpIsRepeated = _tmp_1 != 0;
    }
    _entity = new Learned(_tmpWid,_tmpLm,_tmpMl,_tmpPo,_tmpPt,_tmpPv,_tmpSp,_tmpScore,_tmpLl,_tmpDate,_tmpRepeat,_tmpIsRepeated);
    // setLid runs only when the query returned lid; otherwise the entity keeps whatever lid its
    // constructor sets.
    if (_cursorIndexOfLid != -1) {
      _entity.setLid(cursor.getInt(_cursorIndexOfLid));
    }
    return _entity;
  }
}
