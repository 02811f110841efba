/*
 * Reads and updates per-word learning progress in the learned table. Most reads join it with the
 * word texts of the learning and main locales into LearnedPlus rows. The score columns lm, ml, po,
 * pt, pv and sp are each changed by their own update by wid. updateAllForRepeat sets repeat to 1
 * on all rows, and getLearnedWordsForRepeat reads the rows whose repeat is 0. Lists sort by repeat
 * descending and then by pt, so rows with repeat 1 come first.
 */
package com.dravovel.high5.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.dravovel.high5.room.entity.Learned
import com.dravovel.high5.room.entity.LearnedPlus

@Dao
interface LearnedDao {
    /**
     * Every learning-locale word is returned, not only learned ones: the left join to learned
     * leaves the learned columns NULL for unlearned words. SQLite puts NULLs last under DESC, so
     * the order is repeat 1, then repeat 0, then unlearned words.
     */
    @Query("SELECT wordId, wordLearn, wordMain, speechLearn, speechMain, mediaName, msLearn, msMain, learned.* FROM (SELECT wordId, wordJson AS wordLearn, speechJson AS speechLearn, mediaName, ms AS msLearn FROM allWords WHERE locale = :localeLearn) LEFT JOIN (SELECT wordId AS w, wordJson AS wordMain, speechJson AS speechMain, ms AS msMain FROM allWords WHERE locale = :localeMain) ON wordId = w LEFT JOIN (SELECT Learned.* FROM learned) learned ON wordId = learned.wid ORDER BY repeat DESC, pt DESC")
    fun getLearnedPlusWords(localeLearn: String, localeMain: String): LiveData<List<LearnedPlus>>

    /**
     * Same join narrowed to one wordId; if several rows match, Room maps only the first.
     */
    @Query("SELECT wordId, wordLearn, wordMain, speechLearn, speechMain, mediaName, msLearn, msMain, learned.* FROM (SELECT wordId, wordJson AS wordLearn, speechJson AS speechLearn, mediaName, ms AS msLearn FROM allWords WHERE locale = :localeLearn) LEFT JOIN (SELECT wordId AS w, wordJson AS wordMain, speechJson AS speechMain, ms AS msMain FROM allWords WHERE locale = :localeMain) ON wordId = w LEFT JOIN (SELECT Learned.* FROM learned) learned ON wordId = learned.wid WHERE wordId = :wordId ORDER BY repeat DESC, pt DESC")
    fun getLearnedPlusById(localeLearn: String, localeMain: String, wordId: String): LearnedPlus

    /**
     * Same rows as getLearnedPlusWords, read once instead of observed.
     */
    @Query("SELECT wordId, wordLearn, wordMain, speechLearn, speechMain, mediaName, msLearn, msMain, learned.* FROM (SELECT wordId, wordJson AS wordLearn, speechJson AS speechLearn, mediaName, ms AS msLearn FROM allWords WHERE locale = :localeLearn) LEFT JOIN (SELECT wordId AS w, wordJson AS wordMain, speechJson AS speechMain, ms AS msMain FROM allWords WHERE locale = :localeMain) ON wordId = w LEFT JOIN (SELECT Learned.* FROM learned) learned ON wordId = learned.wid ORDER BY repeat DESC, pt DESC")
    fun getLearnedPlusWordsSync(localeLearn: String, localeMain: String): List<LearnedPlus>

    /**
     * Up to size learned words with texts in both locales and a first media entry, in random
     * order.
     */
    @Query("SELECT learned.*, a1.word AS wordLearn, a2.word AS wordMain, a1.speech AS speechLearn, a2.speech AS speechMain, m.mediaName, a1.ms AS msLearn, a2.ms AS msMain FROM learned, allWords AS a1, allWords AS a2, media AS m WHERE learned.wid = a1.wordId AND learned.wid = a2.wordId AND learned.wid = m.wordId AND m.`order` = 1 AND a1.locale = :localeLearn AND a2.locale = :localeMain ORDER BY RANDOM() LIMIT :size")
    fun getLearnedPlusWordsForQuiz(localeLearn: String, localeMain: String, size: Int): List<LearnedPlus>

