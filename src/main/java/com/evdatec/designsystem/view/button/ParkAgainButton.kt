/*
 * Shows a location label and switches between a clickable content state and a disabled progress
 * state. showDisabledState disables the inner layout, hides the content with INVISIBLE so it keeps
 * its space, and shows the progress view; showEnabledState reverses all three. Clicks go to the
 * inner layout view, not to this container.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ParkAgainButtonBinding

class ParkAgainButton @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {

    private var binding: ParkAgainButtonBinding? = null
    var locationName: String? = null
        set(value) {
            field = value
            binding?.locationTextView?.text = field
        }

    init {
        binding = ParkAgainButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showEnabledState() {
        binding?.apply {
            layout.isEnabled = true
            parkAgainContent.visibility = View.VISIBLE
            parkAgainProgress.visibility = View.GONE
        }
    }

    fun showDisabledState() {
        binding?.apply {
            layout.isEnabled = false
            parkAgainContent.visibility = View.INVISIBLE
            parkAgainProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces any earlier listener on the inner layout, and it gets no clicks while
     * showDisabledState has disabled it.
     */
    fun setOnButtonClickListener(onClick: () -> Unit) {
        binding?.layout?.setOnClickListener { onClick() }
    }
}
