/*
 * A Fragment that lists the user's health stats in a RecyclerView, timed from a start date kept in
 * preferences, and offers menu actions to add an entry, explain the screen, open the withdrawal
 * calculator or share a screenshot. onCreateView reads preferences, loads stats for premium users
 * and builds the adapter, or asks for a start date when none is stored. The share action asks for
 * storage or media permissions through Dexter, captures the window's root view into a bitmap,
 * saves it as a JPEG and sends it to other apps. viewPage and healthStatsAdapter live from
 * onCreateView until onDestroyView, so capture works only while the view exists.
 */
package com.mimevan.grounded.Fragments

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Activities.EntryActivity
import com.mimevan.grounded.Activities.InfoExplanationActivity
import com.mimevan.grounded.Activities.StartDateActivity
import com.mimevan.grounded.Activities.WithdrawalCalculatorActivity
import com.mimevan.grounded.Adapters.HealthStatsAdapter
import com.mimevan.grounded.Classes.UserHealthStat
import com.mimevan.grounded.Managers.HealthStatsManager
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

class HealthStatsFragment : Fragment() {
    /**
     * Holds the inflated layout so the screenshot helpers can reach its root view; it is cleared
     * in onDestroyView.
     */
    private var viewPage: View? = null
    // Declare the adapter as a member variable
    private var healthStatsAdapter: HealthStatsAdapter? = null

    /**
     * Set in onCreateView before any logging. It is lateinit, so reading it earlier would throw.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment's menu is not inflated and onOptionsItemSelected is never
        // called.
        setHasOptionsMenu(true)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        firebaseAnalytics.logEvent("screen_view_HealthStatsFragment", null)

        viewPage = inflater.inflate(R.layout.fragment_health_stats, container, false)

        val recyclerView = viewPage?.findViewById<RecyclerView>(R.id.healthStatsRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // If the fragment has no context, the inflated view is returned without an adapter, so the
        // list stays empty.
        val context = context ?: return viewPage // Safely access context within fragment lifecycle

        val prefs = PreferencesManager(context)
        // Mode 2 selects the tracking date further down. Any other value, including the default 0,
        // selects the quit date.
        val groundedMode = prefs.getInt("groundedMode", 0)
        val isPremiumUser = prefs.isPremiumUser()
        // Non-premium users keep this empty list, so the adapter still gets a start date and mode
        // but no stats.
        var userHealthStats: List<UserHealthStat> = emptyList() // Initialize to an empty list
        if (isPremiumUser) {
            val healthStatsManager = HealthStatsManager(context)
            userHealthStats = healthStatsManager.getAllHealthStats()
        }

        val dateString = if (groundedMode == 2) {
            prefs.getString("trackDate", "")
        } else {
            prefs.getString("quitDate", "")
        }

        // The stored string must match this pattern exactly, with a literal T between date and
        // time and no time zone. It is read in the device's default locale.
        val noQuitDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // A missing or empty string gives null here. Parsing is only tried on a non-empty value.
        val noQuitDate: Date? = dateString?.takeIf { it.isNotEmpty() }?.let { noQuitDateFormat.parse(it) }

        if (noQuitDate != null) {
            // Epoch milliseconds of the start date, which the adapter uses as the zero point for
            // its timing.
            val startDateHealthStats = noQuitDate.time

            // Pass the entire list to the adapter
            healthStatsAdapter = HealthStatsAdapter(userHealthStats, startDateHealthStats, groundedMode)
            recyclerView?.adapter = healthStatsAdapter
        } else {
            // With no usable date the list gets no adapter, and the user is sent to set one.
            updateQuitDateAlert()
        }

        // Runs the calculator only once per install for premium users. The flag is set right after
        // startActivity returns, before that screen has actually opened, so leaving it early does
        // not bring it back.
        if (isPremiumUser && !prefs.askedToEnterHealthInfo) {
            startActivity(Intent(context, WithdrawalCalculatorActivity::class.java))
            prefs.askedToEnterHealthInfo = true
        }

        return viewPage
    }

    /**
     * The adapter's timers are cancelled first so they stop before the view they update is gone.
     * Nulling both fields then drops the references to the destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel timers and release resources
        healthStatsAdapter?.cancelTimers()
        healthStatsAdapter = null
        viewPage = null
    }
    /**
     * Sends two parallel string arrays to the explanation screen. Each header lines up by position
     * with the text of the same index, so a new section needs an entry added at the same place in
     * both.
     */
    private fun explain(){
        val headers = arrayOf(
            "Understanding Your Health Stats\n",
            "Percentage Indicator\n",
            "Countdown Timer\n",
            "Factors Influencing Your Timeline\n",
            "Personalized Adjustments\n",
            "Daily Check-ins Matter\n",
            "Need Help?\n"
        )

        val texts = arrayOf(
            "The Health Stats section helps you track your progress through withdrawal symptoms by providing detailed insights into your symptoms and their durations. Here’s a breakdown of what you’ll see\n\n",
            "Each symptom has a percentage indicator that shows how close you are to being free of that symptom. The closer the percentage gets to 100%, the nearer you are to overcoming that particular withdrawal symptom.\n\n",
            "Next to each symptom, you'll find a countdown timer indicating how many days are left until you are expected to be free of that symptom. This countdown is personalized based on the data you've provided and your daily check-ins.\n\n",
            "The duration and severity of each symptom are influenced by several factors, including:\n- Demographic Information: Age and gender can affect how long and severe your withdrawal symptoms might be.\n- Cannabis Use History: The duration and frequency of your cannabis use, as well as the amount used per session and the mode of use (e.g., smoking, vaping, edibles), all play a role.\n- Health and Lifestyle Factors: Current mental health conditions, existing medical conditions, and concurrent substance use (e.g., tobacco, alcohol) can also impact your withdrawal experience.\n\nYou will see the duration based off of these factors in \"Original Duration\" \n\n",
            "Based on your daily check-ins, the app adjusts your withdrawal timeline. If you continually report high severity for a symptom, the duration may be extended.\n\nYou will see the duration based off of these factors in \"New Duration\" \n\n",
            "Regular check-ins help us provide more accurate predictions and better support. If you miss a day, we’ll compensate for this to ensure that occasional missed check-ins don’t skew your timeline drastically.\n\n",
            "If you have any questions or need further assistance with the Health Stats section, please contact our support team.\n\n"
        )

        // Both arrays go in as String[] extras under the keys "headers" and "texts".
        val intent = Intent(activity, InfoExplanationActivity::class.java)
        intent.putExtra("headers", headers)
        intent.putExtra("texts", texts)
        startActivity(intent)
    }
    private fun updateQuitDateAlert(){
        // requireActivity throws if the fragment is detached. Here it is only called from
        // onCreateView, while the fragment is attached.
        val context = requireActivity()
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle("Please Update Your Quit Date")
        alertDialog.setMessage("You need to have a quit date to see your health stats, we will now take you to the quit date section. If this happens more than once, please contact me at support@mail.example.")

        // The only button opens StartDateActivity so the user can enter the missing date.
        val okBtnListener = DialogInterface.OnClickListener { dialogInterface, i ->
            val startDateIntent = Intent(context, StartDateActivity::class.java)
            startActivity(startDateIntent)
        }
        alertDialog.setPositiveButton("Ok", okBtnListener)
        alertDialog.create().show()
    }

