/*
 * Turns on uniform text auto-sizing for a TextView through the AndroidX compatibility helper.
 */
package com.mimevan.grounded.Classes

import android.os.Build
import android.util.TypedValue
import android.widget.TextView

import androidx.core.widget.TextViewCompat

class TextViewHelperObj {

    fun autoSizeTextView(textView: TextView, minTextSize: Int, maxTextSize: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Text size ranges from minTextSize to maxTextSize, in dp units, changing in steps of
            // 2.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                minTextSize,
                maxTextSize,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                minTextSize,
                maxTextSize,
                2,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }
    }
}
