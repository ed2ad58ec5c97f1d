package com.mimevan.grounded.Activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Classes.SymptomObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.HealthStatsManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.Screens.buyPremium
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.SetupActivities.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/** The withdrawal calculator, and the check-ins that the health stats read with it. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalCalculatorActivityTest {
    private val prefs = PreferencesManager(context)

    private fun stamp(daysAgo: Int) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo); set(Calendar.HOUR_OF_DAY, 12) }.time)

    private fun insomnia() = HealthStatsManager(context).getUserHealthStatById("insomnia")!!.duration

    @Test
    fun theAnswersAreStoredAndLengthenTheHealthStats() {
        buyPremium()
        prefs.putString("quitDate", stamp(30))
        prefs.askedToEnterHealthInfo = true
        // Only the usage defaults count yet: frequency 0 scores 1 of 3 and 5 uses of 0.2 g (1 g a
        // day) 2 of 3, so 3 / 6 = 0.5. Insomnia's 4 to 21 days give 4 + 17 × 0.5 = 12.5, rounded 13.
        assertEquals(13.0, insomnia().originalDuration, 0.0)
        val main = open(MainActivity::class.java)
        main.findViewById<TabLayout>(R.id.tabs_main).getTabAt(2)!!.select()
        idle()
        shadowOf(main).clickMenuItem(R.id.withdrawalCalculatorBtn)
        val calculator = next(main)
        fun pick(picker: Int, year: Int, month: Int, day: Int) {
            calculator.findViewById<View>(picker).findViewById<View>(R.id.buttonContainer).performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            dialog.updateDate(year, month, day)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        fun choose(control: Int, option: Int) =
            calculator.findViewById<View>(control).findViewById<ViewGroup>(R.id.optionsGridId).getChildAt(option).performClick()
        pick(R.id.birthdayDatePicker, 1990, 5, 15)
        pick(R.id.firstUsedDatePicker, 2010, 0, 1)
        choose(R.id.genderCustomSegmentedControl, 1) // Female
        choose(R.id.mentalHealthCustomSegmentedControl, 3) // Severe
        choose(R.id.existingMedicalConditionsCustomSegmentedControl, 1) // Present
        choose(R.id.concurrentSubstanceCustomSegmentedControl, 3) // Other drugs
        calculator.findViewById<View>(R.id.saveBtn).performClick()

        assertEquals(listOf("1990-06-15", "Female", "2010-01-01"), listOf(prefs.birthday, prefs.gender, prefs.durationOfUse))
        assertEquals(listOf(3, 1, 3), listOf(prefs.mentalHealthConditions, prefs.medicalConditions, prefs.substanceUsePatterns))
        // Age 30 to 50 scores 2, female 3, over 10 years of use 3, severe 3, other drugs 3 (each of
        // 3), medical conditions 2 of 2; with the defaults' 3: 19 / 23 = 0.826, and
        // 4 + 17 × 0.826 = 18.04 days.
        assertEquals(18.0, insomnia().originalDuration, 0.0)
    }

    @Test
    fun onlyCheckInsFromTheQuitDateOnAdjustTheDurations() {
        buyPremium()
        prefs.putString("quitDate", stamp(30))
        val db = MyDBHandler(context, null, null, 1)
        fun checkIns(daysAgo: IntRange, insomnia: Double) = daysAgo.forEach {
            val id = db.addEntry(EntryObj(stamp(it), 0.0, 0.0, 0, 0, 0.0, "", 1))
            db.addSymptom(SymptomObj(id.toInt(), "{\"insomnia\":$insomnia}"))
        }
        checkIns(31..37, 0.1)
        checkIns(10..16, 1.0)
        // The seven days from the quit date on, past insomnia's peak (days 2 to 5), average 1.0:
        // factor 1 + (1.0 - 0.7) / 0.3 = 2, so its 13 days become 26.
        assertEquals(26.0, insomnia().newDuration!!, 1e-3)
    }

    @Test
    fun checkInsAcrossNewYearCountFromTheQuitDayAndFillEachGapFromItsOwnEnds() {
        buyPremium()
        val day = SimpleDateFormat("yyyy-MM-dd")
        val scores = mapOf("2025-12-31" to 0.2, "2026-01-03" to 0.9, "2026-01-04" to 0.4).mapKeys { day.parse(it.key)!! }
        val quit = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse("2025-12-30T12:00:00")!!
        // Days 1, 4 and 5 after quitting: insomnia peaks on days 2 to 5, where 0.9 is capped to
        // 0.5. January 1 and 2 start from (0.2 + 0.9) / 2 and decay by 0.9 a day from January 3.
        val decayed = HealthStatsManager(context).applyDecayFactor(scores, "insomnia", quit)
        assertArrayEquals(doubleArrayOf(0.2, 0.55 * 0.81, 0.55 * 0.9, 0.5, 0.4), decayed.toSortedMap().values.toDoubleArray(), 1e-9)
    }
}
