/*
 * Drives the main screen under Robolectric in one test: it seeds a quit date, opens MainActivity,
 * then checks the tab bar, the drawer items that open app screens, the two drawer items that start
 * outside intents, and the health tab's detour to the sales page. Every action goes through the
 * Screens helpers, so the main looper runs after each click before the started intent is read.
 * Order matters: each action leaves one intent queued on the activity's shadow, and next or
 * nextStartedActivity pops it, so each check reads only the intent of the action just taken.
 */
package com.mimevan.grounded.SetupActivities

import android.content.Intent
import android.view.View
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.mimevan.grounded.Activities.AnalysisOptionsActivity
import com.mimevan.grounded.Activities.DailyMotivationActivity
import com.mimevan.grounded.Activities.LibraryActivity
import com.mimevan.grounded.Activities.QuitGuideActivity
import com.mimevan.grounded.Activities.SettingsActivity
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's five tabs, its drawer and the rating prompt. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Test
    fun tabsAndDrawerOpenTheirScreens() {
        // Seeded before MainActivity is opened, so the screen is set up with a quit date already
        // stored; the format matches the one OnboardingTest parses with SimpleDateFormat.
        PreferencesManager(context).putString("quitDate", "2025-03-01T08:30:00") // as onboarding leaves it
        val main = open(MainActivity::class.java)
        val tabs = main.findViewById<TabLayout>(R.id.tabs_main)
        // Tabs are checked by index 0 to 4; index 2, used below, is the health tab.
        assertEquals(5, tabs.tabCount)
        (0 until 5).forEach { assertNotNull(tabs.getTabAt(it)!!.icon) }
        // The rating stand-in was asked, and counted this launch.
        assertEquals(1, context.getSharedPreferences("app_rating_stand_in", 0).getInt("launches", 0))

        val menu = main.findViewById<NavigationView>(R.id.navView).menu
        // Each item is fired through the menu and its started screen is built with next, which
        // pops that intent, so every pass sees only its own item's intent.
        mapOf(R.id.library to LibraryActivity::class.java, R.id.community to SalesPageActivity::class.java,
            R.id.guide to QuitGuideActivity::class.java, R.id.entryInsights to AnalysisOptionsActivity::class.java,
            R.id.motivation to DailyMotivationActivity::class.java, R.id.settings to SettingsActivity::class.java
        ).forEach { (item, screen) ->
            menu.performIdentifierAction(item, 0)
            assertEquals(screen, next(main).javaClass)
        }
        // For targets outside the app the raw intent is read instead of building an activity: the
        // action runs, the looper drains, and the queued intent is popped.
        fun started(item: Int): Intent = menu.performIdentifierAction(item, 0).let { idle(); shadowOf(main).nextStartedActivity }
        assertEquals("https://calculator.marijuanacentral.com/710/calc-1.php", started(R.id.calculator).dataString)
        // The contact item's intent wraps the mail intent, so it is pulled out of EXTRA_INTENT
        // before its recipients are compared.
        val mail = started(R.id.contact).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("feedback@app-support.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // The health tab sends a free user to the sales page, whose close button returns to the main screen.
        tabs.getTabAt(2)!!.select()
        idle()
        // No purchase was made in this test, so the screen started by selecting the health tab is
        // the sales page.
        val sales = next(main)
        assertEquals(SalesPageActivity::class.java, sales.javaClass)
        // The close button's started intent is read straight away by next, which builds and idles
        // the returned screen.
        sales.findViewById<View>(R.id.cancelBtn).performClick()
        assertEquals(MainActivity::class.java, next(sales).javaClass)
    }
}
