/*
 * Presents two buttons as an on/off segmented switch and keeps exactly one of them selected
 * according to the checked flag. Construction inflates the layout, reads the labels, caps setting
 * and mode from XML, styles both buttons, wires their clicks and then marks the starting
 * selection. The attributes are read first because the styling step needs them. User taps and
 * setChecked both go through the same click handlers, so the listener fires only when the value
 * actually changes.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding2.IndigoSwitchBinding
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R
import androidx.appcompat.content.res.AppCompatResources

class IndigoSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object

    interface CheckedListener {
        fun onCheckedChanged(on: Boolean)
    }

    private var textOn: String? = null
    private var textOff: String? = null
    private var allCaps = false
    private var mode = 0

    var listener: CheckedListener? = null

    /**
     * Starts as on, so a new switch shows the on button selected, and calling setChecked(true) on
     * it does nothing.
     */
    private var checked = true
    private var binding: IndigoSwitchBinding? = null

    init {
        binding = IndigoSwitchBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        readAttributes(attrs)
        applyStyle()
        bindClicks()
        updateSelection()
    }

    private fun bindClicks() {
        binding?.apply {
            onButton.setOnClickListener {
                if (!checked) {
                    checked = true
                    // The listener receives the new value before the buttons' selected states are
                    // updated.
                    listener?.onCheckedChanged(true)
                    updateSelection()
                }
            }
            offButton.setOnClickListener {
                if (checked) {
                    checked = false
                    listener?.onCheckedChanged(false)
                    updateSelection()
                }
            }
        }
    }

    private fun updateSelection() {
        binding?.onButton?.isSelected = checked
        binding?.offButton?.isSelected = !checked
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.IndigoSwitch) {
            textOn = getString(R.styleable.IndigoSwitch_android_textOn)
            textOff = getString(R.styleable.IndigoSwitch_android_textOff)
            // Mode defaults to 0. Zero picks the rounded drawable with white text, and any other
            // value picks the cornered drawable with primary_main text.
            mode = getInt(R.styleable.IndigoSwitch_switch_mode, 0)
            allCaps = getBoolean(R.styleable.IndigoSwitch_android_textAllCaps, false)
        }
    }

    private fun applyStyle() {
        binding?.run {
            onButton.text = textOn
            offButton.text = textOff

            onButton.isAllCaps = allCaps
            offButton.isAllCaps = allCaps

            val res = if (mode == 0) R.drawable.switch_rounded_selector
            else R.drawable.switch_cornered_selector

            offButton.background = AppCompatResources.getDrawable(context, res)
            onButton.background = AppCompatResources.getDrawable(context, res)

            val textColor = ContextCompat.getColor(context,
                if (mode == 0) R.color.white
                else R.color.primary_main
            )
            offButton.setTextColor(textColor)
            onButton.setTextColor(textColor)

        }
    }

    fun setChecked(checked: Boolean) {
        if (checked) {
            // Simulating a click reuses the guarded handlers. On a switch that is on,
            // setChecked(false) flips it and calls the listener once, and repeating the call does
            // nothing.
            binding?.onButton?.callOnClick()
        } else {
            binding?.offButton?.callOnClick()
        }
    }
}
