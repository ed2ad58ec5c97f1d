package com.mimevan.grounded.Classes

import android.content.Context
import android.util.AttributeSet
import android.widget.TimePicker

/**
 * The check-in time picker of the notification settings layout. Its hour and minute are the
 * TimePicker's own.
 */
class CustomTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TimePicker(context, attrs)
