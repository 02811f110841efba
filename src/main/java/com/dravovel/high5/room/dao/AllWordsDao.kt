/*
 * Data access for the allWords table, which holds one row per word id and locale. Lessons read it
 * by pairing the learning-locale row and the main-locale row of the same word id into a
 * LessonWords. The learning-locale row is always kept; the main-locale side may be missing. getAll
 * is observed through LiveData and the other calls run synchronously, which Room by default
 * rejects on the main thread.
 */
package com.dravovel.high5.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dravovel.high5.room.entity.AllWords
import com.dravovel.high5.room.entity.LessonWords

@Dao
interface AllWordsDao {
    @Query("SELECT * FROM allWords")
    fun getAll(): LiveData<List<AllWords>>

    @Insert
    fun insertAll(vararg word: AllWords)

    @Insert
    fun insertAllTogether(allWords: List<AllWords>)

    /**
     * Returns the learning-locale word ids that are not in wordsIDs. An empty wordsIDs excludes
     * nothing, so every learning-locale id comes back, and duplicates too, since there is no
     * DISTINCT.
     */
    @Query("SELECT wordId FROM allWords WHERE (locale = :localeLearn) AND wordId NOT IN (:wordsIDs)")
    fun getHidedWords(wordsIDs: List<String>, localeLearn: String): List<String>

    /**
     * The left join keeps a learning word with no main-locale row, leaving its main fields NULL.
     * wordId is sorted as text, so "10" comes before "9".
     */
    @Query("SELECT wordId, wordLearn, wordMain, speechLearn, speechMain, msLearn, msMain FROM (SELECT wordId, wordJson AS wordLearn, speechJson AS speechLearn, ms AS msLearn  FROM allWords WHERE locale = :localeLearn) LEFT JOIN (SELECT wordId AS mWordId, wordJson AS wordMain, speechJson AS speechMain, ms AS msMain  FROM allWords WHERE locale = :localeMain) ON wordId = mWordId WHERE wordId IN (:wordsIDs) ORDER BY wordId")
    fun getWordsForLesson(wordsIDs: List<String>, localeLearn: String, localeMain: String): List<LessonWords>

    @Query("SELECT wordId, wordLearn, wordMain, speechLearn, speechMain, msLearn, msMain FROM (SELECT wordId, wordJson AS wordLearn, speechJson AS speechLearn, ms AS msLearn  FROM allWords WHERE locale = :localeLearn) LEFT JOIN (SELECT wordId AS mWordId, wordJson AS wordMain, speechJson AS speechMain, ms AS msMain  FROM allWords WHERE locale = :localeMain) ON wordId = mWordId WHERE wordId = :wordId")
    fun getHidedWordById(wordId: String, localeLearn: String, localeMain: String): LessonWords

    @Query("DELETE FROM allWords")
    fun deleteAll()

    /**
     * Removes only one locale's rows; the other locale's rows for the same ids stay.
     */
    @Query("DELETE FROM allWords WHERE locale = :locale")
    fun deleteAllByLocale(locale: String)
}
