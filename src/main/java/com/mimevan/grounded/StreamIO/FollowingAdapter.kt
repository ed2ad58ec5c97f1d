/*
 * Turns a list of Data items into RecyclerView rows: each row gets a new FollowingViewHolder built
 * with the parent's inflater, and binding hands the item at that position to its holder.
 */
package com.mimevan.grounded.StreamIO

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.getstream.core.models.Data

/**
 * The users that the signed-in user follows, one FollowingViewHolder row each.
 */
class FollowingAdapter(private val list: List<Data>): RecyclerView.Adapter<FollowingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FollowingViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: FollowingViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
