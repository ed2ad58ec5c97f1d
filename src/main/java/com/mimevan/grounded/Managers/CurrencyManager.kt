/*
 * Chooses the currency symbol shown with amounts, based on preferences. On construction,
 * selectedCurrency is first read from the stored symbol. The init block then overwrites it by
 * mapping the saved option string, one of currencyOptions, to its symbol.
 */
package com.mimevan.grounded.Managers

import android.content.Context

class CurrencyManager(private val context: Context) {

    private val prefsManager = PreferencesManager(context)

    /**
     * Starts as the stored symbol; setCurrencyType replaces it whenever the saved option matches
     * one of its branches.
     */
    var selectedCurrency: String? = prefsManager.getString("currencySymbol", "$")

    private val currencyOptions = arrayOf(
        "USD - $",
        "CAD - $",
        "GBP - £",
        "AUD - $",
        "Euro - €",
        "BGL - Лв.",
        "CZK - Kč",
        "KES - KSh",
        "MXN - $",
        "NOK - kr",
        "CHF - CHF",
        "CNY - ¥",
        "JP - ¥",
        "BRL - R$",
        "ISL - ₪",
        "INR - ₹",
        "ISK - kr",
        "ZAR - R",
        "DKK - Kr.",
        "ZMB - ZK",
        "UAH - ₴",
        "NZD - NZ$",
        "RON - lei",
        "PLN - zł",
        "TL - ₺"
    )

    /**
     * Runs after the property initializers above, so prefsManager and selectedCurrency already
     * exist when setCurrencyType writes.
     */
    init {
        setCurrencyType()
    }

    /**
     * Returns the array itself, not a copy, so changes made by callers show here too.
     */
    fun getCurrencies(): Array<String> = currencyOptions

    private fun setCurrencyType() {
        val sharedPrefs: PreferencesManager = PreferencesManager(context)
        // Saved options must equal these strings exactly; an unmatched string leaves
        // selectedCurrency as read from preferences. Some symbols include a trailing space, e.g.
        // "CHF - CHF" gives "CHF ".
        when (sharedPrefs.getString("currency", "USD - $")) {
            "JP - ¥" -> this.selectedCurrency = "¥"
            "MXN - $" -> this.selectedCurrency = "$"
            "DKK - Kr." -> this.selectedCurrency = "Kr."
            "TL - ₺" -> this.selectedCurrency = "₺"
            "INR - ₹" -> this.selectedCurrency = "₹"
            "ISL - ₪" -> this.selectedCurrency = "₪"
            "PLN - zł" -> this.selectedCurrency = "zł"
            "CHF - CHF" -> this.selectedCurrency = "CHF "
            "KES - KSh" -> this.selectedCurrency = "KSh "
            "ZMB - ZK" -> this.selectedCurrency = "ZK"
            "RON - lei" -> this.selectedCurrency = "lei"
            "Euro - €" -> this.selectedCurrency = "€"
            "BGL - Лв." -> this.selectedCurrency = "Лв. "
            "NZD - NZ$" -> this.selectedCurrency = "NZ$"
            "AUD - $" -> this.selectedCurrency = "$"
            "UAH - ₴" -> this.selectedCurrency = "₴"
            "ZAR - R" -> this.selectedCurrency = "R"
            "GBP - £" -> this.selectedCurrency = "£"
            "USD - $" -> this.selectedCurrency = "$"
            "BRL - R$" -> this.selectedCurrency = "R$ "
            "ISK - kr" -> this.selectedCurrency = "kr"
            "CZK - Kč" -> this.selectedCurrency = "Kč "
            "CAD - $" -> this.selectedCurrency = "$"
            "CNY - ¥" -> this.selectedCurrency = "¥"
            "NOK - kr" -> this.selectedCurrency = "kr "
        }
    }

    val currencySymbol: String get() {
        // Falls back to "$" when no symbol is set.
        if (selectedCurrency == null) return "$"
        return selectedCurrency!!
    }
}
