/*
 * Shows subscription rates grouped under product headers, with two row types in one list.
 * submitRates flattens the header-to-rates map into a single list of Header and Field items and
 * applies the changes through DiffUtil. getItemViewType maps each item to a header or rate view
 * holder. Rate rows report clicks as positions, and the adapter resolves them back to rates
 * through getRateAt before calling the callbacks set with the setter methods.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.core.extensions.setVisible
import com.evdatec.domain.model.subscription.SubscriptionProductItem
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.domain.model.subscription.SubscriptionRateHeaderDomainModel
import app.binding.ActionPanelBinding
import app.binding.TextPairBinding
import app.diffing.SubscriptionProductDiffCallback

class SubscriptionRatesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rates = emptyList<SubscriptionProductItem>()
    /**
     * Both callbacks default to no-ops, so clicks before a setter is called do nothing.
     */
    private var onRateClick: (SubscriptionRateDomainModel) -> Unit = {}
    private var onWaitListClick: (SubscriptionRateDomainModel) -> Unit = {}
    private fun getRateAt(index: Int): SubscriptionRateDomainModel? {
        // -1 is RecyclerView.NO_POSITION, passed when a clicked holder has no adapter position. It
        // yields null instead of an index error.
        val index = if (index != -1) index else null
        return index?.let {
            (rates[it] as? SubscriptionProductItem.Field)?.rate
        }
    }

    fun bindItem(holder: RateViewHolder, position: Int) {
        holder.bind(rates[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RateViewHolder = when (viewType) {
        // View types 0 and 1 match getItemViewType, and any other value throws.
        0 -> RateItemViewHolder.create(
            parent,
            { getRateAt(it)?.takeIf { it.waitListId == null }?.let(onRateClick) },
            { getRateAt(it)?.let(onWaitListClick) }
        )

        1 -> HeaderViewHolder.create(parent)
        else -> throw IllegalStateException("View type is not supported")
    }

    fun submitRates(subscriptionsRates: Map<SubscriptionRateHeaderDomainModel, List<SubscriptionRateDomainModel>>) {
        // Each header is followed by its own rates, in the map's iteration order. For example,
        // {H1: [a, b], H2: [c]} gives [H1, a, b, H2, c], and a header with no rates still gets a
        // row.
        val list = subscriptionsRates.map { (t, u) ->
            listOf(SubscriptionProductItem.Header(t)) + u.map {
                SubscriptionProductItem.Field(it)
            }
        }.flatten()
        // DiffUtil compares the previous rates with the new list using
        // SubscriptionProductDiffCallback, so only changed rows are animated and rebound.
        val diffResult = DiffUtil.calculateDiff(
            SubscriptionProductDiffCallback(rates, list)
        )
        diffResult.dispatchUpdatesTo(this)
        rates = list
    }

    override fun getItemCount(): Int = rates.size

    /**
     * 1 marks header rows and 0 marks rate rows, and onCreateViewHolder relies on these values.
     */
    override fun getItemViewType(position: Int): Int =
        if (rates[position] is SubscriptionProductItem.Header) {
            1
        } else {
            0
        }

    fun setOnRateClickListener(onRateClick: (SubscriptionRateDomainModel) -> Unit) {
        this.onRateClick = onRateClick
    }

    fun setOnWaitListClickListener(onWaitListClick: (SubscriptionRateDomainModel) -> Unit) {
        this.onWaitListClick = onWaitListClick
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as RateViewHolder, position)
    }

    abstract class RateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: SubscriptionProductItem)
    }

    class RateItemViewHolder(private val binding: ActionPanelBinding) : RateViewHolder(binding.root) {
        override fun bind(item: SubscriptionProductItem) {
            // The cast holds because only Field items get view type 0.
            val item = (item as SubscriptionProductItem.Field)
            binding.run {
                priceText.text = item.rate.rateName
                titleText.text = item.rate.description
                descriptionText.text =
                    itemView.context.getString(R.string.price_per_month_format, String.format("%.2f", item.rate.price))
                // Wait-list controls appear only for rates that have a waitListId.
                waitListGroup.setVisible(item.rate.waitListId != null)
            }
        }

        companion object {
            fun create(parent: ViewGroup,
                       onClick: (Int) -> Unit,
                       onWaitListClick: (Int) -> Unit): RateItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ActionPanelBinding.inflate(inflater, parent, false)
                return RateItemViewHolder(binding).apply {
                    itemView.setOnClickListener {
                        // adapterPosition is read at click time, so the callback gets the row's
                        // current position, not the one at creation.
                        onClick(adapterPosition)
                    }
                    this.binding.actionButton.setOnClickListener {
                        onWaitListClick(adapterPosition)
                    }
                }
            }
        }
    }

    class HeaderViewHolder(
        private val binding: TextPairBinding
    ) : RateViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = TextPairBinding.inflate(inflater, parent, false)
                return HeaderViewHolder(binding)
            }
        }

        override fun bind(item: SubscriptionProductItem) {
            // The cast holds because only Header items get view type 1.
            val item = item as SubscriptionProductItem.Header
            binding.run {
                subtitleView.text = item.productInfo.productName
                titleView.text = item.productInfo.productDescription
            }
        }
    }
}
