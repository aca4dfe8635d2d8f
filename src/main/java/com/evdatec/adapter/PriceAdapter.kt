/*
 * Lists price lines in a RecyclerView, with one two-text row for each label and amount pair.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.TwoTextBinding3

import com.evdatec.R

/**
 * Each pair is a label (first) and an amount (second); the subscription price breakdown names it
 * PriceLinesAdapter.
 */
class PriceAdapter(
    private val prices: List<Pair<String, Number>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
        val binding = TwoTextBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PriceViewHolder(binding)
    }

    override fun getItemCount() = prices.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds PriceViewHolder, so the
        // cast holds.
        bindPriceAt(holder as PriceViewHolder, position)
    }

    private fun bindPriceAt(holder: PriceViewHolder, position: Int) {
        holder.bindPrice(prices[position])
    }

    class PriceViewHolder(
        private val binding: TwoTextBinding3
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindPrice(price: Pair<String, Number>) {
            binding.subtitleView.text = price.first

            // The amount is turned into a Double and formatted with two decimals, so 9.5 becomes
            // "9.50", then placed into signin_price_label. The format uses the default locale, so
            // the decimal separator may be a comma.
            binding.titleView.text = binding.titleView.context.getString(
                R.string.signin_price_label,
                String.format("%.2f", price.second.toDouble())
            )
        }
    }
}

typealias PriceLinesAdapter = PriceAdapter
