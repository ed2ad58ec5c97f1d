/*
 * Runs queued intents on a background worker and turns them into posted notifications. enqueueWork
 * hands an intent to the job queue. onHandleWork makes sure the channel exists, then reads the
 * timestamp, reason and notificationId extras. For the two known reasons it builds a PendingIntent
 * that opens MainActivity, then calls the matching builder, which stores its result in the shared
 * mNotification field. The achievement path posts that notification after the builder returns,
 * while the check-in builder posts it itself. Any other reason, or a missing or zero timestamp,
 * posts nothing.
 */
package com.mimevan.grounded.Notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.JobIntentService

import com.mimevan.grounded.Fragments.AchievementsFragment
import com.mimevan.grounded.R
import com.mimevan.grounded.SetupActivities.MainActivity

import java.util.Calendar

class NotificationService() : JobIntentService()
{

    companion object
    {
        // All work for this service is queued under one job id. The queue expects a service class
        // to use the same id every time.
        const val JOB_ID = 1
        // The same id is used to create the channel and to build notifications on API 26 and up,
        // so the two must stay equal.
        const val CHANNEL_ID = "com.mimevan.grounded.Notifications.CHANNEL_ID"
        const val CHANNEL_NAME = "Grounded Notification"

        // Queued intents are delivered to onHandleWork one at a time, off the main thread.
        fun enqueueWork(context: Context, work: Intent)
        {
            JobIntentService.enqueueWork(context, NotificationService::class.java, JOB_ID, work)
        }
    }

    private val mNotificationId = 1000
    /**
     * Only the builder methods assign this field. Reading it before one of them has run throws
     * UninitializedPropertyAccessException, so each builder must run before its notification is
     * posted.
     */
    private lateinit var mNotification : Notification

    /**
     * Channels exist only from API 26, so older devices skip this. It runs on every job, which
     * does no harm: creating a channel that already exists does not reset the user's settings for
     * it.
     */
    private fun createChannel()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.lightColor = Color.parseColor("#e8334a")
            channel.description = "This is a notification"
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            manager.createNotificationChannel(channel)
        }
    }
    override fun onHandleWork(intent: Intent)
    {
        createChannel()

        // Extras may be null. The defaults then stay 0 and an empty string, and neither branch
        // below runs.
        var extras = intent.extras;
        var timestamp = 0L
        var reason = ""
        var notificationId = 0

        if (extras != null)
        {
            timestamp = extras.getLong("timestamp", 0)
            reason = extras.getString("reason", "")
            notificationId = extras.getInt("notificationId", 0)
        }

        // A reason string that matches neither branch is ignored silently.
        if (timestamp > 0 && reason == "achievementNotification")
        {
            val context = applicationContext
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // These extras tell MainActivity that it was opened from a notification, and give it
            // the title and message to show. FLAG_ACTIVITY_NEW_TASK is needed because the activity
            // is started from a service context.
            val notificationIntent = Intent(this, MainActivity::class.java)
            notificationIntent.putExtra("title", "Achievement")
            notificationIntent.putExtra("message", "You've earned a new achievement! Would you like to see it?")
            notificationIntent.putExtra("notification", true)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = (timestamp)

            // From API 31 a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is
            // added there. FLAG_UPDATE_CURRENT with notificationId as the request code replaces
            // the extras of an earlier intent that used the same id.
            if (Build.VERSION.SDK_INT >= 31)
            {
                val pendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);

                buildAchievementNotification(pendingIntent, "Achievement", "You've earned a new achievement! Would you like to see it?", notificationId)
            }
            else
            {
                val pendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                buildAchievementNotification(pendingIntent, "Achievement", "You've earned a new achievement! Would you like to see it?", notificationId)

            }

            // Posting with the same notificationId replaces a notification already shown under
            // that id instead of adding a second one.
            var manager2 = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager2.notify(notificationId, mNotification)
        }
        else if (timestamp > 0 && reason == "checkInNotification")
        {
            val context = applicationContext
            val notificationIntent = Intent(this, MainActivity::class.java)
            notificationIntent.putExtra("title", "Check-In")
            notificationIntent.putExtra("message", "Please complete your check-in entry for today.")
            notificationIntent.putExtra("notification", true)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = (timestamp)

            if (Build.VERSION.SDK_INT >= 31)
            {
                val pendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                buildCheckInNotifcation(pendingIntent, "Check-In", "Please complete your check-in entry for today.", notificationId)
            }
            else
            {
                val pendingIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

                buildCheckInNotifcation(pendingIntent, "Check-In", "Please complete your check-in entry for today.", notificationId)
            }
        }
    }

    /**
     * Only builds the notification into mNotification; the caller posts it. On API 26 and up,
     * priority and sound come from the channel. Below that they are set on each notification, with
     * the default notification sound and maximum priority. Auto-cancel removes the notification
     * once it is tapped.
     */
    fun buildAchievementNotification(pendingIntent: PendingIntent, title : String, message : String, notificationId: Int)
    {
        val r = resources
        val somUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        if (Build.VERSION.SDK_INT >= 26)
        {
            mNotification = Notification.Builder(this, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(r, R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(Notification.BigTextStyle().bigText(message))
                .setContentText(message)
                .build()
        }
        else
        {
            mNotification = Notification.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(r, R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(title)
                .setStyle(Notification.BigTextStyle().bigText(message))
                .setSound(somUri)
                .setContentText(message)
                .build()
        }
    }

    /**
     * Builds the notification the same way as the achievement builder, then posts it under
     * notificationId, overwriting mNotification on each call.
     */
    fun buildCheckInNotifcation(pendingIntent: PendingIntent, title : String, message : String, notificationId: Int)
    {
        val r = resources
        val somUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        if (Build.VERSION.SDK_INT >= 26)
        {
            mNotification = Notification.Builder(this, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(r, R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setStyle(Notification.BigTextStyle().bigText(message))
                .setContentText(message)
                .build()
        }
        else
        {
            mNotification = Notification.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(r, R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(title)
                .setStyle(Notification.BigTextStyle().bigText(message))
                .setSound(somUri)
                .setContentText(message)
                .build()
        }

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notificationId, mNotification)
    }
}
