/*
 * Robolectric tests that drive a check-in from the Timer tab, and an edit from the journal,
 * through to the screen that the save leads to, then read the database and preferences back. The
 * main helper sets a quit and track date thirty days back before opening the main screen.
 * returnFrom hands a child screen's result back to the entry screen by hand, because Robolectric
 * does not deliver an activity result on its own. Each test checks one branch of the save: next
 * steps, track next steps once a daily limit is passed, the journal after an edit, and well done
 * with its streak.
 */
package com.mimevan.grounded.Activities

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Classes.SessionObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Fragments.TimerFragment
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.Screens.buyPremium
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.SetupActivities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** Logging or editing an entry, and the screens that follow it. */
@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {
    private val prefs = PreferencesManager(context)
    private val db = MyDBHandler(context, null, null, 1)

    /**
     * Noon on the day that many days back, in the stored date form; noon keeps the stamp inside
     * that calendar day.
     */
    private fun stamp(daysAgo: Int) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo); set(Calendar.HOUR_OF_DAY, 12) }.time)

    /**
     * Both dates are written again on each open, so every main-screen open sees a journey thirty
     * days old.
     */
    private fun main(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity {
        prefs.putString("quitDate", stamp(30))
        prefs.putString("trackDate", stamp(30))
        return open(MainActivity::class.java, intent)
    }

    /** The Timer tab's check-in. */
    private fun checkIn(): Activity = main().let { main ->
        main.supportFragmentManager.fragments.first { it is TimerFragment }.requireView().findViewById<View>(R.id.checkInButton).performClick()
        next(main)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so a second call returns the
     * screen started after it.
     */
    private fun nextName(from: Activity) = shadowOf(from).nextStartedActivity.component!!.className

    /** Opens the screen that [entry] started for a result, lets the user finish it, and hands its result back. */
    private fun returnFrom(entry: Activity, use: (Activity) -> Unit) {
        val screen = next(entry)
        use(screen)
        // The result goes to the entry screen with the intent that started the child, which is how
        // Robolectric matches it to the pending request.
        shadowOf(entry).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
    }

    /** Enters the plan through Usage Info, as from the settings. */
    private fun plan(pricePerGram: String, perUse: String, usesPerDay: String, track: Boolean = false) =
        open(UsageInfoActivity::class.java, Intent(context, UsageInfoActivity::class.java).putExtra("updateUsageInfoOnly", true)).run {
            // Written out in full because Screens.tap is not imported here, and the name tap in
            // this class is the private extension that takes a view id.
            if (track) com.mimevan.grounded.Screens.tap(findViewById(R.id.goalCustomSegmentedControl), "Track")
            listOf(R.id.pricePerGram to pricePerGram, R.id.gramsPerUsage to perUse, R.id.usagePerDay to usesPerDay).forEach { (id, text) -> type(id, text) }
            tap(R.id.saveUsageInfoBtn)
        }

    /** A check-in with use, saved. */
    private fun checkInUsing(amount: String, spent: String): Activity = checkIn().apply {
        // On a new check-in, one tap sets use to yes, so the amount and spent fields are saved.
        tap(R.id.switch1)
        type(R.id.gramCount, amount)
        type(R.id.spentAmount, spent)
        tap(R.id.saveEntryBtn)
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun logAnEntryWithSessionTriggersAndSymptoms() {
        buyPremium()
        val entry = checkIn()
        entry.tap(R.id.switch1)
        entry.type(R.id.gramCount, "1.5")
        entry.type(R.id.spentAmount, "20")
        entry.type(R.id.cravingCount, "3")
        // Set directly rather than by key, because the bar's raw 0 to 100 value is what gets
        // stored, read back below as 70.0.
        entry.findViewById<SeekBar>(R.id.cravingIntensity).progress = 70
        entry.type(R.id.notesText, "after work")
        entry.tap(R.id.sessionTableRow)
        returnFrom(entry) {
            it.findViewById<ViewGroup>(R.id.options_container).getChildAt(1).performClick() // Joints
            it.type(R.id.sessionFrequency, "4")
            it.tap(R.id.saveSessionBtn)
        }
        entry.tap(R.id.enterTriggerView)
        returnFrom(entry) {
            // Angry, Annoyed, Anxious: the third card.
            it.findViewById<RecyclerView>(R.id.recycler_view).row(2).findViewById<View>(R.id.triggerCard).performClick()
            it.tap(R.id.toolbarbtn)
        }
        entry.tap(R.id.enterSymptomView)
        returnFrom(entry) {
            // The first symptom by name is Aggression; the arrow key moves its slider to 25 of 100.
            val slider = it.findViewById<RecyclerView>(R.id.symptomsRecyclerView).row(0).findViewById<SeekBar>(R.id.seekBar)
            while (slider.progress < 25) slider.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
            it.tap(R.id.toolbarbtn)
        }
        entry.tap(R.id.saveEntryBtn)
        val nextSteps = next(entry)
        assertTrue(nextSteps is NextStepsActivity)

        val row = db.getEntries().single()
        // Only the date part is checked, because the save stamps the current time.
        assertTrue(row.date!!.startsWith(SimpleDateFormat("yyyy-MM-dd'T'").format(Date())))
        assertEquals(listOf(1.5, 20.0, 1.0, 3.0, 70.0), listOf(row.grams, row.spent, row.used.toDouble(), row.cravings.toDouble(), row.intensity))
        assertEquals("after work", row.notes)
        val session = db.getSession(row.id)!!
        assertEquals("Joints" to 4, session.equipment to session.sessionFrequency)
        val triggers = db.getTriggerInfo(row.id)!!
        // Only the tapped emotion is stored, with a count of 1; the coping and people maps stay
        // empty.
        assertEquals(listOf("{\"Anxious\":1}", "{}", "{}"), listOf(triggers.emotion, triggers.copingMechanism, triggers.people))
        // Date(0) reads every symptom row since the epoch; the slider's 25 comes back as 0.25
        // under the lower-case name.
        assertEquals(listOf(0.25), db.getWithdrawalSymptoms(Date(0))["aggression"]!!.values.single())

        nextSteps.tap(R.id.changeDateBtn)
        assertEquals(StartDateActivity::class.java.name, nextName(nextSteps))
    }

    @Test
    fun editAnEntryFromTheJournal() {
        // The constructor takes spent before grams, so this row has 12 spent, 1 g, use on and 2
        // cravings; the edit sets 5 cravings and turns use off, and the save zeroes grams and
        // spent with it.
        val id = db.addEntry(EntryObj("2025-03-10T09:05:00", 12.0, 1.0, 1, 2, 40.0, "old", 1))
        db.addSessionInfo(SessionObj(id, "Bongs", 2))
        val main = main(Intent(context, MainActivity::class.java).putExtra("switchToEntriesTab", 1))
        main.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        val entry = next(main)
        entry.type(R.id.cravingCount, "5")
        entry.tap(R.id.switch1) // now "No"
        entry.tap(R.id.saveEntryBtn)

        val journal = shadowOf(entry).nextStartedActivity
        // An edit returns to the main screen on the journal tab instead of going to a next-steps
        // screen.
        assertEquals(MainActivity::class.java.name to 1, journal.component!!.className to journal.getIntExtra("switchToEntriesTab", 0))
        val row = db.getEntries().single()
        // The row leaves as date 03-10-2025 and time 9:5:00 and comes back in the stored form.
        assertEquals("2025-03-10T09:05:00", row.date)
        assertEquals(listOf(0.0, 0.0, 0.0, 5.0, 40.0), listOf(row.grams, row.spent, row.used.toDouble(), row.cravings.toDouble(), row.intensity))
        assertEquals("old", row.notes)
    }

    @Test
    fun trackModeGoesToTrackNextStepsOnceTodaysUsePassesTheDailyAmounts() {
        // The plan: track, 12 a gram, 0.1 g 4 times a day, so 0.4 g and 4.8 a day.
        plan("12", "0.1", "4", track = true)
        // 0.25 g and 3 spent are both under the 0.4 g and 4.8 limits, so this save returns to the
        // main screen.
        assertEquals(MainActivity::class.java.name, nextName(checkInUsing("0.25", "3")))
        val entry = checkIn()
        entry.tap(R.id.switch1)
        entry.type(R.id.gramCount, "0.5")
        // Added to the earlier 0.25 g, today's total is 0.75 g, past the 0.4 g limit, so the save
        // goes to track next steps even with nothing spent.
        entry.tap(R.id.saveEntryBtn)
        val trackNextSteps = next(entry)
        assertTrue(trackNextSteps is TrackNextStepsActivity)
        trackNextSteps.tap(R.id.keepTrackDateBtn)
        assertEquals(MainActivity::class.java.name, nextName(trackNextSteps))

        // A new day in ounces: 10 a gram, 0.035 oz 1.5 times a day, so about 1.49 g and 14.88 a day.
        db.getEntries().forEach { db.deleteProduct(it.id) }
        // Measurement 1 is ounces, so the plan amounts typed next are read in ounces.
        prefs.putInt("measurement", 1)
        plan("10", "0.035", "1.5")
        // 0.02 oz is about 0.57 g, under about 1.49 g, and 5 is under 14.88, so neither daily
        // limit is passed.
        assertEquals(MainActivity::class.java.name, nextName(checkInUsing("0.02", "5")))
    }

    @Test
    fun wellDoneShowsTheJournalStreak() {
        // Check-ins yesterday and the day before, then today's without use: three days running.
        for (daysAgo in 1..2) db.addEntry(EntryObj(stamp(daysAgo), 0.0, 0.0, 0, 1, 10.0, "", 1))
        val entry = checkIn()
        entry.tap(R.id.saveEntryBtn)
        val wellDone = next(entry)
        assertTrue(wellDone is WellDoneActivity)
        val popUp = ShadowDialog.getLatestDialog()
        // The pop-up count and the stored streak_count agree at 3: the two seeded days plus today.
        assertEquals("3", popUp.findViewById<TextView>(R.id.dayStreakCount).text.toString())
        assertEquals(3, prefs.getInt("streak_count"))
        assertTrue(wellDone.findViewById<TextView>(R.id.wellDoneTip).text.isNotEmpty())
        assertTrue(wellDone.findViewById<TextView>(R.id.wellDoneQuote).text.isNotEmpty())
        popUp.findViewById<View>(R.id.streakContinueBtn).performClick()
        wellDone.tap(R.id.wellDoneContinueBtn)
        assertEquals(MainActivity::class.java.name, nextName(wellDone))
    }
}
