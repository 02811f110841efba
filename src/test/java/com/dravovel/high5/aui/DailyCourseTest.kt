/*
 * Each test starts the config server and points remote config at it. It then seeds the sample
 * words into Room, clears learned rows and sets English as the learn locale and German as the main
 * locale. The screens are driven under Robolectric. A screen started by another is only recorded,
 * so next() builds it from the recorded intent. step() answers whatever pager page is showing,
 * idling the main looper between answers, until the screen starts its successor. The tests then
 * check the scores and flags left in Room and TinyDB, and what the result and learn screens show.
 */
package com.dravovel.high5.aui

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.high5.AppStarter
import com.dravovel.high5.R
import com.dravovel.high5.TestData
import com.dravovel.high5.aui.base.QuickRepetitionActivity
import com.dravovel.high5.aui.base.SystematicRepeatActivity
import com.dravovel.high5.aui.base.fragment.LearnFragment
import com.dravovel.high5.aui.base.wordsetting.HiddenWordsFragment
import com.dravovel.high5.aui.base.wordsetting.WordSettingsActivity
import com.dravovel.high5.aui.lesson.LearnMainActivity
import com.dravovel.high5.aui.lesson.MainLearnActivity
import com.dravovel.high5.aui.lesson.PictureOptionsActivity
import com.dravovel.high5.aui.lesson.PictureTypeActivity
import com.dravovel.high5.aui.lesson.PictureVoiceActivity
import com.dravovel.high5.aui.lesson.ShowWordsActivity
import com.dravovel.high5.aui.lesson.SoundPictureActivity
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.lesson.utils.ResultActivity
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import com.dravovel.high5.room.entity.LessonWords
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configserver.ConfigServer
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource

