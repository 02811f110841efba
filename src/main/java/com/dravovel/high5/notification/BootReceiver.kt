/*
 * Reacts only to the boot-completed broadcast. For each reminder switched on in TinyDB, it
 * computes the next time that reminder is due and passes its epoch milliseconds to the matching
 * scheduler: the daily reminder uses the user's saved hour and minute, and the backup reminder
 * uses 12:00.
 */
package com.dravovel.high5.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravovel.high5.helper.TinyDB
import com.dravovel.high5.notification.backup.BackupNotificationUtils
import com.dravovel.high5.notification.daily.NotificationUtils
import java.util.Calendar

class BootReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // Set the alarm here.
            if (TinyDB.notificationActive) {
                val time = Calendar.getInstance()
                val customTime = Calendar.getInstance()
                customTime.set(Calendar.HOUR_OF_DAY, TinyDB.notificationTime.get(Calendar.HOUR_OF_DAY))
                customTime.set(Calendar.MINUTE, TinyDB.notificationTime.get(Calendar.MINUTE))
                customTime.set(Calendar.SECOND, 0)
                // If today's time has already passed, it moves to tomorrow; for example, a saved
                // 08:30 seen at a 09:00 boot becomes 08:30 the next day.
                if (customTime.before(time)) {
                    customTime.add(Calendar.DATE, 1)
                }
                NotificationUtils().setNotification(customTime.timeInMillis, context)
            }

            if (TinyDB.backupNotificationActive) {
                val time = Calendar.getInstance()
                val customTime = Calendar.getInstance()
                // The backup reminder uses a fixed noon time rather than a stored one.
                customTime.set(Calendar.HOUR_OF_DAY, 12)
                customTime.set(Calendar.MINUTE, 0)
                customTime.set(Calendar.SECOND, 0)
                if (customTime.before(time)) {
                    customTime.add(Calendar.DATE, 1)
                }
                BackupNotificationUtils().setNotification(customTime.timeInMillis, context)
            }
        }
    }
}
