/*
 * Shows a title and value row for each price breakdown entry. It reads from, and appends to, the
 * mutable list passed in, so the caller's list and the adapter share the same entries.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdatec.R

/**
 * Adapter for price breakdown
 *
 * constructor require list of price breakdown item
 */
class PriceBreakdownAdapter(
    private val prices: MutableList<PriceBreakDownItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Add item to existing collection
     *
     * @param item PriceBreakDownItem
     *
     * @return Unit
     */
    fun addItem(item: PriceBreakDownItem) {
        prices.add(item)
        // Appending refreshes every row rather than only the new last one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_price, parent, false)
        return PriceViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PriceViewHolder).bind(prices[position])
    }

    override fun getItemCount(): Int = prices.count()

    class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bind values to item view
         *
         * @param price PriceBreakDownItem
         */
        fun bind(price: PriceBreakDownItem) {
            itemView.findViewById<TextView>(R.id.ip_title).text = price.title
            itemView.findViewById<TextView>(R.id.ip_price).text = price.value
            // style is a text appearance resource, and only positive values are applied. The
            // default of -1, or 0, leaves the price view's appearance as it is.
            val style = if (price.style > 0) price.style else null
            style?.let {
                itemView.findViewById<TextView>(R.id.ip_price).setTextAppearance(it)
            }
        }
    }

    /**
     * style defaults to -1, which bind treats as meaning no appearance.
     */
    data class PriceBreakDownItem(val title: String, val value: String, val style: Int = -1)
}
