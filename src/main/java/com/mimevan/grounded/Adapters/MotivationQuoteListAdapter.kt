/*
 * Shows motivational quotes as cards in a RecyclerView. Each quote's text takes the gravity passed
 * to the constructor, and card background colors cycle through four color resources by list
 * position. Tapping a card only writes a log line.
 */
package com.mimevan.grounded.Adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mimevan.grounded.Classes.MotivationalQuote
import com.mimevan.grounded.R

import java.util.ArrayList

class MotivationQuoteListAdapter(
    val userList: ArrayList<MotivationalQuote>,
    val gravity: Int
) : RecyclerView.Adapter<MotivationQuoteListAdapter.ViewHolder>() {

    // List of colors for each card
    private val colors = listOf(
        R.color.blue5783DB,
        R.color.green20DA1C,
        R.color.yellowE9AA31,
        R.color.purple9148B2
    )

    override fun onCreateViewHolder(viewGroup: ViewGroup, row: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.quote_pack_list_item_row_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(motivationPack: ViewHolder, index: Int) {
        motivationPack.quote.text = userList[index].quote
        motivationPack.quote.gravity = gravity

        // Assign color based on index
        val colorIndex = index % colors.size // Loop through colors
        val colorResId = colors[colorIndex]
        val color = ContextCompat.getColor(motivationPack.itemView.context, colorResId)

        // Set the CardView's background color
        val cardView = motivationPack.itemView.findViewById<CardView>(R.id.quoteCardView)
        // The color is set on every bind because recycled cards would otherwise keep the previous
        // position's color.
        cardView.setCardBackgroundColor(color)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var quote: TextView = itemView.findViewById(R.id.packQuote)

        init {
            itemView.setOnClickListener(this)
        }


        override fun onClick(v: View) {
            Log.d("RecyclerView", "CLICK!")

            val context = itemView.context
        }
    }
}
