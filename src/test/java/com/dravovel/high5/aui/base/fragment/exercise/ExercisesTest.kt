/*
 * Drives the exercise screens under Robolectric against eight learned sample words: the exercises
 * tab, the quiz and its result screen, the word picker feeding a practice lesson, and the booster,
 * listening, writing and pronunciation exercises. Before each test, learnEightWords points the
 * remote-config base URL at a ConfigServer, sets the TinyDB locales, opens a fresh Room database
 * and seeds it with TestData and eight Learned rows. After each test, closeDatabase undoes this in
 * reverse order so the next test starts clean. Time is virtual: idle moves the main looper clock,
 * while await also lets real time pass so Room's own threads can deliver. Checks read on-screen
 * text through the View.text helper.
 */
package com.dravovel.high5.aui.base.fragment.exercise

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.high5.R
import com.dravovel.high5.TestData
import com.dravovel.high5.aui.base.MainActivity
import com.dravovel.high5.aui.base.fragment.ExercisesFragment
import com.dravovel.high5.aui.base.fragment.exercise.listening.ListeningExerciseActivity
import com.dravovel.high5.aui.base.fragment.exercise.listening.notification.CreateNotification
import com.dravovel.high5.aui.base.fragment.exercise.pronunciation.PronunciationExerciseActivity
import com.dravovel.high5.aui.base.fragment.exercise.quiz.QuizResultActivity
import com.dravovel.high5.aui.base.fragment.exercise.quiz.VisualTestActivity
import com.dravovel.high5.aui.base.fragment.exercise.visualbooster.VisualBoosterExerciseActivity
import com.dravovel.high5.aui.base.fragment.exercise.writing.WritingExerciseActivity
import com.dravovel.high5.aui.lesson.ShowWordsActivity
import com.dravovel.high5.aui.wordpick.WordsPickerActivity
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.AppDatabase
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import com.dravovel.high5.room.entity.LearnedPlus
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configserver.ConfigServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.time.Duration
import java.util.Date

/** The exercises tab's jobs on the sample words, with eight of them learned as a lesson leaves them. */
@RunWith(RobolectricTestRunner::class)
class ExercisesTest {
    /**
     * The application Robolectric creates for each test; the repository, started activities and
     * system-service shadows are all reached through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for every test, so each test gets its own server, which
     * closeDatabase stops.
     */
    private val server = ConfigServer.start()
    /**
     * Filled at the end of setup from the learned rows joined with their texts. The booster,
     * listening and pronunciation tests expect words[0] and words[1] to be shown first and second,
     * so this order must match the screens' order.
     */
    private lateinit var words: List<LearnedPlus>

    /**
     * Order matters here: the base URL is set before the looper runs the queued fetch, and the
     * database singleton is cleared before DataRepository opens it, so the seed goes into a new
     * database.
     */
    @Before
    fun learnEightWords() {
        // activities get display contexts, as on a device (the picker reads its display)
        System.setProperty("robolectric.createActivityContexts", "true")
        // pictures and speech come from the config-server stand-in, once the helper's queued
        // remote-config fetch has run (else they ask the built-in default host)
        FirebaseRemoteConfig.serverValues["vocabulary_base_url"] = server.url
        // 100 ms of virtual time runs the queued fetch, so the URL is in place before any screen
        // loads media.
        idle(100)
        // Every clip reports a 400 ms duration with no preparation delay, which the timed
        // listening steps rely on.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        TinyDB.localeLearn = "en_US"
        TinyDB.localeMain = "de_DE"
        // a database left open by an earlier test class must not be reused
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val repo = DataRepository(app)
        TestData.seedSampleWords(repo)
        // Rows for w01 to w08; the template only gives these ids while i stays below 10. The 18
        // equals the sum of the six 3s before it.
        for (i in 1..8) repo.insertLearned(Learned("w0$i", 3, 3, 3, 3, 3, 3, 18, "en_US", Date(), 0, true))
        words = repo.getLearnedPlusWordsSync("en_US", "de_DE")
    }

