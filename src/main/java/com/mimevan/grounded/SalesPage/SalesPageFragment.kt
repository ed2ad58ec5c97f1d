/*
 * Shows a paid-upgrade sales page and sells monthly and yearly RevenueCat subscriptions from it.
 * onCreateView reads the title, description and image name that newInstance stored, fills the
 * layout and wires the buttons. It then calls fetchOfferings, which loads monthlyPackage and
 * yearlyPackage and puts store prices on the two purchase buttons. A purchase tap hands its
 * package to makePurchase; when the "grounded_premium" entitlement comes back active, premium
 * access is saved through PreferencesManager and MainActivity is opened. Each path checks
 * Purchases.isConfigured first and configures the SDK if needed before using
 * Purchases.sharedInstance.
 */
package com.mimevan.grounded.SalesPage

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mimevan.grounded.Constants.GroundedConstants
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SetupActivities.MainActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseWith

class SalesPageFragment : Fragment(), PurchasesUpdatedListener {

    private val constants = GroundedConstants()
    /**
     * These three are set from the arguments in onCreateView; reading them before that throws.
     */
    lateinit var text: String
    lateinit var pageTitle: String
    lateinit var pageImageName: String
    /**
     * Both packages are assigned only inside the asynchronous fetchOfferings callback, so the
     * purchase handlers test isInitialized before using them.
     */
    lateinit var monthlyPackage: Package
    lateinit var yearlyPackage: Package




    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        val activity = requireActivity() as AppCompatActivity

        // supportActionBar is nullable, so a host activity without an action bar makes the !!
        // throw here.
        activity.supportActionBar.apply {
            this!!.title = "Grounded Plus"
        }

        // All three keys must be present; newInstance always supplies them, and a fragment built
        // any other way fails here with a NullPointerException.
        text = requireArguments().getString("description")!!
        pageTitle = requireArguments().getString("title")!!
        pageImageName = requireArguments().getString("imageName")!!
        val view = inflater.inflate(R.layout.fragment_health_stats_feature, container, false)
        val textView = view.findViewById<TextView>(R.id.descriptionTV)
        textView.text = text

        val titleTextView = view.findViewById<TextView>(R.id.titleTV)
        titleTextView.text = pageTitle

        val image = view.findViewById<ImageView>(R.id.imageTV)

