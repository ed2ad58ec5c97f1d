/*
 * Turns chart axis positions into text labels by using the value as an index into mValues. Both
 * overrides share the same logic: a negative or too-large index gives an empty label.
 */
package com.mimevan.grounded.Activities

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class DateAxisValueFormatter(private val mValues: ArrayList<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        var returnString = ""
        // toInt truncates toward zero, so 2.7 reads mValues[2] and -0.5 becomes 0, which passes
        // the check.
        val intValue = value.toInt()
        if (intValue >= 0) {
            if (mValues.size > intValue) {
                returnString = mValues[intValue]
            }
        }
        return returnString
    }

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        var returnString = ""
        val intValue = value.toInt()
        if (intValue >= 0) {
            if (mValues.size > intValue) {
                returnString = mValues[intValue]
            }
        }
        return returnString
    }

}
