package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.TwoTextBinding3

import com.evdatec.R

import java.math.BigDecimal

/**
 * The subscription price breakdown's lines: each pair is a label (first) and an amount (second).
 */
class PriceLinesAdapter(
    private val lines: ArrayList<Pair<String, BigDecimal>>
) : RecyclerView.Adapter<PriceLinesAdapter.LineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder =
        LineViewHolder(TwoTextBinding3.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = lines.size

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        holder.bind(lines[position])
    }

    class LineViewHolder(
        private val binding: TwoTextBinding3
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(line: Pair<String, BigDecimal>) {
            binding.subtitleView.text = line.first
            binding.titleView.text = binding.titleView.context.getString(
                R.string.signin_price_label,
                String.format("%.2f", line.second)
            )
        }
    }
}
