// Stand-in for RevenueCat's offerings (com.revenuecat:purchases). The real ones come from the
// maker's RevenueCat project; this serves the one offering SalesPageFragment reads, with its
// monthly and yearly packages. There is no store, so no real price is known.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

class Offerings internal constructor(val all: Map<String, Offering>) {
    internal companion object {
        fun standIn() = Offerings(mapOf("android_standard_subscription" to Offering(listOf(
            Package("\$rc_monthly", StoreProduct("grounded_plus_monthly", Price("(no store)"))),
            Package("\$rc_annual", StoreProduct("grounded_plus_yearly", Price("(no store)")))
        ))))
    }
}

class Offering internal constructor(val availablePackages: List<Package>)

class Package internal constructor(val identifier: String, val product: StoreProduct)
