/*
 * Defines the app's Room database over six entity tables and hands out one shared instance.
 * getDatabase builds it lazily with double-checked locking. It applies the 19-to-21 migration and
 * otherwise rebuilds the schema from scratch.
 */
package com.dravovel.high5.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dravovel.high5.room.dao.AllWordsDao
import com.dravovel.high5.room.dao.LearnedDao
import com.dravovel.high5.room.dao.MainWordsDao
import com.dravovel.high5.room.dao.MediaDao
import com.dravovel.high5.room.dao.ResultDao
import com.dravovel.high5.room.dao.UpdateCheckDao
import com.dravovel.high5.room.entity.AllWords
import com.dravovel.high5.room.entity.Learned
import com.dravovel.high5.room.entity.MainWords
import com.dravovel.high5.room.entity.Media
import com.dravovel.high5.room.entity.Result as ResultEntity
import com.dravovel.high5.room.entity.UpdateCheck

/**
 * Raising version needs a Migration path from each installed version; without one,
 * fallbackToDestructiveMigration drops all tables and their data.
 */
@Database(
    entities = [Learned::class,
        MainWords::class,
        AllWords::class,
        Media::class,
        UpdateCheck::class,
        ResultEntity::class], version = 21
)

abstract class AppDatabase : RoomDatabase() {
    abstract fun learnedDao(): LearnedDao
    abstract fun mainWordsDao(): MainWordsDao
    abstract fun allWordsDao(): AllWordsDao
    abstract fun mediaDao(): MediaDao
    abstract fun updateCheckDao(): UpdateCheckDao
    abstract fun resultDao(): ResultDao

    companion object {

        private const val DATABASE_NAME = "all_words_database"

        /**
         * Volatile so that a thread reading outside the lock sees the fully built instance that
         * another thread wrote.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Moves an install at version 19 straight to 21, while an install at 20 has no path and is
         * rebuilt empty. SQLite needs a DEFAULT on a NOT NULL column added by ALTER. Existing rows
         * therefore get isRepeated 0, repeat -1 and ms 0.
         */
        private val MIGRATION_19_21: Migration = object : Migration(19, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE learned ADD COLUMN isRepeated INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE learned ADD COLUMN repeat INTEGER NOT NULL DEFAULT -1")
                database.execSQL("ALTER TABLE allwords ADD COLUMN ms INTEGER NOT NULL DEFAULT 0")
                database.execSQL("DROP TABLE 'temp'")
            }
        }


        internal fun getDatabase(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class.java) {
                    if (INSTANCE == null) {
                        // allowMainThreadQueries lets DAO calls run on the UI thread, which Room
                        // would otherwise reject with an exception.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            DATABASE_NAME
                        )
                            .fallbackToDestructiveMigration()
                            .addMigrations(MIGRATION_19_21)
                            .allowMainThreadQueries()
                            .build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
