/*
 * Feeds a RecyclerView from a mutable list of Stream activities. Each holder gets a reference to
 * this adapter, so a row can later refresh or drop itself through updateActivity and remove.
 */
package com.mimevan.grounded.StreamIO

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.getstream.core.models.EnrichedActivity

class StreamUserActivityAdapter(private val list: ArrayList<EnrichedActivity>, private val userID: String, var parentActivity: StreamFeedActivity?):
    RecyclerView.Adapter<StreamUserActivityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamUserActivityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return StreamUserActivityViewHolder(inflater, parent, this)
    }

    override fun onBindViewHolder(holder: StreamUserActivityViewHolder, position: Int) {
        val trans: EnrichedActivity = list[position]
        holder.bind(trans, userID)
    }

    override fun getItemCount(): Int = list.size
    /**
     * Returning the position gives each row its own view type, so a holder is only reused at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        val trans: EnrichedActivity = list[position]
        trans == list[itemCount - 1]
        return position
    }
    fun updateActivity(position: Int , activityId : String){
        // Only the first fetched result replaces the row, but the row is redrawn even when the
        // fetch returns nothing.
        var newActivity = StreamClient.getActivity(activityId,list.size)
        if(newActivity.isNotEmpty()){
            list[position] = newActivity[0]
        }
        notifyItemChanged(position)

    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    fun remove(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every row after the removed one so each holder sees its new position; with 5
        // rows, removing index 1 leaves 4 and rebinds indices 1 to 3.
        notifyItemRangeChanged(position, list.size - position)
    }
}
