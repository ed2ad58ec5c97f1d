package com.mimevan.grounded.Managers

import org.robolectric.RuntimeEnvironment
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Database.MyDBHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatsManagersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun moneyAndGramsFromUsagePreferencesLessTheJournal() {
        val prefs = PreferencesManager(context)
        prefs.putInt("groundedMode", 0)
        prefs.pricePerGram = 10f
        prefs.gramsPerUsage = 0.5f
        prefs.usagePerDay = 2f
        val db = MyDBHandler(context, null, null, 1)
        db.addEntry(EntryObj("2026-12-16T10:00:00", 5.0, 0.3, 1, 4, 50.0, "a", 0))
        db.addEntry(EntryObj("2026-12-17T09:00:00", 3.0, 0.2, 1, 2, 20.0, "b", 0))
        val twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L

        // 2 uses of 0.5 g at 10 a gram save 10 a day: 20 in two days, less 8 spent.
        val money = MoneyManager(context)
        assertEquals(8.0, money.spentSum, 1e-9)
        assertEquals(12.0, money.getMoneySavedMinusSpent(twoDaysAgo), 1e-9)
        // 1 g a day avoided for two days, less 0.5 g used; 4 uses less the 1 that 0.5 g makes.
        val measurement = MeasurementManager(context)
        assertEquals(1.5, measurement.getGramsAvoided(twoDaysAgo), 1e-9)
        assertEquals(3.0, measurement.getSubstancesNotSmoked(twoDaysAgo), 1e-9)
    }
}
