/*
 * Shows rates as selectable rows. Each row has a name, a description, a formatted amount, a radio
 * button and a wrapping set of icon-label benefits, plus a struck-through headline price when that
 * price is higher than the amount. The checked row is kept as an index in selectedPosition.
 * updateProducts swaps the list, doing a full refresh on first load and using DiffUtil after that.
 * A row tap re-renders the old and new selected rows, then passes the new rate to
 * productListClickListener.
 */
package com.evdatec.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.FlexLayoutBinding
import app.binding.IconTextBinding
import app.diffing.DisplayRateDiffCallback
import app.util.CurrencyUtils.formatCurrency

import coil.Coil
import coil.request.ImageRequest

import com.evdatec.domain.model.reservation.DisplayRateDomainModel

import java.math.BigDecimal
import java.util.Currency

class DisplayRateAdapter(
    private val context: Context,
    private val productListClickListener: (DisplayRateDomainModel) -> Unit,
) : RecyclerView.Adapter<DisplayRateAdapter.ProductViewHolder>() {

    private var products: List<DisplayRateDomainModel> = arrayListOf()
    /**
     * Index into products of the checked row. It starts at 0 and is replaced by updateProducts and
     * by every row tap.
     */
    private var selectedPosition = 0

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    inner class ProductViewHolder(
        private val binding: FlexLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: DisplayRateDomainModel, isSelected: Boolean) {
            with(product) {
                binding.fifthText.text = rateName
                binding.secondText.text = shortDescription
                binding.fourthText.text = formatCurrency(amount, currency)
                binding.radioButton.isChecked = isSelected
                binding.tvProductBenefitsTitle.visibility = if (rateIcons.isEmpty()) View.GONE else View.VISIBLE
                // Holders are recycled, so the icons from an earlier bind are dropped before this
                // rate's icons are added. Without this step they would pile up.
                binding.flexLayout.removeAllViews()
                product.rateIcons.forEach { iconSection ->
                    val iconBinding =
                        IconTextBinding.inflate(LayoutInflater.from(itemView.context))
                    val iconView: AppCompatImageView = iconBinding.ivIcon
                    // Coil loads each icon asynchronously into its own image view, so a row can
                    // appear before its icons do.
                    Coil.imageLoader(iconView.context).enqueue(
                        ImageRequest.Builder(iconView.context)
                            .data(iconSection.url)
                            .target(iconView)
                            .build()
                    )
                    iconBinding.labelText.text = iconSection.description
                    binding.flexLayout.addView(iconBinding.root)
                }
                bindPrices(
                    product.headlineRateAmount,
                    product.amount,
                    product.currency
                )
            }
        }

        private fun bindPrices(
            displayRate: BigDecimal?,
            rate: BigDecimal?,
            currencies: Currency?
        ) {
            // The headline price shows only when it is a discount. With a headline of 30.00 and an
            // amount of 25.00 it is visible and struck through. With 25.00 and 25.00, or with
            // either value null, it is hidden. A true isVisible also means displayRate is non-null
            // below.
            val isVisible = displayRate != null && rate != null && displayRate > rate
            binding.tvProductHeadlinePrice.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (isVisible) {
                val price = formatCurrency(displayRate!!, currencies)
                val spannable = SpannableString(price)
                spannable.setSpan(
                    StrikethroughSpan(),
                    0,
                    price.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvProductHeadlinePrice.text = spannable
            }
        }

    }

    private fun onProductClicked(
        adapter: DisplayRateAdapter,
        holder: ProductViewHolder,
        itemView: View
    ) {
        // The old row is notified before the index changes, so it rebinds with its radio
        // unchecked. The new row is notified afterwards, so it rebinds checked.
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.selectedPosition = holder.bindingAdapterPosition
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.productListClickListener(getSelectedProduct())
    }

    fun getSelectedProduct(): DisplayRateDomainModel {
        return products[selectedPosition]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = FlexLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ProductViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateProducts(
        newProducts: List<DisplayRateDomainModel>,
        product: DisplayRateDomainModel?,
    ) {
        // indexOf compares with equals and gives -1 when product is null or not in the new list.
        // In that case no position matches in onBindViewHolder, so no row is checked.
        selectedPosition = newProducts.indexOf(product)
        // Init case
        if (products.isEmpty()) {
            products = newProducts
            notifyDataSetChanged()
        } else {
            // The diff compares the current list with the new one. products is replaced before
            // dispatching because the rebinds the dispatch triggers read from products.
            val diffCallback = DisplayRateDiffCallback(products, newProducts)
            val result = DiffUtil.calculateDiff(diffCallback)
            products = newProducts
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(products[position], selectedPosition == position)
        // The listener is set again on every bind so it refers to this holder, whose position is
        // read when the tap happens.
        holder.itemView.setOnClickListener {
            onProductClicked(this, holder, it)
        }
    }
}
