/*
 * Wraps a date wheel and a time wheel, both CustomWheelPicker, with a month label, a meridiem
 * label and an optional title, and exposes each wheel's selected index as date and time. A parent
 * passes both wheels to initWheels to set their ranges and labels, and registers change listeners
 * through the setters. This view never interprets the indexes itself.
 */
package com.evdatec.designsystem.view.durationpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import app.binding2.DatePickerBinding

class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Lazy, so binding to the children happens on first use, which is after init has already
     * inflated the layout into this view.
     */
    private val binding by lazy { DatePickerBinding.bind(this) }

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        DatePickerBinding.inflate(LayoutInflater.from(context), this)
    }

    fun hideMeridiem() {
        binding.meridiem.makeGone()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.wheelDate.isEnabled = enabled
        binding.wheelTime.isEnabled = enabled
    }

    fun setTimeChangedListener(listener: CustomWheelPicker.OnValueChangedListener?) {
        binding.wheelTime.onValueChangedListener = listener
    }

    fun initWheels(initializer: (CustomWheelPicker, CustomWheelPicker) -> Unit) {
        initializer(binding.wheelDate, binding.wheelTime)
    }

    fun setMeridiemText(text: String?) {
        // TextView text is never null, so a null argument always counts as a change. Equal text
        // skips the write.
        if (text != binding.meridiem.text.toString()) {
            binding.meridiem.text = text
        }
    }

    fun setMonthText(text: String?) {
        if (text != binding.pickerMonthText.text.toString()) {
            binding.pickerMonthText.text = text
        }
    }

    var time: Int
        get() = binding.wheelTime.value
        set(value) {
            binding.wheelTime.setWheelValue(value)
        }

    fun setDateChangedListener(listener: CustomWheelPicker.OnValueChangedListener?) {
        binding.wheelDate.onValueChangedListener = listener
    }

    var date: Int
        get() = binding.wheelDate.value
        set(value) {
            binding.wheelDate.setWheelValue(value)
        }

    /**
     * Null hides the title view; any other value, even an empty one, shows it.
     */
    fun setTitle(title: String?) {
        if (title != null) {
            binding.startDateTextView.makeVisible()
            binding.startDateTextView.text = title
        } else {
            binding.startDateTextView.makeGone()
        }
    }

}
