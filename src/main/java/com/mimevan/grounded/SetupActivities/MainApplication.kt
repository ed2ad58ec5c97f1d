/*
 * At process start, requests app config through AppConfigManager with an empty callback, then
 * configures RevenueCat. It keeps the stored premium flag in step with the "grounded_premium"
 * entitlement. The one-time customer info fetch and the update listener apply the same rule, each
 * through a fresh PreferencesManager.
 */
package com.mimevan.grounded.SetupActivities

import android.app.Application
import com.mimevan.grounded.Constants.GroundedConstants
import com.mimevan.grounded.Managers.AppConfigManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith

open class MainApplication : Application() {
    private val constants = GroundedConstants()

    override fun onCreate() {
        super.onCreate()

        // Load necessary app config data
        AppConfigManager.shared.getConfigs({
        })

        // Initialize the RevenueCat SDK
        setupRevenueCat()
    }

    /**
     * configure has to run before any Purchases.sharedInstance call below. If the first fetch
     * fails, onError does nothing and the stored flag keeps its old value.
     */
    private fun setupRevenueCat() {
        Purchases.debugLogsEnabled = true
        Purchases.configure(
            PurchasesConfiguration.Builder(this, constants.revenueCat.apiKey).build()
        )

        // Check subscription status and update user's access level
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = {
            },
            onSuccess = { purchaserInfo ->
                // Create a local PreferencesManager instance
                val preferencesManager = PreferencesManager(this)

                if (purchaserInfo.entitlements["grounded_premium"]?.isActive == true) {
                    // Reached only when the entitlement is active, so it is expected in the active
                    // map. An active entitlement on the monthly or yearly product grants access.
                    // An active entitlement on any other product leaves the flag untouched, and an
                    // inactive or missing one revokes it.
                    val productIdentifier = purchaserInfo.entitlements.active["grounded_premium"]!!.productIdentifier
                    if (productIdentifier == "grounded_plus_monthly" || productIdentifier == "grounded_plus_yearly") {
                        preferencesManager.grantPremiumAccess()
                    }
                } else {
                    preferencesManager.revokePremiumAccess()
                }
            }
        )

        // Setup listener for purchaser info updates
        Purchases.sharedInstance.setUpdatedCustomerInfoListener { updatedPurchaserInfos ->
            // Create a local PreferencesManager instance
            val preferencesManager = PreferencesManager(this)

            // Same rule as the first fetch, applied whenever the SDK reports new customer info, so
            // a change to the rule must be made in both places.
            if (updatedPurchaserInfos.entitlements["grounded_premium"]?.isActive == true) {
                val productIdentifier = updatedPurchaserInfos.entitlements.active["grounded_premium"]!!.productIdentifier
                if (productIdentifier == "grounded_plus_monthly" || productIdentifier == "grounded_plus_yearly") {
                    preferencesManager.grantPremiumAccess()
                }
            } else {
                preferencesManager.revokePremiumAccess()
            }
        }
    }

}
