/*
 * A price summary panel that inflates its layout in init and writes each assigned price string
 * into its text view. Info buttons show or hide their tooltips, and the breakdown buttons call
 * optional callbacks that the host sets. Kotlin runs init and the property initializers in
 * declaration order, so binding exists before any setter runs. Initial values never pass through
 * the custom setters, so the layout keeps its own text and loading state until a property is first
 * assigned.
 */
package com.evdatec.ui.subscriptionpreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.setVisible
import com.evdatec.core.extensions.toggleVisibility
import app.binding.ProductPreviewDescriptionBinding

class ProductPreviewDescriptionView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, set, defStyle) {

    private var binding: ProductPreviewDescriptionBinding? = null

    init {
        binding = ProductPreviewDescriptionBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        bindClickListeners()
    }

    /**
     * Callbacks are read at click time, so they can be set after construction; a null callback
     * ignores the tap.
     */
    var onProrataPriceBreakdownClicked: (() -> Unit)? = null
    var onNextMonthPriceBreakdownClicked: (() -> Unit)? = null

    /**
     * The default true is stored but not applied; assigning false is what hides the loading
     * container.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            binding?.loadingContainer?.setVisible(value)
        }

    /**
     * The "-" placeholder lives only in the field; the text view shows the layout's text until the
     * first assignment.
     */
    var fullMonthPrice: String? = "-"
        set(value) {
            field = value
            binding?.fullMonthPriceValue?.text = value
        }

    var currentMonthPrice: String? = "-"
        set(value) {
            field = value
            binding?.tvPreviewPriceValue?.text = value
        }

    var shippingPrice: String? = "-"
        set(value) {
            field = value
            binding?.tvPreviewShippingPriceValue?.text = value
        }

    var totalPrice: String? = "-"
        set(value) {
            field = value
            binding?.totalPriceValue?.text = value
        }

    private fun bindClickListeners() {
        binding?.apply {
            // Each tooltip toggles on its own, so both can be open at once until hideTooltips
            // closes them.
            totalPriceInfoButton.setOnClickListener {
                cvPreviewTotalPriceTooltip.toggleVisibility()
            }
            priceInfoButton.setOnClickListener {
                cvPreviewPriceTooltip.toggleVisibility()
            }

            prorataPriceButton.setOnClickListener {
                onProrataPriceBreakdownClicked?.invoke()
            }

            nextMonthPriceButton.setOnClickListener {
                onNextMonthPriceBreakdownClicked?.invoke()
            }
        }
    }

    /**
     * The title and its value are shown or hidden together, so the row never shows a label without
     * a price.
     */
    fun setShippingPriceVisible(value: Boolean) {
        binding?.run {
            tvPreviewShippingPriceTitle.setVisible(value)
            tvPreviewShippingPriceValue.setVisible(value)
        }
    }

    fun hideTooltips() {
        binding?.run {
            cvPreviewPriceTooltip.makeGone()
            cvPreviewTotalPriceTooltip.makeGone()
        }
    }

    /**
     * Like the shipping row, the price title and value switch visibility as a pair.
     */
    fun setPriceVisible(value: Boolean) {
        binding?.run {
            tvPreviewPriceValue.setVisible(value)
            tvPreviewPriceTitle.setVisible(value)
        }
    }

    companion object
}
