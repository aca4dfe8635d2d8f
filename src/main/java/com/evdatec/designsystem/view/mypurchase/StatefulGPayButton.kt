/*
 * Wraps a pay button and a progress indicator in one frame, forwards button clicks to a settable
 * callback, and swaps which of the two is shown while loading.
 */
package com.evdatec.designsystem.view.mypurchase

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import app.binding2.ViewStatefulGpayButtonBinding

class StatefulGPayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private var binding: ViewStatefulGpayButtonBinding? = null

    /**
     * Read at click time, so a callback set after construction, or cleared with null, takes effect
     * on the next click.
     */
    private var onViewClicked: (() -> Unit)? = null

    fun setOnViewClicked(onViewClicked: (() -> Unit)?) {
        this.onViewClicked = onViewClicked
    }

    init {
        binding = ViewStatefulGpayButtonBinding.inflate(LayoutInflater.from(context), this, true)
        bindClick()
    }

    private fun bindClick() {
        binding?.statefulGpayBtnGpay.apply {
            this?.setOnClickListener {
                onViewClicked?.invoke()
            }
        }
    }

    /**
     * Changes only the enabled flag, while visibility is controlled separately by setStateLoading.
     */
    fun setButtonEnabled(isEnabled: Boolean) {
        binding?.statefulGpayBtnGpay.apply {
            this?.isEnabled = isEnabled
        }
    }

    /**
     * Uses gone rather than invisible, so the hidden view takes no space in the layout.
     */
    fun setStateLoading(isLoading: Boolean) {
        binding?.apply {
            if (isLoading) {
                statefulGpayBtnGpay.makeGone()
                statefulGpayProgress.makeVisible()
            } else {
                statefulGpayBtnGpay.makeVisible()
                statefulGpayProgress.makeGone()
            }
        }
    }

}
