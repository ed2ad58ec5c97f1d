package com.mimevan.grounded.Managers

import android.content.Context
import java.util.Locale

//  This is the base class for a set of stats of a user.
//  This is to manage the weight measurement, monetary savings, grams saved or used, and measurement options set by the user.

open class StatsManager(protected val context: Context) {

    /**
     * Every value below is read once at construction, so later preference changes need a new
     * instance.
     */
    protected val prefsManager: PreferencesManager = PreferencesManager(context)

    private var pricePerGram: Float = prefsManager.getFloat("pricePerGram", 10.0f)
    var gramsPerUse: Float = prefsManager.getFloat("gramsPerUsage", 0.2f)
    var usePerDay: Float = prefsManager.getFloat("usagePerDay", 5.0f)

    var measurementOption: Int = prefsManager.getInt("measurement", 0)
    /**
     * Subclasses skip setupStatCalculations when this is 2.
     */
    val groundedMethod: Int = prefsManager.getInt("groundedMode", 0)

    val minutesInADay: Double = 1440.0
    var savedPerMinute: Double = 0.0

    // Measurement options: 0 = grams, 1 = ounces, 2 = milligrams, 3 = millilitres
    open fun setupStatCalculations() {
        when (measurementOption) {
            // For example, 10.0 × (0.2 × 5.0) / 1440 ≈ 0.00694 per minute, which is 10.0 per day.
            0 -> savedPerMinute =
                (pricePerGram * (gramsPerUse * usePerDay)) / minutesInADay
            2 -> {
                // Milligrams are turned into grams. With three decimals, values under 0.0005 g
                // round to 0.000.
                val converted = gramsPerUse / 1000.0
                val formatted = String.format(Locale.US, "%.3f", converted)
                savedPerMinute =
                    (pricePerGram * (formatted.toDouble() * usePerDay)) / minutesInADay
            }
            // Millilitres are used one to one as grams.
            3 -> savedPerMinute =
                (pricePerGram * (gramsPerUse * usePerDay)) / minutesInADay
            1 -> {
                // For example, 0.2 oz becomes 5.6699, formatted as "5.670" g.
                val converted = gramsPerUse * 28.3495
                val formatted = String.format(Locale.US, "%.3f", converted)
                savedPerMinute =
                    (pricePerGram * (formatted.toDouble() * usePerDay)) / minutesInADay
            }

            else -> savedPerMinute =
                (pricePerGram * (gramsPerUse * usePerDay)) / minutesInADay
        }
    }

}
