/*
 * Builds and posts the app's daily reminder notification as JobIntentService work. enqueueWork
 * queues an intent under a fixed job id. onHandleWork then runs on a background thread: it first
 * makes sure the high-importance channel exists, then builds a notification whose tap opens the
 * splash activity with title, message and a notification flag as extras. Every posting uses the
 * same notification id, so a new reminder replaces any earlier one still in the status bar.
 */
package com.dravovel.high5.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.provider.Settings
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dravovel.high5.R
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

class NotificationService : JobIntentService() {

    private lateinit var mNotification: Notification
    private val mNotificationId = 1000

    companion object {
        const val CHANNEL_ID = "CHANNEL_ID_101"
        const val CHANNEL_NAME = "Daily Notification"
        /**
         * JobIntentService expects one consistent job id for all work enqueued to the same service
         * class.
         */
        private const val JOB_ID = 1

        fun enqueueWork(context: Context, work: Intent) {
            enqueueWork(context, NotificationService::class.java, JOB_ID, work)
        }
    }

    override fun onHandleWork(intent: Intent) {

        // On Android 8 and later, a notification posted to a channel that does not exist is not
        // shown. Creating an existing channel again leaves its user-visible sound and vibration
        // settings unchanged.
        createChannel()

        val appContext: Context = applicationContext
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //เนื้อหาของ notification
        val intentNoti = Intent(this, PHSplashActivity::class.java)

        val strTitle = appContext.getString(R.string.hello)
        val string = appContext.getString(R.string.notification_message_0)
        val strContent = "$string ⏰"

        intentNoti.putExtra("title", strTitle)
        intentNoti.putExtra("message", strContent)
        intentNoti.putExtra("notification", true)
        // Required because the activity is started from a service context rather than from an
        // activity.
        intentNoti.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each run. FLAG_IMMUTABLE only exists from API 23, so it is added just where it
        // is supported.
        val mPendingIntent: PendingIntent =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    appContext,
                    0,
                    intentNoti,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    appContext,
                    0,
                    intentNoti,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        val soundNotification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // On Android 8 and later, sound, vibration and importance come from the channel, so they
        // are set on the builder only in the older branch.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create a notification and set the notification channel.
            mNotification = Notification.Builder(this, CHANNEL_ID)
                .setContentIntent(mPendingIntent)
                .setSmallIcon(R.drawable.ic_fore_ground)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(strTitle)
                .setColor(ContextCompat.getColor(appContext, R.color.colorPrimary))
                .setStyle(Notification.BigTextStyle().bigText(strContent))
                .setContentText(strContent)
                .build()
        } else {
            // Before API 26 there are no channels, so the builder without a channel id is used.
            mNotification = Notification.Builder(this)
                .setContentIntent(mPendingIntent)
                .setSmallIcon(R.drawable.ic_fore_ground)
                .setAutoCancel(true)
                .setContentTitle(strTitle)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setVibrate(longArrayOf(1000, 1000))
                .setSound(soundNotification)
                .setColor(ContextCompat.getColor(appContext, R.color.colorPrimary))
                .setStyle(Notification.BigTextStyle().bigText(strContent))
                .setContentText(strContent)
                .build()
        }
        /** ยิง notification on status bar */
        notificationManager.notify(mNotificationId, mNotification)
    }

    private fun createChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // These attributes tell the system to play the channel sound as a notification sound.
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val mNotificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(1000, 1000)
            notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)
            notificationChannel.setShowBadge(true)
            notificationChannel.enableLights(true)
            // Light color only has an effect on devices with a notification LED, and only because
            // lights are enabled just above.
            notificationChannel.lightColor = Color.parseColor("#e8334a")
            notificationChannel.description = getString(R.string.notification_channel_description)
            notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            // Once the channel exists, its importance, sound and vibration are set by the user,
            // and later calls cannot change them.
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }

}
