/*
 * Lists motivation packs, each shown as a title on its own background with a lock icon on premium
 * packs. The click handler does not read the data list. Instead it reads the lock icon's
 * visibility, which onBindViewHolder sets for every row. A visible lock opens the sales page, and
 * any other row opens the quote list for the pack named by the row's title text.
 */
package com.mimevan.grounded.Adapters

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mimevan.grounded.Activities.MotivationalQuoteListActivity
import com.mimevan.grounded.Classes.motivationPack
import com.mimevan.grounded.R
import com.mimevan.grounded.SalesPage.SalesPageActivity

class AllMotivationPacksAdapter(private val userList: ArrayList<motivationPack>) : RecyclerView.Adapter<AllMotivationPacksAdapter.ViewHolder>() {

    // Provides direct access to the motivation pack views
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var packTitle: TextView = itemView.findViewById(R.id.packTitle)
        var premiumFeature: ImageView = itemView.findViewById(R.id.paidLock)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            Log.d("RecyclerView", "CLICK!")
            val context = itemView.context

            // 0 is View.VISIBLE, so a visible lock sends the user to the sales page.
            if(premiumFeature.visibility ==  0){
                val intent = Intent(context, SalesPageActivity::class.java)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, MotivationalQuoteListActivity::class.java)
                // The receiving activity gets the displayed title text under "selectedPack" to
                // know which pack to open.
                intent.putExtra("selectedPack", packTitle.text.toString())
                context.startActivity(intent)
            }


        }
    }

    // Bridges data to a viewholder
    override fun onBindViewHolder(motivationPack: ViewHolder, index: Int) {
        motivationPack.packTitle.text = userList[index].packTitle
        // The non-null assertion throws NullPointerException if a pack has no background resource.
        motivationPack.packTitle.setBackgroundResource(userList[index].background!!)


        if(userList[index].premiumFeature){
            // show premium symbol icon
            motivationPack.premiumFeature.visibility = View.VISIBLE
        } else {
            // The visibility is reset in both branches, because holders are recycled and onClick
            // reads this state.
            motivationPack.premiumFeature.visibility = View.INVISIBLE
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, row: Int): ViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)

        val item = inflater.inflate(R.layout.motivationquote_item_row_layout, viewGroup, false)

        return ViewHolder(item)
    }

    override fun getItemCount(): Int {
        return userList.size
    }


}
