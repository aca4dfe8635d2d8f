/*
 * Shows a location label taken from android:text in XML or from locationName, and forwards click
 * listeners to an inner layout view. Both the setter and init call updateLocationText, and the
 * attribute read runs after inflation, so its assignment already reaches the view.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R
import app.binding2.ParkNowButtonBinding

class ParkNowButton @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {

    private var binding: ParkNowButtonBinding? = null

    var locationName: String? = null
        set(value) {
            field = value
            updateLocationText()
        }

    init {
        binding = ParkNowButtonBinding.inflate(LayoutInflater.from(context), this, true)
        applyStyledAttributes(set)
        updateLocationText()
    }

    private fun applyStyledAttributes(set: AttributeSet?) {
        context.getStyledAttributes(set, R.styleable.ParkNowButton) {
            locationName = getString(R.styleable.ParkNowButton_android_text)
        }
    }

    /**
     * Listeners land on the inner layout instead of this container, because super is never called
     * and this view itself gets none.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding?.layout?.setOnClickListener(listener)
    }

    private fun updateLocationText() {
        binding?.locationTextView?.text = locationName
    }

}
