/*
 * Wraps the DAOs of the shared AppDatabase behind one object, so callers need only an Application.
 * The init block fetches the singleton database once and keeps each DAO. Each public method
 * forwards its arguments to one DAO call and returns that call's result unchanged. Nothing here
 * switches threads: which thread runs a query depends on the caller and on the DAO's return type.
 */
package com.dravovel.high5.room

import android.app.Application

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
import com.dravovel.high5.room.entity.UpdateCheck

class DataRepository(application: Application) {
    private val mainWordsDao: MainWordsDao
    private val allWordsDao: AllWordsDao
    private val mediaDao: MediaDao
    private val updateCheckDao: UpdateCheckDao
    private val resultDao: ResultDao
    private val learnedDao: LearnedDao

    init {
        // getDatabase is typed nullable but builds an instance whenever none exists, so the !!
        // does not throw here.
        val db: AppDatabase = AppDatabase.getDatabase(application)!!
        mainWordsDao = db.mainWordsDao()
        allWordsDao = db.allWordsDao()
        mediaDao = db.mediaDao()
        updateCheckDao = db.updateCheckDao()
        resultDao = db.resultDao()
        learnedDao = db.learnedDao()
    }

    //MediaDao
    fun getMediaByWordIdSync(wordId: String): List<String> = mediaDao.getAllByWordIdSync(wordId)
    fun insertAllMediaTogether(media: List<Media>) = mediaDao.insertAllTogether(media)
    /**
     * Removes every media row, not only the rows of one word.
     */
    fun deleteAllMedia() = mediaDao.deleteAll()

    //Locale
    fun deleteAllWordsByLocale(locale: String) = allWordsDao.deleteAllByLocale(locale)

    //UpdateCheckDao
    fun isUpdated(att: String, value: String, updateDate: String) =
        updateCheckDao.checkUpdate(att, value, updateDate)

    fun insertUpdateCheck(updateCheck: UpdateCheck) = updateCheckDao.insertAll(updateCheck)

    //AllWordsDao
    fun insertAllTogether(allWords: List<AllWords>) = allWordsDao.insertAllTogether(allWords)
    /**
     * The locales go to the DAO unchanged and in this order, localeLearn then localeMain, so
     * callers must not swap them.
     */
    fun getWordsForLesson(
        wordsIds: List<String>,
        localeLearn: String,
        localeMain: String
    ) = allWordsDao.getWordsForLesson(wordsIds, localeLearn, localeMain)

    fun getHidedWordById(
        wordId: String,
        localeLearn: String,
        localeMain: String
    ) = allWordsDao.getHidedWordById(wordId, localeLearn, localeMain)

    fun getHidedWords(wordsIds: List<String>, localeLearn: String) = allWordsDao.getHidedWords(wordsIds, localeLearn)

    //MainWordsDao
    fun insertAllMainWords(mainWords: List<MainWords>) = mainWordsDao.insertAll(mainWords)
    fun deleteAllMainWords() = mainWordsDao.deleteAll()
    /**
     * The DAO takes a MutableList<String?>, so the read-only category list is copied into a new
     * list; the caller's list is left unchanged.
     */
    fun getWordsToPickSync(
        categories: List<String>,
        localeLearn: String,
        localeMain: String,
        levelId: String
    ) = mainWordsDao.getWordsToPickSync(categories.toMutableList<String?>(), localeLearn, localeMain, levelId)

    fun getTotalWordsCount(localeLearn: String, localeMain: String) =
        mainWordsDao.getTotalWordsCount(localeLearn, localeMain)

    fun getType(wordId: String) = mainWordsDao.getType(wordId)

    //LearnedDao

    fun getLearnedWordsSync() = learnedDao.getLearnedWordsSync()

    /**
     * Single-row insert; what happens on a duplicate depends on the conflict strategy declared on
     * LearnedDao.insert.
     */
    fun insertLearned(learned: Learned) = learnedDao.insert(learned)

    fun updateIsRepeated(wid: String) = learnedDao.updateIsRepeated(wid)

    fun updateAllForRepeat() = learnedDao.updateAllForRepeat()

    fun getLearnedWordIdsSync() = learnedDao.getLearnedWordIdsSync()

    fun getLearnedWordsForRepeat() = learnedDao.getLearnedWordsForRepeat()

    /**
     * size is passed through unchanged, so the DAO's query decides what a zero or negative size
     * returns.
     */
    fun getLearnedPlusWordsForQuiz(localeLearn: String, localeMain: String, size: Int) = learnedDao.getLearnedPlusWordsForQuiz(localeLearn, localeMain, size)

    fun getLearnedWordsCount() = learnedDao.getLearnedWordsCount()

    fun getLearnedPlusWords(localeLearn: String, localeMain: String) = learnedDao.getLearnedPlusWords(localeLearn, localeMain)

    fun getLearnedPlusWordsSync(localeLearn: String, localeMain: String) = learnedDao.getLearnedPlusWordsSync(localeLearn, localeMain)

    fun getLearnedPlusWordsByIdsSync(localeLearn: String, localeMain: String, wordIds: List<String>) = learnedDao.getLearnedPlusWordsByIdsSync(localeLearn, localeMain, wordIds)

    fun getLearnedPlusWordsBySizeSync(localeLearn: String, localeMain: String, size: Int) = learnedDao.getLearnedPlusWordsBySizeSync(localeLearn, localeMain, size)

    /**
     * updatePO through updateML each forward a word id and an integer to the matching LearnedDao
     * update. Nothing here checks that the id exists among the learned rows.
     */
    fun updatePO(wid: String, po: Int) = learnedDao.updatePO(wid,po)

    fun updatePV(wid: String, pv: Int) = learnedDao.updatePV(wid,pv)

    fun updatePT(wid: String, pt: Int) = learnedDao.updatePT(wid,pt)

    fun updateSP(wid: String, sp: Int) = learnedDao.updateSP(wid,sp)

    fun updateLM(wid: String, lm: Int) = learnedDao.updateLM(wid,lm)

    fun updateML(wid: String, ml: Int) = learnedDao.updateML(wid,ml)

    /**
     * Clears learned words only; main words and media are cleared by their own deleteAll methods
     * above.
     */
    fun deleteAllLearned() = learnedDao.deleteAll()
}
