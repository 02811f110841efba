/*
 * Keeps the app's settings and learning progress in the default SharedPreferences through a single
 * singleton object. with must run once with a Context before any property or method is used,
 * because every accessor goes through the lateinit preferences field. Simple values map straight
 * to typed preference entries with fixed defaults. String lists are joined into one string, and
 * object lists become one JSON string per element before the same joining. All writes use apply,
 * and the app-wide constants and store links come from the appInfoList entry for App.ENGLISH on
 * first use.
 */
package com.dravovel.high5.helper

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.dravovel.high5.R
import com.dravovel.high5.room.entity.LearnedPlus
import com.dravovel.high5.room.entity.LessonWords
import com.dravovel.high5.room.entity.Test
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date

object TinyDB {
    const val handsOffInterval = 3
    const val pronunciationDifficulty = 2
    /**
     * Ten seconds, as 1000 ms times 10, kept as a Long.
     */
    const val maxDownloadRetryTimeMillis = 1000 * 10L
    const val premiumFactor = 10
    const val maxInvite = 5
    const val earnedDayByInvite = 3
    private const val trialDay = 3

    /**
     * indexOfFirst gives -1 when no entry matches, so appInfoList must hold an App.ENGLISH entry
     * for the lookup below to resolve.
     */
    val appIndex = appInfoList.indexOfFirst { it.app == App.ENGLISH }
    private val appInfo = appInfoList[appIndex]

    const val MAIN_LEARN = "ml"
    const val LEARN_MAIN = "lm"
    const val PICTURE_VOICE = "pv"
    const val PICTURE_OPTIONS = "po"
    const val PICTURE_TYPE = "pt"
    const val SOUND_PICTURE = "sp"
    const val MAX_SCORE = 3
    val playStoreUrl = appInfo.playStoreUrl
    val firebaseDirectLink = appInfo.firebaseDirectLink

    /**
     * Assigned only by with; reading or writing any stored value before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    fun with(context: Context){
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    const val FIREBASE_IMAGE_PATH = "/images/"
    const val FIREBASE_VIDEO_PATH = "/videos/"
    const val FIREBASE_JSON_PATH = "/json/"
    const val FIREBASE_AUDIO_PATH = "/audio/"

    val appBackupName = appInfo.appBackupName

    /**
     * These strings are the stored keys; renaming one leaves the old entry unread, so its property
     * falls back to its default on existing installs.
     */
    private const val QUICK_REPETITION = "QuickRepetition"
    private const val NOTIFICATION_TIME = "NOTIFICATION_TIME"
    private const val LISTEN_LEARN_FIRST = "LISTEN_LEARN_FIRST"
    private const val NOTIFICATION_SHOWCASE_SHOWED = "NOT_SHOWCASE_SHOWED"
    private const val STUDY_WORDS = "STUDY_WORDS"
    private const val LAST_LESSON_WORDS = "LastLessonWords"
    private const val LEARNED_PLUS = "LEARNED_PLUS"
    private const val LAST_TEST_WORDS = "LAST_TEST_WORDS"
    private const val SYSTEMATIC_REPEAT_WORDS = "SYSTEMATIC_REPEAT_WORDS"
    private const val SYSTEMATIC_REPEAT_DONE = "SR_DONE"
    private const val TEST_LIST = "TEST_LIST"
    private const val TRIAL_PERIOD = "TRIAL_PERIOD"
    private const val WORD_LIMIT = "word_limit"
    private const val LEVEL = "level"
    private const val LEARN_LOCALE = "learn_locale"
    private const val MAIN_LOCALE = "main_locale"
    private const val CREATED_DATE = "CREATED_DATE"
    private const val fav_words = "fav_words"
    private const val hided_words = "hided_words"
    private const val NUMBER_OF_QUESTIONS = "NUMBER_OF_QUESTIONS"
    private const val QUIZ_TIME_ACTIVE = "QUIZ_TIME_ACTIVE"
    private const val QUIZ_REMAIN_TIME = "QUIZ_REMAIN_TIME"
    private const val NOTIFICATION_DAILY = "NOTIFICATION_DAILY"
    private const val NOTIFICATION_BACKUP = "NOTIFICATION_BACKUP"
    private const val TAKEN_WORD_COUNT = "TakenWordCount"
    private const val IS_WORD_CHOSE = "IsWordChose"
    private const val TODAY = "TODAY"
    private const val NOTIFICATION_TODAY = "NOTIFICATION_TODAY"
    private const val BACKGROUND_SOUND = "BACKGROUND_SOUND"
    private const val SOUND_PROGRESS = "SOUND_PROGRESS"
    private const val DARK_MODE = "DARK_MODE"
    private const val USER_RATED = "USER_RATED"
    private const val IS_FROM_COURSE = "IsFromCourse"
    private const val UPDATED = "UPDATED_31"
    private const val NOT_REPEATED_WORDS_COUNT = "NOT_REPEATED_WORDS_COUNT"
    private const val COURSE_NUMBER = "COURSE_NUMBER_NEW"
    private const val USER_ID = "USER_ID"
    private const val ALL_CATEGORIES = "all_categories"
    private const val EXERCISE_TYPE = "EXERCISE_TYPE"
    private const val PROMO_CODE_USED = "PROMO_CODE_USED"
    val HIDDEN_WORDS_LIMIT = appInfo.hiddenWordLimit

