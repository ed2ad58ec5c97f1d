/*
 * Lists earlier daily motivations, each with its type, its text and a readable date.
 * onBindViewHolder builds that date from the stored string. It asks DateHelperObj for the weekday,
 * then splits the string on "-" to get the month and day numbers. Row clicks only write a log
 * line.
 */
package com.mimevan.grounded.Adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimevan.grounded.Classes.DailyMotivationObj
import com.mimevan.grounded.Classes.DateHelperObj
import com.mimevan.grounded.R

class DailyMotivationAdapter(val motivationList: ArrayList<DailyMotivationObj>) : RecyclerView.Adapter<DailyMotivationAdapter.ViewHolder>() {
    /**
     * Shared by every bind call to turn the stored date string into weekday and month names.
     */
    private val dateHelperObj = DateHelperObj()


    // Provides direct access to the daily motivation views
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var motivationalText: TextView = itemView.findViewById(R.id.dailyQuotes)
        var earlierDate: TextView = itemView.findViewById(R.id.earlierDate)
        var motivationType: TextView = itemView.findViewById(R.id.motivationType)

        init {
            itemView.setOnClickListener(this)

        }

        // Only logs, so tapping a row has no other effect.
        override fun onClick(v: View) {
            Log.d("RecyclerView", "CLICK!")
        }
    }


    // Bridges data to a viewholder
    override fun onBindViewHolder(dailyMotivation: ViewHolder, index: Int) {
        dailyMotivation.motivationType.text = motivationList[index].motivationalType
        dailyMotivation.motivationalText.text = motivationList[index].motivationalText

        // get formatted date to be displayed
        val temp = motivationList[index].motivationDate!!
        val day = dateHelperObj.getDayOfWeek(temp)

        // The first part is read as the month and the second as the day. For example, "03-07…"
        // gives month 3 and day 7, because toInt drops the leading zero. A string with fewer than
        // two parts throws IndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        val split = temp.split("-")
        val tmp = dateHelperObj.getShortMonthName(split[0].toInt())
        val tmp2 = split[1].toInt()
        // Joins the parts as weekday, a comma, the month name and the day number.
        val detailedDate = day + ", " + tmp + " " + tmp2

        dailyMotivation.earlierDate.text = detailedDate


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, row: Int): ViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)

        val MotivationalQuotesItem = inflater.inflate(R.layout.daily_quote_item, viewGroup, false)

        return ViewHolder(MotivationalQuotesItem)
    }

    override fun getItemCount(): Int {
        return motivationList.size
    }
}
