/*
 * Drives SettingsFragment in a bare AppCompatActivity through export to DriveServer and import
 * back, setting the reminder time, and ChangeWordLimitActivity. Export and import start screens
 * for a result; runStarted builds each such screen from its intent, requires it to finish during
 * setup, and hands its result back to the host. Background work is awaited by polling for a toast,
 * so a toast left from an earlier step has to be cleared first. Each test starts with an empty
 * learned table and the notification showcase marked as shown.
 */
package com.dravovel.high5.aui.base.fragment

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.high5.AppStarter
import com.dravovel.high5.R
import com.dravovel.high5.TestData
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.DownloadAllActivity
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import drive.DriveServer
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Settings: backup to Drive and restore (through the sign-in and Drive stand-ins of stubs/), the
 * daily reminder time and the word limit.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = MyApplication.getInstance()
    /**
     * Lazy, so the repository is built on first use inside a test.
     */
    private val repo by lazy { DataRepository(app) }

    @Before
    fun setUp() {
        AppStarter.installProviders()
        TinyDB.notificationShowCaseShowed = true
        repo.deleteAllLearned()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains every started intent in order until nextStartedActivity gives null, which ends the
     * sequence; the queue is empty afterwards.
     */
    private fun startedScreens(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    private fun settings(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingsFragment()).commitNow()
        idle()
        return activity
    }

    /** Background work ends in a toast on the main thread. */
    private fun awaitToast() {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so
        // a toast posted from a background thread gets shown; on timeout it returns quietly and
        // the caller's assertion fails.
        repeat(250) { if (ShadowToast.shownToastCount() == 0) { Thread.sleep(20); idle() } }
    }

    /** Runs the screen the app started for a result as Android does, and hands its result back. */
    private fun runStarted(activity: Activity) {
        // Takes the oldest intent started for a result, builds the screen it names, and delivers
        // that screen's result code and data as the reply to that exact request.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(request.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(cls, request).setup().get()
        assertTrue(screen.isFinishing)
        shadowOf(activity).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /**
     * Import asks for confirmation, runs the screen started for a result, then opens the system
     * document picker, which the test answers with a file Uri to the given text.
     */
    private fun import(activity: Activity, backup: String) {
        activity.findViewById<View>(R.id.importLayout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        runStarted(activity)
        val file = File(app.cacheDir, "backup.json").apply { writeText(backup) }
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        awaitToast()
    }

    @Test
    fun exportedBackupRestoresOnAWipedDatabase() {
        TestData.seedSampleWords(repo)
        repo.insertLearned(Learned("w01", 3, 2, 1, 3, 2, 1, 12, "en_US", Date(86_400_000L * 20_000), 0, true))
        repo.insertLearned(Learned("w02", 1, 1, 1, 1, 1, 1, 6, "en_US", Date(86_400_000L * 20_001), 1, false))
        TinyDB.favWords = arrayListOf("w02"); TinyDB.level = "2"; TinyDB.wordLimit = 3; TinyDB.courseNumber = 7
        // Rows read before export, to compare with what the import writes back.
        val learned = repo.getLearnedWordsSync()

        val activity = settings()
        activity.findViewById<View>(R.id.exportLayout).performClick()
        runStarted(activity)
        awaitToast()
        assertEquals(app.getString(R.string.backup_created), ShadowToast.getTextOfLatestToast())
        // The exported backup is read back as text from DriveServer under TinyDB.appBackupName.
        val backup = DriveServer.get().file(TinyDB.appBackupName)!!.decodeToString()

        // The table is wiped and every stored value set to something else, so only the restore can
        // bring back the originals.
        repo.deleteAllLearned()
        TinyDB.favWords = arrayListOf(); TinyDB.level = "1"; TinyDB.wordLimit = 1; TinyDB.courseNumber = 0
        // Clears the export toast so awaitToast waits for the import's own toast.
        ShadowToast.reset()
        import(activity, backup)
        assertEquals(app.getString(R.string.restore_completed), ShadowToast.getTextOfLatestToast())
        // Each row is compared together with its lid, so rows must come back with the same lid as
        // well as equal fields.
        assertEquals(learned.map { it to it.lid }, repo.getLearnedWordsSync().map { it to it.lid })
        assertEquals(listOf(arrayListOf("w02"), "2", 3, 7), listOf(TinyDB.favWords, TinyDB.level, TinyDB.wordLimit, TinyDB.courseNumber))
        assertTrue(DownloadAllActivity::class.java.name in startedScreens(activity))
    }

    @Test
    fun anotherAppsBackupAndOtherFilesAreRefused() {
        repo.insertLearned(Learned("w01", 3, 3, 3, 3, 3, 3, 18, "en_US", Date(), 0, true))
        // Well-formed backup JSON whose appBackupName differs must be refused just like the
        // non-JSON text.
        val other = "{\"learnedList\":[],\"lastLessonWords\":[],\"favWords\":[],\"hidedWords\":[],\"createdDateLong\":0," +
            "\"level\":\"1\",\"wordLimit\":1,\"categories\":[],\"rated\":false,\"today\":\"Jan 1, 2024 10:00:00 AM\"," +
            "\"courseNumber\":0,\"systematicRepeatDone\":false,\"isWordChose\":false,\"takenWordCount\":0," +
            "\"appBackupName\":\"another_app\",\"versionCode\":140}"
        val activity = settings()
        for (file in listOf(other, "hello")) {
            ShadowToast.reset()
            import(activity, file)
            assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
            // After each refused file the one existing row must remain unchanged.
            assertEquals(listOf("w01"), repo.getLearnedWordsSync().map { it.wid })
        }
        assertFalse(DownloadAllActivity::class.java.name in startedScreens(activity))
    }

    @Test
    fun reminderTimeIsStoredAndScheduled() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = settings()
        activity.findViewById<View>(R.id.notificationLayout).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime sets 07:30 on the dialog before OK is pressed.
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val time = TinyDB.notificationTime
        assertEquals(listOf(7, 30, true), listOf(time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE], TinyDB.notificationActive))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The alarm must be set for the stored time, and that time must lie in the future, so a
        // time already past today falls on a later day.
        assertEquals(time.timeInMillis, alarm.triggerAtTime)
        assertTrue(time.after(Calendar.getInstance()))
    }

    @Test
    fun wordLimitChangeIsStoredOnlyOnOkay() {
        TinyDB.wordLimit = 1
        // Choosing 15 and leaving with Back must keep the old limit; only btnOkay stores the
        // choice, here wordLimit10 as 2, and finishes the screen.
        val screen = Robolectric.buildActivity(ChangeWordLimitActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.wordLimit15).performClick()
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, TinyDB.wordLimit)
        val again = Robolectric.buildActivity(ChangeWordLimitActivity::class.java).setup().get()
        again.findViewById<View>(R.id.wordLimit10).performClick()
        again.findViewById<View>(R.id.btnOkay).performClick()
        assertEquals(2, TinyDB.wordLimit)
        assertTrue(again.isFinishing)
    }
}
