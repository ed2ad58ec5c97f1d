/*
 * Lets the user pick a daily check-in time and switch check-in and achievement reminders on or
 * off, then stores those choices and reschedules the alarms when they save. onCreate fills the
 * time picker and switches from stored preferences. The save handler works out the next time the
 * chosen hour and minute will occur and resets the check-in alarm, which uses id 0. Achievement
 * alarms are cancelled and rebuilt from the stored quit or track date only when the achievement
 * switch has changed. On Android 12 and later this rebuild waits on the exact alarm permission,
 * which is asked for in a dialog and checked again when the user returns from the settings screen.
 */
package com.mimevan.grounded.Activities

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Classes.CustomTimePicker
import com.mimevan.grounded.Managers.AchievementManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.Notifications.NotificationUtils
import com.mimevan.grounded.R
import com.mimevan.grounded.databinding.ActivityNotificationSettingsBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class NotificationSettingsActivity: NotificationBaseActivity() {
    private lateinit var binding: ActivityNotificationSettingsBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Flipped on every change of the achievement switch, so it is true only after an odd number of
     * toggles, meaning the switch now differs from the state loaded in setSwitches.
     */
    private var achievementSwitchChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_NotificationSettingsActivity", null)

        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setTimePicker()
        setSwitches()
        setSaveNotificationListener()
    }

    private fun setTimePicker() {
        val preferences = PreferencesManager(this)

        // Stored in 24-hour form, with 19:00:00 as the default, and shown in 12-hour form, so
        // "19:00:00" is displayed as "7:00 PM".
        val checkinTime = preferences.getString("checkInTime", "19:00:00")
        val timeFormat = SimpleDateFormat("HH:mm:ss")
        val date = checkinTime?.let { timeFormat.parse(it) }
        val spf = SimpleDateFormat("h:mm a")
        val newTime = spf.format(date)
        // Below API 23 the picker exposes currentHour and currentMinute, and later versions use
        // hour and minute. The Calendar only serves to read the hour and minute out of the parsed
        // time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val normalCal = Calendar.getInstance()
            if (date != null) { normalCal.time = date }
            this.binding.quitDateTimePicker.currentHour = normalCal.get(Calendar.HOUR_OF_DAY)
            this.binding.quitDateTimePicker.currentMinute = normalCal.get(Calendar.MINUTE)
        } else {
            val timePicker = this.binding.quitDateTimePicker

            val normalCal = Calendar.getInstance()
            if (date != null) { normalCal.time = date }
            timePicker.hour = normalCal.get(Calendar.HOUR_OF_DAY)
            timePicker.minute = normalCal.get(Calendar.MINUTE)
        }
        this.binding.currentTimeTV.text = "Current Check-in Time: $newTime"
    }

    private fun setSwitches() {
        val preferences = PreferencesManager(this)

        // Holds the check-in toggle flag, where 1 means on. A missing value counts as on.
        val checkinHour = preferences.getInt("checkInToggle", 1)
        this.binding.switchCheckinReminder.isChecked = checkinHour == 1

        val achievementToggle = preferences.getInt("achievementToggle", 1)
        this.binding.switchAchievementReminder.isChecked = achievementToggle == 1

        // The listener is attached after the stored states are applied, so loading them does not
        // flip achievementSwitchChanged.
        this.binding.switchAchievementReminder.setOnCheckedChangeListener { _, _ ->
            achievementSwitchChanged = !achievementSwitchChanged
        }
    }

    private fun setSaveNotificationListener() {
        this.binding.saveNotificationsBtn.setOnClickListener {
            saveNotificationSettings()
        }
    }

    private fun saveNotificationSettings() {
        val preferences = PreferencesManager(this)
        val checkinTime = preferences.getString("checkInTime", "19:00:00")
        val timeFormat = SimpleDateFormat("HH:mm:ss")
        val date = timeFormat.parse(checkinTime)

        // Starts from the current moment and replaces the hour, minute and second, which keeps
        // today's date.
        val calendar = Calendar.getInstance()
        var newTime: String

        val timePicker = findViewById<CustomTimePicker>(R.id.quitDateTimePicker)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val hour = this.binding.quitDateTimePicker.currentHour
            val min = this.binding.quitDateTimePicker.currentMinute
            // The parts are not zero-padded, so 7:05 PM is stored as "19:5:00". The HH:mm:ss
            // parser still reads it, because parsing ignores the letter count for numeric fields
            // that are separated.
            newTime = "$hour:$min:00"

            calendar.set(Calendar.HOUR_OF_DAY, timePicker.currentHour)
            calendar.set(Calendar.MINUTE, timePicker.currentMinute)
            calendar.set(Calendar.SECOND, 0)
        } else {
            val hour = this.binding.quitDateTimePicker.hour
            val min = this.binding.quitDateTimePicker.minute
            newTime = "${timePicker.hour}:${timePicker.minute}:00"

            calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(Calendar.MINUTE, timePicker.minute)
            calendar.set(Calendar.SECOND, 0)
        }

        // A time that has already passed today moves to tomorrow. At 20:00, choosing 19:00
        // schedules the alarm for 19:00 the next day.
        if (Calendar.getInstance().timeInMillis > calendar.timeInMillis) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        preferences.putString("checkInTime", newTime)

        // Initiate check-in notification and cancel the old one
        if (this.binding.switchCheckinReminder.isChecked) {
            preferences.putInt("checkInToggle", 1)
            // Cancelling id 0 before setting it leaves a single check-in alarm.
            NotificationUtils().cancelAlarm(this, 0)
            NotificationUtils().setCheckInNotification(calendar.timeInMillis, 0, this)
        } else {
            NotificationUtils().cancelAlarm(this,0)
            preferences.putInt("checkInToggle", 0)
        }

        if (this.binding.switchAchievementReminder.isChecked) {
            // Achievement alarms are rebuilt only when the switch changed during this visit.
            // Otherwise the alarms already set are kept and the screen closes.
            if (achievementSwitchChanged) {
                // Get quit date
                val quitDate = preferences.getString(if (preferences.getInt("groundedMode", 0) != 2) "quitDate" else "trackDate", "")
                val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                try {
                    // An empty or malformed date throws ParseException, which leads to
                    // missingQuitDatePrompt instead of a toast.
                    val quitDateFormatted = timeFormat.parse(quitDate ?: "")
                    // Cancel all achievement notifications
                    cancelAchievementNotifications()

                    // Get alarm manager
                    val alarmManager: AlarmManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // getSystemService with a Class argument needs API 23, so older versions
                        // look the service up by name.
                        getSystemService(AlarmManager::class.java)
                    } else {
                        getSystemService(ALARM_SERVICE) as AlarmManager
                    }

                    // This parts gets the permission for scheduling alarms/achievement updates
                    checkAndRequestAlarmPermission()
                    if (quitDateFormatted != null) {
                        // When exact alarms are not allowed yet, the screen stays open. The
                        // permission dialog and the result launcher then finish the setup.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if(alarmManager.canScheduleExactAlarms()){
                                setupAchievements(quitDateFormatted)
                                onBackPressed()
                            }
                        } else {
                            setupAchievements(quitDateFormatted)
                            onBackPressed()
                        }
                    }
                    // Set Achievement toggle to true
                    preferences.putInt("achievementToggle", 1)

                } catch (ex: Exception) {
                    // Any failure other than a parse error shows a toast and closes the screen.
                    if (ex is ParseException) {
                        missingQuitDatePrompt()
                    } else {
                        Toast.makeText(this, "Notifications could not be scheduled.", Toast.LENGTH_LONG).show()
                        onBackPressed()
                    }
                }

            } else {
                onBackPressed()
            }
        } else {
            // Set Achievement toggle to false
            cancelAchievementNotifications()
            // Turning the switch off always cancels the achievement alarms, whether or not the
            // switch changed during this visit.
            preferences.putInt("achievementToggle", 0)
            onBackPressed()
        }
    }

    // Handle the Back button (top-left arrow) click
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()  // This handles the up button as a back press
        // Returning true marks the up navigation as handled.
        return true
    }

    /**
     * Schedules one alarm for each tree trophy, with ids counting up from 1. Its milestone in
     * milliseconds is cut down to whole days, so 604800000 ms becomes day 7 after the quit date.
     * In modes other than 2, one alarm is then set for each 420 trophy, timed to the second, with
     * ids continuing after the tree trophies. For example, five tree trophies take ids 1 to 5, and
     * the 420 trophies start at 6.
     */
    private fun setupAchievements(quitDate: Date) {
        val context = this
        val achievementManager = AchievementManager(context)
        var id = 0
        val treeTrophies = achievementManager.getTreeTrophiesForNotifications()
        val preferences = PreferencesManager(context)
        val groundedMode = preferences.getInt("groundedMode", 0)

        // ids start at 1 because 0 is reserved for the check-in notification
        treeTrophies?.forEach { data ->
            id++
            setAchievementDate(quitDate, Calendar.DAY_OF_YEAR, TimeUnit.MILLISECONDS.toDays(data.milestoneDate).toInt(), id)
        }

        // The same mode check appears in cancelAchievementNotifications, so both methods number
        // the same set of ids.
        if (groundedMode != 2) {
            // Offset ids past the tree trophy ids
            var fourTwentyID = treeTrophies.size + 1

            // Do 420 trophies
            achievementManager.getFourTwentyTrophiesForNotifications()?.forEach { data ->
                setAchievementByExactTime(quitDate, data.goal, fourTwentyID)
                fourTwentyID++
            }
        }
    }

    private fun setAchievementByExactTime(quitDate: Date, goalStringL: Long, id: Int) {
        // The goal is reached at the quit date plus the trophy's goal, counted here in seconds.
        setAchievementDate(quitDate, Calendar.SECOND, TimeUnit.MILLISECONDS.toSeconds(goalStringL).toInt(), id)
    }

    /**
     * Computes the moment of quitDate plus timeOffset in the unit given by timeType. When the quit
     * date is in the future, today is first moved forward by the whole number of days until it.
     * The difference is then measured from that shifted today, so today plus diff comes back to
     * exactly the target moment.
     */
    private fun setAchievementDate(quitDate: Date, timeType: Int, timeOffset: Int, id: Int) {
        val today = Calendar.getInstance()
        val date = Calendar.getInstance()
        date.time = quitDate

        // If the quit date is still ahead, move today forward by the days until it
        if (today.timeInMillis - date.timeInMillis < 0) {
            // Get time between quit date and now
            val diff: Double = (date.timeInMillis - today.timeInMillis) / 1000.0 // sec
            val diffMin = diff / 60.0 // min

            val diffHour = diffMin / 60.0 // hour

            // Rounds up, so a quit date 36 hours ahead gives 1.5 days and moves today forward by
            // 2.
            val diffDays = Math.ceil(diffHour / 24.0).toInt() //days

            today.add(Calendar.DAY_OF_YEAR, diffDays)
        }

        date.add(timeType, timeOffset)
        val diff = date.timeInMillis - today.timeInMillis

        // If this is in the future
        if (date.timeInMillis > System.currentTimeMillis()) {
            // today plus diff equals date.timeInMillis, so the alarm fires at the quit date plus
            // the offset.
            NotificationUtils().setNotification(today.timeInMillis + diff, id, this)
        }
    }

    /**
     * Counts ids the same way setupAchievements does, so each cancel call hits the alarm set for
     * the same position in the same trophy list.
     */
    private fun cancelAchievementNotifications() {
        val context = this
        val achievementManager = AchievementManager(context)
        var id = 0
        val treeTrophies = achievementManager.getTreeTrophiesForNotifications()

        treeTrophies?.forEach { _ ->
            id++
            NotificationUtils().cancelAlarm(this, id)
        }

        val preferences = PreferencesManager(context)
        val groundedMode = preferences.getInt("groundedMode", 0)

        if (groundedMode != 2) {
            // Offset ids past the tree trophy ids
            var fourTwentyID = treeTrophies.size + 1

            // Do 420 trophies
            achievementManager.getFourTwentyTrophiesForNotifications()?.forEach { _ ->
                NotificationUtils().cancelAlarm(this, fourTwentyID)
                fourTwentyID++
            }
        }

    }

    /**
     * Shown when the stored date cannot be parsed. Pressing OK closes both the dialog and the
     * screen.
     */
    private fun missingQuitDatePrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Unable to Update Notifications")
        builder.setMessage("To update notifications, please update your quit date by going to 'Change Quit Date' in settings and try again. If this issue continues, please contact the developer by going to Settings -> Contact Developer")
        builder.setPositiveButton("Ok") { dialog, _ ->
            dialog.dismiss()
            onBackPressed()
        }
        val dialog = builder.create()
        dialog.show()
    }

    // Ask the user to grant the exact alarm permission when it is missing
    override fun checkAndRequestAlarmPermission() {
        val alarmManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(AlarmManager::class.java)
        } else {
            getSystemService(ALARM_SERVICE) as AlarmManager
        }
        val prefsManager = PreferencesManager(this)

        // The dialog appears only on API 31 and later, and only when exact alarms are not allowed.
        // Otherwise the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            android.app.AlertDialog.Builder(this)
                .setTitle("Permission needed")
                .setMessage("This app needs the Schedule Exact Alarm permission to set up achievements. Please grant it in the app settings.")
                .setPositiveButton("Go to settings") { _, _ ->
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:$packageName"))
                    // Opens this app's details screen through the launcher, so returning from it
                    // triggers the permission check below.
                    getScheduleExactAlarmPermissionResultLauncher().launch(intent)
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    prefsManager.putInt("achievementToggle", 0)
                    // Unchecking the switch fires its listener, which flips
                    // achievementSwitchChanged again. The screen stays open.
                    binding.switchAchievementReminder.isChecked = false
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    // Activity result launcher for starting the settings activity
    private val scheduleExactAlarmPermissionResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
        // Check if the permission was granted or not
        val alarmManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(AlarmManager::class.java)
        } else {
            getSystemService(ALARM_SERVICE) as AlarmManager
        }

        // Schedules the achievements only on API 31 and later with the permission granted. This is
        // the only case in which the launcher is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
            // Permission granted, proceed with your alarm setup
            val preferences = PreferencesManager(this)
            val quitDate = preferences.getString(if (preferences.getInt("groundedMode", 0) != 2) "quitDate" else "trackDate", "")
            val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val quitDateFormatted = timeFormat.parse(quitDate)
            quitDateFormatted?.let {
                setupAchievements(it)
            }
        } else {
            // Permission not granted, handle as necessary
            Toast.makeText(this, "Permission not granted. Notifications could not be scheduled.", Toast.LENGTH_LONG).show()
        }

        // Closes the screen whether or not the permission was granted.
        onBackPressed()
    }

    /**
     * Returns the launcher registered in the property initializer. Registering there happens while
     * the activity is being constructed, which is before it starts, as registerForActivityResult
     * requires.
     */
    override fun getScheduleExactAlarmPermissionResultLauncher(): ActivityResultLauncher<Intent> {
        return scheduleExactAlarmPermissionResultLauncher
    }

}
