/*
 * Checks the daily and backup reminders end to end under Robolectric. Setting a reminder schedules
 * an alarm, and sending that alarm reaches a receiver that queues a job for the reminder's
 * service. Running the service's work posts a notification whose tap target is the splash
 * activity. The boot test turns both reminders on and expects boot to schedule two alarms.
 */
package com.dravovel.high5.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.notification.backup.BackupNotificationService
import com.dravovel.high5.notification.daily.NotificationUtils
import com.telriro.premiumhelper.ui.splash.PHSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily and backup reminders: alarm, receiver, queued service, posted notification. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** Fires the next alarm and runs the work its receiver queued; returns the posted tap target. */
    private fun fire(service: Class<*>): String {
        // Takes the earliest scheduled alarm. After boot there are two, so the earliest must be
        // the backup reminder for the check below to pass.
        val alarm = alarms.peekNextScheduledAlarm()!!
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the newest pending job is checked, and only by its service class name.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.last()
        assertEquals(service.name, job.service.className)
        val worker = Robolectric.buildService(service as Class<android.app.Service>).create().get()
        // getDeclaredMethod looks only at the class itself, so each service passed in must declare
        // its own onHandleWork. The work runs synchronously with an empty intent.
        service.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(worker, Intent())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The notification's content intent is read back through its shadow to get the activity
        // class it would open.
        return shadowOf(posted.contentIntent).savedIntent.component!!.className
    }

    @Test
    fun dailyAlarmPostsTheReminderThatOpensTheSplash() {
        NotificationUtils().setNotification(System.currentTimeMillis() + 60_000, app)
        assertEquals(PHSplashActivity::class.java.name, fire(NotificationService::class.java))
    }

    @Test
    fun bootSetsBothRemindersAgain() {
        TinyDB.notificationActive = true
        TinyDB.backupNotificationActive = true
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        // One alarm per active reminder.
        assertEquals(2, alarms.scheduledAlarms.size)
        assertEquals(PHSplashActivity::class.java.name, fire(BackupNotificationService::class.java))
    }
}
