package com.mimevan.grounded.Managers

import android.content.Context
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Database.MyDBHandler
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.round

/// This is a child class of StatsManager.
/// This is to manage the weights used and the weight measurements made by the user.

class MeasurementManager(context: Context) : StatsManager(context) {

    var weightSymbol: String = "g"

    private var gramsAvoidedPerMinute: Double = 0.0
    private var notSmokedPerMinute: Double = 0.0
    private var gramsUsed: Double = 0.0

    init {
        setWeightSymbol()
        setTotalGramsUsed()

        // Rates stay 0.0 when the method is 2, so the totals below only subtract what was used. It
        // is called here, after this class's field initializers, so the rates it sets are not
        // reset to 0.0.
        if (groundedMethod != 2) {
            setupStatCalculations()
        }
    }

    fun setTotalGramsUsed() {
        val gramsUsedData: EntryObj =
            MyDBHandler(context, null, null, 1).getEntriesMoneyAndGramsUsedSumData()!!
        // The !! throws NullPointerException if the handler returns no summary row.
        gramsUsed = gramsUsedData.grams
    }

    private fun setWeightSymbol() {
        when (measurementOption) {
            0 -> weightSymbol = "g"
            1 -> weightSymbol = "oz"
            2 -> weightSymbol = "mg"
            3 -> weightSymbol = "ml"
            else -> weightSymbol = "g"
        }
    }

    override fun setupStatCalculations() {
        super.setupStatCalculations()

        notSmokedPerMinute = usePerDay / minutesInADay
        // With 5 uses a day at 0.2 g each: 1.0 / 1440 ≈ 0.000694 g per minute.
        gramsAvoidedPerMinute = (usePerDay * gramsPerUse) / minutesInADay
    }

    fun getSubstancesNotSmoked(startTime: Long): Double {
        // Integer division keeps whole minutes only. A start time in the future gives a negative
        // count.
        val timeSinceStartInMinutes = (System.currentTimeMillis() - startTime) / 1000 / 60
        // Used grams become uses by dividing by gramsPerUse. For example, 1440 minutes at 5 a day
        // with 0.4 g used at 0.2 g each gives 5 − 2 = 3.0.
        val notSmokedFromStartDate = timeSinceStartInMinutes * notSmokedPerMinute
        // Rounded to two decimal places
        return round((notSmokedFromStartDate - gramsUsed / gramsPerUse) * 100) / 100
    }

    fun getGramsAvoided(startTime: Long): Double {
        val timeSinceStartInMinutes = (System.currentTimeMillis() - startTime) / 1000 / 60
        val gramsAvoidedFromStartDate = timeSinceStartInMinutes * gramsAvoidedPerMinute
        // Rounded to two decimal places
        return round((gramsAvoidedFromStartDate - gramsUsed) * 100) / 100
    }

    // Measurement options: 0 = grams, 1 = ounces, 2 = milligrams, 3 = millilitres
    fun updateUserPreferencesMeasurement(
        originalMeasurement: Int?,
        newMeasurement: Int?,
        weight: Double?
    ): Float {
        // A null weight throws here. Unit pairs not listed below, including same-unit ones, return
        // the weight unchanged.
        var updatedMeasurementUnit: Double = weight!!

        if (originalMeasurement == 1) {
            if (newMeasurement == 0) {
                updatedMeasurementUnit = weight * 28.3495

            } else if (newMeasurement == 2) {
                updatedMeasurementUnit = weight * 28349.523

            } else if (newMeasurement == 3) {
                updatedMeasurementUnit = weight * 29.574

            }
        } else if (originalMeasurement == 0) {
            if (newMeasurement == 1) {
                updatedMeasurementUnit = weight / 28.3495

            } else if (newMeasurement == 2) {
                updatedMeasurementUnit = weight * 1000

            }
        } else if (originalMeasurement == 2) {
            if (newMeasurement == 0) {
                updatedMeasurementUnit = weight / 1000

            } else if (newMeasurement == 1) {
                updatedMeasurementUnit = weight / 28349.523

            } else if (newMeasurement == 3) {
                updatedMeasurementUnit = weight / 1000

            }
        } else if (originalMeasurement == 3) {
            if (newMeasurement == 0) {
                // Millilitres convert to grams one to one.
                updatedMeasurementUnit = weight / 1

            } else if (newMeasurement == 1) {
                updatedMeasurementUnit = weight / 29.574

            } else if (newMeasurement == 2) {
                updatedMeasurementUnit = weight * 1000

            }
        }
        // Locale.US keeps a dot as the decimal mark so toFloat can parse it. For example, 2 oz to
        // g gives "56.699", then 56.699f.
        return String.format(Locale.US, "%.3f", updatedMeasurementUnit).toFloat()
    }

    fun convertWeightToGrams(oldAmount: Double, userLocale: Locale = Locale.getDefault()): Float {
        // Other units are converted to grams and bypass the locale formatting below.
        if (measurementOption != 0) {
            return updateUserPreferencesMeasurement(measurementOption, 0, oldAmount)
        }

        val numberFormat = NumberFormat.getNumberInstance(userLocale)
        // The cast throws ClassCastException if the locale's instance is not a DecimalFormat. The
        // pattern keeps at most three fraction digits and no grouping.
        val decimalFormat = (numberFormat as DecimalFormat).apply { applyPattern("###.###") }

        val formattedNumber = decimalFormat.format(oldAmount)

        // Use the parseLocalizedNumber function to get the float value
        return parseLocalizedNumber(formattedNumber.replace(",", "."), userLocale) ?: 0.0f
    }

    fun parseLocalizedNumber(input: String, userLocale: Locale = Locale.getDefault()): Float? {
        val numberFormat = NumberFormat.getNumberInstance(userLocale)
        return try {
            // parse reads the leading number and throws ParseException when the text does not
            // start with one, which is returned as null.
            val number = numberFormat.parse(input)
            number?.toFloat()
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
}
