/*
 * Draws a line chart of smoking-urge entries from the local database, one point per calendar day,
 * either as a count of urges or as the average intensity. On creation the activity inflates its
 * binding, logs a screen-view analytics event and draws the count chart; the radio group then
 * redraws the chart on each selection change. Both chart builders read rows through getEntries,
 * turn each stored date into a day label with parseDateWithSanityCheck, and fill the same chart
 * instance, so whichever ran last owns the chart.
 */
package com.mimevan.grounded.Activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.databinding.ActivityLineGraphBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LineGraphActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLineGraphBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLineGraphBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_LineGraphActivity", null)
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.apply {
            this.title = ""
            this.setDisplayHomeAsUpEnabled(true)
        }

        binding.chart.setVisibleXRange(10F, 12F)
        // The count chart is drawn on start; afterwards only the listener below redraws it, and
        // any checked id other than the two known buttons leaves the chart unchanged.
        cravingCountLineGraph()
        binding.graphOptions.setOnCheckedChangeListener{group, _ ->
                when (group.checkedRadioButtonId){
                    binding.urgeCountRB.id -> cravingCountLineGraph()
                    binding.intensityRB.id -> intensityCountLineGraph()
                }

        }
    }
    /**
     * Builds one point per day whose y is the mean of that day's intensities scaled down by 10,
     * using the same grouping and chart setup as cravingCountLineGraph.
     */
    private fun intensityCountLineGraph(){
        binding.chart.invalidate()
        binding.chart.clear()
        binding.chart.setTouchEnabled(true)
        binding.chart.setPinchZoom(true)
        val values = ArrayList<Entry>()
        val dates =  ArrayList<String>()
        // number of entries averaged into each day so far
        val entryCounts = ArrayList<Int>()
        // X values are consecutive positions 0, 1, 2… in first-seen order of days, not real day
        // gaps; they index into dates, the list passed to DateAxisValueFormatter.
        var dayCount = 0.0f
        getEntries().forEach {
            // The !! operators throw on a null row or a null date; rows whose date fails every
            // format are skipped.
            val date = parseDateWithSanityCheck(it!!.date!!.toString())
            if (date != null) {
                // The label omits the year, so entries from the same month and day in different
                // years share one point.
                val dateStringWithoutYear =
                    SimpleDateFormat("M/dd").format(date)
                val intensity = it.intensity.div(10.0f).toFloat()
                if (dates.contains(dateStringWithoutYear)){
                    val dayIndex = dates.indexOf(dateStringWithoutYear)
                    entryCounts[dayIndex] = entryCounts[dayIndex] + 1
                    // Incremental mean: with raw intensities 60 then 80 the point starts at 6.0,
                    // then becomes 6 + (8 − 6) / 2 = 7.0, without storing a running sum.
                    values[dayIndex].y = values[dayIndex].y + (intensity - values[dayIndex].y) / entryCounts[dayIndex]
                } else {
                    dates.add(dateStringWithoutYear)
                    entryCounts.add(1)
                    values.add(Entry(dayCount, intensity))
                    dayCount++
                }
            }
        }
        val xAxis = binding.chart.getXAxis()
        xAxis.setValueFormatter(DateAxisValueFormatter(dates))
        xAxis.setGranularityEnabled(true)
        // Reuses the chart's first data set when one is present, otherwise builds and styles a new
        // one.
        if (binding.chart.getData() != null &&
            binding.chart.getData().getDataSetCount() > 0) {
            val set1 = binding.chart.getData().getDataSetByIndex(0)
            (set1 as LineDataSet).setValues(values)
            binding.chart.getData().notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            val set1: LineDataSet
            set1 = LineDataSet(
                values,
                "Avg. Intensity of Urges per Day Out of 10"
            )
            set1.setDrawIcons(false)
            set1.enableDashedLine(10f, 5f, 0f)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setColor(Color.BLUE)
            set1.setCircleColor(Color.BLUE)
            set1.setLineWidth(1f)
            set1.setCircleRadius(3f)
            set1.setDrawCircleHole(false)
            set1.setValueTextSize(9f)
            set1.setDrawFilled(true)
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15.0f)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)
            binding.chart.setData(data)
        }

    }
    /**
     * Builds one point per day whose y is the sum of the cravings field of every entry on that
     * day.
     */
    private fun cravingCountLineGraph(){
        binding.chart.invalidate()
        binding.chart.clear()
        binding.chart.setTouchEnabled(true)
        binding.chart.setPinchZoom(true)
        binding.chart.description.isEnabled = false
        val values = ArrayList<Entry>()
        val dates =  ArrayList<String>()
        var dayCount = 0.0f
        getEntries().forEach {
            val date = parseDateWithSanityCheck(it!!.date!!.toString())
            if (date != null) {
                val dateStringWithoutYear =
                    SimpleDateFormat("M/dd").format(date)
                if (dates.contains(dateStringWithoutYear)){
                    val dayIndex = dates.indexOf(dateStringWithoutYear)
                    // Adds to the existing point, so three entries with 1, 2 and 0 cravings give 3
                    // for that day.
                    values[dayIndex].y = (values[dayIndex].y + it.cravings)
                } else {
                    dates.add(dateStringWithoutYear)
                    values.add(Entry(dayCount, it.cravings.toFloat()))
                    dayCount++
                }
            }
        }
        val xAxis = binding.chart.getXAxis()
        xAxis.setValueFormatter(DateAxisValueFormatter(dates))
        xAxis.setGranularityEnabled(true)
        if (binding.chart.getData() != null &&
            binding.chart.getData().getDataSetCount() > 0) {
            val set1 = binding.chart.getData().getDataSetByIndex(0)
            (set1 as LineDataSet).setValues(values)
            binding.chart.getData().notifyDataChanged()
            binding.chart.notifyDataSetChanged()
        } else {
            val set1: LineDataSet
            set1 = LineDataSet(
                values,
                "Urges to Smoke Count"
            )
            set1.setDrawIcons(false)
            set1.enableDashedLine(10f, 5f, 0f)
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.setColor(Color.BLUE)
            set1.setCircleColor(Color.BLUE)
            set1.setLineWidth(1f)
            set1.setCircleRadius(3f)
            set1.setDrawCircleHole(false)
            set1.setValueTextSize(9f)
            set1.setDrawFilled(true)
            set1.setFormLineWidth(1f)
            set1.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            set1.setFormSize(15.0f)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1)
            val data = LineData(dataSets)
            binding.chart.setData(data)
        }

    }
    @SuppressLint("SimpleDateFormat")
    fun parseDateWithSanityCheck(dateString: String): Date? {
        // Order matters: SimpleDateFormat is lenient by default and may parse only a prefix of the
        // text, so an earlier pattern can yield a wrong date before a later one is tried.
        val formats = listOf(
            SimpleDateFormat("MM-dd-yyyy'T'HH:mm:ss"),
            SimpleDateFormat("M-d-yyyy h:mm a"),
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"),
            SimpleDateFormat("MM-dd-yyyy"),
            SimpleDateFormat("M-d-yyyy")
        )

        for (format in formats) {
            try {
                val date = format.parse(dateString)
                if (date != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    val year = calendar.get(Calendar.YEAR)
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    // A format that misreads the string tends to produce a far-off year; rejecting
                    // it moves on to the next format instead of returning that date.
                    if (year in 1901..currentYear) {
                        return date // valid
                    }
                }
            } catch (_: Exception) {
            }
        }

        return null
    }
    //retrieve list of graph entries from the database
    private fun getEntries() : ArrayList<EntryObj> {
        // A new handler is created on every call, so each chart redraw queries the database again.
        val db = MyDBHandler(this, null,null, 1)
        val rows = db.getGraphEntries()
        if (rows.count() == 0){
            return ArrayList()
        }
        return rows
    }
    // make the back button act as if the actual phone back button was pressed(backPressed function applies here)
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
