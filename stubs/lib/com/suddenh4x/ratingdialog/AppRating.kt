// Stand-in for awesome-app-rating (com.suddenh4x.ratingdialog), which is not served here. The
// builder keeps the conditions it is given; showIfMeetsConditions counts this launch in its own
// SharedPreferences and shows a plain AlertDialog with a RatingBar once the launch and day counts
// are met. A good rating opens the store page, a lower one a feedback mail.
package com.suddenh4x.ratingdialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import com.suddenh4x.ratingdialog.preferences.MailSettings
import com.suddenh4x.ratingdialog.preferences.RatingThreshold

object AppRating {
    class Builder(private val activity: Activity) {
        private var ratingThreshold = RatingThreshold.FOUR
        private var onlyFullStars = false
        private var minimumLaunchTimes = 0
        private var minimumDays = 0
        private var minimumLaunchTimesToShowAgain = 0
        private var minimumDaysToShowAgain = 0
        private var neverButtonAfterTimesShown = Int.MAX_VALUE
        private var mailSettings: MailSettings? = null

        fun setRatingThreshold(threshold: RatingThreshold) = apply { ratingThreshold = threshold }
        fun setShowOnlyFullStars(only: Boolean) = apply { onlyFullStars = only }
        fun setMinimumLaunchTimes(times: Int) = apply { minimumLaunchTimes = times }
        fun setMinimumDays(days: Int) = apply { minimumDays = days }
        fun setMinimumLaunchTimesToShowAgain(times: Int) = apply { minimumLaunchTimesToShowAgain = times }
        fun setMinimumDaysToShowAgain(days: Int) = apply { minimumDaysToShowAgain = days }

        /** The "Never" button shows once the prompt has been shown this many times before. */
        fun showRateNeverButtonAfterNTimes(timesShown: Int = 1) = apply { neverButtonAfterTimesShown = timesShown }
        fun setMailSettingsForFeedbackDialog(settings: MailSettings) = apply { mailSettings = settings }

        fun showIfMeetsConditions() {
            val prefs = activity.getSharedPreferences("app_rating_stand_in", Activity.MODE_PRIVATE)
            val now = System.currentTimeMillis()
            if (!prefs.contains("firstLaunch")) prefs.edit().putLong("firstLaunch", now).apply()
            val launches = prefs.getInt("launches", 0) + 1
            prefs.edit().putInt("launches", launches).apply()
            if (prefs.getBoolean("done", false)) return

            val timesShown = prefs.getInt("timesShown", 0)
            val days = (now - prefs.getLong(if (timesShown == 0) "firstLaunch" else "lastShown", now)) / 86_400_000L
            val met = if (timesShown == 0) launches >= minimumLaunchTimes && days >= minimumDays
                else launches >= minimumLaunchTimesToShowAgain && days >= minimumDaysToShowAgain
            if (!met) return
            prefs.edit().putInt("timesShown", timesShown + 1).putLong("lastShown", now).putInt("launches", 0).apply()

            val ratingBar = RatingBar(activity).apply {
                numStars = 5
                stepSize = if (onlyFullStars) 1f else 0.5f
            }
            val builder = AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setView(ratingBar)
                .setPositiveButton("Rate") { _, _ ->
                    prefs.edit().putBoolean("done", true).apply()
                    // At this point the library first shows a second dialog, a store prompt or a
                    // feedback form, before leaving the app; this stub skips that step and starts
                    // the chooser at once.
                    if (ratingBar.rating >= ratingThreshold.stars) openStore() else sendFeedbackMail()
                }
                .setNeutralButton("Later", null)
            if (timesShown >= neverButtonAfterTimesShown) {
                builder.setNegativeButton("Never") { _, _ -> prefs.edit().putBoolean("done", true).apply() }
            }
            builder.show()
        }

        private fun openStore() {
            val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            activity.startActivity(Intent.createChooser(store, "Rate this app"))
        }

        private fun sendFeedbackMail() {
            val settings = mailSettings ?: return
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + settings.recipientMail))
                .putExtra(Intent.EXTRA_SUBJECT, settings.subject)
                .putExtra(Intent.EXTRA_TEXT, settings.message)
            activity.startActivity(Intent.createChooser(mail, "Send feedback"))
        }
    }
}
