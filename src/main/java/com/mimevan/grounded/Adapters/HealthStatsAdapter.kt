/*
 * Shows a list of withdrawal symptoms in a RecyclerView, one row per UserHealthStat, each with a
 * name, an icon, original and adjusted durations, a percentage bar and a live countdown measured
 * from the shared quitDate. The adapter binds each row through ViewHolder.bind, which copies the
 * stat into the holder's fields and then fills the views from those fields. The row countdown and
 * an optional popup countdown are CountDownTimers that re-read the wall clock every second instead
 * of trusting their own remaining time. The adapter keeps a list of bound holders so cancelTimers
 * can stop their timers, and onViewRecycled stops a holder's timers before it is reused. When
 * groundedMode is 2, the percentage and countdown texts read "0%".
 */
package com.mimevan.grounded.Adapters

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mimevan.grounded.Activities.EntryActivity
import com.mimevan.grounded.Activities.InfoExplanationActivity
import com.mimevan.grounded.Classes.HealthStatDuration
import com.mimevan.grounded.Classes.UserHealthStat
import com.mimevan.grounded.R

import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

/**
 * userList supplies one row per position. quitDate is a wall-clock time in milliseconds, since it
 * is subtracted from System.currentTimeMillis(). groundedMode is passed to every holder, where the
 * value 2 replaces progress and countdown with "0%".
 */
