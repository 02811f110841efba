/*
 * Schedules and cancels a repeating, roughly daily alarm that broadcasts to BackupAlarmReceiver.
 * Both methods build the same broadcast PendingIntent, with request code 1 and the same receiver
 * class. That match is what lets cancelNotification find and remove the alarm that setNotification
 * registered.
 */
package com.dravovel.high5.notification.backup

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import java.util.Calendar

class BackupNotificationUtils {

    fun cancelNotification(activity: Activity){

        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(activity.applicationContext, BackupAlarmReceiver::class.java)
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(activity,  1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getBroadcast(activity,  1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        alarmManager.cancel(pendingIntent)
    }

    fun setNotification(timeInMilliSeconds: Long, context: Context){
        // A zero or negative time schedules nothing and also leaves any existing alarm in place.
        if(timeInMilliSeconds>0) {
            //Set the alarm here.
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val notifyIntent = Intent(context.applicationContext, BackupAlarmReceiver::class.java)
            // The Calendar only passes the value through: calendar.timeInMillis below equals
            // timeInMilliSeconds.
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = timeInMilliSeconds
            val notifyPendingIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getBroadcast(
                        context,
                        1,
                        notifyIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getBroadcast(
                        context,
                        1,
                        notifyIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
            // The alarm is inexact, so the system may shift and batch the firing; RTC_WAKEUP uses
            // wall-clock time and wakes the device. A first trigger time already in the past fires
            // soon after, then repeats about every 24 hours. Calling again with the same
            // PendingIntent replaces the earlier schedule.
            alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                notifyPendingIntent
            )
        }
    }

}
