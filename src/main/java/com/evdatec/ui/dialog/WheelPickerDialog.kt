/*
 * Dialog with a wheel picker over displayValues, built in its constructor. The picker works with
 * indexes. selectedIndex starts at the position of currentValue and follows every wheel change. On
 * confirm it is mapped back to its string for the ValueListener before the dialog closes, while
 * cancel just closes it.
 */
package com.evdatec.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import app.binding.DurationPickerBinding
import com.evdatec.designsystem.view.durationpicker.CustomWheelPicker

class WheelPickerDialog(
    context: Context,
    private val dialogTitle: String,
    private val displayValues: Array<String>,
    private val currentValue: String
) : Dialog(context) {

    interface ValueListener {
        fun onValueSelected(value: String)
    }

    private var binding: DurationPickerBinding? = null

    private var pickerListener: ValueListener? = null

    /**
     * Declared before init, so it is computed before setupContent sets the picker value; placed
     * after init, the picker would start at 0. Example: values [15, 30, 60] with currentValue 30
     * give 1, and a currentValue not in the list gives 0.
     */
    private var selectedIndex = indexOfCurrentValue()

    init {
        setupContent()
    }

    private fun setupContent() {
        // Requested before setContentView, as window features must be.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DurationPickerBinding.inflate(layoutInflater, null, false)
        binding?.let {
            setContentView(it.root)
            bindViews()
            configurePicker()
        }
    }

    private fun bindViews() {
        binding?.apply {
            label.text = dialogTitle
            secondButton.setOnClickListener { onConfirmClicked(it) }
            firstButton.setOnClickListener { onCancelClicked(it) }
        }
    }

    private fun indexOfCurrentValue(): Int {
        return displayValues.indexOfFirst { it == currentValue }.takeIf { it != -1 } ?: 0
    }

    private fun configurePicker() {
        binding?.apply {
            wheelPicker.apply {
                minValue = 0
                maxValue = displayValues.lastIndex
                displayedValues = displayValues
                // With wrapping off, the wheel stops at the first and last values instead of
                // cycling.
                wrapSelectorWheel = false
                value = selectedIndex
                setOnValueChangedListener(object : CustomWheelPicker.OnValueChangeListener {
                    override fun onValueChange(value: Int) {
                        selectedIndex = value
                    }
                })
            }
        }
    }

    private fun onConfirmClicked(v: View) {
        pickerListener?.onValueSelected(displayValues[selectedIndex])
        this@WheelPickerDialog.dismiss()
    }

    private fun onCancelClicked(v: View) {
        this@WheelPickerDialog.dismiss()
    }

    fun setPickerListener(pickerListener: ValueListener) {
        this.pickerListener = pickerListener
    }
}