/** The daily course on the sample data: choosing words, the lesson steps page by page, results, repeat. */
@RunWith(RobolectricTestRunner::class)
class DailyCourseTest {
    /**
     * Started in sampleData and stopped in stop(), so each test gets its own server.
     */
    private lateinit var server: ConfigServer
    /**
     * Built per test. Its main words, media and learned rows are cleared in sampleData because the
     * database keeps them between tests.
     */
    private lateinit var repo: DataRepository
    /**
     * Used for the shadows that fake installed services, permissions and started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test; all its state is in place before any screen is built.
     */
    @Before
    fun sampleData() {
        server = ConfigServer.start()
        // Set before any activity exists, so the app's remote config value points at the local
        // server.
        FirebaseRemoteConfig.serverValues["vocabulary_base_url"] = server.url
        // Clips and slides play as long media, so no completion or loop fires during a test.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        // A speech recognition service and the microphone permission, as on a phone with Google.
        val recognizer = ComponentName("com.google.android.googlequicksearchbox", "Recognizer")
        // Registers a recognition service component and gives it an intent filter for
        // RecognitionService's interface, so a query for recognition services finds it.
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        // Granted in advance, so the voice step never hits a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        repo = DataRepository(MyApplication.getInstance())
        TestData.seedSampleWords(repo)
        // Clears scores and repeat state from earlier tests, so each test starts with only the
        // learned rows it inserts itself.
        repo.deleteAllLearned()
        // English to learn with German as the main language; the getWordsForLesson calls below
        // pass the same pair.
        TinyDB.localeLearn = "en_US"
        TinyDB.localeMain = "de_DE"
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the main looper's clock by ms and runs every message that becomes due in that span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * awaitNextStarted takes the next recorded start intent. Building and setting up its activity
     * is what actually runs the screen. The call fails when nothing is started within
     * awaitNextStarted's limit.
     */
    private fun next(): Activity {
        val intent = AppStarter.awaitNextStarted() ?: error("no next screen")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The index of the page the screen's ViewPager2 is showing.
     */
    private fun pos(a: Activity) = a.findViewById<ViewPager2>(R.id.view_pager).currentItem

    /** The fragment of the pager page now shown. */
    private fun page(a: Activity): Fragment =
        (a as FragmentActivity).supportFragmentManager.findFragmentByTag("f${pos(a)}")!!

    /** Answers pages (given the page index and its fragment) until the step starts the next one. */
    private fun step(a: Activity, wait: Long, answer: (Int, Fragment) -> Unit): Activity {
        // peekNextStartedActivity only looks and does not consume, so next() can still take the
        // intent after the loop. Each round idles 50 ms so the page is ready, answers it, then
        // idles wait ms so the screen can move on.
        while (shadowOf(app).peekNextStartedActivity() == null) {
            idle(50)
            answer(pos(a), page(a))
            idle(wait)
        }
        // Takes the intent seen by the loop and builds the following step.
        return next()
    }

    /**
     * Looks only at the option views present in the layout. With right true it clicks the first
     * option whose text equals text; with right false it clicks the first one that differs.
     * first() throws if none qualifies.
     */
    private fun pick(f: Fragment, text: String, right: Boolean = true) =
        listOf(R.id.option_A, R.id.option_B, R.id.option_C, R.id.option_D)
            .mapNotNull { f.requireView().findViewById<TextView>(it) }
            .first { (it.text.toString() == text) == right }.performClick()

    /**
     * Turns the mic on, ends speech on the recognizer that the toggle created, then delivers words
     * as its only recognition result.
     */
    private fun say(f: Fragment, words: String) {
        f.requireView().findViewById<View>(R.id.toggleButton).performClick()
        // The recognizer created by the toggle click just above.
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        val speech = Shadow.extract<ShadowSpeechRecognizer>(recognizer)
        speech.triggerOnEndOfSpeech()
        // The toggle going off makes no new recognizer, and the one that heard stays for its results.
        assertSame(recognizer, ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertFalse(speech.isDestroyed)
        // A single candidate in RESULTS_RECOGNITION, so the screen compares the word against
        // exactly words.
        speech.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words))
        })
    }

    @Test
    fun fiveWordLessonWithOneMissStoresScoresAndShowsResults() {
        // Built directly rather than through the launcher, so the lesson starts without going
        // through login or intro.
        val choose = Robolectric.buildActivity(ChooseNewWordsActivity::class.java).setup().get()
        // What the choose screen's adapter calls once five words are added.
        choose.onAdded(mutableListOf("w01", "w02", "w03", "w04", "w05"))
        // The first lesson step, started by onAdded.
        var a = next()
        assertEquals(ShowWordsActivity::class.java, a.javaClass)
        // Leaving asks first: back opens the exit question, and cancel stays in the lesson.
        (a as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Still running after the cancel, so the later steps run in this same activity.
        assertFalse(a.isFinishing)
        // For each page, btnNext is clicked once per media item of that page's word, then the tick
        // is clicked.
        a = step(a, 600) { p, f ->
            // Through the word's slides to the last one, where the tick shows.
            repeat(ShowWordsActivity.studyWords!![p].media.size) { f.requireView().findViewById<View>(R.id.btnNext).performClick() }
            f.requireView().findViewById<Button>(R.id.btn_tick).performClick()
        }
        assertEquals(PictureOptionsActivity::class.java, a.javaClass)
        // The first picture is answered wrong once: its word comes back as a last page.
        var missed = ""
        // The 1100 ms wait leaves time for the screen's answer delay. Page 0 is answered wrong.
        // Its repeated page has a later index, so it is answered right.
        a = step(a, 1100) { p, f ->
            val word = PictureOptionsActivity.studyWords!![p]
            // Kept so the lower score and the fewer stars can be checked against this word.
            if (p == 0) missed = word.wordId
            pick(f, word.wordLearn, right = p != 0)
        }
        assertEquals(MainLearnActivity::class.java, a.javaClass)
        // Picks the learn-language word as the answer.
        a = step(a, 600) { p, f -> pick(f, MainLearnActivity.studyWords!![p].wordLearn) }
        assertEquals(LearnMainActivity::class.java, a.javaClass)
        // Reverse direction: the answer to pick is the main-language word.
        a = step(a, 600) { p, f -> pick(f, LearnMainActivity.studyWords!![p].wordMain) }
        assertEquals(PictureTypeActivity::class.java, a.javaClass)
        // The letter buttons sit in rows inside linearLayoutButtons. They are flattened into one
        // list, then the word is typed character by character.
        a = step(a, 1600) { p, f ->
            val rows = f.requireView().findViewById<ViewGroup>(R.id.linearLayoutButtons)
            val letters = (0 until rows.childCount).flatMap { r ->
                (rows.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) as Button } }
            }
            for (c in PictureTypeActivity.studyWords!![p].wordLearn) {
                // Only visible buttons are candidates. A space in the word is matched by the
                // button labelled ␣.
                letters.first { it.visibility == View.VISIBLE && it.text.toString() == (if (c == ' ') "␣" else "$c") }.performClick()
            }
        }
        assertEquals(SoundPictureActivity::class.java, a.javaClass)
        // Reads the fragment's private correctOption field by reflection. 0 selects picture A, and
        // any other value selects picture B.
        a = step(a, 600) { _, f ->
            val right = f.javaClass.getDeclaredField("correctOption").apply { isAccessible = true }.getInt(f)
            f.requireView().findViewById<ImageView>(if (right == 0) R.id.imageViewQuestionA else R.id.imageViewQuestionB).performClick()
        }
        assertEquals(PictureVoiceActivity::class.java, a.javaClass)
        // Says the exact learn word, so every page matches.
        a = step(a, 1100) { p, f -> say(f, PictureVoiceActivity.studyWords!![p].wordLearn) }
        // After the voice step the lesson ends on the result screen.
        assertEquals(ResultActivity::class.java, a.javaClass)

        // Every step stored 3 per word, but for the missed picture (2).
        val scores = repo.getLearnedWordsSync().associate { it.wid to listOf(it.po, it.ml, it.lm, it.pt, it.sp, it.pv) }
        // One learned row per lesson word, with no duplicates from the repeated page.
        assertEquals(5, scores.size)
        // The word id is the assertion message, so a failure names the word.
        scores.forEach { (wid, s) -> assertEquals(wid, listOf(if (wid == missed) 2 else 3, 3, 3, 3, 3, 3), s) }
        // 89 of 90 points: 89 * 50 / 9 = 494 over 5 words, 98.8 rounded up.
        idle(1500)
        assertEquals("99", a.findViewById<TextView>(R.id.txtTotalScore).text.toString())
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        // One row per lesson word.
        assertEquals(5, list.adapter!!.itemCount)
        // Maps each laid-out row's word text to the drawable resource its star was created from.
        val stars = (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.txtWord).text.toString() to
                shadowOf(it.findViewById<ImageView>(R.id.imgStar).drawable).createdFromResId
        }
        // Takes the missed word's learn text from the last step's list, or from Room if that list
        // is null.
        val missedWord = PictureVoiceActivity.studyWords?.first { it.wordId == missed }?.wordLearn
            ?: repo.getWordsForLesson(listOf(missed), "en_US", "de_DE")[0].wordLearn
        // The missed word shows the 2.5-star drawable; every other word shows 3 stars.
        stars.forEach { (w, star) -> assertEquals(w, if (w == missedWord) R.drawable.ic_star_2_5 else R.drawable.ic_star_3, star) }
        // The heart marks the word as a favourite; the info icon shows the stars per exercise.
        val row = list.getChildAt(0)
        // Tapping the heart adds this row's word to TinyDB.favWords.
        row.findViewById<View>(R.id.imgHeart).performClick()
        // Exactly one favourite, because favWords started empty in this test.
        assertEquals(1, TinyDB.favWords.size)
        row.findViewById<View>(R.id.imgInfo).performClick()
        val details = ShadowDialog.getLatestDialog()
        val rowWord = row.findViewById<TextView>(R.id.txtWord).text.toString()
        // In the details dialog the picture-options star is 2 for the missed word and 3 otherwise.
        // The picture-voice star below is always 3.
        assertEquals(if (rowWord == missedWord) R.drawable.ic_star_2 else R.drawable.ic_star_3,
            shadowOf(details.findViewById<ImageView>(R.id.imageViewPictureOptions).drawable).createdFromResId)
        assertEquals(R.drawable.ic_star_3, shadowOf(details.findViewById<ImageView>(R.id.imageViewPictureVoice).drawable).createdFromResId)
        details.dismiss()
        // Back leads to the main screen.
        a.findViewById<View>(R.id.btnBack).performClick()
        // The class name is compared as a string; nextStartedActivity consumes the recorded
        // intent.
        assertEquals("com.dravovel.high5.aui.base.MainActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Inserts a zero-score learned row for each id, in en_US and dated now, so a step has an
     * existing row to update.
     */
    private fun learned(vararg ids: String) = ids.forEach {
        repo.insertLearned(Learned(it, 0, 0, 0, 0, 0, 0, 0, "en_US", Date(), 0, false))
    }

    @Test
    fun pictureVoiceScoresAMissThenAMatch() {
        // The lesson step reads its words from TinyDB.studyWords, so it can be built directly
        // without a choose screen.
        TinyDB.studyWords = repo.getWordsForLesson(listOf("w01", "w02", "w03", "w04"), "en_US", "de_DE")
        // Without these rows the voice score would have no row to land in, and the pv check below
        // would find nothing.
        learned("w01", "w02", "w03", "w04")
        val a = Robolectric.buildActivity(PictureVoiceActivity::class.java).setup().get()
        // Lets the pager create and attach its first page before say() looks it up.
        idle(50)
        val word = PictureVoiceActivity.studyWords!![0]
        // Far more than two edits from the word: a miss, the page stays.
        say(page(a), "xylophone")
        idle(1100)
        // The miss keeps the pager on page 0.
        assertEquals(0, pos(a))
        // Heard with a slip of one letter: within the Levenshtein limit of 2.
        say(page(a), word.wordLearn.dropLast(1))
        idle(1100)
        // The match moves the pager to the next page.
        assertEquals(1, pos(a))
        // One miss then a match scores 2, where a first-try match scores 3 in the lesson test.
        assertEquals(2, repo.getLearnedWordsSync().first { it.wid == word.wordId }.pv)
    }

    @Test
    fun hidingAWordTakesItOutOfTheCandidates() {
        // Level 1 with categories 1 and 2, the same filter that TestData.wordIds applies below.
        TinyDB.level = "1"
        TinyDB.setCategories(listOf("1", "2"))
        // Builds a fresh choose screen and returns it with its pager, after 100 ms for the
        // candidate list to load.
        fun candidates(): Pair<ChooseNewWordsActivity, ViewPager> {
            val a = Robolectric.buildActivity(ChooseNewWordsActivity::class.java).setup().get()
            idle(100)
            return a to a.findViewById(R.id.pager)
        }
        val (a, pager) = candidates()
        // Level 1 of the sample data in categories 1 and 2.
        val level1 = TestData.wordIds("1", "1", "2")
        // Every sample word of that level and those categories is a candidate.
        assertEquals(level1.size, pager.adapter!!.count)
        val shown = pager.getChildAt(0)
        // Finds the id of the card shown first by matching its learn text against Room.
        val hidden = level1.first {
            repo.getWordsForLesson(listOf(it), "en_US", "de_DE")[0].wordLearn ==
                shown.findViewById<TextView>(R.id.txtLearn).text.toString()
        }
        shown.findViewById<View>(R.id.btnHideWord).performClick()
        // Confirms the hide question.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        // Only that id is hidden, and the open pager drops exactly one card.
        assertEquals(listOf(hidden), TinyDB.hiddenWords)
        assertEquals(level1.size - 1, pager.adapter!!.count)
        // A new screen built after this one still leaves the word out, which shows that the hide
        // was stored in TinyDB.
        a.finish()
        val (b, again) = candidates()
        assertEquals(level1.size - 1, again.adapter!!.count)
        // Word settings put the word back; the list is rebuilt when they report success.
        b.findViewById<View>(R.id.btnSettings).performClick()
        // Peeked so the same request can start the settings screen and later be matched by
        // receiveResult.
        val request = shadowOf(b).peekNextStartedActivityForResult().intent
        val settings = Robolectric.buildActivity(WordSettingsActivity::class.java, request).setup().get()
        // Selecting page 2 makes the pager create the hidden-words fragment, which is found below
        // by its type.
        settings.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        idle(200)
        val hiddenPage = settings.supportFragmentManager.fragments.first { it is HiddenWordsFragment }.requireView()
        // The only hidden word is in the first row; checking it and tapping add-back returns it.
        hiddenPage.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.checkBox).performClick()
        hiddenPage.findViewById<View>(R.id.btnAddBack).performClick()
        assertTrue(TinyDB.hiddenWords.isEmpty())
        settings.findViewById<View>(R.id.btnBack).performClick()
        // Delivers the settings screen's RESULT_OK and result intent to b, as Android would when
        // the settings screen closes.
        shadowOf(b).receiveResult(request, Activity.RESULT_OK, shadowOf(settings).resultIntent)
        idle(100)
        // The pager of b, which was already open, is rebuilt with the full list.
        assertEquals(level1.size, again.adapter!!.count)
    }

    @Test
    fun dayFinishedQuickRepetitionThenANewDay() {
        // Six learned words. A word limit of 1 with 1 already taken uses up the day's quota.
        learned("w01", "w02", "w03", "w04", "w05", "w06")
        TinyDB.systematicRepeatDone = true
        TinyDB.wordLimit = 1
        TinyDB.takenWordCount = 1
        // 86,400,000 ms is one day, so the stored day is yesterday.
        TinyDB.today = Date(System.currentTimeMillis() - 86_400_000L)
        // A plain AppCompatActivity hosts LearnFragment. commitNow attaches the fragment at once,
        // before the looper is idled.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LearnFragment()).commitNow()
        idle(200)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.layoutDayFinished).visibility)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.buttonNewDay).visibility)
        // Day finished: a quick repetition of 5 of the 6 learned words, for a limit of one set.
        host.findViewById<View>(R.id.buttonDayFinished).performClick()
        // The activity that the day-finished button started.
        val a = next()
        assertEquals(QuickRepetitionActivity::class.java, a.javaClass)
        assertEquals(5, QuickRepetitionActivity.NUM_ITEMS)
        // Answers right until the repetition screen starts another screen.
        while (shadowOf(app).peekNextStartedActivity() == null) {
            pick(page(a), QuickRepetitionActivity.studyWords!![pos(a)].wordLearn)
            idle(600)
        }
        // The pager stops on index 4, the fifth and last page.
        assertEquals(4, pos(a))
        // A new day: the course advances, the day's count restarts and a trial day is used.
        val course = TinyDB.courseNumber
        host.findViewById<View>(R.id.buttonNewDay).performClick()
        assertEquals(course + 1, TinyDB.courseNumber)
        assertEquals(0, TinyDB.takenWordCount)
        // 2 trial days left. The premium panel's text puts the same 2 in place of #trialNumber.
        assertEquals(2, TinyDB.trialPeriod)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.layoutPremiumInfo).visibility)
        assertEquals(app.getString(R.string.x_days_remaining_until_trial_period_ends).replace("#trialNumber", "2"),
            host.findViewById<TextView>(R.id.txtDescriptionPI).text.toString())
        // Going on: the new day starts with the systematic repeat of the words learned (repeat 0).
        host.findViewById<View>(R.id.buttonContinueTrial).performClick()
        // Lets the fragment show its next panel after the trial button.
        idle(200)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.layoutSystematicRepeat).visibility)
    }

    @Test
    fun systematicRepeatFromTheLearnTabUpdatesRepeat() {
        learned("w01", "w02")
        // With the repeat not yet done, LearnFragment shows the repeat panel.
        TinyDB.systematicRepeatDone = false
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LearnFragment()).commitNow()
        idle(200)
        val repeatPanel = host.findViewById<View>(R.id.layoutSystematicRepeat)
        assertEquals(View.VISIBLE, repeatPanel.visibility)
        host.findViewById<View>(R.id.buttonSystematicRepeat).performClick()
        // The activity that the repeat button started.
        var a = next()
        assertEquals(SystematicRepeatActivity::class.java, a.javaClass)
        // A wrong pick is marked and the page stays; the right one moves on.
        pick(page(a), SystematicRepeatActivity.studyWords!![pos(a)].wordLearn, right = false)
        idle(600)
        // The wrong pick leaves the pager on page 0.
        assertEquals(0, pos(a))
        // Answers right until the screen starts another screen.
        while (shadowOf(app).peekNextStartedActivity() == null) {
            pick(page(a), SystematicRepeatActivity.studyWords!![pos(a)].wordLearn)
            idle(600)
        }
        assertEquals("com.dravovel.high5.aui.base.MainActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // The finished round sets the flag that hides the repeat panel.
        assertTrue(TinyDB.systematicRepeatDone)
        // The round's end moves every word one step on the schedule (0 -> 1) and clears isRepeated.
        var rows = repo.getLearnedWordsSync()
        // The repeat update can arrive after the screen has closed. This polls up to 100 times,
        // each time sleeping 20 ms and idling 10 ms, until every row's repeat is 1.
        repeat(100) { if (rows.any { it.repeat != 1 }) { Thread.sleep(20); idle(10); rows = repo.getLearnedWordsSync() } }
        rows.forEach { assertEquals(1, it.repeat); assertFalse(it.isRepeated) }
    }

    @Test
    fun aReplayedStepStartsFromFreshScores() {
        val ids = listOf("w01", "w02", "w03", "w04", "w05")
        TinyDB.studyWords = repo.getWordsForLesson(ids, "en_US", "de_DE")
        learned(*ids.toTypedArray())
        // The first run misses its first picture once; the replay ("learn words") answers all right.
        for (run in 0..1) {
            // The same words run twice. Each run is destroyed before the next, so the replay is a
            // fresh activity.
            val c = Robolectric.buildActivity(PictureOptionsActivity::class.java).setup()
            step(c.get(), 1100) { p, f -> pick(f, PictureOptionsActivity.studyWords!![p].wordLearn, right = run == 1 || p != 0) }
            c.destroy()
        }
        // All five end at 3. The replay's all-right run replaces the first run's 2 for the missed
        // word.
        assertEquals(List(5) { 3 }, repo.getLearnedWordsSync().map { it.po })
    }

    @Test
    fun aRecreatedLessonStepKeepsItsWords() {
        // Ids w01 to w08, with their media attached to each word.
        val ids = (1..8).map { "w0$it" }
        TinyDB.studyWords = repo.getWordsForLesson(ids, "en_US", "de_DE")
            .onEach { it.media = ArrayList(repo.getMediaByWordIdSync(it.wordId)) }
        learned(*ids.toTypedArray())
        // Getters for each step's static studyWords, read before and after recreate().
        val steps = mapOf<Class<out Activity>, () -> List<LessonWords>?>(
            PictureOptionsActivity::class.java to { PictureOptionsActivity.studyWords },
            MainLearnActivity::class.java to { MainLearnActivity.studyWords },
            LearnMainActivity::class.java to { LearnMainActivity.studyWords },
            PictureTypeActivity::class.java to { PictureTypeActivity.studyWords },
            SoundPictureActivity::class.java to { SoundPictureActivity.studyWords },
            PictureVoiceActivity::class.java to { PictureVoiceActivity.studyWords })
        for ((step, words) in steps) {
            // One step at a time: each is destroyed before the next one is built.
            val c = Robolectric.buildActivity(step).setup()
            // The word order the step chose before recreate().
            val order = words()!!.map { it.wordId }
            // As on turning the phone: the pages come back with the words in the same order.
            c.recreate()
            // Lets the recreated pager restore its pages.
            idle(50)
            // The step's name is the assertion message, so a failure names the step that lost its
            // order.
            assertEquals(step.simpleName, order, words()!!.map { it.wordId })
            c.destroy()
        }
    }
}
