/*
 * Shows a chip whose label and start icon come from XML attributes or from the text and icon
 * properties, with an optional remove button. The constructor inflates the binding first, then
 * reads the attributes, then wires the clicks, so the property setters that run while attributes
 * are read already reach the views. Tapping the chip calls onClickListener. Tapping remove puts
 * the label back to the text property, hides remove when hasClear is set, and then calls
 * onClearListener. setSelectedText shows a temporary label without changing text, so refreshText
 * can return to it.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.setStartDrawableRes
import com.evdatec.designsystem.R
import app.binding2.ButtonFilterChipBinding

/**
 * Filter chip button which can display name of filter and show remove button.
 * Remove button is shown together with the selected text when `hasClear` property is set.
 *
 * ### Custom xml attributes:
 * - `has_clear`: whether it should also have `remove` button.
 *
 * ### Exposed attributes:
 * - `src`: icon displayed on button.
 * - `text`: Text of button.
 */
class FilterChipButton  @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, set, defStyleAttr) {
    var onClickListener: (() -> Unit)? = null
    var onClearListener: (() -> Unit)? = null
    var text: String? = null
        set(value) {
            field = value
            binding?.buttonName?.text = value
        }
    /**
     * Read only by refreshText and setSelectedText, so changing it does not alter the remove
     * button's current visibility.
     */
    var hasClear: Boolean = false
    var icon: Int? = 0
        set(value) {
            field = value
            binding?.buttonName?.setStartDrawableRes(value)
        }
    private var binding: ButtonFilterChipBinding? = null

    init {
        binding = ButtonFilterChipBinding.inflate(LayoutInflater.from(context), this, true)
        applyStyledAttributes(set)
        bindListeners()
    }

    private fun bindListeners() {
        binding?.apply {
            // The lambdas read the listener fields at click time, so listeners assigned later
            // through setListeners still take effect.
            containerLayout.setOnClickListener { onClickListener?.invoke() }
            buttonRemove.setOnClickListener { refreshText(); onClearListener?.invoke() }
        }
    }

    private fun applyStyledAttributes(set: AttributeSet?) {
        context.getStyledAttributes(set, R.styleable.FilterChipButton) {
            text = getString(R.styleable.FilterChipButton_android_text)
            icon = getResourceId(R.styleable.FilterChipButton_android_src, 0)
            hasClear = getBoolean(R.styleable.FilterChipButton_has_clear, false)
        }
    }

    fun refreshText() {
        binding?.apply {
            buttonName.text = text
            if (hasClear) {
                makeGone(buttonRemove)
            }
        }
    }

    fun setListeners(clickListener: () -> Unit, clearListener: () -> Unit) {
        onClickListener = clickListener
        onClearListener = clearListener
    }

    fun setSelectedText(text: String) {
        binding?.apply {
            buttonName.text = text
            if (hasClear) {
                makeVisible(buttonRemove)
            }
        }
    }
}