    private fun getUsageFrequency(): Int {
        val context = requireActivity()
        return PreferencesManager(context).getInt("usageFrequency", 0)
    }
    fun healthStatsOffAlert(){
        val context = requireActivity()
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle("Health Stats Inactive")
        alertDialog.setMessage("Health Stats start when you are quitting or taking a tolerance break.")

        val okBtnListener = DialogInterface.OnClickListener { dialogInterface, i ->

        }
        alertDialog.setPositiveButton("Ok", okBtnListener)
        alertDialog.create().show()
    }
    /**
     * Inflates the screen's own menu. Each item id it defines is handled in onOptionsItemSelected
     * below.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.health_stats_nav_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Each handled item returns true to consume the click. Unknown ids go to the superclass.
        return when (id) {
            R.id.add_entry -> {
                val intent = Intent(activity, EntryActivity::class.java)
                startActivity(intent)
                true
            }
            R.id.navigation_share -> {
                // Sharing starts with the permission request. The screenshot itself is taken in
                // that request's callback.
                requestReadPermissions()
                true
            }
            R.id.infoExplanationBtn -> {
                explain()
                true
            }
            R.id.withdrawalCalculatorBtn -> {
                val intent = Intent(activity, WithdrawalCalculatorActivity::class.java)
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * On Android Q and later this hands off to the MediaStore path. Below Q it writes a
     * full-quality JPEG straight into the external storage root and shares it by file path.
     */
    private fun takeScreenshot() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tiramisuAndAboveTakeScreenshot()
            return
        }
        val now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

        try {
            val mPath = Environment.getExternalStorageDirectory().toString() + "/" + now + ".jpeg"
            // rootView is the window's top view, so the capture includes everything on screen, not
            // just this fragment's layout.
            val v1 = viewPage?.rootView
            v1?.isDrawingCacheEnabled = true

            // createBitmap copies the drawing cache, so the bitmap survives the cache being turned
            // off on the next line.
            val bitmap = v1?.drawingCache?.let { Bitmap.createBitmap(it) }
            v1?.isDrawingCacheEnabled = false

            val imageFile = File(mPath)
            val outputStream = FileOutputStream(imageFile)

            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()

            val sharePath = imageFile.path
            BitmapFactory.decodeFile(imageFile.absolutePath)
            share(sharePath)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Used on Q and later. The formatted timestamp becomes the image's display name, and a null
     * capture shows a toast instead of saving.
     */
    private fun tiramisuAndAboveTakeScreenshot(){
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
     * Returns null when viewPage is null or the view has no drawing cache, for example after
     * onDestroyView.
     */
    private fun captureScreenshot(): Bitmap? {
        val v1 = viewPage?.rootView
        v1?.isDrawingCacheEnabled = true
        val bitmap = v1?.drawingCache?.let { Bitmap.createBitmap(it) }
        v1?.isDrawingCacheEnabled = false
        return bitmap
    }

    private fun saveBitmap(bitmap: Bitmap, formattedDate: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(bitmap, formattedDate)
        } else {
            saveBitmapToExternalStorage(bitmap, formattedDate)
        }
    }

    /**
     * Saving through MediaStore puts the image under Pictures without a file path. insert returns
     * the content Uri of the new row, and a null resolver or Uri means nothing is written or
     * shared.
     */
    private fun saveBitmapToMediaStore(bitmap: Bitmap, formattedDate: String) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "$formattedDate.jpeg")
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)

        val resolver = activity?.contentResolver
        val uri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (resolver != null && uri != null) {
            var outputStream: OutputStream? = null
            try {
                // The stream is opened from the resolver for the new row and closed in finally,
                // even when compress or flush throws.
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

    private fun saveBitmapToExternalStorage(bitmap: Bitmap, formattedDate: String) {
        val mPath = Environment.getExternalStorageDirectory().toString() + "/" + formattedDate + ".jpeg"
        val imageFile = File(mPath)
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            val uri = activity?.let {
                FileProvider.getUriForFile(it, "${requireActivity().packageName}.provider", imageFile)
            }
            uri?.let {
                share(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream?.close()
        }
    }

    /**
     * Shares a content Uri through a chooser. The read-grant flag lets the receiving app open the
     * image without its own storage permission.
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
     * Turns a file path into a FileProvider content Uri and sends it without a chooser.
     * getUriForFile throws if the file is outside the provider's configured paths.
     */
    private fun share(sharePath : String) {
        Log.d("ffff", sharePath)
        val file = File(sharePath)
        // The authority is fixed here. It matches "${packageName}.provider" only while the package
        // name is com.mimevan.grounded.
        val fileUri = FileProvider.getUriForFile(
            requireActivity(),
            "com.mimevan.grounded.provider",
            file
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        startActivity(shareIntent)
    }
    /**
     * Chooses the permission set by API level. Android 13 (TIRAMISU) and later use the media
     * permissions, and older versions use the external storage ones.
     */
    private fun requestReadPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsForTiramisuAndAbove()
        } else {
            requestPermissionsForLowerVersions()
        }
    }

    /**
     * Asks for the three READ_MEDIA permissions. Dexter calls the listener once with a report on
     * all of them.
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
                    // is taken whatever the result. A permanent denial is only logged.
                    tiramisuAndAboveTakeScreenshot()
                    if (report.isAnyPermissionPermanentlyDenied) {
                        val deniedPermissions = report.deniedPermissionResponses.map { it.permissionName }
                        printDeniedPermissions(deniedPermissions)
                    }
                }

                // Continues straight to the system dialog without showing any rationale. The
                // request only goes ahead once the token is continued.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener {
                Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }

    /**
     * Used below Android 13. Unlike the newer path, the screenshot is taken only when both storage
     * permissions are granted.
     */
    private fun requestPermissionsForLowerVersions() {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // If either permission is denied, the share silently does nothing apart from
                    // the denial log below.
                    if (report.areAllPermissionsGranted()) {
                        takeScreenshot()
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
            })
            .withErrorListener {
                Toast.makeText(activity, "Some Error! ", Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }

    /**
     * Writes each permanently denied permission name to the log. It does not prompt the user or
     * open settings.
     */
    private fun printDeniedPermissions(deniedPermissions: List<String>) {
        for (permission in deniedPermissions) {
            Log.d("Permissions", "Denied permission: $permission")
        }
    }
}
