/*
 * A collapsible timer card with two grids that are filled separately. updateTimeUnits fills the
 * large expanded grid, and updateSmallTimeUnits fills a compact row shown while collapsed.
 * toggleExpandCollapse, wired to the arrow icon, flips isExpanded and swaps which set of views is
 * visible. Both update methods clear their own container before adding cells, so each call
 * replaces that grid's content. The two grids show the same values only if both are called with
 * the same map.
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
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mimevan.grounded.R

class CustomDynamicTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    private val clockIcon: ImageView
    private val timerTitleTextView: TextView
    private val smallTimeUnitsContainer: GridLayout
    private val expandCollapseIcon: ImageView
    private val timeUnitsContainer: GridLayout
    private val checkInButton: Button

    /**
     * Starts false, so the first tap on the arrow moves to the expanded state.
     */
    private var isExpanded = false

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_dynamic_timer_view, this, true)

        clockIcon = findViewById(R.id.clockIcon)
        timerTitleTextView = findViewById(R.id.timerTitleTextView)
        smallTimeUnitsContainer = findViewById(R.id.smallTimeUnitsContainer)
        expandCollapseIcon = findViewById(R.id.expandCollapseIcon)
        timeUnitsContainer = findViewById(R.id.timeUnitsContainer)
        checkInButton = findViewById(R.id.checkInButton)

        expandCollapseIcon.setOnClickListener {
            toggleExpandCollapse()
        }

        checkInButton.setOnClickListener {
            // Check-in click currently does nothing
        }
    }

    private fun toggleExpandCollapse() {
        // Each visibility is worked out from the new flag rather than toggled on its own. The
        // title, the full grid and the check-in button therefore appear together, and the small
        // row shows exactly when they are hidden.
        isExpanded = !isExpanded
        timerTitleTextView.visibility = if (isExpanded) View.VISIBLE else View.GONE
        timeUnitsContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
        smallTimeUnitsContainer.visibility = if (isExpanded) View.GONE else View.VISIBLE
        checkInButton.visibility = if (isExpanded) View.VISIBLE else View.GONE
        expandCollapseIcon.setImageResource(
            if (isExpanded) R.drawable.ic_drop_up_arrow else R.drawable.ic_drop_down_arrow
        )
    }

    fun updateTimeUnits(timeUnits: Map<String, Long>) {
        // Builds cells the same way as the stats view: a vertical card for each map entry, with
        // the value above the upper-cased unit, added in the map's iteration order.
        timeUnitsContainer.removeAllViews()
        timeUnits.forEach { (unit, value) ->
            val timeUnitLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(12.toPx(context), 8.toPx(context), 12.toPx(context), 8.toPx(context))
                setBackgroundResource(R.drawable.rounded_background)
                gravity = Gravity.CENTER
                val params = GridLayout.LayoutParams().apply {
                    width = GridLayout.LayoutParams.WRAP_CONTENT
                    height = GridLayout.LayoutParams.WRAP_CONTENT
                    // Weight 1 with FILL lets the cells share the grid's spare width evenly.
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
                    setMargins(8.toPx(context), 0, 8.toPx(context), 0)
                }
                layoutParams = params
            }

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
     * The compact variant: each entry becomes a horizontal pill with the value beside the unit,
     * smaller text, narrower margins and a black rather than gray unit label.
     */
    fun updateSmallTimeUnits(timeUnits: Map<String, Long>) {
        smallTimeUnitsContainer.removeAllViews()
        timeUnits.forEach { (unit, value) ->
            val timeUnitLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(12.toPx(context), 6.toPx(context), 12.toPx(context), 6.toPx(context))
                setBackgroundResource(R.drawable.rounded_background)
                gravity = Gravity.CENTER
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(4.toPx(context), 0, 4.toPx(context), 0)
                }
                layoutParams = params
            }

            val tvValue = TextView(context).apply {
                text = value.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setTypeface(null, Typeface.BOLD)
                setTextColor(Color.BLACK)
                maxLines = 1
                gravity = Gravity.CENTER_VERTICAL
            }

            val tvUnit = TextView(context).apply {
                text = unit.uppercase()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setTypeface(null, Typeface.NORMAL)
                setTextColor(Color.BLACK)
                maxLines = 1
                gravity = Gravity.CENTER_VERTICAL
            }

            timeUnitLayout.addView(tvValue)
            timeUnitLayout.addView(tvUnit)
            smallTimeUnitsContainer.addView(timeUnitLayout)
        }
    }

    /**
     * The same dp-to-pixel conversion as the stats view; 4 at density 2.75 gives 11.
     */
    fun Int.toPx(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()
}