    val inviteImageUrl = appInfo.socialMetaImageUrl
    val androidPackageName = appInfo.androidPackageName
    val iosBundleId = appInfo.iosBundleId
    val iosAppStoreId = appInfo.iosAppStoreId

    var exerciseType: String
        get() = preferences.getString(EXERCISE_TYPE, "VISUAL_TEST")!!
        set(value) {
            putString(EXERCISE_TYPE, value)
        }

    var today: Date
        get() {
            // An unset TODAY reads as 0, which becomes the epoch instant, so a comparison against
            // today sees a date far in the past.
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = getLong(TODAY, 0)
            return calendar.time
        }
        set(value) {
            putLong(TODAY, value.time)
        }

    /**
     * Same epoch fallback as today, kept under its own key.
     */
    var notificationToday: Date
        get() {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = getLong(NOTIFICATION_TODAY, 0)
            return calendar.time
        }
        set(value) {
            putLong(NOTIFICATION_TODAY, value.time)
        }

    var notRepeatedWordsCount: Int
        get() = preferences.getInt(NOT_REPEATED_WORDS_COUNT, 0)
        set(value) {
            putInt(NOT_REPEATED_WORDS_COUNT, value)
        }

    var backgroundSoundProgress: Int
        get() = preferences.getInt(SOUND_PROGRESS, 50)
        set(value) {
            putInt(SOUND_PROGRESS, value)
        }
    var backgroundSound: String
        get() = preferences.getString(BACKGROUND_SOUND, "PIANO")!!
        set(value) {
            putString(BACKGROUND_SOUND, value)
        }
    var courseNumber: Int
        get() = preferences.getInt(COURSE_NUMBER, 0)
        set(value) {
            putInt(COURSE_NUMBER, value)
        }

    /**
     * Reads and then writes in two steps; apply updates memory at once, so back-to-back calls on
     * one thread each see the previous increment.
     */
    fun increaseCourseNumber() {
        putInt(COURSE_NUMBER, preferences.getInt(COURSE_NUMBER, 0) + 1)
    }

    /**
     * quizTime, and through it the default of quizRemainTime, are both derived from this value.
     */
    var numberOfQuestions: Int
        get() = preferences.getInt(NUMBER_OF_QUESTIONS, 5)
        set(value) {
            putInt(NUMBER_OF_QUESTIONS, value)
        }

    // Derived from the number of questions; the setter ignores its value.
    var quizTime: Int
        get() = preferences.getInt(NUMBER_OF_QUESTIONS, 5) * 3
        set(value) {}

    var quizTimeActive: Boolean
        get() = getBoolean(QUIZ_TIME_ACTIVE)
        set(value) {
            putBoolean(QUIZ_TIME_ACTIVE, value)
        }

    /**
     * Falls back to the derived quiz time, so with 5 questions stored this reads 15 until a
     * remaining time is written.
     */
    var quizRemainTime: Int
        get() = preferences.getInt(QUIZ_REMAIN_TIME, quizTime)
        set(value) {
            putInt(QUIZ_REMAIN_TIME, value)
        }

    var systematicRepeatDone: Boolean
        get() = getBoolean(SYSTEMATIC_REPEAT_DONE)
        set(value) {
            putBoolean(SYSTEMATIC_REPEAT_DONE, value)
        }

    var backupNotificationActive: Boolean
        get() = getBoolean(NOTIFICATION_BACKUP)
        set(value) {
            putBoolean(NOTIFICATION_BACKUP, value)
        }

    var notificationActive: Boolean
        get() = getBoolean(NOTIFICATION_DAILY)
        set(value) {
            putBoolean(NOTIFICATION_DAILY, value)
        }

    var darkModeActive: Boolean
        get() = getBoolean(DARK_MODE)
        set(value) {
            putBoolean(DARK_MODE, value)
        }

    var notificationShowCaseShowed: Boolean
        get() = getBoolean(NOTIFICATION_SHOWCASE_SHOWED)
        set(value) {
            putBoolean(NOTIFICATION_SHOWCASE_SHOWED, value)
        }

    /**
     * When nothing is stored, getCalender returns the current moment rather than the epoch.
     */
    var notificationTime: Calendar
        get() = getCalender(
            NOTIFICATION_TIME
        )
        set(value) {
            putLong(NOTIFICATION_TIME, value.timeInMillis)
        }

