/*
 * Drives ReportActivity's form. send fills the e-mail and message, taps the report button and
 * drains the main looper; the outcome is read back from firestore.json in the app's files
 * directory. A valid pair gives one stored document, a toast and a finishing activity. A bad
 * e-mail or a short message leaves no file and keeps the form open.
 */
package com.dravovel.high5.aui.base.fragment.settings

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.dravovel.high5.AppStarter
import com.dravovel.high5.R
import com.dravovel.high5.helper.TinyDB
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Report screen: a valid e-mail and message become a report document; others are refused. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {

    private fun open(): ReportActivity {
        AppStarter.installProviders()
        return Robolectric.buildActivity(ReportActivity::class.java).setup().get()
    }

    private fun send(activity: ReportActivity, email: String, message: String) {
        activity.findViewById<EditText>(R.id.txtEmail).setText(email)
        activity.findViewById<EditText>(R.id.txtMessage).setText(message)
        activity.findViewById<Button>(R.id.btnReport).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stored(activity: ReportActivity) = File(activity.filesDir, "firestore.json")

    @Test
    fun reportIsStoredAsDocument() {
        val activity = open()
        // The spaces around the message are expected to be trimmed in the stored document.
        send(activity, "ann@example.com", "  The audio of word 12 is silent.  ")
        val users = JSONObject(stored(activity).readText())
            .getJSONObject("reports/${TinyDB.appBackupName}/users")
        assertEquals(1, users.length())
        // The users object holds exactly one document, and its key is not known in advance, so the
        // first key is taken.
        val doc = users.getJSONObject(users.keys().next())
        assertEquals("ann@example.com", doc.getString("email"))
        // The message is stored under the main locale as its key.
        assertEquals("The audio of word 12 is silent.", doc.getString(TinyDB.localeMain))
        assertTrue(doc.getString("info").contains("/en.2.17/F-"))
        assertEquals(activity.getString(R.string.feedback_send), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun invalidEmailOrShortMessageIsRefused() {
        val activity = open()
        // Both cases reuse one activity. After each, no file exists, the button is still enabled
        // and the activity stays open.
        for ((email, message) in listOf("ann@" to "The audio is silent.", "ann@example.com" to "Too short")) {
            send(activity, email, message)
            assertFalse(stored(activity).exists())
            assertTrue(activity.findViewById<Button>(R.id.btnReport).isEnabled)
            assertFalse(activity.isFinishing)
        }
    }
}
