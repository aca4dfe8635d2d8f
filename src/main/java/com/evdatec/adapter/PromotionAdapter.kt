/*
 * Shows promotions as expandable cards, with one info row always placed ahead of them. Each
 * promotion is wrapped in an item that records whether its card is expanded. The view type of each
 * item picks which holder gets inflated. Binding fills in the balance, the values, the expiry date
 * and a location line. Card taps animate the expansion and flip the stored flag, while taps on the
 * copy button and the location link go to the PromotionListener.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ExpandableListAnimator
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.setCurrencyText
import com.evdatec.core.extensions.toSlashDate
import com.evdatec.domain.model.account.Promotion
import app.binding.DetailCardBinding
import app.binding.InfoRowBinding

class PromotionAdapter(
    private val promotions: List<Promotion>,
    private val listener: PromotionListener
) : RecyclerView.Adapter<PromotionAdapter.BasePromotionViewHolder>() {

    /**
     * The expanded flag lives on the item rather than the holder, so a card keeps its open or
     * closed state after its view is recycled and rebound.
     */
    private class PromotionItem(
        val type: Int,
        val promotion: Promotion? = null,
        var expanded: Boolean = false
    )

    abstract class BasePromotionViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class PromotionViewHolder(val binding: DetailCardBinding) :
        BasePromotionViewHolder(binding.root)

    class PromotionEmptyViewHolder(private val binding: InfoRowBinding) :
        BasePromotionViewHolder(binding.root)

    companion object {
        private const val TYPE_EMPTY = 0
        private const val TYPE_PROMOTION = 1
    }

    interface PromotionListener {
        fun onPromotionClicked(promotion: Promotion)
        fun onCouponCopied(code: CharSequence)
    }

    /**
     * Position 0 is always the empty-type row, so each promotion sits one position later. Two
     * promotions give three items, and promotions[0] appears at position 1.
     */
    private val items: List<PromotionItem> =
        ArrayList<PromotionItem>(promotions.size + 1).apply {
            for (i in 0 until promotions.size + 1) {
                add(
                    if (i == 0) {
                        PromotionItem(TYPE_EMPTY)
                    } else {
                        PromotionItem(TYPE_PROMOTION, promotions[i - 1])
                    }
                )
            }
        }

    private fun bindLocation(promotion: Promotion, holder: PromotionViewHolder) {
        // Visibility, the enabled state and the color are reset on every bind because a recycled
        // view may carry the link styling from another promotion.
        holder.binding.locationLink.apply {
            makeVisible(this)
            isEnabled = false
            setTextColor(ContextCompat.getColor(context, R.color.colorTextOnPrimary))
            when {
                // The all-locations flag takes precedence over the location list. Only more than
                // one location gives a clickable link, and a single location shows its name as
                // plain text.
                promotion.allocations -> {
                    text = context.getString(R.string.promotions_all_locations)
                }
                promotion.couponLocations.size > 1 -> {
                    isEnabled = true
                    setTextColor(ContextCompat.getColor(context, R.color.colorLinkedText))
                    text = context.getString(R.string.account_show_location)
                }
                promotion.couponLocations.isEmpty() -> {
                    makeGone(this)
                }
                else -> {
                    text = promotion.couponLocations.first().locationName
                }
            }
        }
    }

    private fun bindPromotion(holder: PromotionViewHolder, promotion: Promotion) {
        holder.binding.apply {
            subtitleText.text = promotion.couponCode
            // The balance is the total minus the amount spent, for example 50.00 - 12.50 = 37.50,
            // shown in the promotion's currency.
            balance.setCurrencyText(
                promotion.currencyCode,
                promotion.totalSum.subtract(promotion.spentSum)
            )
            detailsOriginalValue.setCurrencyText(promotion.currencyCode, promotion.totalSum)
            detailsSpent.setCurrencyText(promotion.currencyCode, promotion.spentSum)
            firstText.text = promotion.expiryDate.toSlashDate(firstText.context)
        }

        bindLocation(promotion, holder)
    }

    /**
     * Sets the expanded state without animation on bind, so a rebound card matches its stored
     * flag.
     */
    private fun setExpanded(holder: PromotionViewHolder, expanded: Boolean) {
        holder.binding.apply {
            if (expanded) {
                makeVisible(expandLayout)
            } else {
                makeGone(expandLayout)
            }
        }
    }

    private fun bindClickListeners(holder: PromotionViewHolder, item: PromotionItem) {
        holder.binding.apply {
            // The listener captures this item, and it flips the flag after starting the animation,
            // so later binds restore the toggled state.
            holder.itemView.setOnClickListener {
                ExpandableListAnimator.toggle(it, expandLayout, iconView)

                item.expanded = !item.expanded
            }

            closeButton.setOnClickListener {
                // Passes on the coupon code shown in the subtitle, which bindPromotion set.
                listener.onCouponCopied(subtitleText.text)
            }

            locationLink.setOnClickListener {
                // Only promotion items carry a promotion, so the null check skips the empty row.
                item.promotion?.let {
                    listener.onPromotionClicked(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePromotionViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_PROMOTION) {
            val binding = DetailCardBinding.inflate(inflater, parent, false)
            PromotionViewHolder(binding)
        } else {
            val binding = InfoRowBinding.inflate(inflater, parent, false)
            PromotionEmptyViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * The id is the position. It is unique because the list is fixed when the adapter is built.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: BasePromotionViewHolder, position: Int) {
        // The empty row has nothing to bind and uses whatever its layout shows.
        if (holder.itemViewType == TYPE_EMPTY) return

        val item = items[position]
        item.promotion?.let {
            // The cast holds because only TYPE_PROMOTION items have a promotion, and that view
            // type always inflates a PromotionViewHolder.
            val promotionHolder = holder as PromotionViewHolder
            bindPromotion(promotionHolder, it)
            setExpanded(promotionHolder, item.expanded)
            bindClickListeners(promotionHolder, item)
        }
    }
}
