/*
 * Backs AppDatabase for Room with six tables: it creates, drops, checks and empties them, and
 * hands out one instance of each DAO. createOpenHelper wires a RoomOpenHelper delegate into the
 * SQLite helper from the configuration. On a new file the delegate runs createAllTables, after a
 * migration it runs onValidateSchema, and on every open it stores the database and starts
 * invalidation tracking. The tracker watches the same six table names, so LiveData queries over
 * them refresh when rows change. Each DAO getter builds its object on first call and returns that
 * same object afterwards.
 */
package com.dravovel.high5.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravovel.high5.room.dao.AllWordsDao;
import com.dravovel.high5.room.dao.AllWordsDao_Impl;
import com.dravovel.high5.room.dao.LearnedDao;
import com.dravovel.high5.room.dao.LearnedDao_Impl;
import com.dravovel.high5.room.dao.MainWordsDao;
import com.dravovel.high5.room.dao.MainWordsDao_Impl;
import com.dravovel.high5.room.dao.MediaDao;
import com.dravovel.high5.room.dao.MediaDao_Impl;
import com.dravovel.high5.room.dao.ResultDao;
import com.dravovel.high5.room.dao.ResultDao_Impl;
import com.dravovel.high5.room.dao.UpdateCheckDao;
import com.dravovel.high5.room.dao.UpdateCheckDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // These fields are volatile so that the unlocked first check in each getter sees a DAO fully
  // built by another thread.
  private volatile LearnedDao _learnedDao;

  private volatile MainWordsDao _mainWordsDao;

  private volatile AllWordsDao _allWordsDao;

  private volatile MediaDao _mediaDao;

  private volatile UpdateCheckDao _updateCheckDao;

  private volatile ResultDao _resultDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 21 is the schema version. RoomOpenHelper compares it with the stored database version to
    // choose between creating, migrating or opening as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column names must match those checked in onValidateSchema. lid is the
        // autoincrement key, and every other column is NOT NULL with no default, so each insert
        // must supply a value for each one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `learned` (`wid` TEXT NOT NULL, `lm` INTEGER NOT NULL, `ml` INTEGER NOT NULL, `po` INTEGER NOT NULL, `pt` INTEGER NOT NULL, `pv` INTEGER NOT NULL, `sp` INTEGER NOT NULL, `score` INTEGER NOT NULL, `ll` TEXT NOT NULL, `date` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `isRepeated` INTEGER NOT NULL, `lid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mainWords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordId` TEXT, `category` TEXT, `level` TEXT, `type` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `allWords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordId` TEXT, `locale` TEXT, `word` TEXT, `speech` TEXT, `ms` INTEGER NOT NULL)");
        // order is an SQL keyword; the backquotes let it be used as a column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordId` TEXT, `mediaName` TEXT, `type` TEXT, `order` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `update_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attribute` TEXT, `value` TEXT, `date` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `results_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `locale` TEXT, `wordId` TEXT, `word` TEXT, `stage` TEXT, `score` INTEGER NOT NULL)");
        // room_master_table holds a single row with id 42 whose hash marks this schema.
        // RoomOpenHelper reads it on open to detect a database built for a different schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps that table at one row when createAllTables runs again after a
        // drop.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9330472c254e21eace2e6b740a495c3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here. After this drop, RoomOpenHelper runs
        // createAllTables to rebuild the tables empty.
        _db.execSQL("DROP TABLE IF EXISTS `learned`");
        _db.execSQL("DROP TABLE IF EXISTS `mainWords`");
        _db.execSQL("DROP TABLE IF EXISTS `allWords`");
        _db.execSQL("DROP TABLE IF EXISTS `media`");
        _db.execSQL("DROP TABLE IF EXISTS `update_table`");
        _db.execSQL("DROP TABLE IF EXISTS `results_table`");
        // The list is null when no callbacks were registered; each registered callback is told
        // about the wipe.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after createAllTables on a new file, so registered callbacks can act on the
        // freshly created database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored as the database RoomDatabase works on, and the tracker is set up on this same
        // connection before any callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers before migrations run; none of the six tables here is an
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after a migration: each table must match its entity, or the open fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column takes the name, the SQL type, whether it is NOT NULL, its position
        // in the primary key (0 for none, 1 for the first key column) and its default, which is
        // null for all of these.
        final HashMap<String, TableInfo.Column> _columnsLearned = new HashMap<String, TableInfo.Column>(13);
        _columnsLearned.put("wid", new TableInfo.Column("wid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("lm", new TableInfo.Column("lm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("ml", new TableInfo.Column("ml", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("po", new TableInfo.Column("po", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("pt", new TableInfo.Column("pt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("pv", new TableInfo.Column("pv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("sp", new TableInfo.Column("sp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("ll", new TableInfo.Column("ll", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLearned.put("isRepeated", new TableInfo.Column("isRepeated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lid is the only key column of learned, so its position is 1.
        _columnsLearned.put("lid", new TableInfo.Column("lid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // learned has no foreign keys and no indices, so both sets are empty and the table found
        // on disk must have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLearned = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLearned = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLearned = new TableInfo("learned", _columnsLearned, _foreignKeysLearned, _indicesLearned);
        // Reads the table as it exists in the file. equals compares columns, foreign keys and
        // indices, so an extra, missing or retyped column fails the check.
        final TableInfo _existingLearned = TableInfo.read(_db, "learned");
        if (! _infoLearned.equals(_existingLearned)) {
          // The message names the table and its entity and prints the expected and found layouts;
          // RoomOpenHelper raises it as an error.
          return new RoomOpenHelper.ValidationResult(false, "learned(com.dravovel.high5.room.entity.Learned).\n"
                  + " Expected:\n" + _infoLearned + "\n"
                  + " Found:\n" + _existingLearned);
        }
        // Columns created without NOT NULL are checked with notNull false, so a migration that
        // makes one of them NOT NULL fails validation.
        final HashMap<String, TableInfo.Column> _columnsMainWords = new HashMap<String, TableInfo.Column>(5);
        _columnsMainWords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainWords.put("wordId", new TableInfo.Column("wordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainWords.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainWords.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainWords.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainWords = new TableInfo("mainWords", _columnsMainWords, _foreignKeysMainWords, _indicesMainWords);
        final TableInfo _existingMainWords = TableInfo.read(_db, "mainWords");
        if (! _infoMainWords.equals(_existingMainWords)) {
          return new RoomOpenHelper.ValidationResult(false, "mainWords(com.dravovel.high5.room.entity.MainWords).\n"
                  + " Expected:\n" + _infoMainWords + "\n"
                  + " Found:\n" + _existingMainWords);
        }
        // Apart from the key, ms is the only NOT NULL column here, matching the INTEGER NOT NULL
        // in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAllWords = new HashMap<String, TableInfo.Column>(6);
        _columnsAllWords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllWords.put("wordId", new TableInfo.Column("wordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllWords.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllWords.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllWords.put("speech", new TableInfo.Column("speech", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllWords.put("ms", new TableInfo.Column("ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllWords = new TableInfo("allWords", _columnsAllWords, _foreignKeysAllWords, _indicesAllWords);
        final TableInfo _existingAllWords = TableInfo.read(_db, "allWords");
        if (! _infoAllWords.equals(_existingAllWords)) {
          return new RoomOpenHelper.ValidationResult(false, "allWords(com.dravovel.high5.room.entity.AllWords).\n"
                  + " Expected:\n" + _infoAllWords + "\n"
                  + " Found:\n" + _existingAllWords);
        }
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(5);
        _columnsMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("wordId", new TableInfo.Column("wordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("mediaName", new TableInfo.Column("mediaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedia.put("order", new TableInfo.Column("order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        final TableInfo _existingMedia = TableInfo.read(_db, "media");
        if (! _infoMedia.equals(_existingMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "media(com.dravovel.high5.room.entity.Media).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // update_table keeps date as TEXT, unlike learned, where date is an INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUpdateTable = new HashMap<String, TableInfo.Column>(4);
        _columnsUpdateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("attribute", new TableInfo.Column("attribute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateTable = new TableInfo("update_table", _columnsUpdateTable, _foreignKeysUpdateTable, _indicesUpdateTable);
        final TableInfo _existingUpdateTable = TableInfo.read(_db, "update_table");
        if (! _infoUpdateTable.equals(_existingUpdateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "update_table(com.dravovel.high5.room.entity.UpdateCheck).\n"
                  + " Expected:\n" + _infoUpdateTable + "\n"
                  + " Found:\n" + _existingUpdateTable);
        }
        // score is NOT NULL here too, so a migration that leaves it nullable fails validation.
        final HashMap<String, TableInfo.Column> _columnsResultsTable = new HashMap<String, TableInfo.Column>(7);
        _columnsResultsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultsTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultsTable.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultsTable.put("wordId", new TableInfo.Column("wordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultsTable.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultsTable.put("stage", new TableInfo.Column("stage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultsTable.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultsTable = new TableInfo("results_table", _columnsResultsTable, _foreignKeysResultsTable, _indicesResultsTable);
        final TableInfo _existingResultsTable = TableInfo.read(_db, "results_table");
        if (! _infoResultsTable.equals(_existingResultsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "results_table(com.dravovel.high5.room.entity.Result).\n"
                  + " Expected:\n" + _infoResultsTable + "\n"
                  + " Found:\n" + _existingResultsTable);
        }
        // Reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a9330472c254e21eace2e6b740a495c3", "eb5a2074ae5e9df563a6e236cbedcc58");
    // configuration.name is null for an in-memory database, in which case no file is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder makes the actual helper; the file is opened when a DAO first
    // needs the database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match those in createAllTables; a name left out would stop LiveData over
    // that table from refreshing.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "learned","mainWords","allWords","media","update_table","results_table");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row would block the UI, so this throws on the main thread unless the builder
    // allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, if one delete
      // fails, none is.
      super.beginTransaction();
      // No foreign keys link the tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `learned`");
      _db.execSQL("DELETE FROM `mainWords`");
      _db.execSQL("DELETE FROM `allWords`");
      _db.execSQL("DELETE FROM `media`");
      _db.execSQL("DELETE FROM `update_table`");
      _db.execSQL("DELETE FROM `results_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes the deletions into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still open;
      // when it runs, it rebuilds the file to return the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO lists the type converter classes its queries need, so Room can check that they were
    // provided.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LearnedDao.class, LearnedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MainWordsDao.class, MainWordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllWordsDao.class, AllWordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateCheckDao.class, UpdateCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResultDao.class, ResultDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LearnedDao learnedDao() {
    // The fast path skips the lock once the DAO exists. Inside the lock the null check runs again,
    // so two threads arriving together still build only one instance.
    if (_learnedDao != null) {
      return _learnedDao;
    } else {
      synchronized(this) {
        if(_learnedDao == null) {
          // The DAO receives this database, so its queries run against the same open helper and
          // invalidation tracker.
          _learnedDao = new LearnedDao_Impl(this);
        }
        return _learnedDao;
      }
    }
  }

  @Override
  public MainWordsDao mainWordsDao() {
    // Same lazy pattern as above. Every getter locks on this database object, so building one DAO
    // briefly holds up a first call to any other.
    if (_mainWordsDao != null) {
      return _mainWordsDao;
    } else {
      synchronized(this) {
        if(_mainWordsDao == null) {
          _mainWordsDao = new MainWordsDao_Impl(this);
        }
        return _mainWordsDao;
      }
    }
  }

  @Override
  public AllWordsDao allWordsDao() {
    if (_allWordsDao != null) {
      return _allWordsDao;
    } else {
      synchronized(this) {
        if(_allWordsDao == null) {
          _allWordsDao = new AllWordsDao_Impl(this);
        }
        return _allWordsDao;
      }
    }
  }

  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public UpdateCheckDao updateCheckDao() {
    if (_updateCheckDao != null) {
      return _updateCheckDao;
    } else {
      synchronized(this) {
        if(_updateCheckDao == null) {
          _updateCheckDao = new UpdateCheckDao_Impl(this);
        }
        return _updateCheckDao;
      }
    }
  }

  @Override
  public ResultDao resultDao() {
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        if(_resultDao == null) {
          _resultDao = new ResultDao_Impl(this);
        }
        return _resultDao;
      }
    }
  }
}
