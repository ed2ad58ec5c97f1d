package com.mimevan.grounded.Notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the alarms that NotificationUtils schedules and hands each one, with its "reason",
 * "timestamp" and "notificationId" extras, to NotificationService, which posts the notification.
 */
class AlarmReceiver : BroadcastReceiver()
{
    override fun onReceive(context: Context, intent: Intent)
    {
        NotificationService.enqueueWork(context, intent)
    }
}
