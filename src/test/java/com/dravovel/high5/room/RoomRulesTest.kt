/*
 * Tests AppDatabase's DAO queries against a real Room database under Robolectric: the daily repeat
 * step, insert-by-key replacement, the list converters, word picking, and the migration of a
 * version-19 database file. Most tests share one in-memory database that the After hook closes,
 * while the migration test builds its own file-backed database through AppDatabase.getDatabase and
 * clears its singleton afterwards.
 */
package com.dravovel.high5.room

import android.app.Application
import androidx.room.Room
import com.dravovel.high5.room.converter.Converters
import com.dravovel.high5.room.entity.AllWords
import com.dravovel.high5.room.entity.Learned
import com.dravovel.high5.room.entity.MainWords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** Rules of the kept generated DAO code that the lessons and repeats rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomRulesTest {
    /**
     * JUnit makes a new class instance for each test, so every test starts with an empty in-memory
     * database; main-thread queries are allowed because the Sync DAO calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Each row's date is day midnights from the epoch, so day 2 gives 172,800,000 ms; every other
     * count is 1, the score is 6, and the last flag is true.
     */
    private fun learned(wid: String, repeat: Int, day: Long) =
        Learned(wid, 1, 1, 1, 1, 1, 1, 6, "en_US", Date(day * 86_400_000L), repeat, true)

    @Test
    fun dailyStepAdvancesCountersAndRepeatsOnTheScheduleDays() {
        val dao = db.learnedDao()
        // Rows are inserted in the order off, d5, d0, d28, d1 with dates on days 0 to 4, so the
        // expected list below differs from insertion order.
        listOf(-1 to "off", 5 to "d5", 0 to "d0", 28 to "d28", 1 to "d1").forEachIndexed { i, (r, w) ->
            dao.insert(learned(w, r, i.toLong()))
        }
        dao.updateAllForRepeat()
        // -1 stays out; the others move on one day and repeat at 2, 6 and 29.
        assertEquals(listOf("d1", "d5", "d28"), dao.getLearnedWordsForRepeat().map { it.wid })
        // The rows come back in rising repeat order: 1 becomes 2, 5 becomes 6 and 28 becomes 29,
        // while d0 moves to 1 and is not on the list.
        assertEquals(listOf(2, 6, 29), dao.getLearnedWordsForRepeat().map { it.repeat })
        // All rows were built with their flag set to true, so this check expects the daily step to
        // clear isRepeated on the repeated rows.
        assertFalse(dao.getLearnedWordsForRepeat().any { it.isRepeated })
        assertEquals(-1, dao.getLearnedWordsSync().single { it.wid == "off" }.repeat)
    }

    @Test
    fun insertWithAKnownKeyReplacesTheRow() {
        val dao = db.learnedDao()
        dao.insert(learned("w01", 0, 1))
        // Copying the stored lid onto a new object makes the second insert hit the same primary
        // key, so it replaces the row rather than adding a second one.
        val again = learned("w01", 2, 1).apply { lid = dao.getLearnedWordsSync().single().lid }
        dao.insert(again)
        assertEquals(listOf(2), dao.getLearnedWordsSync().map { it.repeat })
    }

    @Test
    fun listColumnsReadBackAsWritten() {
        val converters = Converters()
        assertNull(converters.jsonToList(converters.listToJson(null)))
        assertEquals(listOf("a", null), converters.jsonToList(converters.listToJson(listOf("a", null))))
    }

    @Test
    fun wordsToPickNeedBothLocalesADifferentSpellingAndAudio() {
        // Only a passes every filter: b has the same spelling in both locales, c has 0 instead of
        // 300 in its en_US row, and d and e differ from the requested "1" values in one MainWords
        // field each.
        db.mainWordsDao().insertAll(listOf(MainWords("a", "1", "1", "1"), MainWords("b", "1", "1", "1"),
            MainWords("c", "1", "1", "1"), MainWords("d", "2", "1", "1"), MainWords("e", "1", "2", "1")))
        db.allWordsDao().insertAllTogether(listOf("a", "b", "c", "d", "e").flatMap { id ->
            listOf(AllWords(id, "en_US", "w$id", "$id.mp3", if (id == "c") 0 else 300),
                AllWords(id, "de_DE", if (id == "b") "w$id" else "v$id", "$id.mp3", 300))
        })
        val picked = db.mainWordsDao().getWordsToPickSync(mutableListOf("1"), "en_US", "de_DE", "1")
        assertEquals(listOf("a"), picked.map { it.wordId })
        // wordMain carries the word from the second locale, de_DE.
        assertEquals("va", picked.single().wordMain)
    }

    @Test
    fun version19KeepsItsLearnedWordsOutOfTheRepeatCounter() {
        val app = RuntimeEnvironment.getApplication()
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("all_words_database").apply { parentFile!!.mkdirs() }, null).apply {
            // These tables are created by hand in the layout of a version-19 database, without a
            // repeat column, so Room has to migrate the file when it opens it.
            execSQL("CREATE TABLE learned (wid TEXT NOT NULL, lm INTEGER NOT NULL, ml INTEGER NOT NULL, po INTEGER NOT NULL, pt INTEGER NOT NULL, pv INTEGER NOT NULL, sp INTEGER NOT NULL, score INTEGER NOT NULL, ll TEXT NOT NULL, date INTEGER NOT NULL, lid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            execSQL("CREATE TABLE allWords (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, wordId TEXT, locale TEXT, word TEXT, speech TEXT)")
            execSQL("CREATE TABLE temp (id INTEGER)")
            listOf("mainWords (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, wordId TEXT, category TEXT, level TEXT, type TEXT)",
                "media (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, wordId TEXT, mediaName TEXT, type TEXT, `order` TEXT)",
                "update_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, attribute TEXT, value TEXT, date TEXT)",
                "results_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId TEXT, locale TEXT, wordId TEXT, word TEXT, stage TEXT, score INTEGER NOT NULL)"
            ).forEach { execSQL("CREATE TABLE $it") }
            execSQL("INSERT INTO learned VALUES ('w01', 3, 3, 3, 3, 3, 3, 18, 'en_US', 0, 1)")
            // Setting the SQLite user version to 19 and closing the file makes
            // AppDatabase.getDatabase see an old version and run its migrations.
            version = 19
            close()
        }
        val migrated = AppDatabase.getDatabase(app)!!
        try {
            assertEquals(listOf(-1), migrated.learnedDao().getLearnedWordsSync().map { it.repeat })
            migrated.learnedDao().updateAllForRepeat()
            assertEquals(emptyList<Learned>(), migrated.learnedDao().getLearnedWordsForRepeat())
        } finally {
            migrated.close()
            // The cached singleton is cleared by reflection so that a later call to getDatabase
            // does not get this closed instance.
            AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        }
    }
}
