/*
 * Robolectric test of the daily motivation screens. With one earlier quote stored as JSON, opening
 * the screen from the drawer draws today's quote and puts it first in the history, which history()
 * reads back with Gson. It then checks that a second open on the same day adds nothing. In the
 * packs list, a locked row sends a free user to the sales page, while an open row shows one row
 * per tip in the constants.
 */
package com.mimevan.grounded.Activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimevan.grounded.Classes.DailyMotivationObj
import com.mimevan.grounded.Constants.GroundedConstants
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.fromDrawer
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MotivationTest {
    private fun history(): List<DailyMotivationObj> = Gson().fromJson(
        PreferencesManager(context).getString("dailyMotivations"), object : TypeToken<ArrayList<DailyMotivationObj>>() {}.type)

    @Test
    fun quoteOfTheDayIsKeptInHistoryAndPacksOpenOrSendToSales() {
        val prefs = PreferencesManager(context)
        prefs.putString("quitDate", "2024-03-01T09:00:00")
        // Dates are month-day-year with no leading zeros, the same form that is built for today
        // below.
        prefs.putString("dailyMotivations", Gson().toJson(listOf(DailyMotivationObj("Earlier quote", "Tip", "3-7-2024"))))

        val motivation = fromDrawer(R.id.motivation)
        val c = Calendar.getInstance()
        // Calendar months start at zero, hence the plus one.
        val today = "${c.get(Calendar.MONTH) + 1}-${c.get(Calendar.DAY_OF_MONTH)}-${c.get(Calendar.YEAR)}"
        // The newest quote, today's, is at index 0.
        val quote = history()[0]
        assertEquals(listOf(today, "3-7-2024"), history().map { it.motivationDate })
        assertEquals(quote.motivationalText, motivation.findViewById<TextView>(R.id.quoteOfTheDay).text.toString())
        // The list shows the earlier days only; 7 March 2024 was a Thursday.
        val list = motivation.findViewById<RecyclerView>(R.id.recyclerViewDailyMotivation)
        // One row, because today's quote is shown at the top of the screen and not in the list.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Thursday, Mar 7", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.earlierDate).text.toString())
        // Opened again the same day, no second quote is drawn.
        open(DailyMotivationActivity::class.java)
        assertEquals(2, history().size)

        // Opens the packs screen through its menu item.
        shadowOf(motivation).clickMenuItem(R.id.navigation_daily_motivation)
        val packs = next(motivation)
        val rows = packs.findViewById<RecyclerView>(R.id.recyclerViewMotivation)
        // Row 2, "Motivated to Quit", is locked for a free user.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(SalesPageActivity::class.java.name, shadowOf(packs).nextStartedActivity.component!!.className)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val quotes = next(packs)
        assertEquals("Tips to Quit", quotes.intent.getStringExtra("selectedPack"))
        // The first pack shows one row for each tip in the constants.
        assertEquals(GroundedConstants().tips.size, quotes.findViewById<RecyclerView>(R.id.recyclerViewPackQuote).adapter!!.itemCount)
    }
}
