package com.dravovel.high5.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dravovel.high5.room.entity.LessonWords
import com.dravovel.high5.room.entity.MainWords

@Dao
interface MainWordsDao {
    /**
     * The filters are literals in the SQL, so only the learning locale is bound from the
     * arguments. Rows are ordered by the length of the learning-locale text, shortest first.
     */
    @Query("SELECT mainWords.wordId, '', '', '' FROM (SELECT wordId FROM mainWords WHERE type = 'words' AND category = 'WORDS00' AND level IN ('LEVEL0', 'LEVEL1')) mainWords INNER JOIN (SELECT wordId, wordJson AS wordLearn, speechJson AS speechLearn, ms FROM allWords WHERE LENGTH(wordId) > 4 AND groupId = '0' AND media = '' AND locale = :localeLearn) allWords ON mainWords.wordId = allWords.wordId ORDER BY LENGTH(wordLearn) ASC")
    fun getWordsToPickSync(categories: MutableList<String?>?, localeLearn: String?, localeMain: String?, levelId: String?): List<LessonWords>

    @Insert
    fun insert(vararg word: MainWords)

    @Query("SELECT type FROM mainWords WHERE wordId = :wordId")
    fun getType(wordId: String): String

    /**
     * Counts "words" entries that have a row in both locales, each without media. The locale !=
     * checks make the count 0 when both locales are equal.
     */
    @Query("SELECT count(mainWords.wordId) FROM (SELECT wordId FROM mainWords WHERE type = 'words') mainWords INNER JOIN (SELECT wordId FROM allWords WHERE locale = :localeLearn AND locale != :localeMain AND media = '') allWordsLearn ON mainWords.wordId = allWordsLearn.wordId INNER JOIN (SELECT wordId FROM allWords WHERE locale = :localeMain AND locale != :localeLearn AND media = '') allWordsMain ON mainWords.wordId = allWordsMain.wordId")
    fun getTotalWordsCount(localeLearn: String, localeMain: String): Int

    @Query("DELETE FROM mainWords")
    fun deleteAll()

    @Insert
    fun insertAll(allWords: List<MainWords>)
}
