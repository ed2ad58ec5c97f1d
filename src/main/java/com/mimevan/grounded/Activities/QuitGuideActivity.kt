/*
 * Tracks the user's progress through a six-week quit plan that starts at a stored quit date.
 * onCreate reads quitDate through PreferencesManager and sets the percentage label and progress
 * bar to the share of the six weeks already passed. It then picks a phase from whole days since
 * quitting and starts a one-second CountDownTimer whose ticks rewrite the time-left label from the
 * wall clock. The phase field is shared: setPhaseIcon writes it, and the tip-title click listener
 * reads it to pass to QuitPhaseTipsActivity. onDestroy cancels the timer.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.databinding.ActivityQuitGuideBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class QuitGuideActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var binding: ActivityQuitGuideBinding

    /**
     * Phase number 1 to 4 last chosen by setPhaseIcon. The tip-title listener reads it when
     * tapped, not when attached, so it sends the value setPhaseIcon set later in onCreate.
     */
    var phase = 1

    /**
     * Kept so onDestroy can cancel the running timer; it is null before the start and after
     * destroy.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuitGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_QuitGuideActivity", null)
        supportActionBar!!.title = "Quit Guide"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Both only attach click listeners, so they need binding inflated above but nothing
        // computed below.
        setQuitOverview()
        setPhaseTipTitle()
        val manager = PreferencesManager(this@QuitGuideActivity)

        // Countdown timer duration in milliseconds
        val time = 1440 * 60000L + 155 * 60000L + 50000

        val startDate: Date
        val mainStartDate: Date

        val dbHandler =
            manager.getString("quitDate", "")
        // The pattern must match how quitDate was stored; parse uses the default time zone, and a
        // value it cannot read throws ParseException out of onCreate.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val converted = df.parse(dbHandler)

        mainStartDate = converted
        startDate = converted

        //6 weeks
        val phaseLength = Calendar.getInstance()
        phaseLength.timeInMillis = startDate.time
        // Calendar adds the six weeks in local time, so totalPhaseTime is six weeks of
        // milliseconds except across a daylight-saving change.
        phaseLength.add(
            Calendar.WEEK_OF_YEAR, 6
        )

        val totalPhaseTime = phaseLength.timeInMillis - startDate.time

        // Fraction of the six weeks still ahead. Example: a quit date 21 days ago leaves 21 of 42
        // days, 0.5, so progressPercentage is 100 - 50 = 50.
        val phasePercentage =
            (phaseLength.timeInMillis - System.currentTimeMillis()) / totalPhaseTime.toFloat()
        var progressPercentage = 100 - (phasePercentage * 100).roundToInt()
        // Once the six weeks pass, the remaining fraction turns negative and the result tops 100,
        // so it is capped.
        if (progressPercentage > 100) {
            progressPercentage = 100
        }
        binding.journeyPercentageLbl.text =
            "Quit Journey $progressPercentage% Complete"
        binding.phaseProgressBar.progress = progressPercentage

        val timeDifference = System.currentTimeMillis() - mainStartDate.time
        // toDays truncates, so 12 days and 23 hours still count as day 12.
        setPhaseIcon(TimeUnit.MILLISECONDS.toDays(timeDifference))

        val isCancelled = false

        //Main timer
        fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer =
            object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onFinish() {}
                // progressPercentage here is the value captured in onCreate; ticks do not
                // recompute it.
                override fun onTick(millisUntilFinished: Long) {

                    // Remaining time until the end of the phase
                    val remainingTimeToPhaseEnd =
                        phaseLength.timeInMillis - System.currentTimeMillis()
                    val timeLeftString = timeString(remainingTimeToPhaseEnd)
                    if (isCancelled) {
                        cancel()
                    } else if (remainingTimeToPhaseEnd <= 0) {
                        binding.journeyPercentageLbl.text = "Quit Journey $progressPercentage% Complete!"
                        binding.timeLeftLbl.text = "Complete!"
                    } else {
                        binding.timeLeftLbl.text = timeLeftString
                    }
                }
            }

        countDownTimer = timer(time, 1000).start()

    }

    private fun setQuitOverview(){
            binding.quitOverview.setOnClickListener {
                val intent = Intent(this, QuitGuideOverviewActivity::class.java)
                startActivity(intent)


        }
    }

    /**
     * Sends the current phase as the phase extra that QuitPhaseTipsActivity reads, where a missing
     * extra counts as 1.
     */
    private fun setPhaseTipTitle(){
        binding.phaseTipTitle.setOnClickListener {
            val intent = Intent(this, QuitPhaseTipsActivity::class.java)
            intent.putExtra("phase", phase)
            startActivity(intent)


        }
    }


    /**
     * Maps whole days since the quit date to a phase: 0 to 12 is phase 1, 13 to 21 phase 2, 22 to
     * 42 phase 3, later phase 4; day 15, for example, gives phase 2. A negative count, from a quit
     * date in the future, also lands in phase 1.
     */
    private fun setPhaseIcon(timeSince: Long) {
        val phaseTitle = findViewById<TextView>(R.id.phaseTitle)
        val phaseTipTitle = findViewById<TextView>(R.id.phaseTipTitle)
        if (timeSince <= 12) {
            phaseTitle.text = "Phase 1: Medical Focus"
            phase = 1
            phaseTipTitle.text = "Tips to Pass Phase 1"
        } else if (timeSince <= 3 * 7) {
            phaseTitle.text = "Phase 2: Psychological Focus"
            phase = 2
            phaseTipTitle.text = "Tips to Pass Phase 2"
        } else if (timeSince <= 6 * 7) {
            phaseTitle.text = "Phase 3: Social Focus"
            phase = 3
            phaseTipTitle.text = "Tips to Pass Phase 3"
        } else {
            phaseTitle.text = "Phases Complete!"
            phase = 4
            phaseTipTitle.text = "Tips to Stay off Weed"

        }

    }

    /**
     * Splits a duration into 365-day years and 30-day months, then days, hours, minutes and
     * seconds, each step subtracting what the larger unit took. Example: 40 days 3 hours gives 0
     * years, 1 month, 10 days, 3 hours, so the result is 1m 10d 3h 0m 0s; the letter m serves for
     * both months and minutes.
     */
    fun timeString(millisUntilFinished: Long): String {
        val yearsLong = TimeUnit.MILLISECONDS.toDays(millisUntilFinished) / 365
        var millisUntilFinished2 = millisUntilFinished
        millisUntilFinished2 = millisUntilFinished2 - TimeUnit.DAYS.toMillis(365 * yearsLong)
        val monthLong = TimeUnit.MILLISECONDS.toDays(millisUntilFinished2) / 30
        millisUntilFinished2 = millisUntilFinished2 - TimeUnit.DAYS.toMillis(30 * monthLong)

        val daysLong = TimeUnit.MILLISECONDS.toDays(millisUntilFinished2)
        val dayMillisUntilFinished = millisUntilFinished2 - TimeUnit.DAYS.toMillis(daysLong)
        val hoursLong = TimeUnit.MILLISECONDS.toHours(dayMillisUntilFinished)
        val hourMillisUntilFinished = dayMillisUntilFinished - TimeUnit.HOURS.toMillis(hoursLong)
        val minutesLong = TimeUnit.MILLISECONDS.toMinutes(hourMillisUntilFinished)
        val minuteMillisUntilFinished =
            hourMillisUntilFinished - TimeUnit.MINUTES.toMillis(minutesLong)
        val secondsLong = TimeUnit.MILLISECONDS.toSeconds(minuteMillisUntilFinished)

        // %01d sets only a minimum width of one, so numbers are not zero-padded.
        val years = java.lang.String.format(
            Locale.getDefault(),
            "%01dy %01dm %01dd %01dh %01dm %01ds",
            yearsLong, monthLong, daysLong, hoursLong, minutesLong, secondsLong
        )
        val months =
            java.lang.String.format(Locale.getDefault(), "%01dm %01dd %01dh %01dm %01ds", monthLong, daysLong, hoursLong, minutesLong, secondsLong)
        val days =
            java.lang.String.format(Locale.getDefault(), "%01dd %01dh %01dm %01ds", daysLong, hoursLong, minutesLong, secondsLong)
        val hours =
            java.lang.String.format(Locale.getDefault(), "%01dh %01dm %01ds", hoursLong, minutesLong, secondsLong)
        val minutes = java.lang.String.format(Locale.getDefault(), "%01dm %01ds", minutesLong, secondsLong)
        val seconds = java.lang.String.format(Locale.getDefault(), "%01ds", secondsLong)

        // Show only from the largest non-zero unit downwards
        return when {
            yearsLong != 0L -> years
            monthLong != 0L -> months
            daysLong != 0L -> days
            hoursLong != 0L -> hours
            minutesLong != 0L -> minutes
            else -> seconds
        }
    }

    /**
     * Cancelling stops onTick from writing to the views of a destroyed activity; otherwise the
     * timer keeps ticking until its duration ends.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Makes the toolbar up arrow act like the back button and report the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
