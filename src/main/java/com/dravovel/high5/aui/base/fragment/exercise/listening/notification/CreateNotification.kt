/*
 * Builds and posts one media-style notification with a single action button, whose tap is sent as
 * an ACTION_PLAY broadcast to NotificationActionService. The object keeps one MediaSessionCompat
 * and one notification id for the process. Each call therefore attaches the same session token and
 * replaces the notification already shown. Callers change the button icon by calling again with
 * another drawable id, and use removable to decide whether the user can dismiss it.
 */
package com.dravovel.high5.aui.base.fragment.exercise.listening.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.dravovel.high5.R
import com.dravovel.high5.aui.base.fragment.exercise.listening.notification.services.NotificationActionService

object CreateNotification {
    const val CHANNEL_ID = "CHANNEL_ID_103"
    const val CHANNEL_NAME = "Listening Notification"
    const val ACTION_PLAY = "actionPlay"
    const val notificationId = 1003
    private lateinit var notification: android.app.Notification
    private var session: MediaSessionCompat? = null

    fun createNotification(context: Context, playButton: Int, removable: Boolean) {
        val notificationManager = NotificationManagerCompat.from(context)
        // The session is created lazily with the application context on the first call and reused
        // afterwards, so its token stays the same across updates.
        val mediaSession = session ?: MediaSessionCompat(context.applicationContext, "NotificationActionService").also { session = it }

        //listen the intent of notification buttons
        val playIntent = Intent(context, NotificationActionService::class.java).setAction(ACTION_PLAY)

        // FLAG_IMMUTABLE exists from API 23; older versions get only FLAG_UPDATE_CURRENT, which
        // makes repeated calls with request code 0 reuse and update the same pending intent.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val playPendingIntent = PendingIntent.getBroadcast(context, 0, playIntent, flag)

        val contentTitle = context.getString(R.string.app_name)
        val contentText = context.getString(R.string.listening)

        // From API 26 a notification must name a channel, so this branch builds with CHANNEL_ID;
        // if no channel with that id exists, the system does not show it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setSmallIcon(R.drawable.ic_fore_ground)
                setContentTitle(contentTitle)
                setContentText(contentText)
                setOnlyAlertOnce(false)
                setShowWhen(false)
                // This is the only action, at index 0, which is why setShowActionsInCompactView(0)
                // points at it; it has an empty title.
                addAction(playButton,"",playPendingIntent)
                setStyle(
                    MediaStyle()
                        .setShowActionsInCompactView(0)
                        .setMediaSession(mediaSession.sessionToken)
                )
                setVibrate(longArrayOf(0))
                setPriority(4)
                color = ContextCompat.getColor(context, R.color.colorPrimary)
                setDefaults(0)
            }.build()
        } else {
            notification = NotificationCompat.Builder(context).apply {
                setSmallIcon(R.drawable.ic_fore_ground)
                setContentTitle(contentTitle)
                setContentText(contentText)
                setOnlyAlertOnce(false)
                setShowWhen(false)
                addAction(playButton,"",playPendingIntent)
                setStyle(
                    MediaStyle()
                        .setShowActionsInCompactView(0)
                        .setMediaSession(mediaSession.sessionToken)
                )
                setVibrate(longArrayOf(0))
                priority = NotificationCompat.PRIORITY_DEFAULT
                color = ContextCompat.getColor(context, R.color.colorPrimary)
                setDefaults(0)
            }.build()
        }

        // A non-removable notification gets its flags set to FLAG_NO_CLEAR, so clearing all
        // notifications leaves it in place.
        if (!removable)
            notification.flags = NotificationCompat.FLAG_NO_CLEAR

        // The fixed id 1003 means a later call updates this notification rather than posting a
        // second one.
        notificationManager.notify(notificationId, notification)
    }
}