    /**
     * Also joins mainWords for type. LIMIT applies after sorting, so size 10 gives the ten rows
     * with the highest repeat and then the highest pt.
     */
    @Query("SELECT wordId, wordLearn, wordMain, speechLearn, speechMain, mediaName, msLearn, msMain, learned.*, type FROM (SELECT wordId, wordJson AS wordLearn, speechJson AS speechLearn, mediaName, ms AS msLearn FROM allWords WHERE locale = :localeLearn) LEFT JOIN (SELECT wordId AS w, wordJson AS wordMain, speechJson AS speechMain, ms AS msMain FROM allWords WHERE locale = :localeMain) ON wordId = w LEFT JOIN (SELECT Learned.* FROM learned) learned ON wordId = learned.wid LEFT JOIN (SELECT wordId AS m, type FROM mainWords) mainWords ON wordId = m ORDER BY repeat DESC, pt DESC LIMIT :size ")
    fun getLearnedPlusWordsBySizeSync(localeLearn: String, localeMain: String, size: Int): List<LearnedPlus>

    /**
     * Sorts pt ascending, unlike the other reads, so within the same repeat the lowest pt comes
     * first. An empty wordIds list matches nothing.
     */
    @Query("SELECT wordId, wordLearn, wordMain, speechLearn, speechMain, mediaName, msLearn, msMain, learned.* FROM (SELECT wordId, wordJson AS wordLearn, speechJson AS speechLearn, mediaName, ms AS msLearn FROM allWords WHERE locale = :localeLearn) LEFT JOIN (SELECT wordId AS w, wordJson AS wordMain, speechJson AS speechMain, ms AS msMain FROM allWords WHERE locale = :localeMain) ON wordId = w LEFT JOIN (SELECT Learned.* FROM learned) learned ON wordId = learned.wid WHERE wordId IN (:wordIds) ORDER BY repeat DESC, pt ASC")
    fun getLearnedPlusWordsByIdsSync(localeLearn: String, localeMain: String, wordIds: List<String>): List<LearnedPlus>

    @Query("SELECT * FROM learned WHERE learned.repeat = 0 ORDER BY wid")
    fun getLearnedWordsForRepeat(): List<Learned>

    /**
     * The mainWords join filters nothing and adds no columns. A wid with several mainWords rows
     * appears once per row.
     */
    @Query("SELECT learned.* FROM (SELECT * FROM learned) learned LEFT JOIN (SELECT wordId, type FROM mainWords) mainWords ON wid = wordId ORDER BY repeat DESC, pt DESC")
    fun getLearnedWordsSync(): List<Learned>

    /**
     * Same order as getLearnedWordsSync, but returns ids only.
     */
    @Query("SELECT wid FROM learned ORDER BY repeat DESC, pt DESC")
    fun getLearnedWordIdsSync(): List<String>

    /**
     * The caller builds the SQL, and its result columns must map onto Learned's fields.
     */
    @RawQuery
    fun getLearnedWordsViaQuery(query: SupportSQLiteQuery?): List<Learned>

    /**
     * count(wid) skips rows whose wid is NULL.
     */
    @Query("SELECT count(wid) FROM learned")
    fun getLearnedWordsCount(): Int

    @Insert
    fun insert(learned: Learned)

    @Delete
    fun delete(learned: Learned)

    /**
     * Changes no row if no row has this wid.
     */
    @Query("UPDATE learned SET lm = :lm WHERE wid = :wid")
    fun updateLM(wid: String, lm: Int)

    @Query("UPDATE learned SET ml = :ml WHERE wid = :wid")
    fun updateML(wid: String, ml: Int)

    @Query("UPDATE learned SET po = :po WHERE wid = :wid")
    fun updatePO(wid: String, po: Int)

    @Query("UPDATE learned SET pt = :pt WHERE wid = :wid")
    fun updatePT(wid: String, pt: Int)

    @Query("UPDATE learned SET pv = :pv WHERE wid = :wid")
    fun updatePV(wid: String, pv: Int)

    @Query("UPDATE learned SET sp = :sp WHERE wid = :wid")
    fun updateSP(wid: String, sp: Int)

    /**
     * The Boolean column is stored as an integer, so 1 means true.
     */
    @Query("UPDATE learned SET isRepeated = 1 WHERE wid = :wid")
    fun updateIsRepeated(wid: String)

    /**
     * Affects every row, so getLearnedWordsForRepeat returns nothing until some row has repeat 0
     * again.
     */
    @Query("UPDATE learned SET repeat = 1")
    fun updateAllForRepeat()


    @Query("DELETE FROM learned")
    fun deleteAll()
}
