/*
 * Shows a stats screen with a live elapsed-time counter since a stored start date, plus money and
 * amount figures, and lets the user share a screenshot of it. onCreateView reads the
 * "groundedMode" preference once into groundedMethod. Mode 2 takes the readTrackedValues path and
 * every other value takes the loadQuitandTBreakData path; both paths end in startStatsTimer, which
 * sets startTime and starts two CountDownTimers. The one-second timer redraws the time units from
 * startTime, and the one-minute timer recomputes the money and amount texts. The share menu item
 * requests permissions, then captures the root view and sends it as a JPEG through an ACTION_SEND
 * intent.
 */
package com.mimevan.grounded.Fragments

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Activities.StartDateActivity
import com.mimevan.grounded.CustomViews.CustomDynamicStatsTimerView
import com.mimevan.grounded.Managers.CurrencyManager
import com.mimevan.grounded.Managers.MeasurementManager
import com.mimevan.grounded.Managers.MoneyManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every view update goes through viewPage with safe calls, so work that arrives after
 * onDestroyView has cleared it changes nothing on screen.
 */
class StatsFragment : Fragment() {
    /**
     * Both label fields start empty and are overwritten by setTrackedMethodType or setMethodType
     * before being pushed to the gramsNotSmoked and avoided views.
     */
    private var gramsNotUsed = ""
    private var methodNotSmoked = ""
    /**
     * Holds the inflated layout from onCreateView until onDestroyView; it is null outside that
     * window, which the timer callbacks rely on.
     */
    internal var viewPage: View? = null
    /**
     * Copy of the "groundedMode" preference, read in onCreateView; the value 2 selects the
     * tracking path in onCreateView, startStatsTimer and runTimer.
     */
    var groundedMethod: Int? = null
    /**
     * Starts as the fragment's construction time and is replaced in startStatsTimer by the parsed
     * stored date; every elapsed-time and money or amount figure is measured from it.
     */
    internal var startTime =  System.currentTimeMillis()
    /**
     * When true, the next tick of the one-second timer cancels that timer instead of redrawing.
     */
    internal var isCancelled: Boolean = false
    private lateinit var measurementManager: MeasurementManager
    private lateinit var moneyManager: MoneyManager
    private lateinit var currencyManager: CurrencyManager
    /**
     * Both timers are kept in fields only so that onDestroyView can cancel them.
     */
    private var statsTimer: CountDownTimer? = null
    private var runTimer: CountDownTimer? = null
    private lateinit var firebaseAnalytics : FirebaseAnalytics

    /**
     * The order inside matters: the managers must exist and viewPage must be inflated before
     * either loading path runs, because both read from the managers and write into viewPage.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked, so the
        // share item would not appear.
        setHasOptionsMenu(true)
        measurementManager = MeasurementManager(requireContext())
        moneyManager = MoneyManager(requireContext())
        currencyManager = CurrencyManager(requireContext())
        // set up analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("screen_view_StatsFragment", null)

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        viewPage = inflater.inflate(R.layout.fragment_stats, container, false)
        // A missing preference reads as 0, which takes the non-tracking path below.
        groundedMethod = PreferencesManager(activity as Context).getInt("groundedMode", 0)

        // This may launch StartDateActivity, but it does not stop execution here, so the figures
        // below still load, using the current time as the start when no date is stored.
        checkEmptyCommitDate()

        // Any value other than 2, including unexpected ones, is treated like modes 0 and 1.
        if (groundedMethod != 2){
            loadQuitandTBreakData()
        } else {
            readTrackedValues()
        }
        return viewPage
    }

    /**
     * Clearing viewPage and cancelling both timers keeps ticks from touching a destroyed view
     * hierarchy; a tick that lands between the two steps only hits null safe calls.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewPage = null
        statsTimer?.cancel()
        runTimer?.cancel()
    }


    /**
     * Used only in mode 2. It relabels the two headline views, fills the money and amount texts
     * from the manager's tracking values, and then starts the timer.
     */
    private fun readTrackedValues(){
        viewPage?.findViewById<TextView>(R.id.spentTV)?.text = "Lifetime Total"
        viewPage?.findViewById<TextView>(R.id.savedTV)?.text = "Spent Today"

        // A null result shows zero in both texts, with the currency and weight symbols still
        // applied.
        val spentToday = moneyManager.tracking
        val moneySpentTextView = viewPage?.findViewById<TextView>(R.id.moneySpentTextView)

        val gramsSpentTextView = viewPage?.findViewById<TextView>(R.id.substanceNotSmokedTextView)
        // The money text is symbol plus the value's toString, so no grouping or fixed decimal
        // count is applied here, unlike loadQuitandTBreakDataForTimer.
        if (spentToday != null) {
            moneySpentTextView?.text = currencyManager.currencySymbol + "" + spentToday.spent.toString()
            gramsSpentTextView?.text =  spentToday.grams.toString() + measurementManager.weightSymbol

        } else {
            gramsSpentTextView?.text = "0.0" + measurementManager.weightSymbol
            moneySpentTextView?.text =  currencyManager.currencySymbol + "" + "0.0"

        }

        // Same null fallback as above, applied to the second pair of views.
        val spentTotal = moneyManager.trackingToday
        val moneySavedTextView = viewPage?.findViewById<TextView>(R.id.moneySavedTextView)
        val gramsAviodedTextView = viewPage?.findViewById<TextView>(R.id.gramsAvoidedTextView)
        if (spentTotal != null) {
            moneySavedTextView?.text = currencyManager.currencySymbol + "" + spentTotal.spent.toString()
            gramsAviodedTextView?.text =  spentTotal.grams.toString() + measurementManager.weightSymbol

        } else {
            moneySavedTextView?.text = currencyManager.currencySymbol + "" + "0.0"
            gramsAviodedTextView?.text = "0.0" + measurementManager.weightSymbol
        }


        // The labels are set after the figures; neither step reads the other's output, so this
        // order is not required.
        setTrackedMethodType()
        startStatsTimer()
    }

