package com.mimevan.grounded.Activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Classes.SymptomObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.Screens.buyPremium
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.fromDrawer
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.StreamIO.RestoreUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val prefs get() = PreferencesManager(context)

    private fun Activity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachRowStartsWhatItNames() {
        prefs.putString("quitDate", "2024-03-07T09:05:00")
        val settings = fromDrawer(R.id.settings)
        assertEquals("Quit Date: 3/7/2024 9:05 AM", settings.findViewById<TextView>(R.id.quitDateTV).text.toString())
        val screens = mapOf(R.id.changeQuitDateBtn to StartDateActivity::class.java, R.id.usageInfoBtn to UsageInfoActivity::class.java,
            R.id.notificationsBtn to NotificationSettingsActivity::class.java, R.id.measurementBtn to MeasurementOptionsActivity::class.java,
            R.id.groundedPlusBtn to SalesPageActivity::class.java, R.id.restoreUser to RestoreUserActivity::class.java)
        val started = screens.mapValues { settings.tap(it.key)!! }
        for ((row, screen) in screens) assertEquals(screen.name, started[row]!!.component!!.className)
        assertTrue(started[R.id.usageInfoBtn]!!.getBooleanExtra("updateUsageInfoOnly", false))
        val mail = settings.tap(R.id.emailBtn)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val share = settings.tap(R.id.shareAppBtn)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.mimevan.grounded"))
        // The cancel link is offered to a Plus user only.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.cancelSubscriptionRow).visibility)
        buyPremium()
        val plus = open(SettingsActivity::class.java)
        assertEquals(View.GONE, plus.findViewById<View>(R.id.groundedPlusRow).visibility)
        assertEquals(Intent.ACTION_VIEW, plus.tap(R.id.cancelSubscriptionBtn)!!.action)
    }

    @Test
    fun restoreFindsNothingWhileUnpaidAndResetReturnsToWelcome() {
        prefs.putString("quitDate", "2024-03-07T09:05:00")
        prefs.putString("dailyMotivations", "[]")
        val entryId = MyDBHandler(context, null, null, 1).addEntry(EntryObj("2024-03-08T10:00:00", 5.0, 0.3, 1, 4, 50.0, "a", 0))
        MyDBHandler(context, null, null, 1).addSymptom(SymptomObj(entryId.toInt(), "{\"aggression\":25}"))
        val settings = open(SettingsActivity::class.java)
        assertNull(settings.tap(R.id.restorePurchase))
        assertFalse(prefs.isPremiumUser())

        settings.tap(R.id.resetBtn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(WelcomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertNull(prefs.getString("quitDate"))
        assertEquals("[]", prefs.getString("dailyMotivations"))
        assertEquals(0, MyDBHandler(context, null, null, 1).getEntries().size)
        // The next user's first entry (id 1 again) has no symptoms of the old one's.
        assertNull(MyDBHandler(context, null, null, 1).getWithdrawalSymptom(entryId.toInt()))
    }
}
