/*
 * Shows a grid of trophies the user has or has not yet earned, and lets them share a screenshot of
 * it. onCreateView reads the stored mode and start date into startTime, starts a one-second ticker
 * that keeps tDelta current, then builds the list. createAchievementList picks trophy groups by
 * mode, and each add method turns manager data into a header row plus item rows. Each item's
 * achieved flag comes from a check against startTime, preference counters or measurement data, so
 * startTime must be set before setupRecyclerView runs. The share menu item first requests
 * permissions, then captures the root view into a JPEG, stores it and opens a send intent for it.
 */
package com.mimevan.grounded.Fragments

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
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
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.R
import com.mimevan.grounded.Activities.AchievementActivity
import com.mimevan.grounded.Activities.StartDateActivity
import com.mimevan.grounded.Adapters.AchievementsAdapter
import com.mimevan.grounded.Classes.Achievement
import com.mimevan.grounded.Classes.CommunityTrophyType
import com.mimevan.grounded.Classes.CustomItemDecoration
import com.mimevan.grounded.Classes.MeasureType
import com.mimevan.grounded.Classes.TrophyCommunityData
import com.mimevan.grounded.Classes.TrophyMeasurementData
import com.mimevan.grounded.Classes.UserHealthStat
import com.mimevan.grounded.Managers.AchievementManager
import com.mimevan.grounded.Managers.MeasurementManager
import com.mimevan.grounded.Managers.MoneyManager
import com.mimevan.grounded.Managers.PreferencesManager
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
import kotlin.math.round

class AchievementsFragment : Fragment() {
    private var isCancelled = false
    private var recyclerView: RecyclerView? = null
    private var viewPage: View? = null
    /**
     * Set in setupRecyclerView and cleared in onDestroyView along with the other view references.
     */
    private var achievementsAdapter: AchievementsAdapter? = null
    /**
     * Backing list read by both the adapter and the span lookup; setupRecyclerView replaces it as
     * a whole.
     */
    private var achievementsList: MutableList<Achievement> = mutableListOf()
    /**
     * Mode read from preferences in onCreateView; only the value 2 switches the start date to the
     * "trackDate" key.
     */
    var groundedMethod: Int? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Start of the grounded period in epoch millis. It keeps the fragment's creation time when no
     * stored date parses, so every time-based trophy then counts from that moment.
     */
    var startTime = System.currentTimeMillis()
    /**
     * Millis elapsed since startTime, refreshed by each timer tick and also by
     * treeIconGoalAchieved.
     */
    var tDelta: Long = 0
    /**
     * Held so onDestroyView can cancel it and stop further ticks.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("screen_view_AchievementsFragment", null)

        // Without this flag onCreateOptionsMenu is not called, and the share item would not
        // appear.
        setHasOptionsMenu(true)

        viewPage = inflater.inflate(R.layout.fragment_achievements, container, false)

        recyclerView = viewPage!!.findViewById(R.id.recyclerViewAchievements)

        val context = activity as Context

        val sharedManager = PreferencesManager(context)

        // 0 is main timer, 1 is TBreak timer, 2 is Track timer
        groundedMethod = sharedManager.getInt("groundedMode", 0)

        // Runs before the date is parsed, so a missing date opens StartDateActivity while this
        // fragment still builds its list with the fallback startTime.
        checkEmptyCommitDate()

        // Modes 0 and 1 both count from quitDate; only mode 2 reads trackDate.
        var commitDate = sharedManager.getString("quitDate", "")
        if (groundedMethod == 2) {
            commitDate = sharedManager.getString("trackDate", "")
        }

        // The pattern carries no zone or locale, so parsing uses the device defaults.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // An empty or unparseable value throws here, which shows the dialog and leaves startTime
        // at its creation-time value; a null parse result likewise leaves it unchanged.
        try {
            val date = format.parse(commitDate.toString())
            if (date != null) {
                startTime = date.time
            }
        } catch (e: Exception) {
            missingQuitDatePrompt()
        }
        // The countdown lasts 1440*60000 + 155*60000 + 50000 = 95,750,000 ms. It exists only to
        // call onTick every 1000 ms, and onFinish does nothing, so tDelta stops updating once that
        // span runs out.
        countDownTimer = timer(
            (1440 * 60000L + 155 * 60000L + 50000),
            1000L
        ).start()
        isCancelled = false


        setupRecyclerView()

        return viewPage
    }

    /**
     * The fragment outlives its view, so the timer and all view references are released here;
     * onCreateView makes a fresh set next time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        countDownTimer = null
        // Clear the adapter to free the adapter reference
        recyclerView?.adapter = null
        recyclerView = null
        achievementsAdapter = null
        viewPage = null
    }

    /**
     * Returns a flat list in display order, each header followed by its items. Mode 1 uses TBreak
     * trophies in place of tree trophies, mode 2 shows only tree and community trophies, and any
     * other value falls to main mode. Withdrawal trophies appear only for premium users.
     */
    private fun createAchievementList(): MutableList<Achievement> {
        val context = activity as Context
        val sharedManager = PreferencesManager(context)
        // Reads the mode again instead of using groundedMethod; both values come from the same
        // key.
        val groundedMode = sharedManager.getInt("groundedMode", 0)
        val achievementList = mutableListOf<Achievement>()
        val achievementManager = AchievementManager(context)

        when (groundedMode) {
            1 -> {
                // TBreak mode
                addTBreakTrophies(achievementList, achievementManager)
                addCommunityTrophies(achievementList, achievementManager)
                if (sharedManager.isPremiumUser()) {
                    addWithdrawalTrophies(achievementList, achievementManager)
                }
                addFourTwentyTrophies(achievementList, achievementManager)
                addMoneySavedTrophies(achievementList, achievementManager)
                addWeightSavedTrophies(achievementList, achievementManager)
            }
            2 -> {
                // Track mode
                addTreeTrophies(achievementList, achievementManager)
                addCommunityTrophies(achievementList, achievementManager)
            }
            else -> {
                // Main mode
                addTreeTrophies(achievementList, achievementManager)
                addCommunityTrophies(achievementList, achievementManager)
                if (sharedManager.isPremiumUser()) {
                    addWithdrawalTrophies(achievementList, achievementManager)
                }
                addFourTwentyTrophies(achievementList, achievementManager)
                addMoneySavedTrophies(achievementList, achievementManager)
                addWeightSavedTrophies(achievementList, achievementManager)
            }
        }
        return achievementList
    }

