/*
 * Lets the user pick a start date and time, stores it under a quit or track key chosen by the
 * saved mode, and reschedules the app's notifications around it. The save click saves the combined
 * timestamp and re-arms the check-in alarm (id 0) for the next check-in time. It then cancels and
 * re-creates the achievement alarms: ids 1..n go to tree trophies and the ids after them go to
 * four-twenty trophies. On Android 12 and later, achievement scheduling runs from the save click
 * only when exact alarms are allowed. Otherwise the result launcher re-reads the stored date and
 * schedules them once the user returns from the permission screen.
 */
package com.mimevan.grounded.Activities

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mimevan.grounded.CustomViews.CustomDatePickerView
import com.mimevan.grounded.Managers.AchievementManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.Notifications.NotificationUtils
import com.mimevan.grounded.R
import com.mimevan.grounded.databinding.ActivityQuitDateBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class StartDateActivity : NotificationBaseActivity() {
    private lateinit var binding: ActivityQuitDateBinding
    private var tBreakLength: Int? = null
    var groundedMethod: Int? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Last start date parsed in the save click; the achievement scheduling there reads this field.
     */
    private var calendarDateFull: Date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuitDateBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar!!
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        actionBar.title = ""
        // Enable the back button
        actionBar.setDisplayHomeAsUpEnabled(true)
        val preferencesManager = PreferencesManager(this)
        // Mode value 2 selects track wording, the "trackDate" key and track analytics events; any
        // other value, including the default 0, selects the quit variants.
        groundedMethod = preferencesManager.getInt("groundedMode", 0)
        tBreakLength = preferencesManager.getInt("tBreakLength", 0)

        val datePickerView = findViewById<CustomDatePickerView>(R.id.datePicker)
        val timePickerView = findViewById<CustomDatePickerView>(R.id.timePicker)

        // Initialize with different types
        if (groundedMethod != 2) {
            binding.startDateTitle.text = "Set Quit Date"
            firebaseAnalytics.logEvent("screen_view_StartDateActivity_Quit", null)
            datePickerView.setup("When is (or was) your quit date?", CustomDatePickerView.PickerType.DATE)
            timePickerView.setup("When is (or was) your quit time?", CustomDatePickerView.PickerType.TIME)
        } else {
            binding.startDateTitle.text = "Set Track Date"
            firebaseAnalytics.logEvent("screen_view_StartDateActivity_Track", null)
            datePickerView.setup("When is (or was) your track date?", CustomDatePickerView.PickerType.DATE)
            timePickerView.setup("When is (or was) your track time?", CustomDatePickerView.PickerType.TIME)
        }

        // A flag still at 0 means notifications were never set up, so the button gets the
        // first-run label; the save click sets it to 1.
        if (preferencesManager.getInt("firstTimeNotificationSetup", 0) == 0) {
            binding.saveStartDateBtn.text = "Let's Begin!"
        }
        setupSaveStartDateBtn()
    }

    private fun setupSaveStartDateBtn() {
        binding.saveStartDateBtn.setOnClickListener {
            val datePart = binding.datePicker.getFormattedDate()
            val timePart = binding.timePicker.getFormattedTime()
            // Joins the pickers' outputs into one string, which is later parsed with
            // "yyyy-MM-dd'T'HH:mm:ss", so both parts must follow that pattern or parse throws
            // ParseException.
            val formattedDateTime = "${datePart}T${timePart}"

            val preferencesManager = PreferencesManager(this)
            val key = if (groundedMethod != 2) "quitDate" else "trackDate"

            // Save the start date
            preferencesManager.putString(key, formattedDateTime)
            // With a start date saved onboarding is over, so the next launch opens MainActivity
            preferencesManager.putBoolean("firstTimeLogin", false)

            // Read the start date back
            val quitDate = preferencesManager.getString(key, formattedDateTime)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val calendarDateFull = dateFormat.parse(quitDate) // Use the formatted date
            this.calendarDateFull = calendarDateFull

            val firstTimeNotificationSetup = preferencesManager.getInt("firstTimeNotificationSetup", 0)

            // Set up the check-in notification
            if (preferencesManager.getInt("checkInToggle", 1) == 1 || firstTimeNotificationSetup == 0) {
                // Cancels the earlier check-in alarm, because id 0 is used for it on every save.
                NotificationUtils().cancelAlarm(this, 0)

                val checkInTimeString = preferencesManager.getString("checkInTime", "19:00:00")
                val calendar = Calendar.getInstance()

                // Month is zero-based in Calendar, hence the +1; SimpleDateFormat parses numeric
                // fields without zero padding, so single-digit months and days still parse.
                val dateString = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
                val fullDateString = "$dateString"+"T$checkInTimeString"

                calendar.time = dateFormat.parse(fullDateString)
                val now = Calendar.getInstance()
                // Rolls a check-in time that has already passed today over to tomorrow, e.g. at
                // 20:30 with the default 19:00:00 the alarm goes off tomorrow at 19:00.
                if (now.timeInMillis > calendar.timeInMillis) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1) // Update the date to tomorrow
                }

                try {
                    val notificationUtils = NotificationUtils()

                    notificationUtils.setCheckInNotification(calendar.timeInMillis, 0, this)
                } catch (e: Exception) {
                    val message = e.message.toString()
                    FirebaseCrashlytics.getInstance().log(message)
                }
            }
            // Achievement alarms follow the same rule as check-ins: armed when the toggle is on,
            // or on the first setup regardless.
            if (preferencesManager.getInt("achievementToggle", 1) == 1 || firstTimeNotificationSetup == 0) {
                checkAndRequestAlarmPermission()
                // Clears every achievement id before rescheduling, so milestones that
                // setAchievementDate now skips do not keep an alarm from the earlier date.
                cancelAchievementNotifications()

                // getSystemService(Class) exists only from API 23, so older devices use the string
                // service name and a cast.
                val alarmManager = if (Build.VERSION.SDK_INT >= 23) {
                    getSystemService(AlarmManager::class.java)
                } else {
                    getSystemService(Context.ALARM_SERVICE) as AlarmManager
                }


                // canScheduleExactAlarms exists only from Android 12 (S); if it returns false
                // here, this click neither schedules achievements nor calls goToMainActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager!!.canScheduleExactAlarms()){
                        setupAchievements(this.calendarDateFull)
                        goToMainActivity()
                    }
                } else {
                    setupAchievements(this.calendarDateFull)
                    goToMainActivity()
                }
            } else {
                goToMainActivity()
            }
            // Mark the first setup as done, otherwise log the date reset
            if (firstTimeNotificationSetup == 0){
                preferencesManager.putInt("firstTimeNotificationSetup", 1)
            } else {
                if (groundedMethod != 2) {
                    firebaseAnalytics.logEvent("quit_date_reset", null)
                } else {
                    firebaseAnalytics.logEvent("track_date_reset", null)
                }
            }
        }
    }

    private fun setupAchievements(quitDate: Date) {
        val achievementManager = AchievementManager(this)
        val treeTrophies = achievementManager.getTreeTrophiesForNotifications()
        val fourTwentyTrophies = achievementManager.getFourTwentyTrophiesForNotifications()

        // A milestone in milliseconds becomes whole days, truncated, e.g. 36 hours gives 1 day
        // after the start date; ids start at 1 because 0 belongs to the check-in alarm.
        treeTrophies.forEachIndexed { index, trophy ->
            val triggerDays = TimeUnit.MILLISECONDS.toDays(trophy.milestoneDate)
            setAchievementDate(quitDate, Calendar.DAY_OF_YEAR, triggerDays.toInt(), index + 1)
        }

        // Four twenty notification ids follow the tree trophy ids
        val offset = treeTrophies.size + 1
        fourTwentyTrophies.forEachIndexed { index, trophy ->
            setAchievementByExactTime(quitDate, trophy.goal, index + offset)
        }
    }

    private fun setAchievementByExactTime(quitDate: Date, timeInMillis: Long, notificationid: Int) {
        // The goal is reached at the quit date plus the trophy's goal, counted here in seconds.
        this.setAchievementDate(quitDate, Calendar.SECOND, TimeUnit.MILLISECONDS.toSeconds(timeInMillis).toInt(), notificationid)
    }

    /**
     * Schedules notification notificationid at quitDate shifted by timeOffset units of timeType,
     * but only when that moment falls after a base time: now, or, for a future start, now pushed
     * forward by the whole days up to the start.
     */
    private fun setAchievementDate(quitDate: Date, timeType: Int, timeOffset: Int, notificationid: Int) {
        // alert time to set
        val alertTime = Calendar.getInstance()

        val presentDate = Calendar.getInstance()
        presentDate.time = quitDate

        // if the quit date lies in the future, move the base time forward by the days until it
        if ((alertTime.timeInMillis - presentDate.timeInMillis) < 0) {
            val diffInMilliseconds = presentDate.timeInMillis - alertTime.timeInMillis
            val diffInDays = diffInMilliseconds / 1000.0 / 60.0 / 60.0 / 24.0
            // Rounds up, so a start 2.5 days ahead moves the base 3 days ahead; a 0-day milestone
            // (2.5 days ahead) then falls before the base and is skipped, while a 1-day milestone
            // (3.5 days ahead) is scheduled.
            alertTime.add(Calendar.DAY_OF_YEAR, kotlin.math.ceil(diffInDays).toInt())
        }

        //get alert time dateTime
        presentDate.add(timeType, timeOffset)
        val alertTimeInmilliseconds = presentDate.timeInMillis

        // time difference between the alert and the base time
        val alertTimeInMillisecondsAsOfNow = presentDate.timeInMillis - alertTime.timeInMillis

        // only schedule alerts that are still in the future
        if (alertTimeInmilliseconds > alertTime.timeInMillis) {
            // The base plus the difference adds back to presentDate, so the alarm fires exactly at
            // the start date plus the offset.
            NotificationUtils().setNotification(alertTime.timeInMillis + alertTimeInMillisecondsAsOfNow, notificationid, this)
        }

    }

    /**
     * Must mirror the id numbering in setupAchievements(Date) so that every achievement alarm
     * scheduled earlier is found and cancelled.
     */
    private fun cancelAchievementNotifications() {
        // Get the achievement manager
        val achievementManager = AchievementManager(this)

        // Cancel the tree trophies
        val treeTrophies = achievementManager.getTreeTrophiesForNotifications()
        treeTrophies.forEachIndexed { index, trophy ->
            NotificationUtils().cancelAlarm(this, index + 1)
        }
        // Cancel the four twenty trophies
        val fourTwentyTrophies = achievementManager.getFourTwentyTrophiesForNotifications()
        val offset = treeTrophies.size + 1

        fourTwentyTrophies.forEachIndexed { index, trophy ->
            NotificationUtils().cancelAlarm(this, index + offset)
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 matches the SET_ALARM request made from the exact-alarm result launcher.
        when (requestCode) {
            0 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    setupAchievements()
                } else {
                    Toast.makeText(this, "Permission to schedule exact alarms was not granted", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * built, before it starts, as the Activity Result API requires.
     */
    private val scheduleExactAlarmPermissionResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult? ->
            val alarmManager = if (Build.VERSION.SDK_INT >= 23) {
                getSystemService(AlarmManager::class.java)
            } else {
                getSystemService(Context.ALARM_SERVICE) as AlarmManager
            }
            // Runs when the user returns from the screen it launched: on S and later it schedules
            // once exact alarms are allowed; on M to R it checks SET_ALARM and may request it;
            // otherwise it only shows the toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                alarmManager!!.canScheduleExactAlarms()
            ) {
                setupAchievements()
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.SET_ALARM
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.SET_ALARM),
                        0
                    )
                } else {
                    setupAchievements()
                }
            } else {
                Toast.makeText(
                    this,
                    "Permission to schedule exact alarms was not granted",
                    Toast.LENGTH_LONG
                ).show()

            }
            // Reached after every branch, so the user moves on even when permission was refused or
            // a request is still pending.
            goToMainActivity()
        }

    /**
     * Hands this launcher to the base class, which owns the launching.
     */
    override fun getScheduleExactAlarmPermissionResultLauncher(): ActivityResultLauncher<Intent> {
        return scheduleExactAlarmPermissionResultLauncher
    }

    /**
     * Reads the start date back from preferences instead of the field, because the permission
     * callbacks arrive after the save click has finished.
     */
    private fun setupAchievements() {
        val preferencesManager = PreferencesManager(this)
        val key = if (groundedMethod != 2) "quitDate" else "trackDate"
        val quitDate = preferencesManager.getString(key, "")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val calendarDateFull = dateFormat.parse(quitDate) // Use the formatted date

        // Schedules nothing if parsing yields null.
        calendarDateFull?.let {
            setupAchievements(it)
        }
    }

}