    /**
     * Both timers are created here, so each call replaces the references held in statsTimer and
     * runTimer.
     */
    private fun startStatsTimer(){
        val prefs = PreferencesManager(activity as Context)
        // The countdown span works out to 86,400,000 + 9,300,000 + 50,000 = 95,750,000 ms, about
        // 26.6 hours; after that both timers stop ticking because onFinish does nothing.
        val dayInMilli = 86400000L
        var millis = (dayInMilli * 1) + (60000 * 155) + 50000
        // No locale or time zone is set, so the stored string is read in the device's default
        // zone; for example, "2024-01-02T08:00:00" becomes that local wall-clock time.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var currentTime = formatter.format(Date())

        // When no "quitDate" is stored, the current time is formatted and parsed back, so
        // startTime becomes now truncated to whole seconds and the counter starts near zero.
        val stringStartTime = prefs.getString("quitDate", currentTime).toString()
        var date = formatter.parse(stringStartTime)
        // In mode 2, "trackDate" replaces "quitDate" as the start; it falls back to now in the
        // same way.
        if (groundedMethod == 2) {
            val stringTrackTime = prefs.getString("trackDate", currentTime).toString()
            date = formatter.parse(stringTrackTime)
        }
        // A string not in the pattern makes parse throw ParseException, which is not caught here;
        // the null check only guards the declared nullable return.
        if (date != null) {
            startTime = date.time
        }
        // Android's CountDownTimer delivers its first onTick right after start(), so both displays
        // are filled immediately rather than after the first interval.
        statsTimer = timer(millis, 1000).start()
        // This timer ticks once a minute, but its onTick does nothing in mode 2, where the tracked
        // figures are loaded once by readTrackedValues.
        runTimer = runTimer(millis, 60000).start()

    }

    /**
     * Used for every mode other than 2. The timer fills the figures on its first tick, and
     * setMethodType fills the labels.
     */
    private fun loadQuitandTBreakData(){

        startStatsTimer()
        setMethodType()

    }