    /**
     * Clears in reverse order of setup. The database is closed through getDatabase, then INSTANCE
     * is nulled again so no later test gets the closed instance.
     */
    @After
    fun closeDatabase() {
        System.clearProperty("robolectric.createActivityContexts")
        FirebaseRemoteConfig.serverValues.clear()
        server.stop()
        AppDatabase.getDatabase(app)!!.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Advances the main looper's virtual clock by ms and runs every task that falls due; no real
     * time passes.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls done up to 300 times. Each round advances 20 ms of virtual time and sleeps 10 ms of
     * real time, so work on other threads can finish. After 6 s of virtual time the test fails
     * with "no <what>".
     */
    private fun await(what: String, done: () -> Boolean) {
        repeat(300) { if (done()) return; idle(20); Thread.sleep(10) }
        error("no $what")
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Covers three states of the tab, each showing exactly one panel: learned words show the
     * tiles, no learned words show the no-words panel, and a zero trial period shows the premium
     * panel, whose button starts StartLikeProActivity.
     */
    @Test
    fun tabShowsTilesTheNoWordsPanelOrPastTheTrialThePremiumPanel() {
        TinyDB.updated = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects another tab and then the exercises tab again, so each call sees the current data
        // and TinyDB state.
        fun openTab(): View {
            main.findViewById<View>(R.id.navigation_learn).performClick()
            main.findViewById<View>(R.id.navigation_exercises).performClick()
            idle(100)
            return main.findViewById(R.id.container)
        }
        // Lists which of the four panels are on screen; each state expects a single one.
        fun View.shown() = listOf(R.id.loadingLayout, R.id.layoutMainNested, R.id.layoutNoWords, R.id.layoutPremium)
            .filter { findViewById<View>(it).isShown }
        val tab = openTab()
        await("tiles") { tab.shown() == listOf(R.id.layoutMainNested) }
        // The first tile sits two levels into layoutMainNested, and its title is the first
        // grandchild of that tile.
        val first = (tab.findViewById<ViewGroup>(R.id.layoutMainNested).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(R.id.layoutMemorizing to app.getString(R.string.visual_booster),
            first.id to ((first.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())

        DataRepository(app).deleteAllLearned()
        val empty = openTab()
        await("no words panel") { empty.shown() == listOf(R.id.layoutNoWords) }

        TinyDB.trialPeriod = 0
        val pastTrial = openTab()
        // No await: the premium panel is expected as soon as the tab is reopened.
        assertEquals(listOf(R.id.layoutPremium), pastTrial.shown())
        pastTrial.findViewById<View>(R.id.buttonSeePlans).performClick()
        assertEquals(StartLikeProActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /**
     * A five-question translation quiz with the timer off; page 0 is answered wrong and the other
     * four right, giving 4/5, one miss and 80.
     */
    @Test
    fun quizWithOneWrongAnswerShowsTheScoreAndListsThatWord() {
        TinyDB.exerciseType = ExerciseType.TRANSLATION_TEST.name
        TinyDB.quizTimeActive = false
        TinyDB.numberOfQuestions = 5
        val quiz = Robolectric.buildActivity(VisualTestActivity::class.java).setup().get()
        await("questions") { quiz.window.decorView.text(R.id.txtCount) == "1 / 5" }
        // Questions show the main-language word and the right option is its learn-language word,
        // so this map gives the answer to each question.
        val learnOf = words.associate { it.wordMain to it.wordLearn }
        var wrong = ""
        for (page in 0 until 5) {
            // Pages are fragments tagged "f" plus their position, the tag ViewPager2's
            // FragmentStateAdapter gives them; each page's view is awaited before use.
            await("page $page") { quiz.supportFragmentManager.findFragmentByTag("f$page")?.view != null }
            val v = quiz.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
            val asked = v.text(R.id.txtMain)
            val options = listOf(R.id.option_A, R.id.option_B, R.id.option_C, R.id.option_D).map { v.findViewById<TextView>(it) }
            // On page 0 the question is remembered and the first option that is not the answer is
            // tapped. On later pages single() demands exactly one right option.
            if (page == 0) wrong = asked
            (if (page == 0) options.first { "${it.text}" != learnOf[asked] } else options.single { "${it.text}" == learnOf[asked] }).performClick()
            // Half a second of virtual time lets the quiz advance after a tap.
            idle(500)
        }
        // The result screen is started from the application context, so its intent comes from the
        // app's shadow.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(QuizResultActivity::class.java.name, started.component!!.className)
        val result = Robolectric.buildActivity(QuizResultActivity::class.java, started).setup().get().window.decorView
        assertEquals("4/5", result.text(R.id.txtCorrectRate))
        assertEquals("1", result.text(R.id.txtWrongCount))
        // 80 is 4 right out of 5, scaled to 100.
        assertEquals("80", result.text(R.id.txtTotalScore))
        val list = result.findViewById<RecyclerView>(R.id.recyclerView)
        idle(100)
        // Only the missed word is listed: one row, matching the question remembered on page 0.
        assertEquals(1, list.childCount)
        assertEquals(wrong, list.getChildAt(0).text(R.id.txtMain))
    }

    /**
     * Opens the picker from the practice tile in a bare host and picks its first four rows. The
     * picker's result is handed back to the host, and the test expects a ShowWordsActivity lesson
     * with just those four ids in TinyDB.studyWords.
     */
    @Test
    fun practiceFromPickedWordsStartsALessonOnExactlyThem() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ExercisesFragment()).commitNow()
        host.findViewById<View>(R.id.layoutPractice).performClick()
        // The tile starts the picker for a result. The request's intent both builds the picker and
        // later matches the result.
        val request = shadowOf(host).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(WordsPickerActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        await("learned words") { list.childCount > 0 }
        // Rows show the learn word, so this map turns a tapped row back into its word id.
        val idOf = words.associate { it.wordLearn to it.wid }
        val picked = (0 until 4).map { i ->
            list.scrollToPosition(i)
            // Each row is scrolled into view and laid out before its holder is looked up.
            idle(100)
            list.findViewHolderForAdapterPosition(i)!!.itemView.let {
                it.findViewById<View>(R.id.mainLayout).performClick()
                idOf[it.text(R.id.txtWordLearn)]!!
            }
        }
        picker.findViewById<View>(R.id.btnOkay).performClick()
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are given to the host explicitly.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // generateSequence drains started activities until it finds ShowWordsActivity or none are
        // left; any intents before that one are consumed.
        await("lesson") {
            generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == ShowWordsActivity::class.java.name }
        }
        assertEquals(picked.toSet(), TinyDB.studyWords.map { it.wordId }.toSet())
        // The size check catches duplicates that the set comparison above would hide.
        assertEquals(4, TinyDB.studyWords.size)
    }

    @Test
    fun pickerFiltersFavouritesSearchesSortsThroughTheDialogAndSelectsAll() {
        // Two favourites, which is what the heart toggle filters down to.
        TinyDB.favWords = arrayListOf("w02", "w05")
        // w06 is changed through updatePO so that the ascending score sort below puts it first.
        DataRepository(app).updatePO("w06", 0)
        val picker = Robolectric.buildActivity(WordsPickerActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        await("learned words") { list.adapter?.itemCount == 8 }
        fun first(): String { list.scrollToPosition(0); idle(100); return list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.txtWordLearn) }
        val wordOf = words.associate { it.wid to it.wordLearn }

        picker.findViewById<View>(R.id.imgHeart).performClick()
        assertEquals(2, list.adapter!!.itemCount)
        picker.findViewById<View>(R.id.imgHeart).performClick()
        // The count of 1 holds only while the first three letters of w04's learn word match none
        // of the other seven words.
        picker.findViewById<TextView>(R.id.search_input_text).text = wordOf["w04"]!!.take(3)
        assertEquals(1 to wordOf["w04"], list.adapter!!.itemCount to first())
        // Clearing the search restores all eight rows before sorting.
        picker.findViewById<TextView>(R.id.search_input_text).text = ""

        picker.findViewById<View>(R.id.imgFilter).performClick()
        idle(100)
        // The filter dialog is a DialogFragment tagged FilterDialog; its spinner and search button
        // live in its view.
        val dialog = (picker.supportFragmentManager.findFragmentByTag("FilterDialog") as DialogFragment).requireView()
        dialog.findViewById<Spinner>(R.id.spinner_sort).setSelection(1) // score, ascending
        dialog.findViewById<View>(R.id.button_search).performClick()
        idle(100)
        assertEquals(wordOf["w06"], first())

        picker.findViewById<View>(R.id.checkAll).performClick()
        // Select-all marks all eight rows: the counter reads 8 and the confirm button becomes
        // visible.
        assertEquals("8" to View.VISIBLE, picker.window.decorView.text(R.id.txtChosenWordsNumber) to picker.findViewById<View>(R.id.btnOkay).visibility)
    }

    /**
     * With eight words the counter starts at 1 / 8 and steps once per 3 s of virtual time. After
     * the pause, 9 s pass without a change.
     */
    @Test
    fun visualBoosterShowsAWordEveryThreeSecondsUntilPaused() {
        TinyDB.plusWords = words
        val view = Robolectric.buildActivity(VisualBoosterExerciseActivity::class.java).setup().get().window.decorView
        assertEquals("1 / 8" to words[0].wordLearn, view.text(R.id.txtCount) to view.text(R.id.txtLearn))
        idle(3_000)
        assertEquals("2 / 8" to words[1].wordLearn, view.text(R.id.txtCount) to view.text(R.id.txtLearn))
        view.findViewById<View>(R.id.btnPlayPause).performClick()
        idle(9_000)
        assertEquals("2 / 8", view.text(R.id.txtCount))
    }

    /**
     * Plays the words aloud, pauses through the first notification action, resumes with the screen
     * button, and lets the five-minute sleep timer stop playback. The action's icon shows play
     * while paused and pause while playing.
     */
    @Test
    fun listeningPlaysPausesFromTheNotificationAndStopsAtTheTimer() {
        TinyDB.plusWords = words
        val screen = Robolectric.buildActivity(ListeningExerciseActivity::class.java).setup().get()
        val view = screen.window.decorView
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Reads the icon of the first action on the exercise's notification, which follows the
        // playback state.
        fun actionIcon() = notifications.getNotification(CreateNotification.notificationId).actions[0].getIcon().resId
        assertEquals("1 / 8" to words[0].wordLearn, view.text(R.id.txtCount) to view.text(R.id.txtLearn))
        // learn and main speech of the first word, each followed by the pause
        idle(7_000)
        // After 7 s the counter is on the second word and its main-language text is shown.
        assertEquals("2 / 8" to words[1].wordMain, view.text(R.id.txtCount) to view.text(R.id.txtMain))

        // Sending the action's PendingIntent pauses playback as a tap in the notification would;
        // 20 s later the counter has not moved.
        notifications.getNotification(CreateNotification.notificationId).actions[0].actionIntent.send()
        idle(20_000)
        assertEquals("2 / 8", view.text(R.id.txtCount))
        assertEquals(R.drawable.ic_play_circle_48dp, actionIcon())

        view.findViewById<View>(R.id.btnPlayPause).performClick()
        assertEquals(R.drawable.ic_pause_circle_48dp, actionIcon())
        view.findViewById<View>(R.id.btnTime).performClick()
        // The timer dialog's positive button starts the timer at its first step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the first step of the sleep timer: five minutes
        idle(4 * 60_000)
        // At four minutes the timer has not fired.
        assertEquals(R.drawable.ic_pause_circle_48dp, actionIcon())
        idle(61_000)
        // At 5 min 1 s playback has stopped: the timer text is empty and the icon shows play. The
        // counter then stays put for 30 s.
        assertEquals("" to R.drawable.ic_play_circle_48dp, view.text(R.id.txtTimer) to actionIcon())
        val stoppedAt = view.text(R.id.txtCount)
        idle(30_000)
        assertEquals(stoppedAt, view.text(R.id.txtCount))
    }

    /**
     * The first word gets one letter button per character. A wrong first tap adds nothing; tapping
     * the letters in order spells the word and moves on to the second word.
     */
    @Test
    fun writingCompletesAWordAndAWrongTapCostsNothing() {
        TinyDB.plusWords = words
        val view = Robolectric.buildActivity(WritingExerciseActivity::class.java).setup().get().window.decorView
        val word = words[0].wordLearn
        val buttons = mutableListOf<Button>()
        // Walks the panel recursively because buttons can sit inside nested groups.
        fun collect(v: View) { if (v is Button) buttons += v else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(view.findViewById(R.id.linearLayoutButtons))
        assertEquals(word.length, buttons.size)

        buttons.first { it.text != word.take(1) }.performClick()
        assertEquals("", view.text(R.id.txtShuffled))
        // A space is shown as the open-box sign. Only visible buttons are chosen, so a repeated
        // letter reaches an untapped button, provided a tapped button stops being VISIBLE.
        for (c in word) buttons.first { it.visibility == View.VISIBLE && it.text == (if (c == ' ') "␣" else "$c") }.performClick()
        assertEquals(word, view.text(R.id.txtShuffled))
        await("next word") { view.text(R.id.txtCount) == "2 / 8" }
    }

    /**
     * Registers a recognition service so the exercise can create a SpeechRecognizer. A wrong word
     * leaves the counter at 1 / 8, while the learn word heard without its first letter is accepted
     * and the second word appears.
     */
    @Test
    fun pronunciationAcceptsANearMatchOnly() {
        TinyDB.plusWords = words
        val recognizer = ComponentName("com.example.speech", "com.example.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        // The filter for RecognitionService.SERVICE_INTERFACE makes the package manager report
        // this component as a speech recognizer.
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        val view = Robolectric.buildActivity(PronunciationExerciseActivity::class.java).setup().get().window.decorView
        val toggle = view.findViewById<ToggleButton>(R.id.toggleButton)
        // Turning the toggle off and on starts a new listening round. End of speech then arrives
        // before the results, in that order.
        fun say(heard: String) {
            toggle.isChecked = false
            toggle.isChecked = true
            val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
            shadowOf(recognizer).triggerOnEndOfSpeech()
            // The toggle going off makes no new recognizer, and the one that heard stays for its results.
            assertSame(recognizer, ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            assertFalse(shadowOf(recognizer).isDestroyed)
            shadowOf(recognizer).triggerOnResults(
                Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(heard)) })
        }
        say("banana")
        // Both real and virtual time pass 1.2 s, so any delayed move to the next word would
        // already have happened.
        Thread.sleep(1_200)
        idle(1_200)
        assertEquals("1 / 8", view.text(R.id.txtCount))
        // "apple" heard without one letter: edit distance 1
        say(words[0].wordLearn.drop(1))
        await("next word") { view.text(R.id.txtCount) == "2 / 8" }
        assertEquals(words[1].wordLearn, view.text(R.id.txtLearn))
    }
}
