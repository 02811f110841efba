package com.dravovel.high5.notification.daily

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravovel.high5.notification.NotificationService

/**
 * Target of the daily alarm set in NotificationUtils; the service posts the reminder.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Only forwards the intent, so the reminder is built by NotificationService's queued work.
        NotificationService.enqueueWork(context, intent)
    }
}
