/*
 * Offers a header button that opens and closes a scrollable list of radio-style option buttons.
 * setOptions rebuilds the list and wires each option's click to the callback and to the on/off
 * icons. setInitialSelection finds a value among the stored options and replays that option's
 * click. toggleDropdown, bound to the header button, flips the list's visibility and swaps the
 * arrow icon. setOptions must run before setInitialSelection, because setInitialSelection looks up
 * only the options that setOptions stored.
 */
package com.mimevan.grounded.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.mimevan.grounded.R

class DropdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val button: Button
    private val optionsContainer: LinearLayout
    private val scrollView: NestedScrollView

    private var onOptionSelected: ((String) -> Unit)? = null
    private var selectedOptionValue: String? = null
    /**
     * Kept in the same order as the child buttons, so an index found here also locates the
     * matching button.
     */
    private var options: List<String> = emptyList()


val selectedOption : String? get() = selectedOptionValue

    init {
        LayoutInflater.from(context).inflate(R.layout.dropdown_view, this, true)

        orientation = VERTICAL
        button = findViewById(R.id.dropdown_button)
        optionsContainer = findViewById(R.id.options_container)
        scrollView = findViewById(R.id.scroll_view)
        // The list starts open, and the first header tap closes it.
        scrollView.visibility = View.VISIBLE

        button.setOnClickListener { toggleDropdown() }

    }

    private fun toggleDropdown() {
        val scrollView = findViewById<NestedScrollView>(R.id.scroll_view)
        val button = findViewById<Button>(R.id.dropdown_button)
        if (scrollView.visibility == View.VISIBLE) {
            scrollView.visibility = View.GONE
        } else {
            scrollView.visibility = View.VISIBLE
        }

        // The arrow follows the new state: an up arrow when the list is open and a down arrow when
        // it is closed.
        if (scrollView.visibility == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_drop_up_arrow),
                null
            )

        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_drop_down_arrow),
                null
            )
        }

    }

    fun setOptions(options: Array<String>, onOptionSelected: (String) -> Unit) {
        // Copied for setInitialSelection, which needs indexOf to locate a value among the options.
        this.options = options.toList() // Store options

        this.onOptionSelected = onOptionSelected

        optionsContainer.removeAllViews()

        // This local variable is shared by every click closure made in this call, so it tracks the
        // last tapped button until setOptions runs again.
        var selectedOption: Button? = null
        // A new option set drops any earlier choice, so selectedOption reads null until an option
        // is tapped.
        selectedOptionValue = null

        options.forEach { optionText ->
            val optionButton = LayoutInflater.from(context)
                .inflate(R.layout.dropdown_option_item, optionsContainer, false) as Button

            optionButton.text = optionText
            optionButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_off),
                null
            )


            optionButton.setOnClickListener {
                // The callback runs before the stored value and the icons are updated.
                onOptionSelected(optionText)
                selectedOptionValue = optionText

                // Deselect previously selected option
                selectedOption?.let {
                    it.isSelected = false
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_radio_button_off),
                        null
                    )
                }

                // Select the current option
                optionButton.isSelected = true
                optionButton.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_radio_button_on),
                    null
                )

                selectedOption = optionButton

            }

            optionsContainer.addView(optionButton)
        }
    }

    fun setTitle(title: String) {
        button.text = title
    }

    fun setInitialSelection(initialValue: String) {
        // indexOf returns the first match, so duplicate option texts resolve to the first one, and
        // before setOptions the list is empty and nothing happens.
        val index = options.indexOf(initialValue)
        if (index != -1) {
            val selectedButton = optionsContainer.getChildAt(index) as Button
            // performClick runs the full click path, including the caller's callback.
            selectedButton.performClick()
            // Posting defers the scroll until after layout, when top holds the button's measured
            // position.
            scrollView.post{
                scrollView.scrollTo(0, selectedButton.top)
            }
        }
    }
}
