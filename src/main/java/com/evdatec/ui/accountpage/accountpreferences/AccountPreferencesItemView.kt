/*
 * A ConstraintLayout row with a label and a switch, whose label text and size come from the
 * AccountPreferencesItemView XML attributes. Clicks on the switch report its already-updated
 * checked state to the single listener set by setSwitchListener. setSwitch changes the state
 * without reporting it.
 */
package com.evdatec.ui.accountpage.accountpreferences

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SwitchItemBinding
import com.evdatec.R

class AccountPreferencesItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defaultStyle) {
    private var switchListener: ((Boolean) -> Unit)? = null
    private var binding: SwitchItemBinding? = null
    /**
     * getDimension returns pixels, hence COMPLEX_UNIT_PX below. This value is used only when the
     * layout sets no textSize.
     */
    private val defaultTextSize: Float by lazy { resources.getDimension(R.dimen._15ssp) }

    init {
        binding = SwitchItemBinding.inflate(LayoutInflater.from(context), this)
        val styledAttrs =
            context.obtainStyledAttributes(attributeSet, R.styleable.AccountPreferencesItemView, 0, 0)
        binding?.label?.let {
            it.text = styledAttrs.getString(R.styleable.AccountPreferencesItemView_labelText)
            val textSize = styledAttrs.getDimension(
                R.styleable.AccountPreferencesItemView_textSize,
                defaultTextSize
            )
            it.setTextSize(COMPLEX_UNIT_PX, textSize)
        }
        setupClickListener()
        // Recycled after both attributes are read, so the TypedArray must not be touched
        // afterwards.
        styledAttrs.recycle()
    }

    val isSwitchChecked: Boolean
        get() = binding?.switchControl?.isChecked ?: false

    private fun setupClickListener() {
        binding?.switchControl?.setOnClickListener { handleRowClick(it) }
    }

    private fun handleRowClick(view: View) {
        notifySwitchChanged()
    }

    /**
     * Setting isChecked in code does not invoke click listeners, so this never calls
     * switchListener. Afterwards, clicks go through handleSwitchClick, which reports the same way.
     */
    fun setSwitch(isOn: Boolean) {
        binding?.switchControl?.apply {
            setOnClickListener(null)
            isChecked = isOn
            setOnClickListener { handleSwitchClick(it) }
        }
    }

    private fun handleSwitchClick(view: View) {
        notifySwitchChanged()
    }

    private fun notifySwitchChanged() {
        // This is read after the click, so it holds the new state. A missing binding counts as
        // false, and with no listener set nothing happens.
        val switchChecked = binding?.switchControl?.isChecked == true
        switchListener?.invoke(switchChecked)
    }

    fun setSwitchListener(listener: (Boolean) -> Unit) {
        switchListener = listener
    }
}
