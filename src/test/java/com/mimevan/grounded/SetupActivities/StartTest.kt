package com.mimevan.grounded.SetupActivities

import com.mimevan.grounded.Activities.WelcomeActivity
import com.mimevan.grounded.Managers.AppConfigManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher opens Welcome on a first run and Main once onboarding is done. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstRunWelcomesLaterRunsOpenMainAndTheAppSyncsAtStart() {
        assertEquals(WelcomeActivity::class.java, next(open(AppLauncherActivity::class.java)).javaClass)
        val prefs = PreferencesManager(context)
        prefs.putBoolean("firstTimeLogin", false) // what the end of onboarding stores (OnboardingTest)
        assertEquals(MainActivity::class.java, next(open(AppLauncherActivity::class.java)).javaClass)

        // MainApplication's config fetch reached the config server (OkHttp answers on its own thread).
        val until = System.currentTimeMillis() + 10_000
        while (AppConfigManager.shared.timeSinceLastFetch() == null && System.currentTimeMillis() < until) Thread.sleep(50)
        assertNotNull(AppConfigManager.shared.timeSinceLastFetch())

        // A premium flag left by a lapsed subscription is revoked at the next start: the store holds none.
        prefs.grantPremiumAccess()
        context.onCreate()
        assertFalse(prefs.isPremiumUser())
    }
}
