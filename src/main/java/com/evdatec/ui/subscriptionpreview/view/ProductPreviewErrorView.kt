/*
 * A frame layout that inflates the error layout and forwards retry taps to onRetryButtonClicked.
 * The listener is bound in init but reads the callback only at tap time, so the host can set it
 * after construction; a null callback ignores the tap.
 */
package com.evdatec.ui.subscriptionpreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ProductPreviewErrorBinding

class ProductPreviewErrorView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, set, defStyle) {

    private var binding: ProductPreviewErrorBinding? = null

    init {
        binding = ProductPreviewErrorBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        bindRetryButton()
    }

    var onRetryButtonClicked: (() -> Unit)? = null

    private fun bindRetryButton() {
        binding?.run {
            retryButton.setOnButtonClickListener { onRetryButtonClicked?.invoke() }
        }
    }
}
