/*
 * Data access for mainWords, which gives each word id a category, level and type. Lessons pick
 * words by joining it with allWords, and getTotalWordsCount counts word-type entries present in
 * both locales.
 */
package com.dravovel.high5.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dravovel.high5.room.entity.LessonWords
import com.dravovel.high5.room.entity.MainWords

@Dao
interface MainWordsDao {
    /**
     * Words of the given level and categories whose two locales are spelled differently and both
     * have audio, in random order.
     */
    @Query("SELECT main.wordId AS wordId, main.type, a1.word AS wordLearn, a2.word AS wordMain, a1.speech AS speechLearn, a2.speech AS speechMain, a1.ms AS msLearn, a2.ms AS msMain FROM mainWords AS main, allWords AS a1, allWords AS a2 WHERE main.level = :levelId AND main.category IN (:categories) AND a1.locale = :localeLearn AND a2.locale = :localeMain AND a1.wordId = a2.wordId AND a1.word != a2.word AND a1.ms > 0 AND a2.ms > 0 AND main.wordId = a1.wordId ORDER BY RANDOM()")
    fun getWordsToPickSync(categories: MutableList<String?>?, localeLearn: String?, localeMain: String?, levelId: String?): List<LessonWords>

    @Insert
    fun insert(vararg word: MainWords)

    /**
     * If several rows share the wordId, the type of the first row returned is used.
     */
    @Query("SELECT type FROM mainWords WHERE wordId = :wordId")
    fun getType(wordId: String): String

    /**
     * Counts only type 'words' entries that have an empty media value in both locales. Because
     * each side requires its locale to differ from the other, passing the same locale twice yields
     * 0.
     */
    @Query("SELECT count(mainWords.wordId) FROM (SELECT wordId FROM mainWords WHERE type = 'words') mainWords INNER JOIN (SELECT wordId FROM allWords WHERE locale = :localeLearn AND locale != :localeMain AND media = '') allWordsLearn ON mainWords.wordId = allWordsLearn.wordId INNER JOIN (SELECT wordId FROM allWords WHERE locale = :localeMain AND locale != :localeLearn AND media = '') allWordsMain ON mainWords.wordId = allWordsMain.wordId")
    fun getTotalWordsCount(localeLearn: String, localeMain: String): Int

    @Query("DELETE FROM mainWords")
    fun deleteAll()

    /**
     * Inserts the whole list in one call, while insert takes a vararg.
     */
    @Insert
    fun insertAll(allWords: List<MainWords>)
}
