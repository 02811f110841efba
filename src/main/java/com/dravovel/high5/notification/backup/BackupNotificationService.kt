/*
 * Posts a backup reminder notification from a background job. enqueueWork in the companion
 * schedules the work. onHandleWork then creates the notification channel, builds a tap intent that
 * opens the splash activity with the title and message as extras, and posts the notification. On
 * Android 8.0 and later, sound, vibration and lights come from the channel set up in
 * createChannel; on older versions the same effects are set on the notification itself. Each run
 * reuses one notification id, so a new reminder replaces one that is still shown.
 */
package com.dravovel.high5.notification.backup

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings

import androidx.core.app.JobIntentService
import androidx.core.content.ContextCompat

import com.dravovel.high5.R
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

class BackupNotificationService : JobIntentService() {
    /**
     * Assigned in both version branches of onHandleWork before notify reads it, so it is not read
     * uninitialised.
     */
    private lateinit var mNotification: Notification
    /**
     * Fixed id: posting again replaces the earlier backup notification instead of adding a second
     * one.
     */
    private val mNotificationId = 1001

    /**
     * Runs on the JobIntentService worker thread for each enqueued Intent; the contents of the
     * incoming Intent are never read.
     */
    override fun onHandleWork(intent: Intent) {
        // Must come before posting, since on Android 8.0 and later a notification sent to a
        // channel that does not exist is not shown.
        createChannel()
        val context = applicationContext
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val splashActivity = Intent(this, PHSplashActivity::class.java)
        val title = applicationContext.getString(R.string.backup_title)
        val message = applicationContext.getString(R.string.backup_description)
        splashActivity.putExtra("title", title)
        splashActivity.putExtra("message", message)
        splashActivity.putExtra("notification",true)
        // Needed because the activity is started from a service context, not from an activity.
        splashActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Request code 1 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent and overwrites
        // its extras with the current title and message. FLAG_IMMUTABLE is added only from API 23.
        val pendingIntent: PendingIntent =
            if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.getActivity(
                    context, 1,
                    splashActivity, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context, 1,
                    splashActivity, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        // Read only by the pre-8.0 branch; on 8.0 and later the sound set on the channel applies
        // instead.
        val alarmSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Build the notification for Android versions equal or greater than Android 8.0
            val builder = Notification.Builder(this, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_fore_ground)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
            mNotification =
                builder.setStyle(Notification.BigTextStyle().bigText(message)).setContentText(message)
                    .build()
        } else {

            //Build the notification for Android versions less than Android 8.0
            val builder = Notification.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_fore_ground)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setVibrate(longArrayOf(1000, 1000))
                .setSound(alarmSound)
                .setColor(
                    ContextCompat.getColor(
                        context, R.color.colorPrimary
                    )
                )
            mNotification =
                builder.setStyle(Notification.BigTextStyle().bigText(message)).setContentText(message)
                    .build()
        }

        //Send the notification
        notificationManager.notify(mNotificationId, mNotification)
    }

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Create the channel for Android versions equal or greater than Android 8.0
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel =
                NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(1000, 1000)
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.lightColor = Color.parseColor("#e8334a")
            channel.description = getString(R.string.notification_channel_description)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Running this on every job has no ill effect. Creating a channel whose id already
            // exists keeps the sound, vibration and importance it already has.
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        const val CHANNEL_ID = "CHANNEL_ID_102"
        const val CHANNEL_NAME = "Backup Notification"
        /**
         * JobIntentService needs the same job id for all work enqueued for one service class, so
         * this value must stay fixed.
         */
        private const val JOB_ID = 2
        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, BackupNotificationService::class.java, JOB_ID, work)
        }
    }
}
