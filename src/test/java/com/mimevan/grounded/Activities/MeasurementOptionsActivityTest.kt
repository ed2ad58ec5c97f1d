/*
 * Robolectric test of the measurement settings. It stores gram amounts and one journal entry,
 * switches to ounces and to pounds sterling, and saves. It then checks that the stored per-use,
 * per-day and journal amounts were converted, and that the stats show the new currency symbol.
 */
package com.mimevan.grounded.Activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings › Measurement. */
@RunWith(RobolectricTestRunner::class)
class MeasurementOptionsActivityTest {
    @Test
    fun aUnitChangeConvertsTheStoredGramsAndTheCurrencyShowsOnStats() {
        val prefs = PreferencesManager(context)
        prefs.putString("quitDate", "2025-03-01T08:00:00")
        prefs.gramsPerUsage = 0.2f
        // gramsPerDay is written on its own, so its conversion is checked apart from
        // gramsPerUsage.
        prefs.putFloat("gramsPerDay", 1.0f)
        val db = MyDBHandler(context, null, null, 1)
        // The constructor takes spent before grams: 20 spent and 10 g, which the assertions below
        // read back as pounds and ounces.
        db.addEntry(EntryObj("2025-03-10T09:00:00", 20.0, 10.0, 1, 0, 0.0, "", 1))
        val settings = open(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.measurementBtn).performClick()
        val options = next(settings)
        options.findViewById<ViewGroup>(R.id.optionsGridId).getChildAt(1).performClick() // oz
        options.findViewById<ViewGroup>(R.id.options_container).getChildAt(2).performClick() // GBP - £
        options.findViewById<View>(R.id.saveMeasurementOptionsBtn).performClick()

        assertEquals(1, prefs.getInt("measurement"))
        // 0.2 g / 28.3495 = 0.00705 oz, 1 g = 0.03527 oz and 10 g / 28.3495 = 0.35274 oz, all kept to 3 places.
        assertEquals(listOf(0.007f, 0.035f), listOf(prefs.gramsPerUsage, prefs.getFloat("gramsPerDay")))
        // The entry's grams is rounded the same way, compared with a small tolerance because it is
        // a double.
        assertEquals(0.353, db.getEntries().single().grams, 1e-6)
        assertEquals("GBP - £", prefs.getString("currency"))
        // Back on the main screen, Stats shows the 20 spent in pounds.
        val main = next(options)
        assertEquals("£20.00", main.findViewById<TextView>(R.id.moneySpentTextView).text.toString())
    }
}