class HealthStatsAdapter(val userList: List<UserHealthStat>,
                         val quitDate: Long,
                         val groundedMode: Int
) : RecyclerView.Adapter<HealthStatsAdapter.ViewHolder>() {

    /**
     * Holders that have been bound and not yet recycled. They are kept only so cancelTimers can
     * reach their running timers; nothing here reads their views.
     */
    private val viewHolders = mutableListOf<ViewHolder>()

    /**
     * Binding starts a fresh countdown for the row. The holder is tracked afterwards so its timers
     * can be stopped in bulk.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entry = userList[position]
        if (entry == null) {
            return
        }
        holder.bind(entry, quitDate, groundedMode)
        viewHolders.add(holder)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself. parent is still passed
     * so the row's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rowItem = layoutInflater.inflate(
            R.layout.healthstat_item_row_layout,
            parent,
            false
        )
        return ViewHolder(rowItem)
    }

    override fun getItemCount(): Int = userList.size

    /**
     * A recycled holder may next be bound to another stat, so both of its timers are cancelled
     * first. Otherwise an old timer would keep writing into the reused row's views.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.cancelTimers()
        viewHolders.remove(holder)
    }

    /**
     * Stops the row and popup timers of every tracked holder. A CountDownTimer keeps ticking until
     * it is cancelled, so the owner of this adapter has to call this when the list goes away.
     */
    fun cancelTimers() {
        for (holder in viewHolders) {
            holder.cancelTimers()
        }
    }

    /**
     * Holds one row's copy of its stat, plus the timers and the popup that belong to that row.
     * bind overwrites the stat fields, so a reused holder shows only its newest stat.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var name: String? = null
        var description: String? = null
        var postAcuteWithdrawlSyndrome: Boolean? = null
        var imageName: String? = null
        var timerLabel: String? = null
        /**
         * Wall-clock milliseconds that elapsed time is measured from; it stays 0 until bind runs.
         */
        var quitDate: Long = 0
        var userDuration: HealthStatDuration? = null
        var tips: String? = null
        /**
         * Copy of the adapter's groundedMode. The value 2 switches the percentage and countdown
         * texts to "0%".
         */
        var groundedMethod: Int? = 0

        var mPopupWindow: PopupWindow? = null
        var mRelativeLayout: RelativeLayout? = null
        /**
         * Feeds the popup's time-left text. It is separate from the row timer, so closing the
         * popup does not stop the row countdown.
         */
        var popUpCountDownTimer: CountDownTimer? = null
        var countDownTimer: CountDownTimer? = null
        /**
         * Both timers check this on every tick and cancel themselves when it is true. bind resets
         * it to false, so a rebound row keeps counting.
         */
        var isCancelled = false


        /**
         * The info button uses the holder itself as its listener, so its clicks go through
         * onClick. The PAWS and tip buttons use lambdas instead.
         */
        init {
            val infoButton = itemView.findViewById<ImageButton>(R.id.infoButton)
            infoButton.setOnClickListener(this)
            itemView.findViewById<Button>(R.id.pawsBtn).setOnClickListener {
                pawsIndicatorPrompt()
            }
            itemView.findViewById<ImageButton>(R.id.tipButton).setOnClickListener {
                explain()
            }
        }

        /**
         * All fields are set before the setup calls because every setup method reads the fields,
         * not the parameters. setupProgressAndPercentage and setupCountDownText dereference
         * userDuration with !!, so a stat with a null duration throws here.
         */
        fun bind(userHealthStat: UserHealthStat, quitDate: Long, groundedMode: Int) {
            this.name = userHealthStat.name
            this.description = userHealthStat.description
            this.postAcuteWithdrawlSyndrome = userHealthStat.postAcuteWithdrawalSyndrome
            this.imageName = userHealthStat.imageName
            this.timerLabel = userHealthStat.timerLabel
            this.quitDate = quitDate
            this.userDuration = userHealthStat.duration
            this.tips = userHealthStat.tips
            this.groundedMethod = groundedMode
            this.isCancelled = false
            setupSymptomName()
            setupProgressAndPercentage()
            setWithdrawalIcon()
            setupDurationTexts()
            setupCountDownText()
        }


        private fun setupSymptomName() {
            val symptomName = itemView.findViewById<TextView>(R.id.symptomName)
            symptomName.text = this.name
        }

        private fun setupDurationTexts() {
            val originalDurationValue = itemView.findViewById<TextView>(R.id.originalDurationValue)
            // A missing duration shows "0 Days". The value is printed as toString gives it, with
            // no rounding.
            originalDurationValue.text = (userDuration?.originalDuration ?: 0).toString() + " Days"

            val newDurationLabel = itemView.findViewById<TextView>(R.id.newDurationLabel)
            val newDurationValue = itemView.findViewById<TextView>(R.id.newDurationValue)
            // The adjusted row shows only when a new duration exists and differs from the
            // original. Otherwise both the label and the value are hidden, so a recycled row does
            // not keep a previous stat's value.
            if (userDuration?.newDuration != null &&
                userDuration?.newDuration != userDuration?.originalDuration
            ) {
                // Formats one decimal in the device locale, so 2.5 reads "2.5 Days", or "2,5 Days"
                // where a comma is the decimal mark.
                newDurationValue.text = String.format(
                    Locale.getDefault(),
                    "%.1f Days",
                    userDuration!!.newDuration
                )
                newDurationLabel.visibility = View.VISIBLE
                newDurationValue.visibility = View.VISIBLE
            } else {
                newDurationLabel.visibility = View.GONE
                newDurationValue.visibility = View.GONE
            }
        }

        private fun setupCountDownText() {
            // Without this cancel, a rebound holder would run two timers writing to the same
            // TextView.
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            val heroTimerText = itemView.findViewById<TextView>(R.id.countdown)
            // This span, 26 h 35 min 50 s, only limits how long ticks keep coming. The shown value
            // ignores millisUntilFinished and is recomputed from the clock on each tick.
            val timeUntilFinished = TimeUnit.MINUTES.toMillis(26 * 60 + 35.toLong()) +
                    TimeUnit.SECONDS.toMillis(50)
            countDownTimer = object : CountDownTimer(timeUntilFinished, 1000) {
                override fun onTick(l: Long) {
                    // Recomputed from the wall clock on each tick, so the text stays correct even
                    // when ticks arrive late. A negative timeLeft means the stat's duration has
                    // already passed.
                    val amountOfTimeSinceStartQuitting = System.currentTimeMillis() - quitDate
                    val timeLeft = userDuration!!.userDuration - amountOfTimeSinceStartQuitting
                    val remainingTimeString = timeString(timeLeft)
                    if (isCancelled) {
                        this.cancel()
                    } else {
                        // With groundedMethod 2 the text is "0%" whatever the time. Otherwise a
                        // positive remainder is formatted by timeString, and anything at or below
                        // zero reads "Complete!".
                        heroTimerText.text =
                            if (groundedMethod == 2)
                                "0%"
                            else
                                if (timeLeft > 0L) remainingTimeString else "Complete!"
                    }
                }

                // Nothing runs at the end, so the text keeps the value from the last tick.
                override fun onFinish() {}
            }
            (countDownTimer as CountDownTimer).start()
        }

        private fun setupProgressAndPercentage() {
            val percentageLbl = itemView.findViewById<TextView>(R.id.percentageLbl)
            val durationInMilliseconds = userDuration!!.userDuration
            val timeLeft =
                durationInMilliseconds - (System.currentTimeMillis() - quitDate)
            // A zero duration gives a fraction of 0, which becomes 100 below, so such a stat shows
            // as finished instead of dividing by zero.
            val percentage = if (durationInMilliseconds != 0L) {
                timeLeft.toFloat() / durationInMilliseconds.toFloat()
            } else {
                0f
            }
            val percentageReceived = 100f * percentage
            // timeLeft divided by the duration is the fraction still to go, so 100 minus its
            // rounded percentage is the share already elapsed. With a 10-day duration and 3 days
            // since quitDate, 7/10 gives 70 and the label shows 30%. After 12 days the fraction is
            // -0.2, giving 120, which coerceIn caps at 100. A quitDate in the future pushes the
            // fraction above 1, and the result clamps to 0.
            val percentageRemaining =
                (100 - Math.rint(percentageReceived.toDouble())).toInt().coerceIn(0, 100)
            val pawsButton = itemView.findViewById<Button>(R.id.pawsBtn)
            val percentageProgressBar = itemView.findViewById<ProgressBar>(R.id.progressBar)

            // The PAWS button appears only once the duration has fully elapsed and the stat is
            // flagged for post-acute withdrawal. The else branch hides it again on recycled rows.
            if (percentageRemaining >= 100 && postAcuteWithdrawlSyndrome == true) {
                pawsButton.visibility = View.VISIBLE
            } else {
                pawsButton.visibility = View.GONE
            }
            // Mode 2 overrides only the label and the bar. The PAWS button above still follows the
            // real elapsed time.
            if (groundedMethod == 2) {
                percentageLbl.text = "0%"
                percentageProgressBar.progress = 0
            } else {
                percentageLbl.text = "$percentageRemaining%"
                percentageProgressBar.progress = percentageRemaining
            }
        }

        /**
         * Maps imageName to a drawable by exact string match, and several keys differ from their
         * resource names: "ic_sweat" uses ic_sweats and "ic_dreams" uses ic_rem_rebound. A null or
         * unmatched name falls to the else branch and yields 0.
         */
        private fun setWithdrawalIcon() {
            @DrawableRes val iconId: Int
            val symptomImage = itemView.findViewById<ImageView>(R.id.symptomImage)
            when (imageName) {
                "ic_irritability" -> {
                    iconId = R.drawable.ic_irritability
                }
                "ic_insomnia" -> {
                    iconId = R.drawable.ic_insomnia
                }
                "ic_sweat" -> {
                    iconId = R.drawable.ic_sweats
                }
                "ic_lack_of_motivation" -> {
                    iconId = R.drawable.ic_unmotivated
                }
                "ic_tremors" -> {
                    iconId = R.drawable.ic_tremors
                }
                "ic_anxiety" -> {
                    iconId = R.drawable.ic_anxiety
                }
                "ic_mild_depression" -> {
                    iconId = R.drawable.ic_mild_depression
                }
                "ic_cravings" -> {
                    iconId = R.drawable.ic_strong_cravings
                }
                "ic_loss_of_appetite" -> {
                    iconId = R.drawable.ic_loss_of_appetite
                }
                "ic_lack_of_focus" -> {
                    iconId = R.drawable.ic_lack_of_focus
                }
                "ic_reset_tolerance" -> {
                    iconId = R.drawable.ic_reset_tolerance
                }
                "ic_weight_loss" -> {
                    iconId = R.drawable.ic_weight_loss
                }
                "ic_restlessness" -> {
                    iconId = R.drawable.ic_restlessness
                }
                "ic_chills" -> {
                    iconId = R.drawable.ic_chills
                }
                "ic_headache" -> {
                    iconId = R.drawable.ic_headaches
                }
                "ic_dreams" -> {
                    iconId = R.drawable.ic_rem_rebound
                }
                "ic_aggression" -> {
                    iconId = R.drawable.ic_aggression
                }
                "ic_mood_swings" -> {
                    iconId = R.drawable.ic_mood_swings
                }
                "ic_nausea" -> {
                    iconId = R.drawable.ic_nausea
                }
                "ic_coughing" -> {
                    iconId = R.drawable.ic_coughing
                }
                "ic_memory_issues" -> {
                    iconId = R.drawable.ic_memory_issues
                }
                else -> {
                    iconId = 0
                }
            }
            symptomImage.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    iconId
                )
            )
        }

        /**
         * Builds a popup with the stat's name, description, icon and its own live time-left text,
         * and shows it centered. Each call inflates a new view, creates a new PopupWindow and
         * starts a new timer.
         */
        private fun showPopupWindow() {
            val layoutInflater =
                itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null root, so the layout's root params are not applied. The
            // PopupWindow's WRAP_CONTENT sizes decide the popup's size.
            val customView = layoutInflater.inflate(R.layout.health_stats_detail_layout, null)

            mRelativeLayout = customView.findViewById(R.id.rl_custom_layout)
            val tv = customView.findViewById<TextView>(R.id.tv)

            tv.text = description
            val timeLeftTV = customView.findViewById<TextView>(R.id.timeLeftTV)
            val popupImage = customView.findViewById<ImageView>(R.id.popupImage)
            val popupTitleTV = customView.findViewById<TextView>(R.id.popupTitleTV)
            popupTitleTV.text = name
            // This span, 1 day 2 h 35 min 50 s, only limits how long ticks keep coming. As in the
            // row timer, the shown text is recomputed from the clock.
            val timeUntilFinished = TimeUnit.MINUTES.toMillis(155) +
                    TimeUnit.SECONDS.toMillis(50) +
                    TimeUnit.DAYS.toMillis(1)

            popUpCountDownTimer = object : CountDownTimer(timeUntilFinished, 1000) {
                override fun onTick(l: Long) {
                    val amountOfTimeSinceStartQuitting = System.currentTimeMillis() - quitDate
                    val timeLeft = userDuration!!.userDuration - amountOfTimeSinceStartQuitting
                    val remainingTimeString = timeString(timeLeft)
                    if (isCancelled) {
                        this.cancel()
                    } else {
                        // Uses the same rule as the row countdown: "0%" in mode 2, the remaining
                        // time while it is positive, then "Complete!".
                        timeLeftTV.text =
                            if (groundedMethod == 2) "0%" else
                            if (timeLeft > 0L) remainingTimeString else "Complete!"
                    }
                }

                override fun onFinish() {}
            }
            (popUpCountDownTimer as CountDownTimer).start()

            // Repeats the mapping in setWithdrawalIcon as a separate copy. Adding or renaming an
            // icon has to be done in both places, or the popup and the row will show different
            // icons.
            @DrawableRes val iconId: Int
            when (imageName) {
                "ic_irritability" -> {
                    iconId = R.drawable.ic_irritability
                }
                "ic_insomnia" -> {
                    iconId = R.drawable.ic_insomnia
                }
                "ic_sweat" -> {
                    iconId = R.drawable.ic_sweats
                }
                "ic_lack_of_motivation" -> {
                    iconId = R.drawable.ic_unmotivated
                }
                "ic_tremors" -> {
                    iconId = R.drawable.ic_tremors
                }
                "ic_anxiety" -> {
                    iconId = R.drawable.ic_anxiety
                }
                "ic_mild_depression" -> {
                    iconId = R.drawable.ic_mild_depression
                }
                "ic_cravings" -> {
                    iconId = R.drawable.ic_strong_cravings
                }
                "ic_loss_of_appetite" -> {
                    iconId = R.drawable.ic_loss_of_appetite
                }
                "ic_lack_of_focus" -> {
                    iconId = R.drawable.ic_lack_of_focus
                }
                "ic_reset_tolerance" -> {
                    iconId = R.drawable.ic_reset_tolerance
                }
                "ic_weight_loss" -> {
                    iconId = R.drawable.ic_weight_loss
                }
                "ic_restlessness" -> {
                    iconId = R.drawable.ic_restlessness
                }
                "ic_chills" -> {
                    iconId = R.drawable.ic_chills
                }
                "ic_headache" -> {
                    iconId = R.drawable.ic_headaches
                }
                "ic_dreams" -> {
                    iconId = R.drawable.ic_rem_rebound
                }
                "ic_aggression" -> {
                    iconId = R.drawable.ic_aggression
                }
                "ic_mood_swings" -> {
                    iconId = R.drawable.ic_mood_swings
                }
                "ic_nausea" -> {
                    iconId = R.drawable.ic_nausea
                }
                "ic_coughing" -> {
                    iconId = R.drawable.ic_coughing
                }
                "ic_memory_issues" -> {
                    iconId = R.drawable.ic_memory_issues
                }
                else -> {
                    iconId = 0
                }
            }
            popupImage.setImageDrawable(ContextCompat.getDrawable(customView.context, iconId))

            mPopupWindow = PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            mPopupWindow?.elevation = 5.0f
            val closeButton = customView.findViewById<Button>(R.id.ib_closeBtn)
            // The close button and the dismiss listener both cancel the popup timer and clear
            // mRelativeLayout. The timer therefore stops whether the popup is closed by the button
            // or dismissed some other way.
            closeButton.setOnClickListener { _ ->
                mPopupWindow?.dismiss()
                popUpCountDownTimer?.cancel()
                mRelativeLayout = null
            }
            mPopupWindow?.setOnDismissListener {
                popUpCountDownTimer?.cancel()
                mRelativeLayout = null
            }
            // Gravity.CENTER with zero offsets places the popup at the center of the window that
            // itemView belongs to, not over the row itself.
            mPopupWindow?.showAtLocation(itemView, Gravity.CENTER, 0, 0)
        }

        /**
         * Cancels both timers and then clears both references, so the next bind or popup starts
         * from null.
         */
        fun cancelTimers() {
            if (countDownTimer != null) {
                countDownTimer?.cancel()
            }
            if (popUpCountDownTimer != null) {
                popUpCountDownTimer?.cancel()
            }
            countDownTimer = null
            popUpCountDownTimer = null
        }

        /**
         * In init, only the info button registers this listener, and its clicks open the popup.
         * Any other view given this listener would start EntryActivity instead.
         */
        override fun onClick(v: View) {
            if (v.id == R.id.infoButton) {
                this.showPopupWindow()
            } else {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        EntryActivity::class.java
                    )
                )
            }
        }

        /**
         * Sends single-element arrays under the "headers" and "texts" extras, so the receiving
         * activity gets one header and one text. The header ends in a newline, and tips may be
         * null.
         */
        private fun explain() {
            val headers = arrayOf("Tips & Tricks for $name\n")
            val texts = arrayOf(tips)
            val intent = Intent(itemView.context, InfoExplanationActivity::class.java)
            intent.putExtra("headers", headers)
            intent.putExtra("texts", texts)
            itemView.context.startActivity(intent)
        }

        /**
         * Shows a fixed explanation of post-acute withdrawal with a single "Ok" button that only
         * dismisses the dialog. It is reached from the PAWS button, which is visible only when
         * setupProgressAndPercentage finds the duration fully elapsed.
         */
        private fun pawsIndicatorPrompt() {
            val builder = AlertDialog.Builder(itemView.context)
            builder.setTitle("Post-acute Withdrawal Syndrome (PAWS)")
            builder.setMessage("If you're still experiencing this symptom, " +
                    "you may be going through something called Post-acute Withdrawal Syndrome. " +
                    "This is the second stage of withdrawal. Post-acute withdrawal occurs because " +
                    "your brain chemistry is gradually returning to normal. " +
                    "As your brain improves the levels of your brain chemicals fluctuate as they " +
                    "approach the new equilibrium causing post-acute withdrawal symptoms. " +
                    "This effect can last for a couple of months or even up to 2 years.")
            builder.setNegativeButton("Ok") { di, _ ->
                di.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Splits a millisecond span into years of 365 days and months of 30 days, then days,
         * hours, minutes and seconds. Each part is subtracted before the next is taken, so every
         * unit holds only the remainder. For 400 days and 3 hours, 400/365 gives 1 year and leaves
         * 35 days, and 35/30 gives 1 month and leaves 5 days, so the full text is "1y 1m 5d 3h 0m
         * 0s". "m" means months in the second place and minutes in the fifth.
         */
        internal fun timeString(millisUntilFinished: Long): String {
            var millisUntilFinished = millisUntilFinished
            val years = MILLISECONDS.toDays(millisUntilFinished) / 365L
            millisUntilFinished -= DAYS.toMillis(365L * years)

            val months = MILLISECONDS.toDays(millisUntilFinished) / 30L
            millisUntilFinished -= DAYS.toMillis(30L * months)

            val days = MILLISECONDS.toDays(millisUntilFinished)
            millisUntilFinished -= DAYS.toMillis(days)

            val hours = MILLISECONDS.toHours(millisUntilFinished)
            millisUntilFinished -= HOURS.toMillis(hours)

            val minutes = MILLISECONDS.toMinutes(millisUntilFinished)
            millisUntilFinished -= MINUTES.toMillis(minutes)

            val seconds = MILLISECONDS.toSeconds(millisUntilFinished)

            //To display the full date in one textview
            val allOfIt = String.format(
                Locale.getDefault(),
                "%01dy %01dm %01dd %01dh %01dm %01ds",
                years, months,
                days, hours,
                minutes, seconds
            )
            // Each "x <= 0 && x >= 0" test is simply x == 0, and the result drops leading zero
            // units. So 90061000 ms (1 day, 1 h, 1 min, 1 s) reads "1d 1h 1m 1s", and 61000 ms
            // reads "1m 1s".
            return if (years <= 0 && years >= 0) {
                when {
                    months <= 0 && months >= 0 -> {
                        if (days <= 0 && days >= 0) {
                            if (hours <= 0 && hours >= 0) {
                                if (minutes <= 0 && minutes >= 0) {
                                    // When only seconds remain, the result is just the seconds
                                    // count, such as "45s".
                                    if (seconds < 0 && seconds > 0) allOfIt else String.format(
                                        Locale.getDefault(),
                                        "%01ds", seconds
                                    )
                                } else {
                                    String.format(
                                        Locale.getDefault(),
                                        "%01dm %01ds", minutes, seconds
                                    )
                                }
                            } else {
                                String.format(
                                    Locale.getDefault(),
                                    "%01dh %01dm %01ds",
                                    hours, minutes,
                                    seconds
                                )
                            }
                        } else {
                            String.format(
                                Locale.getDefault(),
                                "%01dd %01dh %01dm %01ds", days,
                                hours, minutes,
                                seconds
                            )
                        }
                    }
                    else -> String.format(
                        Locale.getDefault(),
                        "%01dm %01dd %01dh %01dm %01ds",
                        months,
                        days,
                        hours,
                        minutes,
                        seconds
                    )
                }
            } else {
                // Any span of a year or more gets the full six-unit text.
                allOfIt
            }
        }

    }
}
