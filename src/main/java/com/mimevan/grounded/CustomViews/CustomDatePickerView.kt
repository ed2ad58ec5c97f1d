/*
 * A labeled row that opens a date or a time dialog when tapped and shows the chosen value. setup
 * sets the title, the mode, the icon and an optional info button, and seeds one shared Calendar.
 * The dialogs, the setInitial methods and the getters all read or write that same Calendar, and
 * each change goes through updateDisplay to refresh the label. The mode is DATE until setup says
 * otherwise.
 */
package com.mimevan.grounded.CustomViews

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mimevan.grounded.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CustomDatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTextView: TextView
    private val selectedDateTextView: TextView
    private val infoButton: ImageButton
    /**
     * The only store of the value; each dialog writes just the fields it picks, so a date pick
     * keeps the time of day and a time pick keeps the date.
     */
    private var calendar: Calendar = Calendar.getInstance()
    private var pickerType: PickerType = PickerType.DATE

    enum class PickerType {
        DATE, TIME
    }

    /**
     * The label patterns follow the device locale, but the two formatters below use Locale.US with
     * fixed patterns. A 2:05 PM value therefore shows as "2:05 PM" on screen, while
     * getFormattedTime returns "14:05" followed by the seconds the Calendar holds.
     */
    private val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.US)

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_date_picker_view, this, true)

        titleTextView = findViewById(R.id.titleTextView)
        selectedDateTextView = findViewById(R.id.selectedDateTextView)
        infoButton = findViewById(R.id.infoButton)

        // Setup picker
        val buttonContainer = findViewById<LinearLayout>(R.id.buttonContainer)
        // The mode is read at tap time, so a later setup call with another type changes the dialog
        // without registering the listener again.
        buttonContainer.setOnClickListener {
            when (pickerType) {
                PickerType.DATE -> showDatePicker()
                PickerType.TIME -> showTimePicker()
            }
        }
    }

    fun setup(
        title: String,
        pickerType: PickerType,
        showInfoButton: Boolean = false,
        infoButtonAction: (() -> Unit)? = null,
        initialDate: Calendar? = null
    ) {
        titleTextView.text = title
        this.pickerType = pickerType
        // Only the instant is copied from initialDate, so later edits to the caller's Calendar do
        // not reach this view; with null the Calendar is replaced by one set to the current
        // moment.
        initialDate?.let { calendar.time = it.time } ?: run {
            calendar = Calendar.getInstance()
        }
        if (pickerType == PickerType.TIME) { // Change icon for time picker if necessary
            findViewById<ImageView>(R.id.calendarIcon).setImageResource(R.drawable.ic_picker_clock)
        } else {
            findViewById<ImageView>(R.id.calendarIcon).setImageResource(R.drawable.ic_picker_calendar)
        }

        // The info button is shown only when the flag is true and an action is given; otherwise it
        // is removed from the layout.
        if (showInfoButton && infoButtonAction != null) {
            infoButton.visibility = VISIBLE
            infoButton.setOnClickListener { infoButtonAction() }
        } else {
            infoButton.visibility = GONE
        }
        // Display the current date or time as default in the label
        updateDisplay()
    }

    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, month, day ->
                calendar.set(Calendar.YEAR, year)
                // The dialog gives the month 0-based, the same as Calendar.MONTH, so it is stored
                // with no offset.
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                updateDisplay()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    private fun showTimePicker() {
        // The final false puts the dialog on a 12-hour clock, but the hour it returns is 0 to 23
        // and goes into HOUR_OF_DAY, so 2 PM is stored as 14.
        val timePickerDialog = TimePickerDialog(
            context,
            R.style.SpinnerTimePickerDialog,
            { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                updateDisplay()
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        )
        timePickerDialog.show()
    }

    private fun updateDisplay() {
        val text = when (pickerType) {
            PickerType.DATE -> dateFormat.format(calendar.time)
            PickerType.TIME -> timeFormat.format(calendar.time)
        }
        selectedDateTextView.text = text
        selectedDateTextView.setTextColor(ContextCompat.getColor(context, android.R.color.black))
    }

    // Methods for setting initial date and time
    fun setInitialDate(year: Int, month: Int, day: Int) {
        // The month is 0-based like Calendar.MONTH, so 0 means January; the label is redrawn at
        // once.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        updateDisplay()
    }

    fun setInitialTime(hour: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        updateDisplay()
    }

    fun getFormattedDate(): String {
        return dateFormatter.format(calendar.time)
    }

    fun getFormattedTime(): String {
        return timeFormatter.format(calendar.time)
    }

    /**
     * Returns the live Calendar, not a copy, so any change the caller makes alters what this view
     * holds and formats.
     */
    fun getSelectedDate(): Calendar {
        return calendar
    }
}
