package com.mimevan.grounded.Classes

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Names for the dates of the daily motivations. Months are numbered 1 to 12, and dates are kept as
 * "M-d-yyyy" with no leading zeros.
 */
class DateHelperObj {
    private val monthNames = listOf("January", "February", "March", "April", "May", "June", "July",
        "August", "September", "October", "November", "December")

    fun getMonthName(month: Int): String {
        return monthNames[month - 1]
    }

    fun getShortMonthName(month: Int): String {
        return monthNames[month - 1].substring(0, 3)
    }

    /**
     * The English day name of a "M-d-yyyy" date; e.g. "3-7-2024" gives "Thursday".
     */
    fun getDayOfWeek(date: String): String {
        val parsedDate = SimpleDateFormat("M-d-yyyy", Locale.ENGLISH).parse(date)!!
        return SimpleDateFormat("EEEE", Locale.ENGLISH).format(parsedDate)
    }
}
