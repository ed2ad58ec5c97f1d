/*
 * Rebuilds a grid of stat cells from a map of unit names to counts. It adds one cell per entry, in
 * the map's iteration order. Each cell shows the number large and bold above the upper-cased unit
 * name. Each update clears the grid first, so the map passed in replaces all earlier cells.
 */
package com.mimevan.grounded.CustomViews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.mimevan.grounded.R

class CustomDynamicStatsTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    private val timeUnitsContainer: GridLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_dynamic_stats_timer_view, this, true)

        timeUnitsContainer = findViewById(R.id.statsTimeUnitsContainer)
    }

    fun updateTimeUnits(timeUnits: Map<String, Long>) {
        timeUnitsContainer.removeAllViews()
        timeUnits.forEach { (unit, value) ->
            val timeUnitLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(12.toPx(context), 8.toPx(context), 12.toPx(context), 8.toPx(context))
                setBackgroundResource(R.drawable.rounded_background)
                gravity = Gravity.CENTER
                // An UNDEFINED column start lets the grid choose each cell's column, and FILL with
                // weight 1 shares spare width equally between the cells.
                val params = GridLayout.LayoutParams().apply {
                    width = GridLayout.LayoutParams.WRAP_CONTENT
                    height = GridLayout.LayoutParams.WRAP_CONTENT
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
                    setMargins(8.toPx(context), 0, 8.toPx(context), 0)
                }
                layoutParams = params
            }

            // Long values stay on one line and are cut with an ellipsis at the end rather than
            // wrapping.
            val tvValue = TextView(context).apply {
                text = value.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                setTypeface(null, Typeface.BOLD)
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
                isSingleLine = true
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }

            val tvUnit = TextView(context).apply {
                text = unit.uppercase()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTypeface(null, Typeface.NORMAL)
                setTextColor(Color.GRAY)
                gravity = Gravity.CENTER
                isSingleLine = true
            }

            timeUnitLayout.addView(tvValue)
            timeUnitLayout.addView(tvUnit)
            timeUnitsContainer.addView(timeUnitLayout)
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating, so 12 at density
     * 1.5 gives 18 and 3 at density 1.5 gives 4.
     */
    fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
}
