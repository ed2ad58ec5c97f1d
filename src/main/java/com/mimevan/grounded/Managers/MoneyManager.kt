package com.mimevan.grounded.Managers

import android.content.Context
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Database.MyDBHandler
import kotlin.math.round

/// This is a child class of StatsManager.
/// This is to manage the money saved and the money spent by the user.

class MoneyManager(context: Context) : StatsManager(context) {

    /**
     * This is read once at construction, so spending recorded later is not subtracted until a new
     * instance is made.
     */
    private val moneySpent: Double = spentSum

    init {

        // With method 2, savedPerMinute stays 0.0, so saved is 0 and saved minus spent is
        // −moneySpent.
        if (groundedMethod != 2) {
            setupStatCalculations()
        }

    }

    /**
     * Each read opens a new handler and queries the database again.
     */
    val spentSum: Double
        get() = MyDBHandler(context, null, null, 1).getSpentSum()

    val tracking: EntryObj?
        get() = MyDBHandler(context, null, null, 1).getEntriesMoneyAndGramsUsedSumData()

    val trackingToday: EntryObj?
        get() = MyDBHandler(context, null, null, 1).getTrackingSumTodayData()

    fun getMoneySaved(startTime: Long): Double {
        val timeSinceStartInMinutes = (System.currentTimeMillis() - startTime) / 1000 / 60
        // For example, 1440 whole minutes at 10.0/1440 per minute saves 10.0.
        val amountSavedFromStartDate = timeSinceStartInMinutes * savedPerMinute
        // Rounded to two decimal places
        return round(amountSavedFromStartDate * 100) / 100
    }

    fun getMoneySavedMinusSpent(startTime: Long): Double {
        val timeSinceStartInMinutes = (System.currentTimeMillis() - startTime) / 1000 / 60
        val amountSavedFromStartDate =
            (timeSinceStartInMinutes * savedPerMinute) - moneySpent
        // Rounded to two decimal places
        return round(amountSavedFromStartDate * 100) / 100
    }

}
