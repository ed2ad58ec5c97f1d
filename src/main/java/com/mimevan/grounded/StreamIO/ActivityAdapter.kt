/*
 * Feeds a list of enriched Stream activities to a RecyclerView and binds each row through
 * ActivityViewHolder. Holders change the same list by calling updateActivity and remove. The list
 * also grows in place from the parent screen when the view type of its last item is requested.
 */
package com.mimevan.grounded.StreamIO

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.getstream.core.models.EnrichedActivity

class ActivityAdapter(private val list: ArrayList<EnrichedActivity>, private val userID: String, var parentActivity: StreamFeedActivity?) : RecyclerView.Adapter<ActivityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ActivityViewHolder(inflater, parent, this)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val item: EnrichedActivity = list[position]
        holder.bind(item, userID)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the position itself, so every row gets its own view type. The last-item check
     * compares with equals, so an earlier item equal to the last one also triggers the append.
     */
    override fun getItemViewType(position: Int): Int {
        val item: EnrichedActivity = list[position]

        // Once the last item is reached, append the parent activity's loaded activities
        if (item == list[list.size - 1]) {
            list.addAll(parentActivity!!.getEnrichedActivities())
        }

        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @Throws(Exception::class)
    fun updateActivity(position: Int, activityId: String) {

        // Passes the current list size along with the id. When the lookup returns nothing, the row
        // keeps its old item but is still redrawn.
        val activity: List<EnrichedActivity> = StreamClient.getActivity(activityId, list.size)

        if (activity.isNotEmpty()){
            activity.also { list[position] = it[0] }
        }

        notifyItemChanged(position)

    }

    fun remove(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one shift down by one, so they are rebound. For example, removing
        // index 1 from five items leaves four and refreshes indexes 1 to 3.
        notifyItemRangeChanged(position, list.size - position)
    }

}
