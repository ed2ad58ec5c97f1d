/*
 * Builds a titled grid of option buttons from a list, shows one highlighted choice and an optional
 * info line for it. setup fills the title, column count and info button, stores the selection
 * callback, then rebuilds every button; each button's click goes through setSelectedIndex, which
 * records the index, runs the callback, restyles all buttons and shows or hides infoTextView.
 * setup must run before any option exists, and running it again replaces the buttons and the
 * callback.
 */
package com.mimevan.grounded.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mimevan.grounded.R

class CustomSegmentedControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView
    private val optionsGrid: GridLayout
    private val infoButton: ImageButton
    private val infoTextView: TextView
    /**
     * Set only by a tap or by initialSelectedIndex. It stays null until one happens, and a later setup
     * call keeps the old value unless initialSelectedIndex is given.
     */
    private var selectedIndex: Int? = null
        private set

    fun getSelectedIndex(): Int? = selectedIndex
    /**
     * Replaced on every setup call and run only from setSelectedIndex, with the chosen index.
     */
    private var onOptionSelected: ((Int) -> Unit)? = null

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.custom_segmented_control_view, this, true)
        orientation = VERTICAL

        titleTextView = findViewById(R.id.titleTextViewId)
        optionsGrid = findViewById(R.id.optionsGridId)
        infoButton = findViewById(R.id.infoButton)
        infoTextView = findViewById(R.id.infoTextViewId)
    }

    fun setup(
        title: String,
        options: List<String>,
        infoText: List<String?>,
        columns: Int,
        isReversible: Boolean,
        onInfoClicked: () -> Unit,
        onSelectionChanged: (Int) -> Unit,
        initialSelectedIndex: Int? = null
    ) {

        titleTextView.text = title
        // Buttons fill the grid row by row, so five options with columns = 2 give three rows, the
        // last holding one button.
        optionsGrid.columnCount = columns
        infoButton.apply {
            // The info button's click runs only onInfoClicked; it does not touch infoTextView,
            // which only a selection changes.
            visibility = if (isReversible) VISIBLE else GONE
            setOnClickListener { onInfoClicked() }
        }

        this.onOptionSelected = onSelectionChanged // Store the callback

        // Clearing first keeps repeated setup calls from stacking buttons, and it keeps child
        // position equal to option index, which setSelectedIndex relies on.
        optionsGrid.removeAllViews()
        options.forEachIndexed { index, option ->
            val button = createOptionButton(option)
            // Each listener holds the infoText list from this setup call, matched to options by
            // index.
            button.setOnClickListener { setSelectedIndex(index, infoText) }
            optionsGrid.addView(button)
        }

        // An out-of-range initialSelectedIndex still sets selectedIndex and fires the callback, but it
        // highlights no button and hides the info text.
        initialSelectedIndex?.let {
            setSelectedIndex(it, infoText)
        }
    }


    private fun createOptionButton(option: String): Button {
        val button = Button(context).apply {
            layoutParams = GridLayout.LayoutParams().apply {
                // A width of 0 together with the column weight of 1f makes the columns share the
                // grid width equally.
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED)
                // Margins and padding are plain pixel values, not scaled for screen density.
                setMargins(8, 8, 8, 8)
            }
            text = option
            isAllCaps = false
            setBackgroundResource(R.drawable.button_unselected_background)
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
            setPadding(16, 16, 16, 16)

        }

        return button
    }

    private fun setSelectedIndex(index: Int, infoText: List<String?>) {
        selectedIndex = index
        // The callback runs before the buttons are restyled, and it runs again when the already
        // selected button is tapped.
        onOptionSelected?.invoke(index)

        // Update button states
        for (i in 0 until optionsGrid.childCount) {
            // The cast holds because setup adds only Buttons to optionsGrid.
            val button = optionsGrid.getChildAt(i) as Button
            if (i == index) {
                button.setBackgroundResource(R.drawable.button_selected_background)
                button.setTextColor(ContextCompat.getColor(context, android.R.color.black))
            } else {
                button.setBackgroundResource(R.drawable.button_unselected_background)
                button.setTextColor(ContextCompat.getColor(context, android.R.color.black))
            }
        }

        // Update info text with a simple null and empty check
        val newText = infoText.getOrNull(index)
        if (newText.isNullOrEmpty()) {
            infoTextView.visibility = View.GONE
        } else {
            infoTextView.text = newText
            infoTextView.visibility = View.VISIBLE
        }
    }


}
