// Stand-in for RevenueCat's customer info (com.revenuecat:purchases): the entitlements the
// Purchases stand-in reports. It holds "grounded_premium" active only when the store holds a paid product.
package com.revenuecat.purchases

class CustomerInfo internal constructor(premiumProduct: String?) {
    val entitlements = EntitlementInfos(
        if (premiumProduct == null) emptyMap()
        else mapOf("grounded_premium" to EntitlementInfo(true, premiumProduct))
    )
}

class EntitlementInfos internal constructor(private val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo internal constructor(val isActive: Boolean, val productIdentifier: String)
