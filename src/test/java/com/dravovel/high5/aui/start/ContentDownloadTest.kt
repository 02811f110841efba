/*
 * Runs the update check and the download-all screen against one ConfigServer shared by the class.
 * online() puts the app on Wi-Fi, sets the remote-config base URL, waits until PhUtils reports it
 * and empties update_table; closeDatabase closes Room and clears its singleton. The first test
 * follows UpdateCheckActivity to DownloadAllActivity to MainActivity and checks the stored rows
 * and cached media. The second makes the main-locale download fail and checks that no update row
 * is written and no screen is started.
 */
package com.dravovel.high5.aui.start

import android.os.Looper
import com.bumptech.glide.Glide
import com.dravovel.high5.AppStarter
import com.dravovel.high5.TestData
import com.dravovel.high5.aui.base.DownloadAllActivity
import com.dravovel.high5.aui.base.MainActivity
import com.dravovel.high5.helper.PhUtils
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.room.AppDatabase
import com.dravovel.high5.room.DataRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configserver.ConfigServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors

/** Content download against the config-server stand-in: update check, Room, media cache. */
@RunWith(RobolectricTestRunner::class)
class ContentDownloadTest {
    companion object {
        /**
         * Started once before the first test and stopped after the last.
         */
        private lateinit var server: ConfigServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ConfigServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls getDatabase and gets a new instance once closeDatabase has
     * cleared INSTANCE.
     */
    private val db get() = AppDatabase.getDatabase(app)!!

    @Before
    fun online() {
        AppStarter.onWifi()
        TinyDB.localeLearn = "en_US"
        // The helper's start-up, queued on the main looper, fetches the remote config.
        FirebaseRemoteConfig.serverValues["vocabulary_base_url"] = server.url
        // The main looper is drained until the fetch has set the URL.
        waitFor { PhUtils.getConfigServerUrl() == server.url }
        // Each test starts with no update record.
        db.updateCheckDao().deleteAll()
    }

    @After
    fun closeDatabase() {
        db.close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Returns the first column of the first row, which suits count(*) queries.
     */
    private fun count(sql: String) = db.query(sql, null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * Drains the main looper and sleeps 20 ms of real time until done holds or 20 s pass. On
     * timeout it returns quietly, and the assertions after it fail instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun updateCheckStoresTheContentAndDownloadAllCachesItsMedia() {
        TinyDB.localeMain = "de_DE"
        Robolectric.buildActivity(UpdateCheckActivity::class.java).setup()
        // The update check is finished once it starts the next screen.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DownloadAllActivity::class.java.name, next.component!!.className)
        assertTrue(TinyDB.updated)
        assertEquals(1, count("SELECT count(*) FROM update_table WHERE attribute = 'all'"))
        // The word count must equal the number of entries in the sample mainWords.json.
        assertEquals(TestData.size("mainWords.json"), DataRepository(app).getTotalWordsCount("en_US", "de_DE"))
        assertEquals(listOf("w01.jpg", "w01.mp4"), DataRepository(app).getMediaByWordIdSync("w01"))

        Robolectric.buildActivity(DownloadAllActivity::class.java, next).setup()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Audio is stored per word and locale and video per word, under the files directory.
        assertTrue(File(app.filesDir, "audio/w12_en_US").length() > 0)
        assertTrue(File(app.filesDir, "audio/w12_de_DE").length() > 0)
        assertTrue(File(app.filesDir, "video/w03").length() > 0)
        // The picture is served from Glide's disk cache, where SliderAdapter's Glide load finds it.
        val cached = Executors.newSingleThreadExecutor().submit<File> {
            // Glide's blocking get is not allowed on the main thread, so it runs on an executor.
            // onlyRetrieveFromCache makes the load fail unless the picture was already downloaded.
            Glide.with(app).downloadOnly().load("${server.url}/images/w12.jpg").onlyRetrieveFromCache(true).submit().get()
        }.get()
        assertTrue(cached.length() > 0)
    }

    @Test
    fun aFailedDownloadLeavesNoUpdateRow() {
        TinyDB.localeMain = "xx_XX" // the server has no json/xx_XX.json
        Robolectric.buildActivity(UpdateCheckActivity::class.java).setup()
        // Every row of the sample's en_US words, media and main words is stored.
        val rows = listOf("en_US.json", "media.json", "mainWords.json").map(TestData::size)
        // Waits until the three tables reach the full row counts of their sample files, so only
        // the failed main-locale download remains.
        waitFor { listOf(count("SELECT count(*) FROM allWords WHERE locale = 'en_US'"), count("SELECT count(*) FROM media"), count("SELECT count(*) FROM mainWords")) == rows }
        // A short real pause and a looper drain let any follow-up to the failure run before the
        // checks.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, count("SELECT count(*) FROM update_table"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
