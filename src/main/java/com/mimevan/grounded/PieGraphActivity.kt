/*
 * Draws a pie chart of stored trigger counts for one trigger type. onCreate maps the triggerType
 * extra to a database type key and a centre question. setupPieChart then loads a name-to-count map
 * through MyDBHandler and turns each pair into a slice. It colours the slices in order from
 * PIE_CHART_COLORS and shows their values as white percentages with an entry animation.
 */
package com.mimevan.grounded

import android.graphics.Color
import android.os.Bundle
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Database.MyDBHandler
import androidx.appcompat.app.AppCompatActivity

class PieGraphActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pie_graph)
        // Log screen view
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_PieGraphActivity", null)

        val actionbar = supportActionBar!!
        actionbar.title = ""
        actionbar.setDisplayHomeAsUpEnabled(true)

        val triggerType = intent.getStringExtra("triggerType")

        // These keys match the extras sent by AnalysisOptionsActivity; a missing, null or
        // unrecognised extra falls back to the emotion chart.
        when (triggerType) {
            "emotion" -> setupPieChart("emotion", "How are you feeling?")
            "people" -> setupPieChart("people", "Who are you with?")
            "coping_mechanism" -> setupPieChart("coping_mechanism", "How do you cope?")
            else -> setupPieChart("emotion", "How are you feeling?") // Default to emotion if something goes wrong
        }
    }

    private fun getTriggerData(triggerType: String): Map<String, Int>? {
        // A new handler is created on each call and passed version 1.
        val db = MyDBHandler(this, null, null,1)
        return db.getEmotionTriggers(triggerType) // get triggers of the given type
    }

    private fun setupPieChart(triggerType: String, centerText: String) {
        val pieChart = findViewById<PieChart>(R.id.pieChart)
        val entries = ArrayList<PieEntry>()
        val triggerData = getTriggerData(triggerType)

        // A null map leaves the entry list empty, so the chart is built with no slices.
        if (triggerData != null) {
            // Slices follow the map's iteration order; each count becomes the slice size and its
            // key becomes the slice label.
            for (entry in triggerData) {
                entries.add(PieEntry(entry.value.toFloat(), entry.key))
            }
        }

        val dataSet = PieDataSet(entries, "")
        val data = PieData(dataSet)

        // Once percent values are enabled below, the chart turns each value into its share of the
        // total, and this formatter appends a percent sign; for example, counts of 3 and 1 show as
        // 75 and 25 percent.
        data.setValueFormatter(PercentFormatter(pieChart))
        data.setValueTextSize(15f)
        data.setValueTextColor(Color.WHITE)
        pieChart.data = data

        val colorsArrayList = ArrayList<Int>()

        for (color in PIE_CHART_COLORS) {
            colorsArrayList.add(color)
        }

        // Colours are assigned by slice position, so the first slice takes the first colour; with
        // more than 28 slices the library starts again from the top of the list.
        dataSet.colors = colorsArrayList
        // Both axes animate over 2000 milliseconds.
        pieChart.animateXY(2000, 2000)

        // hide description and legend
        pieChart.description.isEnabled = false
        // With the legend hidden, the slice labels on the chart are the only place the trigger
        // names appear.
        pieChart.legend.isEnabled = false

        // show percentage
        pieChart.setUsePercentValues(true)

        // set center text
        pieChart.centerText = centerText
    }

    override fun onSupportNavigateUp(): Boolean {
        //To give the same effect as closing the activity when the arrow in the actionbar is clicked as pressing the back button
        onBackPressed()
        return true
    }

}

    /**
     * Package-wide list of 28 slice colours, mixing Color.rgb values with hex strings parsed by
     * ColorTemplate.rgb; its order decides which slice gets which colour.
     */
    val PIE_CHART_COLORS = intArrayOf(
        Color.rgb(217, 80, 138),
        Color.rgb(64, 89, 128),
        Color.rgb(193, 37, 82),
        Color.rgb(192, 255, 140),
        ColorTemplate.rgb("#2ecc71"),
        Color.rgb(148, 212, 212),
        Color.rgb(254, 149, 7),
        Color.rgb(149, 165, 124),
        Color.rgb(255, 102, 0),
        Color.rgb(255, 247, 140),
        Color.rgb(136, 180, 187),
        Color.rgb(254, 247, 120),
        Color.rgb(217, 184, 162),
        Color.rgb(245, 199, 0),
        Color.rgb(255, 208, 140),
        ColorTemplate.rgb("#f1c40f"),
        Color.rgb(118, 174, 175),
        Color.rgb(106, 167, 134),
        Color.rgb(191, 134, 134),
        Color.rgb(106, 150, 31),
        Color.rgb(140, 234, 255),
        ColorTemplate.rgb("#e74c3c"),
        Color.rgb(42, 109, 130),
        Color.rgb(53, 194, 209),
        Color.rgb(179, 48, 80),
        Color.rgb(179, 100, 53),
        Color.rgb(255, 140, 157),
        ColorTemplate.rgb("#3498db")
    );