    /**
     * Groups are paired with headings by position, so treeTrophies must not hold more groups than
     * the four headings. Each item counts as achieved by the whole-day rule in
     * treeIconGoalAchieved.
     */
    private fun addTreeTrophies(achievementList: MutableList<Achievement>, achievementManager: AchievementManager) {
        val headings = arrayOf("Acorn Level", "Seedling Level", "Tree Level", "Oak Tree Level")
        achievementManager.treeTrophies.forEachIndexed { index, trophies ->
            addHeader(headings[index], achievementList)
            trophies.forEach { trophy ->
                addAchievement(trophy.label, trophy.iconResource, treeIconGoalAchieved(trophy.milestoneDate), "${trophy.label} Grounded", achievementList)
            }
        }
    }

    /**
     * The three groups are matched by index to the three headings. Each description is pluralised
     * from the goal: goal 1 gives "1 Post Made in the Community", and goal 5 gives "5 Posts Made
     * in the Community".
     */
    private fun addCommunityTrophies(achievementList: MutableList<Achievement>, achievementManager: AchievementManager) {
        val headings = arrayOf("Posts Liked in the Community", "Posts Made in the Community", "Replies to Posts in the Community")
        achievementManager.communityTrophies.forEachIndexed { index, trophies ->
            addHeader(headings[index], achievementList)
            trophies.forEach { trophy ->
                val achieved = communityGoalAchieved(trophy)
                val description = when (trophy.type) {
                    CommunityTrophyType.POST -> trophy.goal.toString() + if (trophy.goal > 1) " Posts Made in the Community" else " Post Made in the Community"
                    CommunityTrophyType.REPLY -> trophy.goal.toString() + if (trophy.goal > 1) " Community Posts Commented On" else " Community Post Commented On"
                    CommunityTrophyType.LIKE -> trophy.goal.toString() + if (trophy.goal > 1) " Community Posts Liked" else " Community Post Liked"
                }
                addAchievement(trophy.label, trophy.iconResource, achieved, description, achievementList)
            }
        }
    }

