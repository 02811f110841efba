package com.dravovel.high5.aui.base.fragment

import android.Manifest
import android.accounts.Account
import android.app.Activity
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.high5.R
import com.dravovel.high5.TestData
import com.dravovel.high5.aui.app.MyApplication
import com.dravovel.high5.aui.base.DownloadAllActivity
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.DataRepository
import com.dravovel.high5.room.entity.Learned
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.GenericUrl
import com.google.api.client.http.HttpRequest
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.GZIPInputStream
import java.time.Duration
import java.util.Calendar
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings: backup to Drive and restore, the daily reminder time and the word limit. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SettingsTest.LoopbackDrive::class])
class SettingsTest {
    /**
     * Google's Drive is not here: the credential sends Drive's requests, untokened, to a loopback
     * stand-in that answers a resumable upload and keeps the uploaded file.
     */
    @Implements(GoogleAccountCredential::class)
    class LoopbackDrive {
        @Implementation
        fun initialize(request: HttpRequest) {
            request.url = GenericUrl(request.url.build().replace("https://www.googleapis.com", url))
        }

        companion object {
            var url = ""
            val files = mutableMapOf<String, String>()
        }
    }

    private lateinit var drive: HttpServer
    private val app get() = MyApplication.getInstance()
    private val repo by lazy { DataRepository(app) }

    @Before
    fun driveOnLoopback() {
        drive = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var name = ""
        drive.createContext("/") { ex ->
            val raw = ex.requestBody
            val body = (if (ex.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(raw) else raw)
                .readBytes().decodeToString()
            if (ex.requestMethod == "POST") {
                name = Regex("\"name\"\\s*:\\s*\"([^\"]*)\"").find(body)!!.groupValues[1]
                ex.responseHeaders.add("Location", "${LoopbackDrive.url}/upload/drive/v3/files?upload_id=1")
                ex.sendResponseHeaders(200, -1)
            } else {
                LoopbackDrive.files[name] = body
                val reply = "{\"id\":\"f1\",\"name\":\"$name\"}".toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, reply.size.toLong())
                ex.responseBody.write(reply)
            }
            ex.close()
        }
        drive.start()
        LoopbackDrive.url = "http://127.0.0.1:${drive.address.port}"
        LoopbackDrive.files.clear()
        TinyDB.notificationShowCaseShowed = true
        repo.deleteAllLearned()
    }

    @After
    fun stop() = drive.stop(0)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        repeat(250) { if (ShadowToast.shownToastCount() == 0) { Thread.sleep(20); idle() } }
    }

    /** The sign-in screen's answer: a signed-in Google account. */
    private fun signIn(activity: Activity) {
        val account = GoogleSignInAccount.fromAccount(Account("learner@example.com", "com.google"))
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        idle()
    }

    private fun import(activity: Activity, backup: String) {
        activity.findViewById<View>(R.id.importLayout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        signIn(activity)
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
        val learned = repo.getLearnedWordsSync()

        val activity = settings()
        activity.findViewById<View>(R.id.exportLayout).performClick()
        signIn(activity)
        awaitToast()
        assertEquals(app.getString(R.string.backup_created), ShadowToast.getTextOfLatestToast())
        val backup = LoopbackDrive.files.getValue(TinyDB.appBackupName)

        repo.deleteAllLearned()
        TinyDB.favWords = arrayListOf(); TinyDB.level = "1"; TinyDB.wordLimit = 1; TinyDB.courseNumber = 0
        ShadowToast.reset()
        import(activity, backup)
        assertEquals(app.getString(R.string.restore_completed), ShadowToast.getTextOfLatestToast())
        assertEquals(learned.map { it to it.lid }, repo.getLearnedWordsSync().map { it to it.lid })
        assertEquals(listOf(arrayListOf("w02"), "2", 3, 7), listOf(TinyDB.favWords, TinyDB.level, TinyDB.wordLimit, TinyDB.courseNumber))
        assertTrue(DownloadAllActivity::class.java.name in startedScreens(activity))
    }

    @Test
    fun anotherAppsBackupIsRefused() {
        repo.insertLearned(Learned("w01", 3, 3, 3, 3, 3, 3, 18, "en_US", Date(), 0, true))
        val other = "{\"learnedList\":[],\"lastLessonWords\":[],\"favWords\":[],\"hidedWords\":[],\"createdDateLong\":0," +
            "\"level\":\"1\",\"wordLimit\":1,\"categories\":[],\"rated\":false,\"today\":\"Jan 1, 2024 10:00:00 AM\"," +
            "\"courseNumber\":0,\"systematicRepeatDone\":false,\"isWordChose\":false,\"takenWordCount\":0," +
            "\"appBackupName\":\"another_app\",\"versionCode\":140}"
        val activity = settings()
        import(activity, other)
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("w01"), repo.getLearnedWordsSync().map { it.wid })
        assertFalse(DownloadAllActivity::class.java.name in startedScreens(activity))
    }

    @Test
    fun reminderTimeIsStoredAndScheduled() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = settings()
        activity.findViewById<View>(R.id.notificationLayout).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val time = TinyDB.notificationTime
        assertEquals(listOf(7, 30, true), listOf(time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE], TinyDB.notificationActive))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(time.timeInMillis, alarm.triggerAtTime)
        assertTrue(time.after(Calendar.getInstance()))
    }

    @Test
    fun wordLimitChangeIsStoredOnlyOnOkay() {
        TinyDB.wordLimit = 1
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
