package com.dravovel.high5.notification.backup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Target of the backup alarm set in BackupNotificationUtils; the service posts the reminder.
 */
class BackupAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // onReceive only forwards the intent; the service does the work.
        BackupNotificationService.enqueueWork(context, intent)
    }
}
