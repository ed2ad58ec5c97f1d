/*
 * Checks the Plus sales page, purchase and restore, and every premium gate, both for a free user
 * and after a paid purchase. Each gate opens a screen, taps one control, and the helpers report
 * the simple class name of the activity that the tap started, or null when it started none. The
 * store stays unpaid until Screens.buyPremium makes it paid. The two tests then compare each
 * gate's result with the sales page or with the gated screen.
 */
package com.mimevan.grounded.SalesPage

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.mimevan.grounded.Activities.AllMotivationPacksActivity
import com.mimevan.grounded.Activities.AnalysisOptionsActivity
import com.mimevan.grounded.Activities.EntryActivity
import com.mimevan.grounded.Activities.SettingsActivity
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.Screens.buyPremium
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.SetupActivities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sales page, purchase, restore and the premium gates (the purchases stand-in answers unpaid). */
@RunWith(RobolectricTestRunner::class)
class PaidTierTest {
    /**
     * Built once per test instance; JUnit makes a new instance for each test.
     */
    private val prefs = PreferencesManager(context)

    /**
     * Runs before each test, so every screen opened finds this quit date stored.
     */
    @Before
    fun quitDate() = prefs.putString("quitDate", "2025-03-01T08:30:00")

    /** The screen each premium gate starts when tapped; a free user is sent to the sales page from each. */
    private fun gates(): List<String?> = listOf(
        started(open(MainActivity::class.java)) { it.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.community, 0) },
        started(open(MainActivity::class.java)) { it.findViewById<TabLayout>(R.id.tabs_main).getTabAt(2)!!.select() },
        started(open(AllMotivationPacksActivity::class.java)) { it.findViewById<RecyclerView>(R.id.recyclerViewMotivation).findViewHolderForAdapterPosition(2)!!.itemView.performClick() },
        started(open(AnalysisOptionsActivity::class.java)) { it.findViewById<View>(R.id.emotionTriggerBtn).performClick() },
        started(open(EntryActivity::class.java)) { it.findViewById<View>(R.id.enterTriggerView).performClick() },
        started(open(EntryActivity::class.java)) { it.findViewById<View>(R.id.enterSymptomView).performClick() })

    /**
     * Taps, lets posted work run, then takes the next started activity. Robolectric's shadow
     * removes it from its queue, so each call sees only what its own tap started. For example,
     * ...SalesPage.SalesPageActivity gives "SalesPageActivity".
     */
    private fun <T : Activity> started(activity: T, tap: (T) -> Unit): String? {
        tap(activity)
        idle()
        return shadowOf(activity).nextStartedActivity?.component?.className?.substringAfterLast('.')
    }

    /**
     * By default a fresh Settings screen; the first test passes the one it already has open.
     */
    private fun restore(settings: Activity = open(SettingsActivity::class.java)) =
        started(settings) { it.findViewById<View>(R.id.restorePurchase).performClick() }

    @Test
    fun unpaidPurchaseFailsAndTheGatesStayShut() {
        val sales = open(SalesPageActivity::class.java)
        assertEquals(4, sales.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        assertEquals("(no store)/Month", sales.findViewById<Button>(R.id.purchaseBtn).text)
        assertTrue(sales.findViewById<Button>(R.id.yearlyPurchaseBtn).text.endsWith("(no store)/Year"))
        // Null: the failed purchase started no screen.
        assertNull(started(sales) { it.findViewById<View>(R.id.purchaseBtn).performClick() })
        assertFalse(prefs.isPremiumUser())

        // All six gates, in the order of `gates()`, send a free user to the sales page.
        assertEquals(List(6) { "SalesPageActivity" }, gates())
        val settings = open(SettingsActivity::class.java)
        assertEquals("SalesPageActivity", started(settings) { it.findViewById<View>(R.id.groundedPlusBtn).performClick() })
        // Restore finds no subscription and starts nothing.
        assertNull(restore(settings))
        assertFalse(prefs.isPremiumUser())
    }

    @Test
    fun paidPurchaseAndRestoreGrantPremiumAndOpenTheGates() {
        val sales = open(SalesPageActivity::class.java)
        buyPremium()
        assertTrue(prefs.isPremiumUser()) // MainApplication's listener heard of the purchase
        // After a purchase, the same button goes on to the main screen.
        assertEquals("MainActivity", started(sales) { it.findViewById<View>(R.id.purchaseBtn).performClick() })
        // Same order as `gates()`: each gate now opens its own screen.
        assertEquals(listOf("StreamCreateUserActivity", "WithdrawalCalculatorActivity", "MotivationalQuoteListActivity",
            "PieGraphActivity", "TriggerInfoActivity", "SymptomsActivity"), gates())
        // A premium user no longer sees the Plus row in Settings.
        assertEquals(View.GONE, open(SettingsActivity::class.java).findViewById<View>(R.id.groundedPlusRow).visibility)

        // On a new install the store still holds the subscription: restore finds it.
        prefs.revokePremiumAccess()
        // Restore finds the subscription, opens the main screen and grants premium again.
        assertEquals("MainActivity", restore())
        assertTrue(prefs.isPremiumUser())
    }
}
