package com.mimevan.grounded.Fragments

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Activities.EntryActivity
import com.mimevan.grounded.Activities.StartDateActivity
import com.mimevan.grounded.CustomViews.CustomDynamicTimerView
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.AchievementManager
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
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimerFragment : Fragment() {
    private lateinit var firebaseAnalytics : FirebaseAnalytics
    var text_view: TextView? = null
    /**
     * Defaults to the moment the fragment is built, and onCreateView replaces it with the parsed
     * start date; every elapsed-time figure, both the ticking display and the milestone checks, is
     * measured from this value.
     */
    var startTime: Long = System.currentTimeMillis()
    /**
     * Checked on every tick: when true, the tick cancels its own timer instead of updating the
     * counter. onCreateView sets it back to false each time it starts a timer.
     */
    var isCancelled: Boolean = false
    /**
     * Last day or night state applied to the background; null means none has been applied yet,
     * which forces the next check to set an image.
     */
    private var isDaytime: Boolean? = null
    private var viewPage: View? = null

    /**
     * Read from the "groundedMode" preference with default 0; mode 2 measures from "trackDate" and
     * every other mode from "quitDate".
     */
    var groundedMethod: Int? = null
    var tBreakLength: Int? = null
    private var viewForTreeUpdate: View? = null // Stores the view for use in repeated timer updates
    /**
     * Elapsed milliseconds since startTime as last computed by treeIconGoalAchieved; it is
     * overwritten on every milestone check.
     */
    var tDelta: Long = 0
    /**
     * Held so onDestroyView can cancel it. It stays null when no start date was found, and it is
     * set to null again once the view is gone.
     */
    private var countDownTimer: CountDownTimer? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The event name is the standard screen-view event with "_TimerFragment" appended, logged
        // with no parameters each time the view is built.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW + "_TimerFragment", null)


        // Needed so onCreateOptionsMenu is called and the share item is added for this fragment.
        setHasOptionsMenu(true)

        activity?.setTitle("")

        //call function to update tables in db which need to be updated.
        updateDBTables()

        // The cast relies on the fragment being attached to an activity, which holds while its
        // view is being created.
        val contextTemp = activity as Context

        val prefsManager = PreferencesManager(contextTemp)
        groundedMethod = prefsManager.getInt("groundedMode", 0)

        // For modes 0, 1 and 2 this may open StartDateActivity, but this method still goes on to
        // build the layout underneath it.
        checkEmptyCommitDate()

        val v = inflater.inflate(R.layout.fragment_timer, container, false)
        viewForTreeUpdate = v
        var commitDateText: String?

        var myView = v
        // viewPage is only used to reach rootView for screenshots.
        viewPage = v

        // Both dates default to the empty string, which the check below treats as no start date.
        commitDateText = prefsManager.getString("quitDate", "")

        if (groundedMethod == 2) {
            commitDateText = prefsManager.getString("trackDate", "")
        }

        tBreakLength = prefsManager.getInt("tBreakLength", 0)

        // The stored value must have the form year-month-dayThour:minute:second; parse throws
        // ParseException otherwise, and nothing here catches it. No time zone is given, so the
        // device's default zone applies.
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss"
        )

        if (commitDateText == ""){
            // checkEmptyCommitDate already opened it for modes 0, 1 and 2.
            if (groundedMethod != 0 && groundedMethod != 1 && groundedMethod != 2) {
                val m_intent = Intent(activity, StartDateActivity::class.java)
                startActivity(m_intent)
            }
        } else {
            val date = sdf.parse(commitDateText)
            // Epoch milliseconds; ticks and milestone checks subtract this from the current time.
            startTime = date.time

            // Runs for 1000 × (60 × (24 × 60 + 155) + 50) ms = 95,750,000 ms, about 26 h 35 min 50
            // s, ticking once a second. onFinish starts it again, so the display keeps refreshing
            // after that span ends.
            countDownTimer = timer(1000L * (60 * (24 * 60 + 155) + 50), 1000).start()

            isCancelled = false
            val custTimer = myView.findViewById<CustomDynamicTimerView>(R.id.customTimerView)
            // The button is looked up inside the custom timer view, so that view's layout must
            // contain R.id.checkInButton.
            val checkInButton = custTimer.findViewById<Button>(R.id.checkInButton)
            checkInButton.setOnClickListener {
                val m_intent = Intent(activity, EntryActivity::class.java)
                startActivity(m_intent)
            }

            // Run once here so the icon matches the elapsed time at once, instead of waiting for
            // the first tick.
            updateTree(myView, contextTemp)
        }

            // Returned in both branches; without a date the layout is shown with no timer running.
            return myView

    }

    override fun onDestroyView() {
        // The timer is cancelled here; it starts again when the view is created.
        countDownTimer?.cancel()
        countDownTimer = null
        // Cleared so the next view gets its background set.
        isDaytime = null
        super.onDestroyView()
        // Cleared so that late ticks or screenshots see null and leave the old layout alone.
        text_view = null
        viewPage = null
        viewForTreeUpdate = null
    }
    /**
     * Reads the mode again, storing it in groundedMethod as well, and opens StartDateActivity when
     * the date that mode uses is null or empty. Modes other than 0, 1 and 2 are left to
     * onCreateView.
     */
    private fun checkEmptyCommitDate() {
        val contextTemp = activity as Context

        val prefsManager = PreferencesManager(contextTemp)
        groundedMethod = prefsManager.getInt("groundedMode", 0)

        val quitDate = prefsManager.getString("quitDate", "")
        val trackDate = prefsManager.getString("trackDate", "")

        if (groundedMethod == 2){
            if (trackDate.isNullOrEmpty()) {
                // Commit date is null or empty, start the StartDateActivity
                startActivity(Intent(activity, StartDateActivity::class.java))
            }
        }
        if (groundedMethod == 0 || groundedMethod == 1){
            if (quitDate.isNullOrEmpty()) {
                // Commit date is null or empty, start the StartDateActivity
                startActivity(Intent(activity, StartDateActivity::class.java))
            }
        }
    }

    /**
     * Adds the timer_nav_menu items; the navigation_share item is handled in
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.timer_nav_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the share item is handled here: it starts the permission flow, which leads to the
     * screenshot and the share sheet. Every other item goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_share -> {
                requestReadPermissions()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    /**
     * Starts with the acorn/sprout view shown and the tree view hidden, then walks the milestones
     * in the order AchievementManager returns them. Each reached milestone overwrites the icon, so
     * the last one reached before the first unreached one is what stays, and entries after that
     * are not checked. With milestones of 1, 3 and 7 days and 4 days elapsed, the 1-day and then
     * the 3-day icon are applied and the loop stops at 7.
     */
    fun updateTree(myView: View, contextTemp : Context){

        val timerViewAchievementUpdate = AchievementManager(contextTemp)

        var acornSproutViewIcon = myView.findViewById<ImageView>(R.id.acornSproutView)
        var treeViewIcon = myView.findViewById<ImageView>(R.id.treeView)
        acornSproutViewIcon.visibility = ImageView.VISIBLE
        treeViewIcon.visibility = ImageView.GONE
        val markedTrees = timerViewAchievementUpdate.getTreesForTimerView()

        for (tree in markedTrees) {
            if (!treeIconGoalAchieved(tree.milestoneDate)) {
                break
            }

            // Adjust visibility for all trees contained in markedTrees BEFORE exiting loop.
            classifyAndSetDrawable(tree.iconResource, contextTemp, myView)

        }

    }
    /**
     * Chooses which of the two ImageViews shows the drawable by the set its id belongs to. Acorn
     * and seedling ids go to acornSproutView, tree and oak tree ids go to treeView, and the other
     * view is hidden; an id in none of the sets hides both, leaving no plant icon.
     */
    fun classifyAndSetDrawable(drawableId: Int, context: Context, view: View) {
        val acornSproutView = view.findViewById<ImageView>(R.id.acornSproutView)
        val treeView = view.findViewById<ImageView>(R.id.treeView)

        // The sets are rebuilt on every call, which happens once a second through updateTree. A
        // new drawable must be added to one of them to be shown at all.
        val acornDrawables = setOf(
            R.drawable.ic_acorn, R.drawable.ic_acorn2, R.drawable.ic_acorn3,
            R.drawable.ic_acorn4, R.drawable.ic_acorn5, R.drawable.ic_acorn6,
            R.drawable.ic_acorn7, R.drawable.ic_acorn8, R.drawable.ic_acorn9
        )

        val seedlingDrawables = setOf(
            R.drawable.ic_seedling, R.drawable.ic_seedling2, R.drawable.ic_seedling3, R.drawable.ic_seedling4,
            R.drawable.ic_seedling5, R.drawable.ic_seedling6, R.drawable.ic_seedling7, R.drawable.ic_seedling8,
            R.drawable.ic_seedling9, R.drawable.ic_seedling10, R.drawable.ic_seedling11, R.drawable.ic_seedling12,
            R.drawable.ic_seedling13, R.drawable.ic_seedling14, R.drawable.ic_seedling15, R.drawable.ic_seedling16,
            R.drawable.ic_seedling17, R.drawable.ic_seedling18, R.drawable.ic_seedling19, R.drawable.ic_seedling20,
            R.drawable.ic_seedling21, R.drawable.ic_seedling22, R.drawable.ic_seedling23, R.drawable.ic_seedling24,
            R.drawable.ic_seedling25, R.drawable.ic_seedling26
        )

        val treeDrawables = setOf(
            R.drawable.ic_tree, R.drawable.ic_tree2, R.drawable.ic_tree3, R.drawable.ic_tree4,
            R.drawable.ic_tree5, R.drawable.ic_tree6, R.drawable.ic_tree7, R.drawable.ic_tree8,
            R.drawable.ic_tree9, R.drawable.ic_tree10, R.drawable.ic_tree11, R.drawable.ic_tree12,
            R.drawable.ic_tree13, R.drawable.ic_tree14, R.drawable.ic_tree15, R.drawable.ic_tree16
        )

        val oakTreeDrawables = setOf(
            R.drawable.ic_oak_tree, R.drawable.ic_oak_tree2, R.drawable.ic_oak_tree3, R.drawable.ic_oak_tree4
        )

        when {
            acornDrawables.contains(drawableId) -> {
                // Set acorn drawable
                acornSproutView.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
                acornSproutView.visibility = ImageView.VISIBLE
                treeView.visibility = ImageView.GONE
            }
            seedlingDrawables.contains(drawableId) -> {
                // Set seedling drawable
                acornSproutView.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
                acornSproutView.visibility = ImageView.VISIBLE
                treeView.visibility = ImageView.GONE
            }
            treeDrawables.contains(drawableId) || oakTreeDrawables.contains(drawableId) -> {
                // Set tree drawable
                treeView.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
                acornSproutView.visibility = ImageView.GONE
                treeView.visibility = ImageView.VISIBLE
            }
            else -> {
                // Handle unknown drawable ID
                acornSproutView.visibility = ImageView.GONE
                treeView.visibility = ImageView.GONE
            }
        }
    }

    /**
     * Compares whole days only, because both values are truncated with toDays. A milestone of 2
     * days 20 hours counts as 2 days and is reached once 2 full days have elapsed. Before the
     * start date, toDays truncates a negative span toward zero, so a 0-day milestone still counts
     * as reached. The method also writes the elapsed time to tDelta.
     */
    private fun treeIconGoalAchieved(timePeriod: Long): Boolean{
        tDelta = System.currentTimeMillis() - startTime

        val days = TimeUnit.MILLISECONDS.toDays(timePeriod)

        return (TimeUnit.MILLISECONDS.toDays(tDelta) >= days)

    }

    /**
     * Each tick ignores millisUntilFinished and measures from startTime against the wall clock, so
     * the display stays right even when ticks arrive late or the timer restarts.
     */
    private fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {

                // Negative when startTime lies in the future, in which case the unit helpers
                // produce negative parts.
                val diff = System.currentTimeMillis() - startTime

                val text = timeString(diff)

                // Cancelling stops further ticks, but the tree and background updates below still
                // run for this tick.
                if (isCancelled) {
                    this.cancel()
                } else {

                    val timeUnits = timeUnitsMap(diff)

                    // view is the fragment's current view and is null once that view is destroyed,
                    // so the counter updates are skipped then.
                    val x = view?.findViewById<CustomDynamicTimerView>(R.id.customTimerView)

                    x?.updateTimeUnits(timeUnits)
                    x?.updateSmallTimeUnits(timeUnits)

                    text_view?.text = text

                }

                // Update the tree when the timer ticks
                viewForTreeUpdate?.let {
                    // activity is null once the fragment is detached; this check keeps the cast
                    // from failing.
                    if (activity != null) {
                        updateTree(it, activity as Context)
                    }
                }

                // Runs every tick, but the image only changes when day or night flips.
                updateBackgroundBasedOnTime()
            }

            /**
             * Restarting here lets the timer run with no end, until onDestroyView cancels it or a
             * tick sees isCancelled.
             */
            override fun onFinish() {
                start()
            }
        }
    }

    /**
     * Builds today's 06:00:00 and 19:00:00 in the default time zone; daytime means strictly after
     * the first and strictly before the second. Milliseconds are not reset, so both bounds keep
     * the current millisecond. For example, 12:30 is day, while 19:00:05 and 05:59 are night.
     */
    fun updateBackgroundBasedOnTime() {
        val calendar = Calendar.getInstance()
        val currentTime = Date()

        calendar.time = currentTime

        // Daytime starts at 06:00
        calendar.set(Calendar.HOUR_OF_DAY, 6)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // This local startTime hides the field of the same name; the elapsed-time origin is not
        // changed here.
        val startTime = calendar.time

        // Daytime ends at 19:00
        calendar.set(Calendar.HOUR_OF_DAY, 19)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val endTime = calendar.time

        val newIsDaytime = currentTime.after(startTime) && currentTime.before(endTime)

        // Check if the time state has changed
        if (isDaytime == null || isDaytime != newIsDaytime) {
            isDaytime = newIsDaytime

            if (isDaytime == true) {
                setDayMode()
            } else {
                setNightMode()
            }
        }
    }

    /**
     * Does nothing when the view is gone; day and night both use the same R.id.dayBackground
     * ImageView.
     */
    private fun setNightMode() {
        // Change the background image to night mode
        val view = view
        if (view != null) {
            val background = view.findViewById<ImageView>(R.id.dayBackground)
            background?.setImageResource(R.drawable.night_background) // night_background background image
        }
    }

    private fun setDayMode() {
        // Change the background image to daytime mode
        val view = view
        if (view != null) {
            val background = view.findViewById<ImageView>(R.id.dayBackground)
            background?.setImageResource(R.drawable.day_background) //day_background background image
        }
    }
    /**
     * Splits an elapsed span into units with no calendar: a year is 365 days and a month is 30
     * days, and each step subtracts what has already been taken. Y, MO, D, H and M are added only
     * when nonzero, and negative values are kept; S is always added, because its condition holds
     * for every value. For example, 400 days 3 h 5 min 7 s gives Y=1, MO=1 (35 days left), D=5,
     * H=3, M=5, S=7, while 45 seconds gives only S=45.
     */
    fun timeUnitsMap(millisUntilFinished: Long): Map<String, Long> {

        // The parameter holds elapsed time, not time remaining. toDays and the other conversions
        // truncate toward zero, so a negative span gives parts that are all zero or negative.
        val milliSecsPerDay = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val milliSecsPerYear =  milliSecsPerDay / 365
        val diff2 = millisUntilFinished - TimeUnit.DAYS.toMillis(milliSecsPerYear * 365)
        val remainMilliSecsPerYear = TimeUnit.MILLISECONDS.toDays(diff2)
        val milliSecsPerMonth = remainMilliSecsPerYear / 30
        val diff3 = diff2 - TimeUnit.DAYS.toMillis(milliSecsPerMonth * 30)
        val remainMilliSecsPerMonth = TimeUnit.MILLISECONDS.toDays(diff3)
        val remainMilliSecondsPerMonth = remainMilliSecsPerMonth
        val diff4 = diff3 - TimeUnit.DAYS.toMillis(remainMilliSecsPerMonth)
        val hours = TimeUnit.MILLISECONDS.toHours(diff4)
        val diff5 = diff4 - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff5)
        val diff6 = diff5 - TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff6)

        val timeUnitsMap = mutableMapOf<String, Long>()
        if (milliSecsPerYear > 0 || milliSecsPerYear < 0){
            timeUnitsMap["Y"] = milliSecsPerYear
        }
        if (milliSecsPerMonth > 0 || milliSecsPerMonth < 0){
            timeUnitsMap["MO"] = milliSecsPerMonth
        }
        if (remainMilliSecsPerMonth > 0 || remainMilliSecsPerMonth < 0){
            timeUnitsMap["D"] = remainMilliSecondsPerMonth
        }
        if (hours > 0 || hours < 0){
            timeUnitsMap["H"] = hours
        }
        if (minutes > 0 || minutes < 0){
            timeUnitsMap["M"] = minutes
        }
        if (seconds >= 0 || seconds <= 0){
            timeUnitsMap["S"] = seconds
        }

        return timeUnitsMap

    }

    /**
     * Uses the same split as timeUnitsMap, but formats it as text that begins at the largest
     * nonzero unit; every smaller unit is then shown even when it is zero. For example, 2 days and
     * 9 seconds gives "2d 0h 0m 9s", and 400 days 3 h 5 min 7 s gives "1y 1m 5d 3h 5m 7s". The
     * letter m marks both months and minutes, told apart by position. A span of -90 s gives "-1m
     * -30s".
     */
    fun timeString(millisUntilFinished: Long): String {

        val milliSecsPerDay = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val milliSecsPerYear =  milliSecsPerDay / 365
        val diff2 = millisUntilFinished - TimeUnit.DAYS.toMillis(milliSecsPerYear * 365)

        val remainMilliSecsPerYear = TimeUnit.MILLISECONDS.toDays(diff2)
        val milliSecsPerMonth = remainMilliSecsPerYear / 30
        val diff3 = diff2 - TimeUnit.DAYS.toMillis(milliSecsPerMonth * 30)
        val remainMilliSecsPerMonth = TimeUnit.MILLISECONDS.toDays(diff3)
        val remainMilliSecondsPerMonth = remainMilliSecsPerMonth

        val diff4 = diff3 - TimeUnit.DAYS.toMillis(remainMilliSecsPerMonth)

        val hours = TimeUnit.MILLISECONDS.toHours(diff4)

        val diff5 = diff4 - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff5)

        val diff6 = diff5 - TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff6)

        // %01d prints the number with no padding, so 7 rather than 07. This first string is only a
        // starting value: the final else-if matches every seconds value, so one branch below
        // always replaces it.
        var timeUnitsText = String.format(
            Locale.getDefault(),
            "%01dy %01dm %01dd %01dh %01dm %01ds",
            milliSecsPerYear,
            milliSecsPerMonth,
            remainMilliSecondsPerMonth,
            hours,
            minutes,
            seconds
        )

        // Show the units starting from the largest non-zero one
        if (milliSecsPerYear > 0 || milliSecsPerYear < 0) {

            timeUnitsText = String.format(
                Locale.getDefault(),
                "%01dy %01dm %01dd %01dh %01dm %01ds",
                milliSecsPerYear,
                milliSecsPerMonth,
                remainMilliSecsPerMonth,
                hours,
                minutes,
                seconds
            )

        } else if (milliSecsPerMonth > 0 || milliSecsPerMonth < 0) {

            timeUnitsText = String.format(
                Locale.getDefault(),
                "%01dm %01dd %01dh %01dm %01ds",
                milliSecsPerMonth,
                remainMilliSecsPerMonth,
                hours,
                minutes,
                seconds
            )

        } else if (remainMilliSecondsPerMonth > 0 || remainMilliSecondsPerMonth < 0) {

            timeUnitsText = String.format(
                Locale.getDefault(),
                "%01dd %01dh %01dm %01ds",
                remainMilliSecondsPerMonth,
                hours,
                minutes,
                seconds
            )

        } else if (hours > 0 || hours < 0) {
            timeUnitsText = String.format(
                Locale.getDefault(),
                "%01dh %01dm %01ds",
                hours,
                minutes,
                seconds
            )
        } else if (minutes > 0 || minutes < 0) {
            timeUnitsText = String.format(
                Locale.getDefault(),
                "%01dm %01ds",
                minutes,
                seconds
            )
        } else if (seconds >= 0 || seconds <= 0) {
            timeUnitsText = String.format(
                Locale.getDefault(),
                "%01ds",
                seconds
            )
        }


        return timeUnitsText
    }

    /**
     * From API 29 (Q) upward this hands off to tiramisuAndAboveTakeScreenshot. Below that it
     * writes a JPEG at quality 100 to the root of external storage and shares the file by path,
     * naming the file after the date and time on the 12-hour clock (hh). Any exception, including
     * a failed file write, is only printed.
     */
    private fun takeScreenshot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tiramisuAndAboveTakeScreenshot()
            return
        }
        val now = Date()
        val formattedDate = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        try {
            val mPath: String = Environment.getExternalStorageDirectory().toString() + "/" + formattedDate + ".jpeg"
            // Captures the root view of the whole window holding the fragment, not just this
            // fragment's layout.
            val v1: View? = viewPage?.rootView
            v1?.isDrawingCacheEnabled = true
            // The bitmap is made from the drawing cache before caching is turned off, because
            // turning it off releases the cache.
            val bitmap = v1?.drawingCache?.let { Bitmap.createBitmap(it) }
            v1?.isDrawingCacheEnabled = false
            val imageFile = File(mPath)
            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap?.compress(Bitmap.CompressFormat.JPEG,quality, outputStream)
            outputStream.flush()
            outputStream.close()
            val sharePath = imageFile.path
            BitmapFactory.decodeFile(imageFile.absolutePath)

            share(sharePath)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    private fun share(sharePath: String) {
        Log.d("ffff", sharePath)
        val imageFile = File(sharePath)

        val uri = FileProvider.getUriForFile(activity as Context, "com.mimevan.grounded.provider", imageFile)

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)

        startActivity(intent)
    }

    /**
     * Runs each time the view is built, before any preference is read, and makes a new MyDBHandler
     * for the calls.
     */
    private fun updateDBTables() {
        val contextTemp = activity as Context
        val dbHandler = MyDBHandler(contextTemp, null, null, 1)
        dbHandler.updateEntriesTable()
        dbHandler.createSessionsTable()
        dbHandler.createTriggerInfoTable()
        dbHandler.createSymptomsTable()
    }
    /**
     * Captures the root view and passes it to saveBitmap, with the formatted date as part of the
     * file name. A null capture shows a toast and nothing is saved, and any exception is only
     * printed.
     */
    private fun tiramisuAndAboveTakeScreenshot() {
        val now = Date()
        val formattedDate = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        try {
            val bitmap = captureScreenshot()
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
     * Returns null when viewPage is null, which happens after the view is destroyed, or when no
     * drawing cache could be built.
     */
    private fun captureScreenshot(): Bitmap? {
        val view = viewPage?.rootView
        view?.isDrawingCacheEnabled = true
        val bitmap = view?.drawingCache?.let { Bitmap.createBitmap(it) }
        view?.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Picks the storage route by API level: MediaStore from API 29 (Q) upward, and a file in the
     * root of external storage below that.
     */
    private fun saveBitmap(bitmap: Bitmap, formattedDate: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap, formattedDate)
        } else {
            saveBitmapToExternalStorage(bitmap, formattedDate)
        }
    }

    /**
     * Inserts a row in the shared images collection under Pictures, then writes the JPEG into it
     * through the content resolver. A write error is printed and the stream is closed in finally;
     * share(uri) then runs for any URI that insert returned.
     */
    private fun saveBitmapToMediaStore(bitmap: Bitmap, formattedDate: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$formattedDate.jpeg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val contentResolver = activity?.contentResolver
        // insert returns null when no row could be made, and then nothing is written or shared.
        val uri: Uri? = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            var outputStream: OutputStream? = null
            try {
                outputStream = contentResolver?.openOutputStream(it)
                outputStream?.let { stream ->
                    val quality = 100
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                }
                outputStream?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                outputStream?.close()
            }
            share(it)
        }
    }

    /**
     * Writes the JPEG to the root of external storage and shares it through a FileProvider URI
     * built from the package name. The share happens inside the try, so it runs only when writing
     * succeeded, and the stream is closed in finally either way.
     */
    private fun saveBitmapToExternalStorage(bitmap: Bitmap, formattedDate: String) {
        val mPath: String = Environment.getExternalStorageDirectory().toString() + "/" + formattedDate + ".jpeg"
        val imageFile = File(mPath)

        var outputStream: FileOutputStream? = null
        var uri: Uri? = null
        try {
            outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            // This authority equals the one in share(path) only while the package name is
            // com.mimevan.grounded.
            uri = activity?.let { FileProvider.getUriForFile(it, requireActivity().packageName + ".provider", imageFile) }

            uri?.let { share(it) }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream?.close()
        }
    }


    /**
     * Wraps ACTION_SEND in a chooser titled "Share Image" and grants read access on the URI, which
     * the receiving app needs to open a MediaStore or FileProvider URI it does not own. Nothing
     * happens when the fragment is detached.
     */
    private fun share(uri: Uri) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/jpeg"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity?.startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }
    /**
     * This is where the share menu item leads. Newer versions ask for the media read permissions,
     * older ones for external storage read and write.
     */
    private fun requestReadPermissions() {
        // Check if the app is running on Android 13 (TIRAMISU) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsForTiramisuAndAbove()
        } else {
            requestPermissionsForLowerVersions()
        }
    }
    /**
     * All three permissions are requested in one flow, and with onSameThread the callbacks run on
     * the thread that called check().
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
                    tiramisuAndAboveTakeScreenshot()

                    // Check for permanently denied permissions
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // Permanently denied permissions are only logged; the user is not shown
                        // anything about them.
                        val deniedPermissions = report.deniedPermissionResponses.map { it.permissionName }
                        printDeniedPermissions(deniedPermissions)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing without a rationale lets the system prompt appear straight away.
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
                // A Dexter error only shows this toast, and no screenshot is taken.
                Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }
    /**
     * Below Android 13 the screenshot is taken only when both storage permissions are granted;
     * otherwise nothing is saved, and permanently denied permissions are logged.
     */
    private fun requestPermissionsForLowerVersions() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        takeScreenshot()
                    }

                    // Check for permanently denied permissions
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
            }).withErrorListener {
                Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }
    /**
     * Logs each permission name under the tag "Permissions", one line per entry; an empty list
     * logs nothing.
     */
    private fun printDeniedPermissions(deniedPermissions: List<String>) {
        for (permission in deniedPermissions) {
            Log.d("Permissions", "Denied permission: $permission")
        }
    }
}
