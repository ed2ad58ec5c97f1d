/*
 * Builds the settings screen: onCreate reads the stored mode from PreferencesManager, then wires
 * each row of the view binding to a handler that opens another activity, shows a dialog or changes
 * stored state. The upsell and cancel rows are shown or hidden from isPremiumUser, and the date
 * label reads quitDate or trackDate depending on whether the mode is 2. Restoring purchases goes
 * through RevenueCat and writes one of two preference flags. The reset dialog clears every
 * preference and four database tables, writes back a chosen few keys, then opens WelcomeActivity.
 */
package com.mimevan.grounded.Activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimevan.grounded.Classes.DailyMotivationObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.SetupActivities.MainActivity
import com.mimevan.grounded.StreamIO.RestoreUserActivity
import com.mimevan.grounded.databinding.ActivitySettingsBinding
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.restorePurchasesWith
import java.lang.reflect.Type
import java.text.SimpleDateFormat

/**
 * Keeps no state of its own besides the binding, the analytics handle and the mode; everything
 * else is read from PreferencesManager or the database when a handler runs.
 */
class SettingsActivity : AppCompatActivity(), PurchasesUpdatedListener {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Read from the "groundedMode" preference in onCreate, default 0. A value of 2 switches the
     * date label to the track date, and any other value, or null, uses the quit date. It must be
     * set before setUpQuitDateText and the change-date click read it.
     */
    var groundedMethod: Int? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up the toolbar
        setSupportActionBar(binding.toolbar)

        // The custom screen event is logged on every creation of the activity, so a recreated
        // activity, for example after rotation, logs it again.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_SettingsActivity", null)

        // Show the back button
        supportActionBar!!.apply {
            setTitle("")
            setDisplayHomeAsUpEnabled(true)
        }

        val manager = PreferencesManager(this)
        groundedMethod = manager.getInt("groundedMode", 0)