    /**
     * Runs on every one-minute tick of runTimer. All four figures come from the managers, measured
     * from startTime, and are formatted with "%,.2f" in the default locale; 1234.5 becomes
     * "1,234.50" where the comma is the grouping separator.
     */
    fun loadQuitandTBreakDataForTimer(){

        // Any exception from reading spentSum is caught and shown as the currency symbol plus
        // "0.00"; the other three reads have no such guard.
        viewPage?.findViewById<TextView>(R.id.moneySpentTextView)?.let {
            try {
                val moneySpent = moneyManager.spentSum
                it.text =  currencyManager.currencySymbol + String.format("%,.2f",moneySpent ).toString()
            } catch (e: Exception){
                it.text =  currencyManager.currencySymbol + "0.00"
            }

        }
        // The saved amount is asked for relative to startTime, so it changes as time passes even
        // when nothing else does.
        val moneySaved = moneyManager.getMoneySavedMinusSpent(startTime)

        viewPage?.findViewById<TextView>(R.id.moneySavedTextView)?.let {
            it.text =  currencyManager.currencySymbol + String.format("%,.2f", moneySaved).toString()
        }
        // Unlike the other three figures, this text gets no currency or weight symbol.
        val gNotUsed = measurementManager.getSubstancesNotSmoked(startTime)

        viewPage?.findViewById<TextView>(R.id.substanceNotSmokedTextView)?.let {
            it.text =  String.format("%,.2f",gNotUsed).toString()
        }

        // The result is shown with the weight symbol appended, as in readTrackedValues.
        val gramAvoided = measurementManager.getGramsAvoided(startTime)

        viewPage?.findViewById<TextView>(R.id.gramsAvoidedTextView)?.let {
            it.text =  String.format("%,.2f",gramAvoided).toString() + measurementManager.weightSymbol
        }

    }