    var fromCourse: Boolean
        get() = getBoolean(IS_FROM_COURSE)
        set(value) {
            putBoolean(IS_FROM_COURSE, value)
        }

    var updated: Boolean
        get() = getBoolean(UPDATED)
        set(value) {
            putBoolean(UPDATED, value)
        }

    /**
     * Unlike the other flags, this one defaults to true.
     */
    var listenLearnFirst: Boolean
        get() = preferences.getBoolean(LISTEN_LEARN_FIRST, true)
        set(value) {
            putBoolean(LISTEN_LEARN_FIRST, value)
        }

    /**
     * Each get builds a new list from storage, so changing it in place stores nothing until it is
     * assigned back, as addFavWord and deleteFavWord do.
     */
    var hiddenWords: ArrayList<String>
        get() = getListString(
            hided_words
        )
        set(value) {
            putListString(
                hided_words,
                value
            )
        }

    var favWords: ArrayList<String>
        get() = getListString(
            fav_words
        )
        set(value) {
            putListString(
                fav_words,
                value
            )
        }

    var promoCodeUsed: Boolean
        get() = getBoolean(PROMO_CODE_USED)
        set(value) {
            putBoolean(PROMO_CODE_USED, value)
        }

    /**
     * Deserializes the whole favourites list on every call and scans it linearly.
     */
    fun isFavWord(wordId: String): Boolean {
        val words = favWords
        for (word in words) {
            if (word == wordId)
                return true
        }
        return false
    }

    fun addFavWord(wordId: String) {
        val words = favWords
        // The contains check keeps each id at most once and skips the write when nothing would
        // change.
        if (!words.contains(wordId)) {
            words.add(wordId)
            favWords = words
        }
    }

    fun deleteFavWord(wordId: String) {
        val words = favWords
        if (words.contains(wordId)) {
            // Removes the first equal element, and the list is written back only when the id was
            // present.
            words.remove(wordId)
            favWords = words
        }
    }

    fun setCreatedDate(date: Date) {
        putLong(CREATED_DATE, date.time,)
    }

    /**
     * Both overloads store epoch milliseconds under the same key.
     */
    fun setCreatedDate(time: Long) {
        putLong(CREATED_DATE, time)
    }

    fun getCreatedDate(): Long {
        // A result of 0 means no creation date has been saved.
        return preferences.getLong(CREATED_DATE, 0)
    }

    var localeLearn: String
        get() = getString(LEARN_LOCALE, appInfo.locale)
        set(value) {
            putString(LEARN_LOCALE, value)
        }

    var localeMain: String
        get() = getString(MAIN_LOCALE, "")
        set(value) {
            putString(MAIN_LOCALE, value)
        }

    /**
     * Takes ids from studyWords, not lastLessonWords, in their stored order.
     */
    fun getLastLessonIds(): List<String> {
        val wordIdList = mutableListOf<String>()
        studyWords.forEach {
            wordIdList.add(it.wordId)
        }
        return wordIdList
    }


    /**
     * The level is kept as a string and defaults to "1".
     */
    var level: String
        get() = getString(LEVEL, "1")
        set(value) {
            putString(LEVEL, value)
        }

    var wordLimit: Int
        get() = getInt(WORD_LIMIT, 1)
        set(value) {
            putInt(WORD_LIMIT, value)
        }

    /**
     * Defaults to trialDay, which is 3, until a value is stored.
     */
    var trialPeriod: Int
        get() = getInt(TRIAL_PERIOD, trialDay)
        set(value) {
            putInt(TRIAL_PERIOD, value)
        }

    var takenWordCount: Int
        get() = getInt(TAKEN_WORD_COUNT, 0)
        set(value) {
            putInt(TAKEN_WORD_COUNT, value)
        }

    var isWordChose: Boolean
        get() = getBoolean(IS_WORD_CHOSE)
        set(value) {
            putBoolean(IS_WORD_CHOSE, value)
        }

    var rated: Boolean
        get() = getBoolean(USER_RATED)
        set(value) {
            putBoolean(USER_RATED, value)
        }

    var userId: String
        get() = getString(USER_ID, "")
        set(value) {
            putString(USER_ID, value)
        }


    /**
     * A stored set wins; the default categories are read from resources only when the key is
     * absent.
     */
    fun getCategories(context: Context): List<String> =
        preferences.getStringSet(ALL_CATEGORIES, null)?.toList()
            ?: listOf(*context.resources.getStringArray(R.array.categories_default))

    fun setCategories(categories: List<String>) {
        // Stored as a set, so duplicates collapse and the original order is not kept when the list
        // is read back.
        preferences.edit().putStringSet(ALL_CATEGORIES, HashSet(categories)).apply()
    }