        // Only these five names set a drawable; any other value leaves the image the layout
        // already defines.
        when (pageImageName) {
            "ic_health_stats" -> image.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_health_stats))
            "ic_globe" -> image.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_globe))
            "ic_analysis" -> image.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_analysis))
            "ic_support" -> image.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_support))
            "ic_community" -> image.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_community))
        }


        val cartBtn = view.findViewById<Button>(R.id.cancelBtn)

        cartBtn.setOnClickListener {
            // If SalesPageActivity reports it was opened from "HealthStatsFragment", the user is
            // sent to MainActivity; otherwise the host activity just finishes.
            if ((requireActivity() as SalesPageActivity).getPreviousActivity() == "HealthStatsFragment") {
                val view = requireView()
                view.context.startActivity(Intent(view.context, MainActivity::class.java))
            } else {
                requireActivity().finish()
            }
        }

        val purchaseBtn = view.findViewById<Button>(R.id.purchaseBtn)
        purchaseBtn.setOnClickListener {
            try {
                // A tap before the offerings have loaded does nothing, because the package is
                // still unset.
                if (this::monthlyPackage.isInitialized) {
                    if (!Purchases.isConfigured) {
                        setupRevenueCat()
                        makePurchase(monthlyPackage)
                    } else {
                        makePurchase(monthlyPackage)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                unableToMakePurchase()
            }
        }

        val yearlyPurchaseBtn = view.findViewById<Button>(R.id.yearlyPurchaseBtn)
        yearlyPurchaseBtn.setOnClickListener {
            try {
                if (this::yearlyPackage.isInitialized) {
                    if (!Purchases.isConfigured) {
                        setupRevenueCat()
                        makePurchase(yearlyPackage)
                    } else {
                        makePurchase(yearlyPackage)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                unableToMakePurchase()
            }
        }



        // Offerings are requested once per view creation, and only after the SDK is configured.
        if (!Purchases.isConfigured) {
            setupRevenueCat()
            fetchOfferings(view)
        } else {
            fetchOfferings(view)
        }

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.grounded_plus_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    private fun unableToMakePurchase() {
        // The dialog has no buttons, so the user dismisses it with back or by tapping outside it.
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setMessage("Unable to make purchase. Please try again. If this continues, please email the developer at contact@mail.example")
        dialogBuilder.show()
    }


    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        TODO("Not yet implemented")
    }

    /**
     * Scans every package of the "android_standard_subscription" offering and keeps the ones whose
     * identifiers are "$rc_monthly" and "$rc_annual". Other packages are ignored. If that offering
     * is missing, the !! throws inside the callback.
     */
    private fun fetchOfferings(view: View) {
        Purchases.sharedInstance.getOfferingsWith(
            onError = { error ->
                print(error)
                FirebaseCrashlytics.getInstance().log("Error code: " + error.code + ", Message: " + error.message)
            }
        ) { offerings ->
            for (index in 0 until offerings.all["android_standard_subscription"]!!.availablePackages.count()) {
                // The backslash makes "$rc_monthly" a literal string rather than a string
                // template.
                if (offerings.all["android_standard_subscription"]!!.availablePackages[index].identifier == "\$rc_monthly") {
                    monthlyPackage = offerings.all["android_standard_subscription"]!!.availablePackages[index]
                    val button = view.findViewById<Button>(R.id.purchaseBtn)
                    // A monthly price formatted as "4.99" would give the label "4.99/Month".
                    button.text = monthlyPackage.product.price.formatted + "/Month"
                } else if (offerings.all["android_standard_subscription"]!!.availablePackages[index].identifier == "\$rc_annual") {
                    yearlyPackage = offerings.all["android_standard_subscription"]!!.availablePackages[index]
                    val button = view.findViewById<Button>(R.id.yearlyPurchaseBtn)
                    // The label is split over two lines: with a yearly price of "29.99" it reads
                    // the trial offer, then "then pay 29.99/Year".
                    button.text = "Start 7 Day Free Trial \nthen pay " + yearlyPackage.product.price.formatted + "/Year"
                }
            }
        }
    }



    private fun setupRevenueCat() {
        Purchases.debugLogsEnabled = true
        // Configures the shared Purchases instance with this activity and the API key from
        // GroundedConstants.
        Purchases.configure(PurchasesConfiguration.Builder(requireActivity(), constants.revenueCat.apiKey).build())
    }

    companion object {
        private val skuList = listOf("grounded_plus")


        /**
         * Stores the arguments under exactly the keys onCreateView reads back.
         */
        fun newInstance(imageName: String, description: String, title: String): SalesPageFragment {
            val fragment = SalesPageFragment()

            val bundle = Bundle()
            bundle.putString("imageName", imageName)
            bundle.putString("description", description)
            bundle.putString("title", title)
            fragment.arguments = bundle

            return fragment
        }
    }



    /**
     * Starts the store purchase flow for the given package and reacts only on success.
     * Cancellations and errors arrive in onError and are logged.
     */
    @Throws(PurchasesException::class)
    private fun makePurchase(purchasePackage: Package) {
        val activityView: Activity = requireActivity()

        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activityView, purchasePackage).build(),
            onError = { error, _ ->
                print(error)
                FirebaseCrashlytics.getInstance().log("Error code: " + error.code + ", Message: " + error.message)
            }
        ) { _, purchaserInfo ->
            val entitlement = purchaserInfo.entitlements["grounded_premium"]

            if (entitlement != null) {
                if (entitlement.isActive) {
                    PreferencesManager(activityView).grantPremiumAccess()
                    // The fragment's view may already be gone when the callback runs. In that case
                    // premium is still granted, but no navigation happens.
                    val view = this@SalesPageFragment.view
                    if (view != null) {
                        view.context.startActivity(Intent(view.context, MainActivity::class.java))
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }
}