    /**
     * One "A different Type of 420" header is added per group, so several groups would repeat it.
     * Items compare raw elapsed millis with their goal.
     */
    private fun addFourTwentyTrophies(achievementList: MutableList<Achievement>, achievementManager: AchievementManager) {
        achievementManager.fourTwentyTrophies.forEach { trophies ->
            addHeader("A different Type of 420", achievementList)
            trophies.forEach { trophy ->
                addAchievement(trophy.label, trophy.iconResource, fourTwentyGoalAchieved(trophy.goal), "${trophy.label} Grounded", achievementList)
            }
        }
    }

    /**
     * Adds a header per group. Each item counts once money saved minus money spent since startTime
     * reaches its goal.
     */
    private fun addMoneySavedTrophies(
        achievementList: MutableList<Achievement>,
        achievementManager: AchievementManager
    ) {
        achievementManager.moneySavedTrophies.forEach { trophies ->
            addHeader("Money Saved", achievementList)
            trophies.forEach { trophy ->
                addAchievement(
                    trophy.label,
                    trophy.iconResource,
                    measurementGoalAchieved(trophy),
                    "${trophy.label} of Your Money Saved",
                    achievementList
                )
            }
        }
    }

    /**
     * The goal is compared with 1.0, so a goal of 1.0 reads "1.0 Gram of Weed Not Used" and 2.5
     * reads "2.5 Grams of Weed Not Used".
     */
    private fun addWeightSavedTrophies(
        achievementList: MutableList<Achievement>,
        achievementManager: AchievementManager
    ) {
        achievementManager.weightSavedTrophies.forEach { trophies ->
            addHeader("Weed Not Used in Grams", achievementList)
            trophies.forEach { trophy ->
                val description = trophy.goal.toString() +
                        if (trophy.goal > 1.0) " Grams of Weed Not Used" else " Gram of Weed Not Used"
                addAchievement(
                    trophy.label,
                    trophy.iconResource,
                    measurementGoalAchieved(trophy),
                    description,
                    achievementList
                )
            }
        }
    }

    /**
     * A single header is followed by a flat list; a trophy without a health stat is never
     * achieved.
     */
    private fun addWithdrawalTrophies(achievementList: MutableList<Achievement>, achievementManager: AchievementManager) {
        addHeader("Withdrawal Symptoms", achievementList)
        achievementManager.withdrawalTrophies.forEach { trophy ->
            addAchievement(trophy.label, trophy.iconResource, withdrawalSymtomGoalAchieved(trophy.healthStat), "${trophy.label} Passed", achievementList)
        }
    }

    /**
     * Adds one header for trophies built by createTBreakTreeTrophies. They are judged by the same
     * whole-day rule as the tree trophies.
     */
    private fun addTBreakTrophies(achievementList: MutableList<Achievement>, achievementManager: AchievementManager) {
        addHeader("TBreak", achievementList)
        achievementManager.createTBreakTreeTrophies().forEach { trophy ->
            addAchievement(trophy.label, trophy.iconResource, treeIconGoalAchieved(trophy.milestoneDate), "${trophy.label} Grounded", achievementList)
        }
    }

    /**
     * Header rows carry the generic achievement icon and an isHeader of true, which the span
     * lookup turns into full-width rows.
     */
    private fun addHeader(title: String, achievementList: MutableList<Achievement>) {
        achievementList.add(Achievement(title, R.drawable.ic_achievement, true))
    }

    private fun addAchievement(title: String, imageResource: Int, achieved: Boolean, description: String, achievementList: MutableList<Achievement>) {
        achievementList.add(Achievement(title, imageResource, false, achieved, description))
    }

    // Function to check the 420 goal
    private fun fourTwentyGoalAchieved(goalTimeMillis: Long): Boolean {
        // A goal of 3,600,000 ms turns true one hour after startTime, since raw millis are
        // compared with no rounding to days.
        val currentTimeMillis = System.currentTimeMillis()
        return (currentTimeMillis - startTime) >= goalTimeMillis
    }

