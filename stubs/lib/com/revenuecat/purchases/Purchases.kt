// Stand-in for RevenueCat's purchases SDK (com.revenuecat:purchases). The real one is a billing
// service that needs the maker's account and a store; here nothing can be paid, so every answer is
// unpaid: no active entitlement, a purchase fails and a restore finds nothing. It offers no way to
// become paid; only code among the tests may put a paid product in premiumProduct, as a store
// holding that purchase would. Callbacks run at once.
package com.revenuecat.purchases

import android.util.Log

class Purchases private constructor() {
    private var updatedCustomerInfoListener: ((CustomerInfo) -> Unit)? = null

    // A Java-style setter, the form the app calls it in.
    fun setUpdatedCustomerInfoListener(listener: ((CustomerInfo) -> Unit)?) {
        updatedCustomerInfoListener = listener
    }

    internal fun customerInfo() = CustomerInfo(premiumProduct)

    internal fun notifyUpdatedCustomerInfo() {
        updatedCustomerInfoListener?.invoke(customerInfo())
    }

    companion object {
        private const val TAG = "Purchases"
        private var instance: Purchases? = null
        private var premiumProduct: String? = null

        var debugLogsEnabled = false

        val isConfigured: Boolean
            get() = instance != null

        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases is not configured; call Purchases.configure first")

        /** Each configure starts unpaid, as a fresh install would. */
        fun configure(configuration: PurchasesConfiguration): Purchases {
            if (debugLogsEnabled) Log.d(TAG, "configured with key " + configuration.apiKey)
            premiumProduct = null
            return Purchases().also { instance = it }
        }
    }
}

class PurchasesConfiguration private constructor(val apiKey: String) {
    class Builder(context: android.content.Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(apiKey)
    }
}

class PurchaseParams private constructor(val packageToPurchase: Package) {
    class Builder(activity: android.app.Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(packageToPurchase)
    }
}

enum class PurchasesErrorCode { PurchaseNotAllowedError }

class PurchasesError(val code: PurchasesErrorCode, val message: String) {
    override fun toString() = "PurchasesError(code=$code, message=$message)"
}

class PurchasesException(val error: PurchasesError) : Exception(error.message)

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(customerInfo())
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    onSuccess(Offerings.standIn())
}

/** Fails as not paid, unless the store holds the paid product; then the listener hears of it too. */
fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (com.revenuecat.purchases.models.StoreTransaction, CustomerInfo) -> Unit
) {
    val info = customerInfo()
    if (info.entitlements.active.isEmpty()) {
        onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No store here: nothing can be paid"), false)
    } else {
        onSuccess(com.revenuecat.purchases.models.StoreTransaction(), info)
        notifyUpdatedCustomerInfo()
    }
}

/** Finds nothing active, unless the store holds the paid product. */
fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(customerInfo())
}
