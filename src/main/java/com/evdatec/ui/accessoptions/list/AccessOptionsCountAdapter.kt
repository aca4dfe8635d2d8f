/*
 * Shows a single header row above the list with the number of access options. setItem replaces the
 * stored count and refreshes position 0. getItemCount is always one, so the row exists even when
 * the count is zero; in that case its texts are hidden instead.
 */
package com.evdatec.ui.accessoptions.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import app.binding.TwoTextBinding

/**
 * The number of access options shown above the list.
 */
data class ResultCount(val count: Int)

class AccessOptionsCountAdapter : RecyclerView.Adapter<AccessOptionsCountAdapter.CountViewHolder>() {
    private var item: ResultCount = ResultCount(0)

    /**
     * Only position 0 is refreshed, which matches the single row this adapter ever reports.
     */
    fun setItem(item: ResultCount) {
        this.item = item
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountViewHolder {
        val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountViewHolder, position: Int) {
        holder.bind(item)
    }

    inner class CountViewHolder(private val binding: TwoTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ResultCount) {
            binding.apply {
                optionsTextView.text = countText(item.count)
                // With a count of 0 both texts hide; with 1 only the main text shows; with 2 or
                // more both show.
                optionsTextView.visibility = if (item.count > 0) View.VISIBLE else View.GONE
                optionAdditionalTextView.visibility = if (item.count > 1) View.VISIBLE else View.GONE
            }
        }

        /**
         * Exactly one gets its own string. Any other count, including 0 or a negative value, is
         * formatted into access_options_counter.
         */
        private fun countText(count: Int): String {
            return if (count == 1) {
                binding.root.context.getString(R.string.access_options_counter_one)
            } else {
                binding.root.context.getString(R.string.access_options_counter, count)
            }
        }
    }
}
