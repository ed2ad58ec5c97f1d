/*
 * Drives the notification settings screen as a user would, then checks what it leaves in
 * Robolectric's shadow AlarmManager and in the stored preferences. The `fire` helper follows an
 * alarm through the rest of the chain: the broadcast queues a JobScheduler job, the test runs
 * NotificationService itself, and the posted notification is read back by its id. The first test
 * sets the check-in time and follows both kinds of reminder to the notification. The second turns
 * both kinds of reminder off and covers the dialog shown when Track mode has no track date.
 */
package com.mimevan.grounded.Notifications

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Intent
import android.widget.CompoundButton
import android.widget.TextView
import com.mimevan.grounded.Activities.NotificationSettingsActivity
import com.mimevan.grounded.Activities.SettingsActivity
import com.mimevan.grounded.Activities.StartDateActivity
import com.mimevan.grounded.Classes.CustomTimePicker
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.SetupActivities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * A getter, so each use builds a manager over the current test's application; Robolectric
     * gives every test a fresh one.
     */
    private val prefs get() = PreferencesManager(context)
    /**
     * Also a getter, so the shadow always belongs to the AlarmManager of the running test.
     */
    private val alarms get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    /**
     * Whole seconds, local time zone, no zone suffix: the form the test stores under trackDate and
     * quitDate.
     */
    private fun stamp(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date)

    /**
     * Runs before each test, so every test starts with exact alarms allowed.
     */
    @Before
    fun exactAlarmsAllowed() = ShadowAlarmManager.setCanScheduleExactAlarms(true)

    /** Settings › Notifications: the user sets the switches (and the time, if given) and saves. */
    private fun saveReminders(checkIn: Boolean, achievements: Boolean, hour: Int? = null): NotificationSettingsActivity {
        val settings = open(SettingsActivity::class.java)
        settings.findViewById<android.view.View>(R.id.notificationsBtn).performClick()
        val screen = next(settings) as NotificationSettingsActivity
        // Only when an hour is given: the picker is set to hour:30, so hour 8 is stored as
        // "8:30:00". With no hour, the picker keeps its own time.
        hour?.let { screen.findViewById<CustomTimePicker>(R.id.quitDateTimePicker).apply { this.hour = it; minute = 30 } }
        for ((id, on) in mapOf(R.id.switchCheckinReminder to checkIn, R.id.switchAchievementReminder to achievements)) {
            val switch = screen.findViewById<CompoundButton>(id)
            // Clicks only when the state differs, because a click toggles; clicking a switch that
            // already matches would turn it the wrong way.
            if (switch.isChecked != on) switch.performClick()
        }
        screen.findViewById<android.view.View>(R.id.saveNotificationsBtn).performClick()
        // Lets the posted work of the save run before the caller reads the alarms or the
        // preferences.
        idle()
        return screen
    }

    /** The alarm goes off; AlarmReceiver queues the work, and the system hands it to the service. */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm): Notification {
        // Sends the alarm's PendingIntent; idle then delivers the broadcast on the main thread.
        alarms.fireAlarm(alarm)
        idle()
        val jobs = context.getSystemService(JobScheduler::class.java)
        // `single()` fails unless exactly one job is pending. `cancelAll` empties the queue, so
        // the next call again finds only its own job.
        assertEquals(NotificationService::class.java.name, jobs.allPendingJobs.single().service.className)
        jobs.cancelAll()
        // Robolectric does not run scheduled jobs. The test creates the service and calls the
        // non-public onHandleWork by reflection, passing the intent the alarm carried.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        NotificationService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            .invoke(service, shadowOf(alarm.operation).savedIntent)
        // The service posts under the id taken from that same intent, so the id finds the
        // notification.
        val id = shadowOf(alarm.operation).savedIntent.getIntExtra("notificationId", -1)
        return shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(id)
    }

    @Test
    fun checkInAndAchievementAlarmsPostNotificationsThatOpenTheApp() {
        // Track mode, started two hours ago; achievement reminders were off and are turned on.
        prefs.putInt("groundedMode", 2)
        // 7,200,000 ms is two hours, so the track date lies two hours in the past.
        prefs.putString("trackDate", stamp(Date(System.currentTimeMillis() - 7_200_000L)))
        // Starts off, so only the save can turn it to 1.
        prefs.putInt("achievementToggle", 0)
        saveReminders(checkIn = true, achievements = true, hour = 8)
        assertEquals("8:30:00", prefs.getString("checkInTime"))
        assertEquals(1, prefs.getInt("achievementToggle"))

        // The check-in reminder is the only alarm that repeats daily.
        val checkIn = alarms.scheduledAlarms.single { it.interval == AlarmManager.INTERVAL_DAY }
        val at = Calendar.getInstance().apply { timeInMillis = checkIn.triggerAtTime }
        assertEquals(listOf(8, 30), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // The trigger is the next 8:30. If the clock reads 9:00, it is tomorrow at 8:30, 23.5
        // hours ahead, which still falls within one day.
        assertTrue(checkIn.triggerAtTime - System.currentTimeMillis() in 0..AlarmManager.INTERVAL_DAY)
        // The first tree trophy, one day after the track date, is alarm 1.
        val firstDay = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == 1 }

        for ((alarm, title) in listOf(checkIn to "Check-In", firstDay to "Achievement")) {
            val notification = fire(alarm)
            assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE))
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, tap.component!!.className)
            // A non-null result means the tap's intent names an activity that the manifest
            // declares.
            assertTrue(context.packageManager.resolveActivity(tap, 0) != null)
        }
    }

    @Test
    fun switchingRemindersOffCancelsTheAlarms() {
        // Dividing and multiplying by 1000 drops the milliseconds. `stamp` keeps only whole
        // seconds, so the stored date equals `quit.time` exactly, and the trigger time can be
        // compared with `==`.
        val quit = Date(System.currentTimeMillis() / 1000 * 1000 - 9 * 86_400_000L)
        prefs.putString("quitDate", stamp(quit))
        prefs.putInt("achievementToggle", 0)
        saveReminders(checkIn = true, achievements = true)
        assertTrue(alarms.scheduledAlarms.size > 1)
        // The "4w 20h" trophy fires 4 weeks and 20 hours after the quit date.
        assertTrue(alarms.scheduledAlarms.any { it.triggerAtTime == quit.time + (28 * 24 + 20) * 3_600_000L })

        saveReminders(checkIn = false, achievements = false)
        // Turning both switches off leaves no alarm at all.
        assertEquals(0, alarms.scheduledAlarms.size)
        assertEquals(listOf(0, 0), listOf(prefs.getInt("checkInToggle"), prefs.getInt("achievementToggle")))
        // With both off, a new quit date saved after the first setup goes back to the main screen.
        prefs.putInt("firstTimeNotificationSetup", 1)
        val start = open(StartDateActivity::class.java)
        start.findViewById<android.view.View>(R.id.saveStartDateBtn).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)

        // Track chosen later, with no track date yet: the screen says it cannot set the reminders,
        // and stays open under that message.
        prefs.putInt("groundedMode", 2)
        val screen = saveReminders(checkIn = false, achievements = true)
        // The title is read through AppCompat's alertTitle id, so the dialog is an AppCompat
        // AlertDialog.
        assertEquals("Unable to Update Notifications", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        // Not finishing shows that the save left the screen open.
        assertFalse(screen.isFinishing)
    }
}
