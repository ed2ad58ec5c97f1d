/*
 * Shows progress through a T-break whose start and length come from PreferencesManager. onCreate
 * reads the stored quitDate and tBreakLength, derives an end date from them, and fills the
 * progress bar, a day title, a tip link and a phase icon from the whole days elapsed. A
 * CountDownTimer then refreshes the remaining-time label once per second by recomputing the gap to
 * that end date and formatting it with timeString. The day number picked by setDayText is kept in
 * days and handed to TBreakDayTipActivity when the tip title is tapped; onDestroy cancels the
 * timer.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.databinding.ActivityTBreakGuideBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class TBreakGuideActivity : AppCompatActivity() {

    /**
     * Assigned at the start of onCreate; every other method and the timer callbacks read views
     * through it, so none may run before onCreate.
     */
    lateinit var binding: ActivityTBreakGuideBinding

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Day number sent as the "days" extra to TBreakDayTipActivity. It stays 1 until setDayText
     * runs, and setDayText sets it to 22 once the break is complete.
     */
    private var days = 1
    /**
     * Upper bound in days for the "Day 21" branch of setDayText. It must be assigned from
     * tBreakLength before setDayText is called.
     */
    private var tBreakGoal = 21.toDouble()
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTBreakGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        this.let{ firebaseAnalytics = FirebaseAnalytics.getInstance(it) }
        firebaseAnalytics.logEvent("screen_view_TBreakGuideActivity", null)

        supportActionBar!!.title = "T-Break Guide"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Both calls only register click listeners. The tip listener reads days when it is
        // clicked, not when it is registered, so the value setDayText writes later is the one
        // sent.
        setTBreakOverview()
        setDayTipTitle()

        val preferenceManager = PreferencesManager(this)

        val tBreakLength = preferenceManager.getInt("tBreakLength", 0)

        // Maps the stored choice to a length in days. Any value other than 0, 1 or 2 is treated as
        // 21 days, and the missing-key default of 0 gives 7.
        val goal = when (tBreakLength) {
            0 -> 7
            1 -> 14
            2 -> 31
            else -> 21
        }.toDouble()

        tBreakGoal = goal
        val timeRemaining: Long = (155 * (60 * 1000)) + (1440 * (60 * 1000)) + 50000
        val isCancelled = false

        val quitDateString = preferenceManager.getString("quitDate", "")

        // No explicit locale or time zone is given, so the stored text is read in the device's
        // default zone. A missing or malformed quitDate makes parse throw.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val quitDate = dateFormatter.parse(quitDateString)

        val quitDateMillis: Long = quitDate.time
        val origQuitMillis: Long = quitDate.time

        val predictedQuitDate = Calendar.getInstance()
        predictedQuitDate.timeInMillis = quitDateMillis

        // Builds the same length as goal on the calendar: 1, 2 or 3 weeks, or 31 days for choice
        // 2.
        when (tBreakLength) {
            0 -> { predictedQuitDate.add(Calendar.WEEK_OF_MONTH, 1) }
            1 -> { predictedQuitDate.add(Calendar.WEEK_OF_MONTH, 2) }
            2 -> { predictedQuitDate.add(Calendar.DAY_OF_MONTH, 31) }
            3 -> { predictedQuitDate.add(Calendar.WEEK_OF_MONTH, 3) }
            else -> { predictedQuitDate.add(Calendar.WEEK_OF_MONTH, 3) }
        }

        // Percentage of the span from quit date to predicted end that has already passed. Example:
        // a 7-day break started 2 days ago leaves 5/7 remaining, so 100 − round(71.43) = 29. Only
        // the upper bound is clamped, so a quit date in the future gives a negative value.
        var journeyPercentageCompleted = 100 - (predictedQuitDate.timeInMillis.minus(System.currentTimeMillis()).div(predictedQuitDate.timeInMillis.minus(quitDateMillis).toFloat()) * 100).roundToInt()
        if (journeyPercentageCompleted > 100) {
            journeyPercentageCompleted = 100
        }

        binding.journeyPercentageLbl.text = "T-Break Journey $journeyPercentageCompleted% Complete"
        binding.tBreakProgressBar.progress = journeyPercentageCompleted

        // toDays truncates, so 36 hours since quitting counts as 1 and still selects Day 1.
        val timeSince = System.currentTimeMillis() - origQuitMillis
        var durationSinceQuit = TimeUnit.MILLISECONDS.toDays(timeSince)

        setDayText(durationSinceQuit)
        setTBreakIcon(durationSinceQuit)

        // onTick ignores the timer's own countdown value p0 and recomputes the gap from the wall
        // clock each second. Once the timer's duration elapses, onFinish does nothing and the
        // labels keep their last values.
        timer = object : CountDownTimer(timeRemaining, 1000) {
            override fun onTick(p0: Long) {
                // QUIT DATE BAR
                val timeNow = predictedQuitDate.timeInMillis.minus(System.currentTimeMillis())
                val quitDateCompletedTime = timeString(timeNow)

                // Cancelling from inside onTick stops all further ticks.
                if (isCancelled) {
                    cancel()
                } else {
                    // At or past the predicted end the label ends with "!", and the countdown text
                    // is replaced.
                    if (timeNow <= 0) {
                        journeyPercentageCompleted = 100
                        binding.tBreakProgressBar.progress = journeyPercentageCompleted
                        binding.journeyPercentageLbl.text = "T-Break Journey $journeyPercentageCompleted% Complete!"
                        binding.timeLeftLbl.text = "Complete!"
                    } else {
                        binding.timeLeftLbl.text = quitDateCompletedTime
                    }
                }

            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * The extra is read at tap time, so the intent carries whatever day setDayText last chose.
     */
    private fun setDayTipTitle() {
        binding.dayTipTitle.setOnClickListener {
            val intent = Intent(this@TBreakGuideActivity, TBreakDayTipActivity::class.java)
            intent.putExtra("days", days)
            startActivity(intent)
        }
    }

    /**
     * Opens the guide in whatever app handles ACTION_VIEW for that URI.
     */
    private fun setTBreakOverview() {
        binding.tBreakOverview.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://www.uvm.edu/sites/default/files/Center-for-Health-Wellbeing-at-UVM/T-Break_Guide1.pdf")
            startActivity(i)
        }
    }

    /**
     * The branches are tried in order, so each one covers a single elapsed-day count: 0 and 1 give
     * Day 1, 2 gives Day 2, and so on up to 20. Day 21 is shown only for 21 up to tBreakGoal. With
     * a goal of 7 or 14, day 21 goes straight to the completion text. With a goal of 31, days 21
     * to 31 all show Day 21.
     */
    private fun setDayText(timeSince: Long) {

        when {
            timeSince <= 1 -> {
                binding.dayTitle.text = "Day 1 – Stay Busy"
                days = 1
                binding.dayTipTitle.text = "Tips for Day 1"
            }
            timeSince <= 2 -> {
                binding.dayTitle.text = "Day 2 – Sleep"
                days = 2
                binding.dayTipTitle.text = "Tips for Day 2"
            }
            timeSince <= 3 -> {
                binding.dayTitle.text = "Day 3 – Food"
                days = 3
                binding.dayTipTitle.text = "Tips for Day 3"
            }
            timeSince <= 4 -> {
                binding.dayTitle.text = "Day 4 – Anxiety / Boredom"
                days = 4
                binding.dayTipTitle.text = "Tips for Day 4"
            }
            timeSince <= 5 -> {
                binding.dayTitle.text = "Day 5 – Sleep II"
                days = 5
                binding.dayTipTitle.text = "Tips for Day 5"
            }
            timeSince <= 6 -> {
                binding.dayTitle.text = "Day 6 – Routine"
                days = 6
                binding.dayTipTitle.text = "Tips for Day 6"
            }
            timeSince <= 7 -> {
                binding.dayTitle.text = "Day 7 – Celebrate"
                days = 7
                binding.dayTipTitle.text = "Tips for Day 7"
            }
            timeSince <= 8 -> {
                binding.dayTitle.text = "Day 8 – Withdrawal"
                days = 8
                binding.dayTipTitle.text = "Tips for Day 8"
            }
            timeSince <= 9 -> {
                binding.dayTitle.text = "Day 9 – Irritability"
                days = 9
                binding.dayTipTitle.text = "Tips for Day 9"
            }
            timeSince <= 10 -> {
                binding.dayTitle.text = "Day 10 – Anxiety"
                days = 10
                binding.dayTipTitle.text = "Tips for Day 10"
            }
            timeSince <= 11 -> {
                binding.dayTitle.text = "Day 11 – Boredom"
                days = 11
                binding.dayTipTitle.text = "Tips for Day 11"
            }
            timeSince <= 12 -> {
                binding.dayTitle.text = "Day 12 – Loneliness"
                days = 12
                binding.dayTipTitle.text = "Tips for Day 12"
            }
            timeSince <= 13 -> {
                binding.dayTitle.text = "Day 13 – Creativity"
                days = 13
                binding.dayTipTitle.text = "Tips for Day 13"
            }
            timeSince <= 14 -> {
                binding.dayTitle.text = "Day 14 – Celebrate"
                days = 14
                binding.dayTipTitle.text = "Tips for Day 14"
            }
            timeSince <= 15 -> {
                binding.dayTitle.text = "Day 15 – Outsourcing"
                days = 15
                binding.dayTipTitle.text = "Tips for Day 15"
            }
            timeSince <= 16 -> {
                binding.dayTitle.text = "Day 16 – Connecting In"
                days = 16
                binding.dayTipTitle.text = "Tips for Day 16"
            }
            timeSince <= 17 -> {
                binding.dayTitle.text = "Day 17 – Escape"
                days = 17
                binding.dayTipTitle.text = "Tips for Day 17"
            }

            timeSince <= 18 -> {
                binding.dayTitle.text = "Day 18 – Connecting Up"
                days = 18
                binding.dayTipTitle.text = "Tips for Day 18"
            }
            timeSince <= 19 -> {
                binding.dayTitle.text = "Day 19 – Connecting Down"
                days = 19
                binding.dayTipTitle.text = "Tips for Day 19"
            }
            timeSince <= 20 -> {
                binding.dayTitle.text = "Day 20 – What Next?"
                days = 20
                binding.dayTipTitle.text = "Tips for Day 20"
            }
            
            timeSince <= 1 * tBreakGoal -> {
                binding.dayTitle.text = "Day 21 – Celebrate"
                days = 21
                binding.dayTipTitle.text = "Tips for Day 21"
            }
            else -> {
                binding.dayTitle.text = "T-Break Complete!"
                days = 22
                binding.dayTipTitle.text = "Tips to Stay off Weed"
            }
        }
    }

    /**
     * These thresholds are fixed at 7, 14 and 21 days and do not depend on tBreakGoal, so a 31-day
     * break shows the congratulations icon from day 22 on.
     */
    private fun setTBreakIcon(timeSince: Long) {

        when {
            timeSince <= 7 -> {
                binding.partIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_physical))
            }
            timeSince <= 14 -> {
                binding.partIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_emotional))
            }
            timeSince <= 21 -> {
                binding.partIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_spiritual))
            }
            else -> {
                binding.partIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_congrats))
            }
        }
    }

    /**
     * Splits a duration into calendar-free units: years of 365 days, then months of 30 days, then
     * days, hours, minutes and seconds. Each unit's share is subtracted before the next unit is
     * taken.
     */
    private fun timeString(millisUntilFinished: Long): String {
        var tempMillis = millisUntilFinished

        val years = TimeUnit.MILLISECONDS.toDays(tempMillis) / 365
        tempMillis -= TimeUnit.DAYS.toMillis(years * 365)

        val months = TimeUnit.MILLISECONDS.toDays(tempMillis) / 30
        tempMillis -= TimeUnit.DAYS.toMillis(months * 30)

        val days = TimeUnit.MILLISECONDS.toDays(tempMillis)
        tempMillis -= TimeUnit.DAYS.toMillis( days)

        val hours = TimeUnit.MILLISECONDS.toHours(tempMillis)
        tempMillis -= TimeUnit.HOURS.toMillis( hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(tempMillis)
        tempMillis -= TimeUnit.MINUTES.toMillis( minutes)

        val seconds = TimeUnit.MILLISECONDS.toSeconds(tempMillis)

        val timeString = String.format(Locale.getDefault(), "%01dy %01dm %01dd %01dh %01dm %01ds", years, months, days, hours, minutes, seconds)

        // The first nonzero unit decides where the text begins, so leading zero units are dropped.
        // For example, 90,061,000 ms becomes "1d 1h 1m 1s". The suffix "m" is used for both months
        // and minutes, so only its position tells them apart.
        val string = when {
            years > 0 || years < 0 -> { String.format(Locale.getDefault(), "%01dy %01dm %01dd %01dh %01dm %01ds", years, months, days, hours, minutes, seconds) }
            months > 0 || months < 0 -> { String.format(Locale.getDefault(), "%01dm %01dd %01dh %01dm %01ds", months, days, hours, minutes, seconds) }
            days > 0 || days < 0 -> { String.format(Locale.getDefault(), "%01dd %01dh %01dm %01ds", days, hours, minutes, seconds) }
            hours > 0 || hours < 0 -> { String.format(Locale.getDefault(), "%01dh %01dm %01ds", hours, minutes, seconds) }
            minutes > 0 || minutes < 0 -> { String.format(Locale.getDefault(), "%01dm %01ds", minutes, seconds) }
            seconds < 0 && seconds > 0 -> { timeString }
            else -> { String.format(Locale.getDefault(), "%01ds", seconds) }
        }

        return string
    }

    /**
     * Stops the per-second callbacks, which write to binding, once the activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * Makes the toolbar's up arrow behave like back. Returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
