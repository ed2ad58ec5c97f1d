/*
 * Lists billing SkuDetails as single TextView rows that show each title, and hands the tapped
 * SkuDetails to the callback given by the caller.
 */
package com.mimevan.grounded.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.SkuDetails
import com.mimevan.grounded.R

class ProductsAdapter(private val list: List<SkuDetails>,
                      private val onProductClicked: (SkuDetails) -> Unit)
    : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    class ViewHolder(
        val textView: TextView
    ) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val textView = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_item, parent, false) as TextView

        // The listener is attached once, when the holder is created. It reads adapterPosition at
        // tap time, so it picks the product currently bound to the view rather than the one bound
        // when the view was created.
        return ViewHolder(textView).also { viewHolder ->
            textView.setOnClickListener {
                val product = list[viewHolder.adapterPosition]
                onProductClicked(product)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = list[position].title
    }
}