    fun getInt(key: String, def: Int): Int {
        return preferences.getInt(key, def)
    }

    private fun getLong(key: String, def: Long): Long {
        return preferences.getLong(key, def)
    }

    /**
     * A missing key reads as an empty string here, whereas the two-argument overload takes a
     * default from the caller.
     */
    fun getString(key: String?): String? {
        return preferences.getString(key, "")
    }

    fun getString(key: String, def: String): String {
        return preferences.getString(key, def)!!
    }

    // Lists are stored as a single string joined with a separator
    private fun getListString(key: String): ArrayList<String> {
        // An absent or empty value splits into no elements and gives an empty list, while an
        // element that contains the separator comes back split into two.
        return ArrayList(
            listOf(
                *TextUtils.split(
                    preferences.getString(key, ""),
                    "\u201a\u2017\u201a"
                )
            )
        )
    }

    fun getBoolean(key: String?): Boolean {
        return preferences.getBoolean(key, false)
    }

    private fun putInt(key: String?, value: Int) {
        // A null key raises NullPointerException before any edit starts.
        checkForNullKey(key)
        preferences.edit().putInt(key, value).apply()
    }

    private fun putLong(key: String?, value: Long) {
        checkForNullKey(key)
        preferences.edit().putLong(key, value).apply()
    }

    private fun putString(key: String?, value: String) {
        checkForNullKey(key)
        checkForNullValue(value)
        preferences.edit().putString(key, value).apply()
    }

    private fun putListString(key: String?, stringList: ArrayList<String>) {
        checkForNullKey(key)
        val myStringList = stringList.toTypedArray()
        // Joining an empty list stores an empty string, which getListString reads back as an empty
        // list.
        preferences.edit().putString(key, TextUtils.join("\u201a\u2017\u201a", myStringList)).apply()
    }

    fun putBoolean(key: String?, value: Boolean) {
        checkForNullKey(key)
        preferences.edit().putBoolean(key, value).apply()
    }

    private fun getCalender(key: String): Calendar {
        val calendar = Calendar.getInstance()
        // The current time serves as the default, so an unset key yields now.
        calendar.timeInMillis = getLong(
            key,
            calendar.timeInMillis
        )
        return calendar
    }

    /**
     * Each element becomes its own JSON string before joining, so the stored value is
     * separator-joined JSON rather than a JSON array.
     */
    private inline fun <reified T> putListObject(`object`: List<T>, key: String) {
        val gson = Gson()
        val objStrings = ArrayList(`object`.map { gson.toJson(it) })
        putListString(key, objStrings)
    }

    /**
     * reified lets T::class.java name the element class for Gson at each call site.
     */
    private inline fun <reified T> getListObject(key: String): List<T> {
        val gson = Gson()
        val objStrings = getListString(key)
        // Each piece is parsed on its own; a piece that is not valid JSON for T makes Gson throw.
        return objStrings.map { gson.fromJson(it, T::class.java) }
    }

    fun remove(key: String?) {
        // After removal, the property backed by this key returns its default again.
        preferences.edit().remove(key).apply()
    }

    private fun checkForNullKey(key: String?) {
        if (key == null)
            throw NullPointerException()
    }

    private fun checkForNullValue(value: String?) {
        if (value == null)
            throw NullPointerException()
    }
    /**
     * Every get and set runs a full Gson pass over the list, so repeated reads repeat that work.
     */
    var testList: List<Test>
        get() = getListObject(TEST_LIST)
        set(value) = putListObject(value, TEST_LIST)

    var systematicRepeatWords: List<LearnedPlus>
        get() = getListObject(SYSTEMATIC_REPEAT_WORDS)
        set(value) = putListObject(value, SYSTEMATIC_REPEAT_WORDS)

    var quickRepetitionWords: List<LearnedPlus>
        get() = getListObject(QUICK_REPETITION)
        set(value) = putListObject(value, QUICK_REPETITION)

    var lastTestWords: List<LearnedPlus>
        get() = getListObject(LAST_TEST_WORDS)
        set(value) = putListObject(value, LAST_TEST_WORDS)

    var plusWords: List<LearnedPlus>
        get() = getListObject(LEARNED_PLUS)
        set(value) = putListObject(value, LEARNED_PLUS)

    /**
     * lastLessonWords and studyWords both hold LessonWords under separate keys, and
     * getLastLessonIds reads only studyWords.
     */
    var lastLessonWords: List<LessonWords>
        get() = getListObject(LAST_LESSON_WORDS)
        set(value) = putListObject(value, LAST_LESSON_WORDS)

    var studyWords: List<LessonWords>
        get() = getListObject(
            STUDY_WORDS
        )
        set(value) = putListObject(value, STUDY_WORDS)

}