    /**
     * Compares the counter stored under the trophy type's key with its goal. A missing counter
     * reads as 0, so with no activity only goals of 0 or less count as reached.
     */
    private fun communityGoalAchieved(communityTrophy: TrophyCommunityData): Boolean {
        val context = activity as Context

        val sharedManager = PreferencesManager(context)

        when (communityTrophy.type) {
            CommunityTrophyType.POST -> {
                val communityPosts = sharedManager.getInt("communityPosts", 0)
                return if (communityPosts >= communityTrophy.goal) true else false
            }
            CommunityTrophyType.REPLY -> {
                val communityComments = sharedManager.getInt("communityComments", 0)
                return if (communityComments >= communityTrophy.goal) true else false
            }
            CommunityTrophyType.LIKE -> {
                val communityLikes = sharedManager.getInt("communityLikes", 0)
                return if (communityLikes >= communityTrophy.goal) true else false
            }
        }
    }

    /**
     * WEIGHT compares grams avoided since startTime with the goal, converting them first when
     * measurementOption is non-zero. MONEY_SAVED compares money saved minus spent since startTime.
     * Both checks use >=, so reaching a goal exactly counts.
     */
    private fun measurementGoalAchieved(measurementTrophy: TrophyMeasurementData): Boolean {
        val context = activity as Context

        val sharedManager = MeasurementManager(context)

        val moneyManager = MoneyManager(activity as Context)

        when (measurementTrophy.type) {
            MeasureType.WEIGHT -> {
                // Convert grams to the user's chosen unit when one is set
                if (sharedManager.measurementOption != 0) {
                    val weight = sharedManager.getGramsAvoided(startTime)
                    val grams = sharedManager.updateUserPreferencesMeasurement(sharedManager.measurementOption, 0, weight)
                    return if (grams >= measurementTrophy.goal) true else false
                } else {
                    val weight = sharedManager.getGramsAvoided(startTime)
                    return if (weight >= measurementTrophy.goal) true else false
                }
            }
            MeasureType.MONEY_SAVED -> {
                val moneySaved = moneyManager.getMoneySavedMinusSpent(startTime)
                return if (moneySaved >= measurementTrophy.goal) true else false
            }
        }
    }

    private fun withdrawalSymtomGoalAchieved(
        healthStat: UserHealthStat?
    ): Boolean {
        // Counts from the stored quit date instead of startTime. In mode 2 no date is read, so
        // every such trophy stays unachieved there.
        if (healthStat == null) return false
        val context = activity as Context

        val sharedManager = PreferencesManager(context)
        val groundedMode = sharedManager.getInt("groundedMode", 0)

        val commitDate: String? =
            if (groundedMode != 2) sharedManager.getString("quitDate", "") else null
        val locale = Locale.getDefault()
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
        val date = if (!commitDate.isNullOrEmpty()) {
            try {
                format.parse(commitDate)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        var groundedPercentage = 0

        date?.let {
            val userDuration = healthStat.duration.userDuration

            // Gives the share of the symptom's duration still to go. With userDuration of 72 h and
            // 36 h elapsed, durationLeft is 36 h and progress is 0.5, giving 50 percent and false.
            // After 80 h, progress is about -0.11, and 100 - (-11) = 111 is clamped to 100, so the
            // trophy counts.
            val durationLeft = userDuration - (System.currentTimeMillis() - it.time)

            // A zero duration gives progress 0 and so 100 percent, which counts as achieved as
            // soon as a date parses.
            val progress = if (userDuration != 0L) {
                durationLeft.toFloat() / userDuration
            } else {
                0f
            }

            groundedPercentage = (100 - round(progress * 100)).toInt().coerceIn(0, 100)
        }

        return if (groundedPercentage >= 100) {
            true
        } else false
    }

    /**
     * Compares whole days, truncated. A 7-day milestone with 6 days 23 hours elapsed gives 6 >= 7,
     * which is false; it turns true only once the seventh full day has passed. It also refreshes
     * tDelta as a side effect.
     */
    private fun treeIconGoalAchieved(timePeriod: Long): Boolean {
        tDelta = System.currentTimeMillis() - startTime

        val milliseconds = timePeriod
        val days = TimeUnit.MILLISECONDS.toDays(milliseconds)

        val divineDays = TimeUnit.MILLISECONDS.toDays(tDelta)

        return if (divineDays >= days) {
            true
        } else false
    }

    /**
     * achievementsList is assigned first because the span lookup reads it by adapter position.
     * Headers take all numberOfColumns spans and items take one, so with 3 columns each header
     * gets its own row and items fill three per row.
     */
    private fun setupRecyclerView() {
        achievementsList = createAchievementList()
        val numberOfColumns = resources.getInteger(R.integer.number_of_columns)

        recyclerView?.apply {
            val gridLayoutManager = GridLayoutManager(this@AchievementsFragment.context, numberOfColumns).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (achievementsList[position].isHeader) numberOfColumns else 1
                    }
                }
            }
            layoutManager = gridLayoutManager
        }

