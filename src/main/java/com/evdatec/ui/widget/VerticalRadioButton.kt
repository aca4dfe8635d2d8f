/*
 * A vertical LinearLayout that inflates the radio option layout into itself, fills its two labels
 * from XML attributes and reports the inner option button's checked state as its own. Taps on that
 * button are re-sent as clicks on this view, so a listener set on the whole option, such as
 * VerticalRadioGroup's, receives them.
 */
package com.evdatec.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.LinearLayout
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import app.binding.RadioOptionBinding

class VerticalRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Checkable {

    /**
     * Lazy so that bind first runs after initView has inflated the layout into this view; binding
     * earlier would find no child views.
     */
    private val binding: RadioOptionBinding by lazy {
        RadioOptionBinding.bind(this)
    }

    private var title: String? = null
    private var subtitle: String? = null

    /**
     * readAttributes must run first so that title and subtitle are already set when initView
     * copies them into the labels.
     */
    init {
        readAttributes(attrs)
        initView()
    }

    private fun initView() {
        RadioOptionBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL

        binding.secondLabel.text = title
        binding.firstLabel.text = subtitle
        binding.optionButton.setOnClickListener {
            callOnClick()
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.VerticalRadioButton, 0, 0)

        try {
            title = attributes.getString(1)
            subtitle = attributes.getString(0)
        } finally {
            attributes.recycle()
        }
    }

    // Hides the radio indicator of this option.
    fun selectButton() {
        binding.optionButton.makeGone()
    }

    override fun isChecked(): Boolean = binding.optionButton.isChecked

    override fun setChecked(checked: Boolean) {
        binding.optionButton.isChecked = checked
    }

    override fun toggle() {
        binding.optionButton.toggle()
    }
}
