/*
 * Runs a lesson as a fixed sequence of activity steps, keeping each step's completion flag in
 * TinyDB under that activity's simple class name. A lesson starts by loading its words and media
 * from the database on a background thread, storing them in TinyDB and opening the first step.
 * Each step marks itself done through setActivityStatus, then calls redirectToActivities, which
 * opens the first unfinished step or, once all are done, the result screen. The context must be an
 * Activity, because each navigation call casts it to one in order to finish it.
 */
package com.dravovel.high5.aui.lesson.utils

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.dravovel.high5.R
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.lesson.LearnMainActivity
import com.dravovel.high5.aui.lesson.MainLearnActivity
import com.dravovel.high5.aui.lesson.PictureOptionsActivity
import com.dravovel.high5.aui.lesson.PictureTypeActivity
import com.dravovel.high5.aui.lesson.PictureVoiceActivity
import com.dravovel.high5.aui.lesson.ShowWordsActivity
import com.dravovel.high5.aui.lesson.SoundPictureActivity
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.helper.ioThread
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import com.dravovel.high5.room.entity.LessonWords

class LessonHelper(val context: Context) {

    companion object {
        /**
         * Array order is the step order; redirectToActivities scans from index 0, so the first
         * entry is both the opening screen and the first one checked.
         */
        private val CLASSES = arrayOf(
            ShowWordsActivity::class.java,
            PictureOptionsActivity::class.java,
            MainLearnActivity::class.java,
            LearnMainActivity::class.java,
            PictureTypeActivity::class.java,
            SoundPictureActivity::class.java,
            PictureVoiceActivity::class.java
        )
    }

    private var lessonWords: MutableList<LessonWords> = mutableListOf()

    /**
     * Every step flag is reset to false before step 0 opens, so a new lesson does not inherit
     * progress from an earlier one.
     */
    fun initializeLesson(studyWords: List<LessonWords>) {
        // Save the lesson word list for the first activity
        TinyDB.studyWords = studyWords
        for(c in CLASSES) TinyDB.putBoolean(c.simpleName,false)
        val intent = Intent(context, CLASSES[0])
        context.startActivity(intent)
        (context as Activity).finish()
        PhUtils.showInterstitialAdOnNextActivity(context as Activity)

    }

    fun setActivityStatus(className:String){TinyDB.putBoolean(className, true)}

    /**
     * For example, if the flags for ShowWordsActivity and PictureOptionsActivity are true and
     * MainLearnActivity's flag is false, MainLearnActivity opens with a slide animation and the
     * loop stops. lessonFinish stays true only when no flag is false.
     */
    fun redirectToActivities() {
        var lessonFinish = true
        for (activitySubject in CLASSES) {
            if (!TinyDB.getBoolean(activitySubject.simpleName)) {
                val intent = Intent(context, activitySubject)
                val options = ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.slide_in_right, R.anim.slide_out_left
                )
                context.startActivity(intent, options.toBundle())
                (context as Activity).finish()
                PhUtils.showInterstitialAdOnNextActivity(context as Activity)
                lessonFinish = false
                break
            }
        }
        if(lessonFinish)
        {
            PhUtils.showHappyMomentOnNextActivity(context as AppCompatActivity)
            // Only lessons started from the course increase takenWordCount, and isWordChose is
            // cleared, undoing what assignFirstTime set.
            if(TinyDB.fromCourse)
            {
                TinyDB.isWordChose = false
                TinyDB.takenWordCount = TinyDB.takenWordCount+1
            }
            val intent = Intent(context, ResultActivity::class.java)
            context.startActivity(intent)
            (context as AppCompatActivity).finish()}
    }

    /**
     * Loads the words for the given ids and locales off the main thread, then passes them to
     * assignFirstTime, which also writes a Learned row for each word.
     */
    fun assignWordsFirstTime(wordIds: List<String>, localeLearn : String, localeMain : String) {
        ioThread {
                val database = DataRepository(MyApplication.getInstance())
            lessonWords = database.getWordsForLesson(wordIds, localeLearn, localeMain).toMutableList()
            assignFirstTime(lessonWords)
        }
    }

    private fun assignFirstTime(lessonWords: MutableList<LessonWords>){
        val wordList = mutableListOf<String>()
        ioThread {
            for (i: Int in 0 .. lessonWords.size - 1) {
                val words = lessonWords[i]
                wordList.add(words.wordId)
                val database = DataRepository(MyApplication.getInstance())
                val mediaList = database.getMediaByWordIdSync(words.wordId)
                words.media = ArrayList(mediaList)

                lessonWords[i] = words
                val date = TinyDB.today
                // Each new Learned row has zeroed counters, today's date and TinyDB's learning
                // locale, not the localeLearn argument passed in.
                database.insertLearned(Learned(words.wordId,0, 0,0,0,0,0, 0,TinyDB.localeLearn,date,0,false))
            }
            TinyDB.lastLessonWords = lessonWords
            TinyDB.isWordChose = true
            initializeLesson(lessonWords)
        }
    }

    fun assignWords(wordIds: List<String>, localeLearn : String, localeMain : String) {
        ioThread {
            val database = DataRepository(MyApplication.getInstance())
            lessonWords = database.getWordsForLesson(wordIds, localeLearn, localeMain).toMutableList()
            assign(lessonWords)
        }
    }
    /**
     * Each word's media is fetched in its own background task, which writes back to the same
     * index. Unlike assignFirstTime, no Learned rows or lastLessonWords are stored here.
     */
    private fun assign(lessonWords: MutableList<LessonWords>) {
        for (i: Int in 0 .. lessonWords.size - 1) {
            val words = lessonWords[i]
            ioThread {
                val database = DataRepository(MyApplication.getInstance())
                val mediaList = database.getMediaByWordIdSync(words.wordId)
                words.media = ArrayList(mediaList)
                lessonWords[i] = words
                // The task for the last word starts the lesson
                if (i == lessonWords.size - 1) {
                    initializeLesson(lessonWords)
                }
            }
        }
    }

}
