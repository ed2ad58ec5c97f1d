/*
 * Base activity that obtains exact-alarm scheduling permission before alarms are set.
 * checkAndRequestAlarmPermission runs only on Android 12 and later when exact alarms are not
 * allowed. It asks once through a dialog that opens the app's settings page. When the user returns
 * from settings, the result launcher re-checks the permission and falls back to a runtime
 * SET_ALARM request on Android 6 to 11. The answer to that request comes back through
 * onRequestPermissionsResult under SCHEDULE_EXACT_ALARM_PERMISSION_REQ_CODE. Subclasses call
 * checkAndRequestAlarmPermission and may override it or the launcher getter.
 */
package com.mimevan.grounded.Activities

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.SetupActivities.MainActivity

open class NotificationBaseActivity : AppCompatActivity() {

    // Activity result launcher for Schedule Exact Alarm
    private val scheduleExactAlarmPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val alarmManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The Class overload of getSystemService needs API 23, hence the
                // Context.ALARM_SERVICE branch for older versions.
                getSystemService(AlarmManager::class.java) as AlarmManager
            } else {
                getSystemService(Context.ALARM_SERVICE) as AlarmManager
            }

            // On API 31+ only canScheduleExactAlarms decides. API 33 with the permission still off
            // falls to the toast below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager.canScheduleExactAlarms()) {
                Log.d("AlarmPermission", "Permission to schedule exact alarms granted")
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, "com.android.alarm.permission.SET_ALARM") != PackageManager.PERMISSION_GRANTED) {
                    // Its answer arrives in onRequestPermissionsResult with request code 0.
                    ActivityCompat.requestPermissions(this, arrayOf("com.android.alarm.permission.SET_ALARM"), SCHEDULE_EXACT_ALARM_PERMISSION_REQ_CODE)
                } else {
                    Log.d("AlarmPermission", "SET_ALARM permission already granted")
                }
            } else {
                    // Reached on Android 12+ when exact alarms are still not allowed, and on
                    // versions below 6.
                    Toast.makeText(
                        this,
                        "Permission not granted. Notifications could not be scheduled.",
                        Toast.LENGTH_LONG
                    ).show()
            }
        }

    // public getter for the activity result launcher instance
    open fun getScheduleExactAlarmPermissionResultLauncher()
            : ActivityResultLauncher<Intent> {
        return scheduleExactAlarmPermissionResultLauncher
    }

    // Handler for SET_ALARM permission request result
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the SET_ALARM request uses this code, so other request codes are ignored here.
        if (requestCode == SCHEDULE_EXACT_ALARM_PERMISSION_REQ_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("AlarmPermission", "SET_ALARM permission granted")
            } else {
                Log.d("AlarmPermission", "SET_ALARM permission denied")
                Toast.makeText(this, "Permission not granted. Notifications could not be scheduled.", Toast.LENGTH_LONG).show()
            }
        }
    }

    companion object {
        const val SCHEDULE_EXACT_ALARM_PERMISSION_REQ_CODE = 0
    }

    protected fun goToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Does nothing below Android 12, when exact alarms are already allowed, or once the user has
     * pressed "Go to settings" before.
     */
    open fun checkAndRequestAlarmPermission() {
        val alarmManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getSystemService(AlarmManager::class.java) as AlarmManager
        } else {
            this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        }

        val sharedPref = PreferencesManager(this)
        val wasAsked = sharedPref.getBoolean("wasAskedForScheduleExactAlarmPermission", false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            if (!wasAsked) {
                AlertDialog.Builder(this)
                    .setTitle("Permission needed")
                    .setMessage("This app needs the Schedule Exact Alarm permission to set up achievements. Please grant it in the app settings.")
                    .setPositiveButton("Go to settings") { dialog, which ->
                        val intent = Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:$packageName"))
                        // Goes through the overridable getter, so a subclass can supply its own
                        // launcher.
                        getScheduleExactAlarmPermissionResultLauncher().launch(intent)

                        // Stored only on this button, so the dialog is never shown again even if
                        // the user leaves the permission off in settings.
                        sharedPref.putBoolean("wasAskedForScheduleExactAlarmPermission", true)
                    }
                    .setNegativeButton("Cancel") { dialog, which ->
                        sharedPref.putInt("achievementToggle", 0)
                        dialog.dismiss()
                        // After cancelling, the user is sent to MainActivity instead of staying on
                        // this screen.
                        goToMainActivity() }
                    .create()
                    .show()
            }
        }
    }
}
