/*
 * Tracks a daily streak in preferences and fills a weekly streak dialog from it. Three stored
 * dates drive it: streakDate marks the streak start, streakContinuedDate the last day the streak
 * was kept alive, and streakPopUpDate the last day the dialog was shown, while streak_count holds
 * the last count. showStreakPopUp decides whether to show the dialog, and it may first raise the
 * stored streak from the run of consecutive journal days ending today. setupStreakViewController
 * then keeps or restarts the streak, counts the days since its start, marks the current week in
 * streakTracker and paints the seven day icons.
 */
package com.mimevan.grounded.Classes

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class StreakObj {

    /**
     * Monday-first order; indexes match the streakTracker slots and the image view order in
     * updateImageViews.
     */
    private val daysOfWeek = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday","Sunday")
    private var streakTracker = mutableListOf(false, false, false, false, false, false, false)

    /**
     * Returns the day before the start day, the one that would close a seven-day week; start
     * Monday (0) gives (0-1+7)%7 = 6, Sunday.
     */
    private fun getGoalIndex(startIndex: Int): Int {
        val index = (startIndex-1 + 7) % 7
        return index
    }
    fun updateStreakTracker(index: Int, checked: Boolean) {
        streakTracker[index] = checked
    }
    /**
     * Marks currentStreak days from startDay onward, wrapping past Sunday. Each time the walk
     * reaches the start index again (i = 0, 7, 14...), all flags are cleared, so only the latest
     * partial week stays checked. For example, start Wednesday with 9 days: i = 7 clears and
     * re-marks Wednesday, and i = 8 marks Thursday. A count of zero or less leaves the tracker
     * unchanged.
     */
    private fun updateStreak(startDay: String, currentStreak: Int) {
        var startIndex = daysOfWeek.indexOf(startDay)
        val days = List(7) { false }
        for (i in 0 until currentStreak) {
            val index = (startIndex + i) % 7
            if (startIndex == index) {
                streakTracker = days.toMutableList()
                streakTracker[startIndex] = true
            } else {
                streakTracker[index] = true
            }

        }
    }
    /**
     * Starts a new streak today by writing today's date to both streakDate and
     * streakContinuedDate, then returns today's index using English day names to match daysOfWeek.
     */
    private fun createStreakDate(context: Context): Int {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDateString = dateFormat.format(calendar.time)
        PreferencesManager(context).putString("streakDate", currentDateString)
        PreferencesManager(context).putString("streakContinuedDate", currentDateString)
        val dateStreakFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
        val currentDayName = dateStreakFormat.format(calendar.time).capitalize()
        val currentDayIndex = daysOfWeek.indexOf(currentDayName)
        return currentDayIndex
    }
    private fun getStreakDate(context: Context): String? {
        val date = PreferencesManager(context).getString("streakDate", null)
        return date
    }
    private fun getStreakContinuedDate(context: Context): String? {
        val date = PreferencesManager(context).getString("streakContinuedDate", null)
        return date
    }
    private fun getStreakCount(context: Context): Int {
        val count = PreferencesManager(context).getInt("streak_count", 0)
        return count
    }
    /**
     * Keeps the streak when streakContinuedDate is today or yesterday (diffInDays gives 1 or 2) by
     * moving it to today; an older or missing date restarts the streak.
     */
    private fun validateStreak(context: Context) {
        val date = getStreakContinuedDate(context)
        if (date != null) {
            val diff = diffInDays(date)
            if (diff <= 2) {
                val currentDate = Date()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                val currentDateString = dateFormat.format(currentDate)
                PreferencesManager(context).putString("streakContinuedDate", currentDateString)
            } else {
                createStreakDate(context)
            }
        } else {
            createStreakDate(context)
        }
    }
    /**
     * Maps a stored yyyy-MM-dd date to its weekday index through its English day name; a null date
     * starts a new streak and returns today's index.
     */
    private fun getStreakDateIndex(streakDateString: String?, context: Context): Int {
        var currentDayIndex = 0
        if (streakDateString != null) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val streakDate = dateFormat.parse(streakDateString)
            val dateStreakFormat = SimpleDateFormat("EEEE", Locale.ENGLISH)
            val currentDayName = streakDate?.let { dateStreakFormat.format(it).replaceFirstChar { char -> char.uppercase(Locale.ENGLISH) } }
            currentDayIndex = daysOfWeek.indexOf(currentDayName)
        } else {
            currentDayIndex = createStreakDate(context)
        }
        return currentDayIndex
    }
    /**
     * Counts whole days from local midnight of the date to now, truncated, plus one so the date
     * itself is day 1: today gives 1, yesterday 2.
     */
    private fun diffInDays(dateString: String): Int {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val streakDate = dateFormat.parse(dateString)
        val diffInMilliseconds = Date().time - streakDate.time
        val diffInDays = TimeUnit.DAYS.convert(diffInMilliseconds, TimeUnit.MILLISECONDS).toInt()
        val diffInDaysPlus1 = diffInDays + 1
        return diffInDaysPlus1
    }
    /**
     * Returns false only when the dialog was already shown today and no longer journal run was
     * found. willChangeUserStreak runs first on every call, so it may rewrite the stored streak
     * even when the result is false.
     */
    fun showStreakPopUp(context: Context): Boolean {
        val preferences = PreferencesManager(context)
        val candidateForNewStreak = willChangeUserStreak(context)
        val date = preferences.getString("streakPopUpDate", null)
        if (date != null) {
            val currentDate = Date()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val currentDateString = dateFormat.format(currentDate)
            if (date == currentDateString && !candidateForNewStreak) {
                return false
            }
        }
        return true
    }
    /**
     * validateStreak must run before streakDate is read, so that a lapsed streak is restarted
     * first. The count is the number of days since streakDate, inclusive; it overwrites
     * streak_count, and streakPopUpDate becomes today, so showStreakPopUp hides the dialog for the
     * rest of the day. With no streakDate the dialog is dismissed.
     */
    fun setupStreakViewController(dialog: Dialog, context: Context, activity: Activity) {
        validateStreak(context)
        val streakDate = getStreakDate(context)
        val startIndex = getStreakDateIndex(streakDate, context)
        val startDay = daysOfWeek[startIndex]
        val dayStreakCountTextView = dialog.findViewById<TextView>(R.id.dayStreakCount)
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        if (streakDate != null) {
            val diffInDays = diffInDays(streakDate)
            val bundle = Bundle().apply {
                putInt("streak_count", diffInDays)
            }
            PreferencesManager(context).putInt("streak_count", diffInDays)
            firebaseAnalytics.logEvent("streak_count", bundle)
            dayStreakCountTextView.text = diffInDays.toString()
            updateStreak(startDay, diffInDays)
            updateImageViews(daysOfWeek.indexOf(startDay), dialog)
            updateStreakPopUpDate(context)
            resizeDayStreakCountTV(dialog)
            firebaseAnalytics.logEvent("screen_view_StreakPopUp", null)
        } else {
            dialog.dismiss()
        }
    }
    private fun updateStreakPopUpDate(context: Context) {
        val currentDate = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDateString = dateFormat.format(currentDate)
        PreferencesManager(context).putString("streakPopUpDate", currentDateString)
    }
    /**
     * Sets the seven icons in Monday-first order to check or uncheck from streakTracker. The goal
     * icon then goes on the day before the start day if that day is unchecked; a Wednesday start
     * puts the goal on Tuesday.
     */
    private fun updateImageViews(dayIndex: Int, dialog: Dialog) {
        val imageViewIds = arrayOf(
            R.id.monStreakTV, R.id.tuesStreakTV, R.id.wedStreakTV,
            R.id.thurStreakTV, R.id.friStreakTV, R.id.satStreakTV, R.id.sunStreakTV
        )
        var i = 0
        for (imageViewId in imageViewIds) {
            val imageView = dialog.findViewById<ImageView>(imageViewId)
            imageView?.setImageResource(if (streakTracker[i]) R.drawable.streak_check else R.drawable.streak_uncheck)
            i += 1
        }
        val goal = getGoalIndex(dayIndex)
        if (streakTracker[goal] == false) {
            val imageView = dialog.findViewById<ImageView>(imageViewIds[goal])
            imageView?.setImageResource(R.drawable.streak_goal)
        }
    }
    /**
     * Shrinks the count text by 10% per step while it is wider than the inner width, stopping at
     * 10; the listener stays registered, so this re-runs on each layout pass.
     */
    private fun resizeDayStreakCountTV(dialog: Dialog) {
        val textView = dialog.findViewById<TextView>(R.id.dayStreakCount)
        textView.viewTreeObserver.addOnGlobalLayoutListener {
            var originalTextSize = textView.textSize / textView.resources.displayMetrics.density
            var currentTextSize = originalTextSize
            val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight
            val scaleFactor = 0.9f
            val minTextSize = 10f
            while (textView.paint.measureText(textView.text.toString()) > availableWidth && currentTextSize > minTextSize) {
                currentTextSize *= scaleFactor
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize)
            }
        }
    }
    private fun getEntries(context: Context): ArrayList<EntryObj> {
        val entries = MyDBHandler(context, null, null, 1).getEntries()
        if (entries.size == 0) {
            return arrayListOf()
        }
        return entries
    }
    /**
     * Returns true when the journal run ending today is longer than the stored streak_count, after
     * storing that run; a stored 3 and a run of 5 rewrite the streak to 5.
     */
    private fun willChangeUserStreak(context: Context): Boolean {
        val (gapPeriodNoRefresh, setStartDate) = getConsecutiveJournalEntriesCount(context)
        val setDate = setStartDate
        val userStreak = gapPeriodNoRefresh
        var changedStreak = false
        val gotStreakCount = getStreakCount(context)
        if (userStreak > 0 && userStreak > gotStreakCount) {
            if (setDate != null) {
                updateUserStreak(userStreak, setDate, context)
            }
            changedStreak = true
        }
        return changedStreak
    }
    /**
     * Stores the new count and start date, and sets streakContinuedDate and streakPopUpDate to
     * yesterday. validateStreak then sees a gap of 2 and keeps the streak, and showStreakPopUp no
     * longer treats today as already shown.
     */
    private fun updateUserStreak(streakCount: Int, newStartDate: String, context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle().apply {
            putInt("streak_count", streakCount)
        }
        PreferencesManager(context).putInt("streak_count", streakCount)
        firebaseAnalytics.logEvent("streak_count", bundle)
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = dateFormat.format(calendar.time)
        PreferencesManager(context).putString("streakDate", newStartDate)
        val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = originalFormat.parse(currentDate) ?: Date()
        val subtractOneDayMillis = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
        val newDate = Date(subtractOneDayMillis)
        val newDateString = originalFormat.format(newDate)
        PreferencesManager(context).putString("streakContinuedDate", newDateString)
        PreferencesManager(context).putString("streakPopUpDate", newDateString)
    }
    /**
     * Reduces entry timestamps to unique yyyy-MM-dd days and returns the length and first day of
     * the run ending at the final date, but only if that date is today; otherwise it returns (0,
     * null). For example, reversed dates [d-3, d-1, today] give (2, d-1).
     */
    private fun getConsecutiveJournalEntriesCount(context: Context): Pair<Int, String?> {
        val entries = getEntries(context)
        val uniqueJournalDates = mutableSetOf<String>()
        for (entry in entries) {
            val dateStr = entry?.date
            if (dateStr != null) {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val date = inputDateFormat.parse(dateStr)
                val outputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val formattedDate = outputDateFormat.format(date)
                uniqueJournalDates.add(formattedDate)
            }
        }
        var gapPeriodCount = 0
        var lastDate: String? = null
        var setStartDate: String? = null
        // Walk the dates in reverse insertion order, restarting the run on every gap
        val reversedJournalDates = uniqueJournalDates.reversed()
        for (journalDate in reversedJournalDates) {
            if (lastDate != null && isConsecutiveDates(lastDate, journalDate)) {
                gapPeriodCount += 1
            } else {
                setStartDate = journalDate
                gapPeriodCount = 1
            }
            lastDate = journalDate
        }
        if (lastDate != null && isToday(lastDate)) {
            return Pair(gapPeriodCount, setStartDate)
        }
        return Pair(0, null)
    }
    /**
     * True only when currentDate is exactly one calendar day after prevDate, with both parsed to
     * local midnight; an unparsable date gives false.
     */
    private fun isConsecutiveDates(prevDate: String, currentDate: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val prevDateObj = dateFormat.parse(prevDate)?.time ?: return false
        val currentDateObj = dateFormat.parse(currentDate)?.time ?: return false
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = prevDateObj
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis == currentDateObj
    }
    private fun isToday(date: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = dateFormat.format(Date())
        return date == currentDate
    }

    fun testStreak(context: Context) {
    }
}
