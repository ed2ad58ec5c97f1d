// Stand-in for RevenueCat's store models (com.revenuecat:purchases): the product and price a
// package shows, and the transaction a purchase returns. There is no store behind them.
package com.revenuecat.purchases.models

class StoreProduct internal constructor(val id: String, val price: Price)

class Price internal constructor(val formatted: String)

class StoreTransaction internal constructor()
