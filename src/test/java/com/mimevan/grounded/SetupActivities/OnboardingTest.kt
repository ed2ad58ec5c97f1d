/*
 * Walks a new user through onboarding in one test, from the launcher to the main screen, then
 * reads back what was stored. Each screen is reached with next on the one before, so every save
 * button has to start the following activity for the chain to continue; options are chosen by
 * their visible labels through Screens.tap and numbers are typed into fields. After saving the
 * start date, the exact-alarm prompt is answered before the main screen can be read. The final
 * checks read preferences, scheduled alarms, a money figure and the drawer's guide target, all of
 * which depend on the values entered earlier.
 */
package com.mimevan.grounded.SetupActivities

import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.mimevan.grounded.Activities.StartDateActivity
import com.mimevan.grounded.Activities.TBreakGuideActivity
import com.mimevan.grounded.Managers.AchievementManager
import com.mimevan.grounded.Managers.CurrencyManager
import com.mimevan.grounded.Managers.MoneyManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.Screens.tap
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import kotlin.math.abs

/** Welcome › MeasurementOptions › UsageInfo › StartDate › Main, as a new user fills them in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun onboardingStoresTheChoicesThatStatsAndMainRead() {
        // On a first run the launcher starts Welcome, so next on the launcher yields the Welcome
        // screen.
        val welcome = next(open(AppLauncherActivity::class.java))
        welcome.findViewById<View>(R.id.beginButton).performClick()
        val measurement = next(welcome)
        // tap searches the control's view tree for the first TextView whose text equals the label,
        // and throws if none matches.
        tap(measurement.findViewById(R.id.customSegmentedControl), "oz")
        tap(measurement.findViewById(R.id.currencyDropdown), "GBP - £")
        measurement.findViewById<View>(R.id.saveMeasurementOptionsBtn).performClick()

        val usage = next(measurement)
        // These four choices are read back below as the stored numbers 1, 1 and 2 for mode, break
        // length and frequency, and as the method name.
        tap(usage.findViewById(R.id.goalCustomSegmentedControl), "T-Break")
        tap(usage.findViewById(R.id.tBreakCustomSegmentedControl), "2 Weeks")
        tap(usage.findViewById(R.id.usageMethodDropdown), "Joints")
        tap(usage.findViewById(R.id.usageFrequencySegmentedControl), "Daily")
        // The 12, 0.5 and 3 typed here return as floats below and feed the money figure.
        usage.findViewById<EditText>(R.id.pricePerGram).setText("12")
        usage.findViewById<EditText>(R.id.gramsPerUsage).setText("0.5")
        usage.findViewById<EditText>(R.id.usagePerDay).setText("3")
        usage.findViewById<View>(R.id.saveUsageInfoBtn).performClick()

        val start = next(usage)
        assertEquals(StartDateActivity::class.java, start.javaClass)
        // Each picker's buttonContainer opens a dialog, taken as the latest dialog;
        // DatePickerDialog counts months from zero, so month 2 is March, matching the 2025-03-01
        // checked below.
        start.findViewById<View>(R.id.datePicker).findViewById<View>(R.id.buttonContainer).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2025, 2, 1); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
        start.findViewById<View>(R.id.timePicker).findViewById<View>(R.id.buttonContainer).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(8, 30); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
        // On a new install saving asks for exact alarms, so grantExactAlarms must run before next
        // can find the main screen.
        start.findViewById<View>(R.id.saveStartDateBtn).performClick()
        idle()
        grantExactAlarms(start)
        val main = next(start)
        assertEquals(MainActivity::class.java, main.javaClass)

        val prefs = PreferencesManager(context)
        // Choosing oz is expected to store measurement 1.
        assertEquals(1, prefs.getInt("measurement"))
        assertEquals("£", CurrencyManager(context).currencySymbol)
        assertEquals(listOf(1, 1, 2), listOf(prefs.getInt("groundedMode"), prefs.getInt("tBreakLength"), prefs.usageFrequency))
        assertEquals("Joints", prefs.usageMethod)
        assertEquals(listOf(12f, 0.5f, 3f), listOf(prefs.pricePerGram, prefs.gramsPerUsage, prefs.usagePerDay))
        // Seconds are left unmatched; the stored string doubles as the failure message.
        assertTrue(prefs.getString("quitDate", ""), prefs.getString("quitDate", "")!!.startsWith("2025-03-01T08:30:"))
        assertFalse(prefs.getBoolean("firstTimeLogin", true))
        val alarms = shadowOf(start.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // At least one scheduled alarm must repeat every day; the list of intervals is shown if
        // none does.
        assertTrue(alarms.map { it.interval }.toString(), alarms.any { it.interval == AlarmManager.INTERVAL_DAY }) // the daily check-in
        // The "4y 20d" trophy fires 4 years and 20 days after the quit date.
        val quit = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(prefs.getString("quitDate", "")!!)!!.time
        // goal is a millisecond offset added to the quit time, and some alarm must trigger within
        // 60,000 ms of that sum, either side.
        val goal = AchievementManager(context).getFourTwentyTrophiesForNotifications().last().goal
        assertTrue(alarms.any { abs(it.triggerAtTime - (quit + goal)) < 60_000 })

        // Stats: 0.5 oz is 14.175 g (28.3495 g an oz, 3 places); 3 a day at 12 a gram is 510.3 a day.
        val twoDaysAgo = System.currentTimeMillis() - 2 * 86_400_000L
        // twoDaysAgo comes from the current clock, so exactly two days at 510.3 give 1020.6,
        // allowed to be off by 0.01.
        assertEquals(1020.6, MoneyManager(context).getMoneySaved(twoDaysAgo), 0.01)
        // Main: the t-break goal makes the drawer's Guide the t-break guide.
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.guide, 0)
        // Only the started intent's class name is compared; the guide screen is not built.
        assertEquals(TBreakGuideActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A new install may not set exact alarms: the user goes to settings, grants them and returns. */
    private fun grantExactAlarms(start: Activity) {
        // The latest alert is the exact-alarm prompt; its positive button queues an intent toward
        // the settings screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Permission is granted on the shadow AlarmManager before the result arrives, so the
        // screen finds exact alarms allowed when it handles the return.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The settings intent is popped and answered with RESULT_OK, as a return from settings
        // would be; idle then lets the screen go on to Main.
        shadowOf(start).receiveResult(shadowOf(start).nextStartedActivity, Activity.RESULT_OK, null)
        idle()
    }
}
