package com.dravovel.high5.aui.lesson

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.high5.AppStarter
import com.dravovel.high5.R
import com.dravovel.high5.TestData
import com.dravovel.high5.aui.ChooseNewWordsActivity
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.lesson.utils.ResultActivity
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configserver.ConfigServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource

/** The lesson steps driven page by page through their views, on the sample data. */
@RunWith(RobolectricTestRunner::class)
class LessonTest {
    private lateinit var server: ConfigServer
    private lateinit var repo: DataRepository
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun sampleData() {
        server = ConfigServer.start()
        FirebaseRemoteConfig.serverValues["vocabulary_base_url"] = server.url
        // Clips and slides play as long media, so no completion or loop fires during a test.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // A speech recognition service and the microphone permission, as on a phone with Google.
        val recognizer = ComponentName("com.google.android.googlequicksearchbox", "Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        repo = DataRepository(MyApplication.getInstance())
        TestData.seedSampleWords(repo)
        TinyDB.localeLearn = "en_US"
        TinyDB.localeMain = "de_DE"
    }

    @After
    fun stop() = server.stop()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun next(): Activity {
        val intent = AppStarter.awaitNextStarted() ?: error("no next screen")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun pos(a: Activity) = a.findViewById<ViewPager2>(R.id.view_pager).currentItem

    /** The fragment of the pager page now shown. */
    private fun page(a: Activity): Fragment =
        (a as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pos(a)}")!!

    /** Answers pages (given the page index and its fragment) until the step starts the next one. */
    private fun step(a: Activity, wait: Long, answer: (Int, Fragment) -> Unit): Activity {
        while (shadowOf(app).peekNextStartedActivity() == null) {
            idle(50)
            answer(pos(a), page(a))
            idle(wait)
        }
        return next()
    }

    private fun pick(f: Fragment, text: String, right: Boolean = true) =
        listOf(R.id.option_A, R.id.option_B, R.id.option_C, R.id.option_D)
            .map { f.requireView().findViewById<TextView>(it) }
            .first { (it.text.toString() == text) == right }.performClick()

    private fun say(f: Fragment, words: String) {
        f.requireView().findViewById<View>(R.id.toggleButton).performClick()
        val speech = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        speech.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words))
        })
    }

    @Test
    fun fiveWordLessonWithOneMissStoresScoresAndShowsResults() {
        val choose = Robolectric.buildActivity(ChooseNewWordsActivity::class.java).setup().get()
        // What the choose screen's adapter calls once five words are added.
        choose.onAdded(mutableListOf("w01", "w02", "w03", "w04", "w05"))
        var a = next()
        assertEquals(ShowWordsActivity::class.java, a.javaClass)
        a = step(a, 600) { p, f ->
            // Through the word's slides to the last one, where the tick shows.
            repeat(ShowWordsActivity.studyWords!![p].media.size) { f.requireView().findViewById<View>(R.id.btnNext).performClick() }
            f.requireView().findViewById<Button>(R.id.btn_tick).performClick()
        }
        assertEquals(PictureOptionsActivity::class.java, a.javaClass)
        // The first picture is answered wrong once: its word comes back as a last page.
        var missed = ""
        a = step(a, 1100) { p, f ->
            val word = PictureOptionsActivity.studyWords!![p]
            if (p == 0) missed = word.wordId
            pick(f, word.wordLearn, right = p != 0)
        }
        assertEquals(MainLearnActivity::class.java, a.javaClass)
        a = step(a, 600) { p, f -> pick(f, MainLearnActivity.studyWords!![p].wordLearn) }
        assertEquals(LearnMainActivity::class.java, a.javaClass)
        a = step(a, 600) { p, f -> pick(f, LearnMainActivity.studyWords!![p].wordMain) }
        assertEquals(PictureTypeActivity::class.java, a.javaClass)
        a = step(a, 1600) { p, f ->
            val rows = f.requireView().findViewById<ViewGroup>(R.id.linearLayoutButtons)
            val letters = (0 until rows.childCount).flatMap { r ->
                (rows.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) as Button } }
            }
            for (c in PictureTypeActivity.studyWords!![p].wordLearn) {
                letters.first { it.visibility == View.VISIBLE && it.text.toString() == (if (c == ' ') "␣" else "$c") }.performClick()
            }
        }
        assertEquals(SoundPictureActivity::class.java, a.javaClass)
        a = step(a, 600) { _, f ->
            val right = f.javaClass.getDeclaredField("correctOption").apply { isAccessible = true }.getInt(f)
            f.requireView().findViewById<ImageView>(if (right == 0) R.id.imageViewQuestionA else R.id.imageViewQuestionB).performClick()
        }
        assertEquals(PictureVoiceActivity::class.java, a.javaClass)
        a = step(a, 1100) { p, f -> say(f, PictureVoiceActivity.studyWords!![p].wordLearn) }
        assertEquals(ResultActivity::class.java, a.javaClass)

        // Every step stored 3 per word, but for the missed picture (2).
        val scores = repo.getLearnedWordsSync().associate { it.wid to listOf(it.po, it.ml, it.lm, it.pt, it.sp, it.pv) }
        assertEquals(5, scores.size)
        scores.forEach { (wid, s) -> assertEquals(wid, listOf(if (wid == missed) 2 else 3, 3, 3, 3, 3, 3), s) }
        // 89 of 90 points: 89 * 50 / 9 = 494 over 5 words, 98.8 rounded up.
        idle(1500)
        assertEquals("99", a.findViewById<TextView>(R.id.txtTotalScore).text.toString())
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(5, list.adapter!!.itemCount)
        val stars = (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.txtWord).text.toString() to
                shadowOf(it.findViewById<ImageView>(R.id.imgStar).drawable).createdFromResId
        }
        val missedWord = PictureVoiceActivity.studyWords?.first { it.wordId == missed }?.wordLearn
            ?: repo.getWordsForLesson(listOf(missed), "en_US", "de_DE")[0].wordLearn
        stars.forEach { (w, star) -> assertEquals(w, if (w == missedWord) R.drawable.ic_star_2_5 else R.drawable.ic_star_3, star) }
        // The heart marks the word as a favourite.
        list.getChildAt(0).findViewById<View>(R.id.imgHeart).performClick()
        assertEquals(1, TinyDB.favWords.size)
    }
}