        // Tapping an item opens AchievementActivity with its icon and its description, the latter
        // passed under the "daysGrounded" key.
        achievementsAdapter = AchievementsAdapter(achievementsList) { achievement ->
            val intent = Intent(activity, AchievementActivity::class.java).apply {
                putExtra("imageResource", achievement.iconResource)
                putExtra("daysGrounded", achievement.description)
            }
            startActivity(intent)
        }
        recyclerView?.adapter = achievementsAdapter

        val spacing = resources.getDimensionPixelSize(R.dimen.recycler_item_spacing)
        // The decoration is added once per created view, since recyclerView is a new view on each
        // onCreateView.
        recyclerView?.addItemDecoration(CustomItemDecoration(spacing))
    }

    /**
     * Ticks only update tDelta and redraw nothing, so the achieved flags stay as they were when
     * the list was built.
     */
    private fun timer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val millis = System.currentTimeMillis()

                tDelta = millis - startTime
            }

            override fun onFinish() {
            }
        }
    }

    /**
     * Opens StartDateActivity when the date the current mode needs is missing: trackDate for mode
     * 2, quitDate for modes 0 and 1. Any other mode value launches nothing.
     */
    private fun checkEmptyCommitDate() {
        val context = activity as Context

        val sharedManager = PreferencesManager(context)
        val groundedMode = sharedManager.getInt("groundedMode", 0)
        var commitDate = sharedManager.getString("quitDate", "")
        val trackDate = sharedManager.getString("trackDate", "")

        if (groundedMode == 2 && trackDate.isNullOrEmpty()) {
            var intent = Intent(activity, StartDateActivity::class.java)
            startActivity(intent)
            return
        }
        if (groundedMode == 0 || groundedMode == 1) {
            if (commitDate.isNullOrEmpty()) {
                var intent = Intent(activity, StartDateActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Supplies the menu whose share item onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.bottom_nav_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The share item starts the permission step that leads to a screenshot; every other item goes
     * to the superclass.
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
     * On Q and above this hands off to the MediaStore path. Below Q it writes the root view as a
     * JPEG, named after Date.toString(), into the external storage root and shares it through
     * share(String).
     */
    private fun takeScreenshot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tiramisuAndAboveTakeScreenshot()
            return
        }
        val now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

        try {
            val mPath = "${Environment.getExternalStorageDirectory()}/$now.jpeg"

            val view: View? = viewPage?.rootView
            view?.isDrawingCacheEnabled = true
            val bitmap = view?.drawingCache?.let { Bitmap.createBitmap(it) }
            view?.isDrawingCacheEnabled = false
            val imageFile = File(mPath)
            val outputStream = FileOutputStream(imageFile)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            val sharePath = imageFile.path
            share(sharePath)
        } catch (e: Throwable) {
            e.printStackTrace()
            Toast.makeText(activity, "Failed to capture screenshot", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Turns the path into a content URI through FileProvider under the fixed
     * "com.mimevan.grounded.provider" authority, which must match a provider the app declares. It
     * then sends that URI with ACTION_SEND as an image.
     */
    private fun share(sharePath: String) {
        Log.d("ffff", sharePath)
        val imageFile = File(sharePath)
        val uri = FileProvider.getUriForFile(
            activity as Context,
            "com.mimevan.grounded.provider", imageFile
        )
        val intent = Intent("android.intent.action.SEND")
        intent.setType("image/*")
        intent.putExtra("android.intent.extra.STREAM", uri)
        startActivity(intent)
    }

    /**
     * Captures the view, then saves and shares it. A null capture only shows a toast, and any
     * throwable is printed and not rethrown.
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
     * The root view's drawing cache is switched on only long enough to copy it into a bitmap.
     * Returns null when the fragment has no view.
     */
    private fun captureScreenshot(): Bitmap? {
        val view: View? = viewPage?.rootView
        view?.isDrawingCacheEnabled = true
        val bitmap = view?.drawingCache?.let { Bitmap.createBitmap(it) }
        view?.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Uses MediaStore on Q and above, and a direct file write below it.
     */
    private fun saveBitmap(bitmap: Bitmap, formattedDate: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap, formattedDate)
        } else {
            saveBitmapToExternalStorage(bitmap, formattedDate)
        }
    }

    /**
     * Inserts an entry under Pictures first to obtain a content URI, writes the JPEG into it, and
     * closes the stream in finally before sharing. Nothing is written or shared if the insert
     * returns null.
     */
    private fun saveBitmapToMediaStore(bitmap: Bitmap, formattedDate: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$formattedDate.jpeg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val resolver = activity?.contentResolver
        val imageUri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        imageUri?.let { uri ->
            var outputStream: OutputStream? = null
            try {
                outputStream = resolver.openOutputStream(uri)
                outputStream?.let {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                outputStream?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                outputStream?.close()
            }
            share(uri)
        }
    }

    /**
     * Writes to the storage root, then shares a FileProvider URI whose authority is the package
     * name plus ".provider". The stream is closed in finally even when compression or the URI
     * lookup throws.
     */
    private fun saveBitmapToExternalStorage(bitmap: Bitmap, formattedDate: String) {
        val mPath = "${Environment.getExternalStorageDirectory()}/$formattedDate.jpeg"
        val imageFile = File(mPath)
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            val uri = activity?.let {
                FileProvider.getUriForFile(
                    it,
                    "${requireActivity().packageName}.provider",
                    imageFile
                )
            }
            uri?.let { share(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream?.close()
        }
    }

    /**
     * Wraps the send in a chooser and grants read access to the URI, so the receiving app can open
     * a MediaStore or FileProvider URI without permissions of its own.
     */
    private fun share(uri: Uri) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/jpeg"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity?.startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }

    /**
     * From Tiramisu on, the three media read permissions are requested; below it, the storage read
     * and write pair is requested.
     */
    private fun requestReadPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsForTiramisuAndAbove()
        } else {
            requestPermissionsForLowerVersions()
        }
    }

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
                    // runs whatever the result. Permanent denials are only logged.
                    tiramisuAndAboveTakeScreenshot()
                    if (report.isAnyPermissionPermanentlyDenied) {
                        printDeniedPermissions(
                            report.deniedPermissionResponses.map { it.permissionName })
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Goes straight on to the system request without showing any rationale.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show() }
            .onSameThread()
            .check()
    }

    private fun requestPermissionsForLowerVersions() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Below Tiramisu the screenshot runs only when both storage permissions are
                    // granted. With a partial grant, the only other effect is logging permanent
                    // denials.
                    if (report.areAllPermissionsGranted()) {
                        takeScreenshot()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        printDeniedPermissions(
                            report.deniedPermissionResponses.map { it.permissionName })
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Same as in the Tiramisu path: the request continues without a rationale.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show() }
            .onSameThread()
            .check()
    }

    /**
     * Only writes each denied name to the log; the user sees nothing.
     */
    private fun printDeniedPermissions(deniedPermissions: List<String>) {
        for (permission in deniedPermissions) {
            Log.d("Permissions", "Denied permission: $permission")
        }
    }

    /**
     * Shown when the stored date fails to parse. The button's handler is empty, so pressing it
     * only closes the dialog, and startTime keeps its fallback value.
     */
    private fun missingQuitDatePrompt() {
        val context = activity as Context
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Quit Date Missing")
        builder.setMessage("Please update your quit date by going to 'Change Quit Date' in Settings. If this issue continues, please contact the developer by going to Settings -> Contact Developer")

        builder.setPositiveButton("Ok") { dialogInterface: DialogInterface, i: Int ->

        }

        val alertDialog = builder.create()
        alertDialog.show()
    }
}
