/*
 * Robolectric test of the Insights screen reached from the main drawer. It seeds three journal
 * entries and two trigger rows and sets a quit date, then walks from the drawer to the line graph
 * and the trigger pie. The line graph's points are read from its first data set, once as counts
 * and again after switching to intensity. The pie is opened twice: first to show that a free user
 * is sent to the sales page, then after buying premium.
 */
package com.mimevan.grounded.Activities

import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.navigation.NavigationView
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Classes.TriggerObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.Screens.buyPremium
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import com.mimevan.grounded.Screens.open
import com.mimevan.grounded.SetupActivities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drawer › Insights. */
@RunWith(RobolectricTestRunner::class)
class AnalysisOptionsActivityTest {
    @Test
    fun lineGraphOfTheJournalAndPieOfTriggersForPremium() {
        val db = MyDBHandler(context, null, null, 1)
        // The fifth argument is the craving count and the sixth the intensity on a 0 to 100 scale;
        // both March 10 entries fall into one day of the graph.
        val first = db.addEntry(EntryObj("2025-03-10T09:00:00", 0.0, 0.0, 0, 3, 70.0, "", 1))
        db.addEntry(EntryObj("2025-03-10T18:00:00", 0.0, 0.0, 0, 2, 50.0, "", 1))
        val third = db.addEntry(EntryObj("2025-03-11T09:00:00", 0.0, 0.0, 0, 4, 20.0, "", 1))
        // Triggers attach to entries by the id that addEntry returns; the second entry has none,
        // so it counts in the graph but not in the pie.
        db.addTriggerInfo(TriggerObj(first, "{\"Anxious\":1,\"Bored\":1}", "{}", "{}"))
        db.addTriggerInfo(TriggerObj(third, "{\"Anxious\":1}", "{}", "{}"))
        PreferencesManager(context).putString("quitDate", "2025-03-01T08:00:00")
        val main = open(MainActivity::class.java)
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.entryInsights, 0)
        val insights = next(main)

        insights.findViewById<View>(R.id.urgeIntensityBtn).performClick()
        val graph = next(insights)
        val chart = graph.findViewById<LineChart>(R.id.chart)
        // Reads the chart again on each call, so after the intensity switch the same helper sees
        // the redrawn values.
        fun points() = (chart.data.getDataSetByIndex(0) as LineDataSet).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
        // Urges per day: 3 + 2 on 3/10, 4 on 3/11.
        assertEquals(listOf(5f, 4f), points())
        graph.findViewById<View>(R.id.intensityRB).performClick()
        // Mean intensity out of 10: (70 + 50) / 2 / 10 = 6 on 3/10, 20 / 10 = 2 on 3/11.
        assertEquals(listOf(6f, 2f), points())

        // A free user asking for a pie goes to the sales page.
        insights.findViewById<View>(R.id.emotionTriggerBtn).performClick()
        assertEquals(SalesPageActivity::class.java.name, shadowOf(insights).nextStartedActivity.component!!.className)
        buyPremium()
        insights.findViewById<View>(R.id.emotionTriggerBtn).performClick()
        idle()
        // Anxious is in both rows, Bored in one.
        val pie = next(insights).findViewById<PieChart>(R.id.pieChart)
        assertEquals(mapOf("Anxious" to 2f, "Bored" to 1f), pie.data.dataSet.values.associate { it.label to it.y })
    }
}
