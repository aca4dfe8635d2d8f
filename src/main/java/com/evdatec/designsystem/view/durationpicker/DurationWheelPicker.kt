/*
 * Shows a list of time increments on one wheel and reports the chosen one. setIncrements stores
 * the list, fills the wheel with each item's display text, selects the item matching the given one
 * and attaches the listener. The listener looks up the increment at the new wheel index and
 * forwards it to the SelectionListener, so setIncrements must run before the wheel can change.
 */
package com.evdatec.designsystem.view.durationpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.DurationWheelBinding
import com.evdatec.domain.model.reservation.TimeIncrementDataModel

class DurationWheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var pickerListener: SelectionListener? = null

    interface SelectionListener {
        fun onIncrementSelected(increment: TimeIncrementDataModel)
    }

    companion object

    private var increments: ArrayList<TimeIncrementDataModel> = ArrayList()

    private var binding: DurationWheelBinding? = null

    init {
        binding = DurationWheelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val wheelListener = object : CustomWheelPicker.OnValueChangedListener {
        override fun onValueChange(newValue: Int) {
            // Wheel indexes map one-to-one onto increments because the displayed values are built
            // from this same list in the same order.
            val value = increments[newValue]
            pickerListener?.onIncrementSelected(value)
        }
    }


    /**
     * Matches by display text, so two items with equal or both-null display values count as the
     * same; with no match it returns 0 and the first item is selected.
     */
    private fun indexOfIncrement(increment: TimeIncrementDataModel): Int {
        increments.forEach {
            if (increment.display == it.display) {
                return increments.indexOf(it)
            }
        }

        return 0
    }

    fun setIncrements(increments: ArrayList<TimeIncrementDataModel>, selectedItem: TimeIncrementDataModel) {
        this.increments = increments

        // A null display shows as an empty label but keeps its slot, so indexes stay aligned with
        // increments.
        val displayValues = ArrayList(increments.map { it.display ?: "" })

        binding?.let { binding ->
            binding.durationWheel?.apply {
                minValue = 0
                maxValue = displayValues.size - 1
                wrapSelectorWheel = false
                displayedValuesList = displayValues
                setWheelValue(indexOfIncrement(selectedItem))
                setOnValueChangedListener(wheelListener)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding?.durationWheel?.isEnabled = enabled

        // A disabled picker is drawn at 20% opacity.
        alpha = if (enabled) 1f else 0.2f
    }

    fun setPickerListener(pickerListener: SelectionListener) {
        this.pickerListener = pickerListener
    }
}
