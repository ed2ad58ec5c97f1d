/*
 * Schedules alarms with AlarmManager that broadcast to AlarmReceiver. Each broadcast carries
 * reason, timestamp and notificationId extras, the same keys NotificationService reads.
 * Achievement alarms fire once at an exact time, and check-in alarms repeat daily. The
 * notificationId doubles as the PendingIntent request code, which is how a later call with the
 * same id replaces or cancels an alarm.
 */
package com.mimevan.grounded.Notifications

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import java.util.Calendar

class NotificationUtils
{
    fun setNotification(timeInMilliSeconds : Long, notificationId : Int, activity : Activity)
    {
        // A time of zero or less schedules nothing.
        if (timeInMilliSeconds > 0)
        {
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val alarmIntent = Intent(activity.applicationContext, AlarmReceiver::class.java)
            alarmIntent.putExtra("reason",  "achievementNotification")
            alarmIntent.putExtra("timestamp", timeInMilliSeconds)
            alarmIntent.putExtra("notificationId", notificationId)

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = (timeInMilliSeconds)
            // A time already past is moved one day ahead. For example, 08:00 today requested at
            // 09:00 becomes 08:00 tomorrow. Only one day is ever added, so an older time still
            // lies in the past, and the alarm then fires at once.
            if (Calendar.getInstance().after(calendar))
            {
                calendar.add(Calendar.DATE, 1)
            }

            if (Build.VERSION.SDK_INT >= 31)
            {
                // From API 31, exact alarms need the user's permission. Without it, no alarm is
                // set and nothing reports it.
                if (alarmManager.canScheduleExactAlarms())
                {
                    // FLAG_CANCEL_CURRENT drops any earlier pending intent with this id, so
                    // scheduling again with the same id replaces the old alarm.
                    val pendingIntent = PendingIntent.getBroadcast(activity, notificationId, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                }
            }
            else
            {
                val pendingIntent = PendingIntent.getBroadcast(activity, notificationId, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        }
    }

    fun setCheckInNotification(timeInMilliSeconds : Long, notificationId : Int, activity : Activity)
    {
        if (timeInMilliSeconds > 0)
        {
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val alarmIntent = Intent(activity.applicationContext, AlarmReceiver::class.java)
            alarmIntent.putExtra("reason",  "checkInNotification")
            alarmIntent.putExtra("timestamp", timeInMilliSeconds)
            alarmIntent.putExtra("notificationId", notificationId)

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = (timeInMilliSeconds)
            if (Calendar.getInstance().after(calendar))
            {
                calendar.add(Calendar.DATE, 1)
            }

            if (Build.VERSION.SDK_INT >= 31)
            {
                val pendingIntent = PendingIntent.getBroadcast(activity, notificationId, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // The alarm repeats every day from the adjusted start, and from API 19 repeating
                // alarms may drift. Every repeat carries the original timestamp extra, not the
                // time of that firing.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
            }
            else
            {
                val pendingIntent = PendingIntent.getBroadcast(activity, notificationId, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
            }
        }
    }

    // Cancels the alarm with this id and removes its posted notification.
    fun cancelAlarm(activity : Activity, notificationId : Int)
    {
        (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(PendingIntent.getBroadcast(activity, notificationId, Intent(activity.applicationContext, AlarmReceiver::class.java), PendingIntent.FLAG_IMMUTABLE))
        // The alarm above is found even though its intent has no extras, because pending intents
        // are matched by request code and target, not by extras. This line then removes any
        // notification already posted under the same id.
        val alarmManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        alarmManager.cancel(notificationId)
    }
}
