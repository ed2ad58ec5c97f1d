/*
 * Shows a list of Stream comment reactions in a RecyclerView and builds a CommentViewHolder for
 * each row, handing it this adapter so it can reach the hosting activity and remove rows. On every
 * bind the local block list is read from the database, and comments whose author is on it are
 * collapsed.
 */
package com.mimevan.grounded.StreamIO

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mimevan.grounded.Database.MyDBHandler

import io.getstream.core.models.Reaction

class CommentAdapter(private val list:ArrayList<Reaction>, private var userID:String?, var activity: StreamCommentsActivity): RecyclerView.Adapter<CommentViewHolder>() {
    var dataUpdated = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CommentViewHolder(inflater, parent, this)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item:Reaction = list[position]

        // The block list is read again on each bind, so changes to it show on the next rebind. A
        // null result is treated as empty.
        val blockList = MyDBHandler(holder.itemView.context, null, null, 1).getBlockList()

        if ((blockList ?: emptyList()).contains(item.userID)) {
            holder.itemView.visibility = View.GONE
            // A 0x0 size makes the hidden row take no space. The other branch sets the size back
            // because holders are recycled between rows.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)

        } else {
            holder.bind(item, userID!!)
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun remove(position:Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        // Rows after the removed one are rebound so their positions stay current. For example,
        // removing index 2 of 5 leaves 4 items and refreshes indices 2 and 3.
        notifyItemRangeChanged(position, this.list.size - position)
    }

}
