/*
 * Manages the daily repeating alarm that broadcasts to AlarmReceiver. Setting and cancelling share
 * one PendingIntent builder, so both always refer to the same alarm.
 */
package com.dravovel.high5.notification.daily

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import java.util.Calendar

class NotificationUtils {

    fun cancelNotification(context: Context) {
        // as? yields null when the service lookup gives no AlarmManager, and the cancel is then
        // skipped.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val pendingIntent = getPendingIntent(context, Intent(context, AlarmReceiver::class.java))
        alarmManager?.run {
            cancel(pendingIntent)
        }
    }

    /**
     * Request code 0 and the AlarmReceiver component identify the alarm; cancel only finds a
     * registered alarm when both match.
     */
    private fun getPendingIntent(context: Context, intent: Intent): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    fun setNotification(timeInMilliSeconds: Long, context: Context) {
        // Clearing first means a non-positive time turns the daily alarm off. For example,
        // setNotification(0, ctx) cancels the alarm and then schedules nothing.
        cancelNotification(context)

        if (timeInMilliSeconds > 0) {
                //Set the alarm here.
            val alarmManager =
                    (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)
                val notifyIntent = Intent(context, AlarmReceiver::class.java)
                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = timeInMilliSeconds
                val notifyPendingIntent = getPendingIntent(context, notifyIntent)
                // With no AlarmManager nothing is scheduled. Otherwise the alarm first fires near
                // the given time and then about once a day.
                alarmManager?.setInexactRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        notifyPendingIntent
                )
            }
    }

}