    /**
     * Builds, but does not start, a countdown whose only work is refreshing the money and amount
     * figures.
     */
    private fun runTimer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {

                // groundedMethod is read on each tick, so a later change to the field takes effect
                // without restarting the timer.
                if (groundedMethod != 2){
                    loadQuitandTBreakDataForTimer()
                }

            }
            /**
             * Left empty, so after millisInFuture the figures stop refreshing until the view is
             * recreated.
             */
            override fun onFinish() {

            }
        }
    }




    /**
     * Used in mode 2. It picks the two labels from the measurement option alone; 0 and any
     * unlisted option both give the gram labels.
     */
    private fun setTrackedMethodType(){

        // Example: option 2 gives "Milligrams Today" and "Milligrams Total".
        when (measurementManager.measurementOption) {
            0 -> {
                gramsNotUsed = "Grams Today"
                methodNotSmoked = "Grams Total"
            }
            1 -> {
                gramsNotUsed = "Ounces Today"
                methodNotSmoked = "Ounces Total"
            }
            2 -> {
                gramsNotUsed = "Milligrams Today"
                methodNotSmoked = "Milligrams Total"
            }
            3 -> {
                gramsNotUsed = "Milliliters Today"
                methodNotSmoked = "Milliliters Total"
            }
            else -> {
                gramsNotUsed = "Grams Today"
                methodNotSmoked = "Grams Total"
            }
        }

        viewPage?.findViewById<TextView>(R.id.gramsNotSmoked)?.text = gramsNotUsed
        viewPage?.findViewById<TextView>(R.id.avoided)?.text = methodNotSmoked
    }


    /**
     * Used outside mode 2. The second label depends only on the "usageMethod" preference, and the
     * first depends on the measurement option, with "eaten" wording for Edibles and "smoked" for
     * every other listed mode.
     */
    private fun setMethodType(){
        // method update to calcs and string update
        val preferencesManager = PreferencesManager(activity as Context)
        // A missing preference reads as "Bowls", so a first run gets the bowl labels.
        val groundedMode = preferencesManager.getString("usageMethod", "Bowls")
        val measurementOption = measurementManager.measurementOption

        // A method name not listed here matches no branch, so both fields keep their previous
        // values; on a fresh fragment that means empty labels.
        when (groundedMode) {
            "Joints" -> {

                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not smoked"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not smoked"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not smoked"
                    }
                    else -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                }
                methodNotSmoked = "Joints not smoked"
            }
            "Edibles" -> {
                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not eaten"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not eaten"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not eaten"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not eaten"
                    }
                    else -> {
                        gramsNotUsed = "Grams not eaten"
                    }
                }
                methodNotSmoked = "Edibles not eaten"
            }
            "Bowls" -> {
                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not smoked"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not smoked"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not smoked"
                    }
                    else -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                }
                methodNotSmoked = "Bowls not smoked"
            }
            "Blunts" -> {
                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not smoked"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not smoked"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not smoked"
                    }
                    else -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                }
                methodNotSmoked = "Blunts avoided"
            }
            "Bats" -> {
                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not smoked"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not smoked"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not smoked"
                    }
                    else -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                }
                methodNotSmoked = "Bats avoided"
            }
            "Vapes" -> {
                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not smoked"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not smoked"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not smoked"
                    }
                    else -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                }
                methodNotSmoked = "Vapes avoided"
            }
            "Dabs" -> {
                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not smoked"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not smoked"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not smoked"
                    }
                    else -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                }
                methodNotSmoked = "Dabs avoided"
            }
            "Bongs" -> {
                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not smoked"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not smoked"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not smoked"
                    }
                    else -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                }
                methodNotSmoked = "Bongs not ripped"
            }
            "Concentrates" -> {
                when (measurementOption) {
                    0 -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                    1 -> {
                        gramsNotUsed = "Ounces not smoked"

                    }
                    2 -> {
                        gramsNotUsed = "Milligrams not smoked"

                    }
                    3 -> {
                        gramsNotUsed = "Milliliters not smoked"
                    }
                    else -> {
                        gramsNotUsed = "Grams not smoked"
                    }
                }
                methodNotSmoked = "Concentrates avoided"
            }
        }

        // The labels are pushed to the views once per call, after the when has settled both
        // fields.
        viewPage?.findViewById<TextView>(R.id.gramsNotSmoked)?.text = gramsNotUsed
        viewPage?.findViewById<TextView>(R.id.avoided)?.text = methodNotSmoked
    }


    /**
     * The share item used in onOptionsItemSelected comes from this menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bottom_nav_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the share item is handled here; returning true marks it consumed, and every other item
     * goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_share -> {
                // The screenshot is not taken here directly; it happens inside the permission
                // callback, after the request completes.
                requestReadPermissions()

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Opens StartDateActivity when the date for the current mode is missing. Mode 2 needs
     * "trackDate", modes 0 and 1 need "quitDate", and any other mode value opens nothing.
     */
    private fun checkEmptyCommitDate() {
        // start date activity
        val preferenceManager = PreferencesManager(activity as Context)

        // This reads the preference again instead of using groundedMethod, so it does not depend
        // on the order of the assignments in onCreateView.
        val groundedMode = preferenceManager.getInt("groundedMode", 0)
        val dateResult = preferenceManager.getString("quitDate", "")
        val trackDateResult = preferenceManager.getString("trackDate", "")

        // add lifetime tracking start activity
        if (groundedMode == 2 && trackDateResult.isNullOrEmpty()){
            // isNullOrEmpty treats a null result and the "" default the same way, so an absent key
            // also opens the activity.
            startActivity(Intent(activity, StartDateActivity::class.java))

        }
        // contain logic if previous user goes back to quit or tbreak
        if (groundedMode == 0 || groundedMode == 1) {
            // A stored "trackDate" does not satisfy this check; modes 0 and 1 look only at
            // "quitDate".
            if (dateResult.isNullOrEmpty()){
                startActivity(Intent(activity, StartDateActivity::class.java))
            }
        }

    }

    /**
     * Builds the one-second countdown that redraws the elapsed-time view; the time shown comes
     * from the wall clock and startTime, not from millisUntilFinished.
     */
    private fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // When startTime is in the future, this is negative, and timeUnitsMap then yields
                // negative units.
                val cTime = System.currentTimeMillis() - startTime

                // The cancel request is handled here on a tick, so one more tick can arrive after
                // isCancelled is set before the timer stops.
                if (isCancelled) {
                    cancel()
                } else{
                    // If the layout has no statsTimeUnitsContainer, or the view is gone,
                    // findViewById yields null and the update is skipped.
                    val timeUnitsMap = timeUnitsMap(cTime)
                    viewPage?.findViewById<CustomDynamicStatsTimerView>(R.id.statsTimeUnitsContainer)
                        ?.updateTimeUnits(timeUnitsMap)
                }

            }

            override fun onFinish() {

            }
        }
    }

    /**
     * Splits a duration into 365-day years, then 30-day months, then days, hours, minutes and
     * seconds, and keeps only the non-zero units, with seconds always kept. Example: 400 days 3 h
     * 5 min 7 s gives 1 year, leaving 35 days, then 1 month, leaving 5 days, so the map is Y=1,
     * MO=1, D=5, H=3, M=5, S=7. For 90 seconds the map is M=1, S=30.
     */
    internal fun timeUnitsMap(millisUntilFinished: Long): Map<String, Long> {

        // TimeUnit conversions truncate toward zero, so each step removes only whole units, and
        // the remainder passes down as milliseconds.
        val days1 = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val years = days1 / 365
        // 365 * years is computed in Long because years is a Long, so large inputs do not overflow
        // Int.
        val millisUntilFinished2 = millisUntilFinished - TimeUnit.DAYS.toMillis(365 * years)

        val days2 = TimeUnit.MILLISECONDS.toDays(millisUntilFinished2)
        // Months are fixed 30-day blocks, so calendar month lengths are not used; 59 days gives 1
        // month and 29 days.
        val months = days2 / 30
        val millisUntilFinished3 = millisUntilFinished2 - TimeUnit.DAYS.toMillis(30 * months)

        val days3 = TimeUnit.MILLISECONDS.toDays(millisUntilFinished3)
        val days = days3
        val millisUntilFinished4 = millisUntilFinished3 - TimeUnit.DAYS.toMillis(days)

        val hours1 = TimeUnit.MILLISECONDS.toHours(millisUntilFinished4)
        val hours = hours1
        val millisUntilFinished5 = millisUntilFinished4 - TimeUnit.HOURS.toMillis(hours)

        val minutes1 = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished5)
        val minutes = minutes1
        val millisUntilFinished6 = millisUntilFinished5 - TimeUnit.MINUTES.toMillis(minutes)

        val seconds1 = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished6)
        val seconds = seconds1


        // The insertion order Y, MO, D, H, M, S is kept by the LinkedHashMap behind mutableMapOf,
        // which the receiving view may depend on for display order.
        return mutableMapOf<String, Long>().apply {
            // Testing for greater or less than zero keeps negative units as well, so a future
            // startTime still shows its parts, with minus signs.
            if (years > 0 || years < 0) {
                put("Y", years)
            }
            if (months > 0 || months < 0) {
                put("MO", months)
            }
            if (days > 0 || days < 0) {
                put("D", days)
            }
            if (hours > 0 || hours < 0) {
                put("H", hours)
            }
            if (minutes > 0 || minutes < 0) {
                put("M", minutes)
            }
            // seconds are always shown
            if (seconds >= 0 || seconds <= 0) {
                put("S", seconds)
            }
        }

    }

    /**
     * Uses the same decomposition as timeUnitsMap but returns one string that starts at the
     * largest non-zero unit. Example: 1 year 1 month 5 days 3 h 5 min 7 s gives "1y 1m 5d 3h 5m
     * 7s", where "m" is used for both months and minutes.
     */
    private fun timeString(millisUntilFinished: Long): String {

        val days1 = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val years = days1 / 365
        val millisUntilFinished2 = millisUntilFinished - TimeUnit.DAYS.toMillis(365 * years)

        val days2 = TimeUnit.MILLISECONDS.toDays(millisUntilFinished2)
        val months = days2 / 30
        val millisUntilFinished3 = millisUntilFinished2 - TimeUnit.DAYS.toMillis(30 * months)

        val days3 = TimeUnit.MILLISECONDS.toDays(millisUntilFinished3)
        val days = days3
        val millisUntilFinished4 = millisUntilFinished3 - TimeUnit.DAYS.toMillis(days)

        val hours1 = TimeUnit.MILLISECONDS.toHours(millisUntilFinished4)
        val hours = hours1
        val millisUntilFinished5 = millisUntilFinished4 - TimeUnit.HOURS.toMillis(hours)

        val minutes1 = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished5)
        val minutes = minutes1
        val millisUntilFinished6 = millisUntilFinished5 - TimeUnit.MINUTES.toMillis(minutes)

        val seconds1 = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished6)
        val seconds = seconds1

        // This full-format string is returned only by the final else branch.
        val formatted = String.format(
            Locale.getDefault(),
            "%01dy %01dm %01dd %01dh %01dm %01ds",
            years,
            months,
            days,
            hours,
            minutes,
            seconds
        )

        // Units below the first non-zero one are printed even when zero; 2 days and 7 s gives "2d
        // 0h 0m 7s".
        return if (years > 0 || years < 0) {
            String.format(
                Locale.getDefault(),
                "%01dy %01dm %01dd %01dh %01dm %01ds",
                years,
                months,
                days,
                hours,
                minutes,
                seconds
            )
        } else if (months > 0 || months < 0) {
            String.format(
                Locale.getDefault(),
                "%01dm %01dd %01dh %01dm %01ds",
                months,
                days,
                hours,
                minutes,
                seconds
            )
        } else if (days > 0 || days < 0) {
            String.format(
                Locale.getDefault(),
                "%01dd %01dh %01dm %01ds",
                days,
                hours,
                minutes,
                seconds
            )
        } else if (hours > 0 || hours < 0) {
            String.format(
                Locale.getDefault(),
                "%01dh %01dm %01ds",
                hours,
                minutes,
                seconds
            )
        } else if (minutes > 0 || minutes < 0) {
            String.format(
                Locale.getDefault(),
                "%01dm %01ds",
                minutes,
                seconds
            )
        } else if (seconds >= 0 || seconds <= 0) {
            String.format(
                Locale.getDefault(),
                "%01ds",
                seconds
            )
        } else {
            formatted
        }

    }


    /**
     * Below SDK Q, writes the root view's pixels as a JPEG file in the external storage root and
     * shares its path; on Q and above it hands off to tiramisuAndAboveTakeScreenshot.
     */
    private fun takeScreenshot() {
        // The early return keeps the file-path code below from running on Q and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tiramisuAndAboveTakeScreenshot()
            return
        }
        val now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

        try {
            // The file name comes from Date.toString in the default format, not from the pattern
            // formatted on the line above.
            val mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpeg"

            // create bitmap screen capture
            val rootView = viewPage?.rootView
            // Enabling the drawing cache lets drawingCache produce a bitmap of the whole root
            // view, including views outside this fragment.
            rootView?.isDrawingCacheEnabled = true
            // The cache is copied with createBitmap before disabling it, because disabling the
            // cache releases the bitmap it returned.
            val bitmap = rootView?.drawingCache?.let { Bitmap.createBitmap(it) }
            // Any Throwable from capturing, writing or sharing is caught below and only printed,
            // so a failed share leaves the user without a message.
            rootView?.isDrawingCacheEnabled = false

            val imageFile = File(mPath)

            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            try {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                outputStream.flush()
            } finally {
                outputStream.close()
            }
            val fp = imageFile.path

            share(fp)

        } catch (e: Throwable) {

            e.printStackTrace()
        }
    }

    /**
     * Turns a file path into a content URI through FileProvider with the fixed authority
     * "com.mimevan.grounded.provider"; getUriForFile throws IllegalArgumentException when the path
     * is outside the provider's configured roots.
     */
    private fun share(sharePath: String) {
        Log.d("ffff", sharePath)
        val imageFile = File(sharePath)
        // The intent goes to startActivity directly, with no chooser and no URI grant flag, unlike
        // the Uri overload further down.
        val photoURI = FileProvider.getUriForFile(activity as Context, "com.mimevan.grounded.provider", imageFile)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, photoURI)
        startActivity(intent)
    }

    /**
     * Captures the screen and saves and shares it via saveBitmap, showing a toast only when
     * capture returns null; other failures are printed.
     */
    private fun tiramisuAndAboveTakeScreenshot() {
        val now = Date()
        // Android's DateFormat pattern uses hh, a 12-hour clock, so a morning and an evening
        // capture at the same clock time get the same name.
        val formattedDate = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

        try {
            val bitmap = captureScreenshot()
            // A null bitmap means the view was gone or the drawing cache was empty.
            if (bitmap != null) {
                saveBitmap(bitmap, formattedDate.toString())
            } else {
                Toast.makeText(activity, "Failed to capture screenshot", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Same drawing-cache capture as takeScreenshot; returns null when viewPage is null, and
     * otherwise returns a copy that stays valid after the cache is disabled.
     */
    private fun captureScreenshot(): Bitmap? {
        viewPage?.rootView?.isDrawingCacheEnabled = true
        // rootView is looked up again on each line, so all three lines act on the same view only
        // while viewPage stays unchanged.
        val bitmap = viewPage?.rootView?.drawingCache?.let { Bitmap.createBitmap(it) }
        viewPage?.rootView?.isDrawingCacheEnabled = false
        return bitmap
    }


    /**
     * The branch is chosen by SDK level: Q and above go through MediaStore, older versions write a
     * file path.
     */
    private fun saveBitmap(bitmap: Bitmap, formattedDate: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap, formattedDate)
        } else {
            saveBitmapToExternalStorage(bitmap, formattedDate)
        }
    }

    /**
     * Inserts a new image row under Pictures, writes the JPEG into it, and then shares its content
     * URI; when insert returns null, nothing is written, shared or reported.
     */
    private fun saveBitmapToMediaStore(bitmap: Bitmap, formattedDate: String) {
        val contentValues = ContentValues().apply {
            // RELATIVE_PATH is a Q-level column; the SDK check in saveBitmap is what keeps this
            // method from running below Q.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$formattedDate.jpeg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val resolver = activity?.contentResolver
        // The MediaStore URI returned here is the one shared later, so no FileProvider is involved
        // on this path.
        val uri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // The stream is closed in finally, and share runs after that, whether or not the write
        // threw.
        uri?.let {
            var outputStream: OutputStream? = null
            try {
                outputStream = resolver.openOutputStream(it)
                outputStream?.let { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                outputStream?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // A null stream from openOutputStream skips both compress and flush without an
                // error.
                outputStream?.close()
            }

            // Share the image
            share(uri as Uri)
        }
    }

    /**
     * Writes the JPEG to external storage under the formatted date, then shares it through a
     * FileProvider URI built from the package name plus ".provider".
     */
    private fun saveBitmapToExternalStorage(bitmap: Bitmap, formattedDate: String) {
        // formattedDate contains colons from the DateFormat pattern, and the path uses them as
        // they are.
        val mPath = Environment.getExternalStorageDirectory().toString() + "/" + formattedDate + ".jpeg"
        val imageFile = File(mPath)

        var outputStream: FileOutputStream? = null
        var photoURI: Uri? = null
        try {
            outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()

            // activity is null once the fragment is detached, in which case no URI is made and
            // nothing is shared, although the file is still written.
            photoURI = activity?.let {
                FileProvider.getUriForFile(
                    it,
                    requireActivity().packageName + ".provider",
                    imageFile
                )
            }

            // share is called before the stream is closed in finally; it only starts an activity,
            // so the file is closed right after.
            photoURI?.let {
                share(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream?.close()
        }
    }


    /**
     * Sends the URI in an ACTION_SEND chooser. FLAG_GRANT_READ_URI_PERMISSION lets the receiving
     * app read content it otherwise could not.
     */
    private fun share(uri: Uri) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/jpeg"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Starting through activity?.startActivity means a detached fragment skips the share
        // silently instead of throwing.
        activity?.startActivity(Intent.createChooser(intent, "Share Image"))
    }

    /**
     * Chooses the permission set by SDK level; the screenshot itself is taken only from the Dexter
     * callbacks below.
     */
    private fun requestReadPermissions() {
        // TIRAMISU uses the granular media permissions; older versions use the storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsForTiramisuAndAbove()
        } else {
            requestPermissionsForLowerVersions()
        }
    }

    /**
     * Asks for the three media read permissions and then captures and shares in
     * onPermissionsChecked.
     */
    private fun requestPermissionsForTiramisuAndAbove() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Saving through MediaStore needs none of these permissions, so the screenshot
                    // is taken whatever the result.
                    tiramisuAndAboveTakeScreenshot() // Call new ss method
                    // Only permanently denied permissions are logged; ordinary denials produce no
                    // output.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val deniedPermissions = report.deniedPermissionResponses.map { it.permissionName }
                        printDeniedPermissions(deniedPermissions)
                    }
                }

                // No rationale is shown; the request simply continues, so the system dialog
                // appears again where the platform allows it.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    token.continuePermissionRequest()
                }
            }).withErrorListener { error ->
                Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }

    /**
     * Asks for external storage read and write, and takes the screenshot only when both are
     * granted; otherwise the share tap ends without a message unless a permission is permanently
     * denied.
     */
    private fun requestPermissionsForLowerVersions() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // takeScreenshot checks the SDK level again, so a device at Q through S that
                    // reaches here still uses the MediaStore path.
                    if (report.areAllPermissionsGranted()) {
                        takeScreenshot() // Original screenshot method for lower versions
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val deniedPermissions = report.deniedPermissionResponses.map { it.permissionName }
                        printDeniedPermissions(deniedPermissions)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).withErrorListener { error ->
                Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show()
            }.onSameThread().check()
    }

    /**
     * Writes one debug log line per permission name; an empty list logs nothing.
     */
    private fun printDeniedPermissions(deniedPermissions: List<String>) {
        deniedPermissions.forEach { permission ->
            Log.d("Permissions", "Denied permission: $permission")
        }
    }



}
