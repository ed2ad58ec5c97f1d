/*
 * Shows achievements in a RecyclerView grid where header rows and trophy rows share one list.
 * getItemViewType reads each entry's isHeader flag, and onCreateViewHolder uses that type to
 * choose the layout and holder class. onBindViewHolder then dispatches on the holder's class.
 * Trophy holders size their icon from the screen width and the column count, dim unearned
 * trophies, and pass only earned ones to the click callback.
 */
package com.mimevan.grounded.Adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mimevan.grounded.Classes.Achievement
import com.mimevan.grounded.R

class AchievementsAdapter(private val achievements: List<Achievement>, private val onItemClicked: (Achievement) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values only need to differ from each other, because they are compared with viewType in
     * onCreateViewHolder.
     */
    private val TYPE_ITEM = 1
    private var TYPE_HEADER = 0

    override fun getItemViewType(position: Int): Int {
        return if (achievements[position].isHeader) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val view = inflater.inflate(R.layout.item_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_achievement, parent, false)
            ItemViewHolder(view, onItemClicked)
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, so each entry binds with the
     * holder created for its type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(achievements[position])
            is ItemViewHolder -> holder.bind(achievements[position])
        }
    }

    override fun getItemCount(): Int = achievements.size

    class ItemViewHolder(view: View, private val onItemClicked: (Achievement) -> Unit) : RecyclerView.ViewHolder(view) {
        private val imageViewIcon = view.findViewById<ImageView>(R.id.imageViewIcon)
        private val trophyName = view.findViewById<TextView>(R.id.trophyName)

        fun bind(achievement: Achievement) {
            imageViewIcon.setImageResource(achievement.iconResource)
            trophyName.setText(achievement.label)
            // Unearned trophies are drawn at half opacity.
            imageViewIcon.alpha = if (achievement.achieved) 1.0f else 0.5f

            // Calculate size based on screen width and number of columns
            val displayMetrics = itemView.context.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val spacing = itemView.context.resources.getDimensionPixelSize(R.dimen.recycler_item_spacing)
            val columns = itemView.context.resources.getInteger(R.integer.number_of_columns)
            // Splits the width left after columns + 1 gaps evenly across the columns, using
            // integer division. For example, 1080 px, 16 px spacing and 3 columns give (1080 − 64)
            // / 3 = 338 px.
            val itemSize = (screenWidth - (spacing * (columns + 1))) / columns

            // Set dynamic layout parameters
            val layoutParams = imageViewIcon.layoutParams
            // Width and height are set to the same value, so each icon is square.
            layoutParams.width = itemSize
            layoutParams.height = itemSize
            imageViewIcon.layoutParams = layoutParams

            // The cast throws ClassCastException unless the label's parent supplies margin layout
            // params.
            val textParams = trophyName.layoutParams as ViewGroup.MarginLayoutParams
            textParams.width = itemSize
            trophyName.layoutParams = textParams

            // Apply AutoSizeText to the label
            trophyName.let { label ->
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    label, 10, 12, 1, TypedValue.COMPLEX_UNIT_SP
                )
            }

            // Set up click listener
            itemView.setOnClickListener {
                // Clicks on unearned trophies do nothing.
                if (achievement.achieved) {
                    onItemClicked(achievement)
                }
            }
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textViewHeader: TextView = view.findViewById(R.id.textViewHeader)

        /**
         * A header entry shows only its label.
         */
        fun bind(achievement: Achievement) {
            textViewHeader.text = achievement.label
        }
    }

}