        // checkEmptyCommitDate may start StartDateActivity, but startActivity does not end
        // onCreate. The remaining setup still runs, so setUpQuitDateText can also show its
        // missing-date dialog on this screen.
        checkEmptyCommitDate()
        setupGroundedPlusRows()
        setUpQuitDateText()
        setupChangeQuitDateBtn()
        setupResetBtn()
        setupUsageInfoBtn()
        setupEmailBtn()
        setupNotificationBtn()
        setupMeasurementBtn()
        setupGroundedPlusBtn()
        setupRestorePurchaseBtn()
        setupRestoreUserBtn()
        setupShareAppBtn()
        setupCancelSubscriptionRows()

    }

    /**
     * The upsell row is the inverse of the cancel row in setupCancelSubscriptionRows: premium
     * users see only the cancel row, and everyone else sees only the upsell.
     */
    private fun setupGroundedPlusRows(){

        val hasGroundedPlus = PreferencesManager(this).isPremiumUser()
        if(hasGroundedPlus){
            binding.groundedPlusRow.visibility = View.GONE
        }else{
            binding.groundedPlusRow.visibility = View.VISIBLE
        }

    }

    private fun setupCancelSubscriptionRows(){

        val manager = PreferencesManager(this)
        val hasGroundedPlusPurchase = manager.isPremiumUser()
        if (hasGroundedPlusPurchase) {
            binding.cancelSubscriptionRow.visibility = View.VISIBLE
            binding.cancelSubscriptionRow.visibility = View.VISIBLE
        } else {
            binding.cancelSubscriptionRow.visibility = View.GONE
            binding.cancelSubscriptionRow.visibility = View.GONE
        }

        // Opens the subscription cancellation help page in whichever app handles ACTION_VIEW for
        // it. The listener is attached even when the row is hidden.
        binding.cancelSubscriptionBtn.setOnClickListener {
            val url = "https://support.google.com/googleplay/workflow/9827184?p=cancelsubsawf&visit_id=637599802727908647-2710758556&rd=1"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    private fun setupChangeQuitDateBtn(){

        // Both paths open StartDateActivity, so the mode does not change the target screen;
        // setUpQuitDateText is what relabels this button for mode 2.
        binding.changeQuitDateBtn.setOnClickListener {
            var intent = Intent(this, StartDateActivity::class.java)
            if(groundedMethod == 2){
                intent = Intent(this, StartDateActivity::class.java)
            }
            startActivity(intent)
        }

    }

    /**
     * Only opens the confirmation dialog; the wipe itself happens in the dialog's positive button
     * inside resetPrompt.
     */
    private fun setupResetBtn(){

        // reset user data
        binding.resetBtn.setOnClickListener {
            resetPrompt()
        }
    }

    private fun setupUsageInfoBtn(){

        binding.usageInfoBtn.setOnClickListener {
            val intent = Intent(this, UsageInfoActivity::class.java)
            intent.putExtra("updateUsageInfoOnly", true)
            startActivity(intent)
        }
    }

    /**
     * The message body is empty, so the compose screen opens with only the recipient and subject
     * filled in.
     */
    private fun setupEmailBtn(){

        binding.emailBtn.setOnClickListener {
            val email = "feedback@mail.example".trim()
            val subject = "Grounded Feedback (Android)".trim()
            val message = ""
            sendEmail(email, subject, message)
        }
    }

    private fun setupNotificationBtn(){
        binding.notificationsBtn.setOnClickListener {
            val intent = Intent(this, NotificationSettingsActivity::class.java)
            startActivity(intent)
        }
    }
    private fun setupMeasurementBtn(){

        binding.measurementBtn.setOnClickListener {
            val intent = Intent(this, MeasurementOptionsActivity::class.java)
            intent.putExtra("updateMeasurementInfoOnly", true)
            startActivity(intent)
        }

    }

    private fun setupGroundedPlusBtn(){

        binding.groundedPlusBtn.setOnClickListener {
            val intent = Intent(this, SalesPageActivity::class.java)
            startActivity(intent)
        }

    }

    private fun setupRestorePurchaseBtn(){

        binding.restorePurchase.setOnClickListener {
            restorePurchases()
        }

    }

    /**
     * Asks RevenueCat to restore purchases for the store account. Errors are only printed, so the
     * user gets no feedback when a restore fails.
     */
    private fun restorePurchases(){

        val onError: (error: PurchasesError) -> Unit = { error ->
            print(error)
        }

        Purchases.sharedInstance.restorePurchasesWith(
            onError
        ) { purchaserInfo ->

            val manager = PreferencesManager(this)

            // Nothing happens unless the "grounded_premium" entitlement is active. The !! on the
            // next line relies on this check, since an active entitlement also appears in
            // entitlements.active.
            if (purchaserInfo.entitlements["grounded_premium"]?.isActive == true) {
                // The product behind the entitlement picks the flag. "grounded_plus" sets
                // betaProPurchase, which resetPrompt keeps, while the monthly and yearly products
                // set grounded_plus_user, which is not among the keys a reset restores. Any other
                // product writes nothing and stays on this screen.
                when (purchaserInfo.entitlements.active["grounded_premium"]!!.productIdentifier) {
                    "grounded_plus" -> {

                        manager.putBoolean("betaProPurchase", true)
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                    }
                    "grounded_plus_monthly","grounded_plus_yearly" -> {

                        manager.putBoolean("grounded_plus_user", true)
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                    }
                    else -> {

                    }
                }

            }

        }

    }

    private fun setupRestoreUserBtn(){

        binding.restoreUser.setOnClickListener {
            val intent = Intent(this, RestoreUserActivity::class.java)
            startActivity(intent)
        }

    }

    private fun setupShareAppBtn(){

        binding.shareAppBtn.setOnClickListener {
            // Any failure while building or launching the share chooser is caught and ignored, so
            // the tap then does nothing visible.
            try {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, "Grounded App")
                var sAux = "\nI think you'll love this app!\n\n"
                sAux = "${sAux}https://play.google.com/store/apps/details?id=com.mimevan.grounded\n\n"
                i.putExtra(Intent.EXTRA_TEXT, sAux)
                this.startActivity(Intent.createChooser(i, "choose one"))
            } catch (e: Exception) {
            }
        }

    }

    /**
     * Redirects to StartDateActivity when the date the mode needs is empty or null: mode 2 checks
     * trackDate, and modes 0 and 1 check quitDate. Any other mode value redirects nowhere, while
     * setUpQuitDateText still treats it as quit-date mode. The mode is read again from preferences
     * here instead of from the field.
     */
    private fun checkEmptyCommitDate(){

        val manager = PreferencesManager(this)
        val groundedMethod = manager.getInt("groundedMode", 0)
        val quitDate = manager.getString("quitDate","")
        val trackDate = manager.getString("trackDate","")

        if (groundedMethod == 2 && (trackDate == "" || trackDate == null)) {
            val intent = Intent(this, StartDateActivity::class.java)
            startActivity(intent)
        } else {
            if (groundedMethod == 0 || groundedMethod == 1) {
                if (quitDate == "" || quitDate == null) {
                    val intent = Intent(this, StartDateActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    private fun setUpQuitDateText(){

        val manager = PreferencesManager(this)

        // A null mode or any value other than 2 shows the quit date. Mode 2 shows the track date
        // and also relabels the change button.
        if (groundedMethod == null || groundedMethod != 2) {
            try {
                val quitDateStr = manager.getString("quitDate","")
                // Stored dates are parsed with this pattern. The empty default, or a string that
                // does not start in this shape, makes parse throw, which lands in the catch and
                // opens the missing-date dialog. Both formatters use the device's default locale
                // and time zone.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val date = sdf.parse(quitDateStr)
                // Displays month/day/year with a 12-hour clock and an AM/PM marker, with no
                // leading zeros on the month, day or hour.
                val dateFormatted =
                    SimpleDateFormat("M/d/yyyy h:mm a").format(date)
                binding.quitDateTV.text = "Quit Date: $dateFormatted"
            } catch (e: Exception) {
                missingQuitDatePrompt()
                binding.quitDateTV.text = "Quit date missing please update"
            }
        } else {
            try {
                val trackDateStr = manager.getString("trackDate","")
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val date = sdf.parse(trackDateStr)
                val dateFormatted =
                    SimpleDateFormat("M/d/yyyy h:mm a").format(date)
                binding.quitDateTV.text = "Track Date: $dateFormatted"
                binding.changeQuitDateText.text = "Change Track Date"
            } catch (e: Exception) {
                missingTrackDatePrompt()
                binding.changeQuitDateText.text = "Change Track Date"
                binding.quitDateTV.text = "Track date missing please update"
            }
        }

    }

    /**
     * Wraps the send intent in a chooser. If starting the chooser throws, showFallbackDialog asks
     * the user to write the email by hand instead.
     */
    private fun sendEmail(recipient: String, subject: String, message: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(recipient))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, message)

        try {
            startActivity(Intent.createChooser(intent, "Choose Email Client..."))
        } catch (e: Exception) {
            // If the exception is thrown, then no mail client is installed.
            showFallbackDialog()
        }
    }

    private fun showFallbackDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Email Error")
        builder.setMessage("We couldn't open an email client. Please manually send an email to feedback@mail.example .")
        builder.setPositiveButton("OK") { dialog, which -> dialog.dismiss() }
        builder.show()
    }


    fun dropEntiresTable() {
        // Drops the entries, sessions, triggers and symptoms tables; called only from the reset
        // confirmation here.
        val dbHandler = MyDBHandler(this, null, null, 1)
        dbHandler.dropEntriesTable()
        dbHandler.dropSessionsTable()
        dbHandler.dropTriggersTable()
        dbHandler.dropSymptomsTable()
    }

    /**
     * Confirming wipes all preferences and the entries, sessions, triggers and symptoms tables,
     * keeping only the quotes, account keys and review counters that are restored below.
     */
    private fun resetPrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Reset User Data")
        builder.setMessage("Are you sure?")

        // Keys are copied into locals before clearAllPreferences, because after the clear these
        // copies are all that remain. getMotivationalQuotes is also called before the clear for
        // the same reason.
        builder.setPositiveButton("Yes") { dialog: DialogInterface?, which: Int ->

            val manager = PreferencesManager(this)
            val betaProPurchase = manager.getBoolean("betaProPurchase",false)
            val userId = manager.getString("userId",null)
            val encrypted_userToken = manager.getString("encrypted_userToken", null)
            val iv_userToken = manager.getString("iv_userToken",null)
            // Defaults apply when a key is absent, so a user who was never asked for a review gets
            // reviewCount 1 and reviewAskCount 0 written back in the branches below.
            val reviewCount = manager.getInt("reviewCount",1)
            val reviewAskCount = manager.getInt("reviewAskCount",0)
            val gson = Gson()
            val dailyMotivations = getMotivationalQuotes()

            manager.clearAllPreferences()

            // The quote list is written back whenever it existed, whatever happens in the account
            // branches below. It round-trips through Gson in the same JSON shape that
            // getMotivationalQuotes reads.
            if (dailyMotivations != null) {
                val dailyMotivationsStr = gson.toJson(dailyMotivations)
                manager.putString("dailyMotivations", dailyMotivationsStr)
            }


            // With betaProPurchase set, the account keys and review counters are kept even without
            // a userId. Otherwise they are kept only for a non-empty userId, and with neither only
            // the quotes survive. Each token part is restored on its own, so a part that was
            // missing stays absent.
            if (betaProPurchase) {

                manager.putBoolean("betaProPurchase", true)
                if (userId != null) {
                    manager.putString("userId", userId)
                }
                if (iv_userToken != null) {
                    manager.putString("iv_userToken", iv_userToken)
                }
                if (encrypted_userToken != null) {
                    manager.putString("encrypted_userToken", encrypted_userToken)
                }
                manager.putInt("reviewAskCount", reviewAskCount)
                manager.putInt("reviewCount", reviewCount)
            } else if (!userId.isNullOrEmpty()) {
                manager.putString("userId", userId)
                if (iv_userToken != null) {
                    manager.putString("iv_userToken", iv_userToken)
                }
                if (encrypted_userToken != null) {
                    manager.putString("encrypted_userToken", encrypted_userToken)
                }
                manager.putInt("reviewAskCount", reviewAskCount)
                manager.putInt("reviewCount", reviewCount)
            }

            // The tables are dropped after the preferences are rewritten and before
            // WelcomeActivity starts. This activity is not finished, so it stays on the back
            // stack.
            dropEntiresTable()

            val intent = Intent(this, WelcomeActivity::class.java)
            startActivity(intent)
        }
        builder.setNegativeButton("Cancel") { dialog: DialogInterface?, which: Int ->
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Returns null when the key was never written. Otherwise Gson rebuilds the list through a
     * TypeToken, because the element type of a generic list is not available at runtime without
     * it.
     */
    private fun getMotivationalQuotes(): ArrayList<DailyMotivationObj>? {

        val manager = PreferencesManager(this)
        val gson = Gson()
        val dailyMotivationsStr = manager.getString("dailyMotivations",null)
        val type: Type = object : TypeToken<ArrayList<DailyMotivationObj?>?>() {
        }.type

        if (dailyMotivationsStr != null) {
            val obj: ArrayList<DailyMotivationObj> = gson.fromJson(dailyMotivationsStr, type)
            return obj
        }
        return null
    }

    /**
     * Maps the toolbar's up arrow to ordinary back handling; returning true marks the navigation
     * as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }



    /**
     * Called from the catch in setUpQuitDateText, so it appears again each time this screen is
     * created while the quit date cannot be parsed. The empty Ok handler still closes the dialog,
     * because AlertDialog buttons dismiss it by default.
     */
    fun missingQuitDatePrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Quit Date Missing")
        builder.setMessage("Please update your quit date by going to 'Change Quit Date' in Settings. If this issue continues, please contact the developer by going to Settings -> Contact Developer")
        builder.setPositiveButton("Ok") { dialog: DialogInterface?, which: Int -> }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Works the same way as missingQuitDatePrompt, but for mode 2 and the trackDate key.
     */
    fun missingTrackDatePrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Track Date Missing")
        builder.setMessage("Please update your track date by going to 'Change Track Date' in Settings. If this issue continues, please contact the developer by going to Settings -> Contact Developer")
        builder.setPositiveButton("Ok") { dialog: DialogInterface?, which: Int -> }
        val dialog = builder.create()
        dialog.show()
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        TODO("Not yet implemented")
    }

    companion object {
        private val skuList: List<String> = listOf("grounded_plus")
    }


}
