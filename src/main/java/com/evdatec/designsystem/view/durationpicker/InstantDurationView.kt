/*
 * Inflates its binding, then reads duration_date_time_order into dateTimeOrder during
 * construction. getPriceBreakdownView maps that value to a layout resource: date before time for
 * 0, time before date for any other value.
 */
package com.evdatec.designsystem.view.durationpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.InstantViewDurationBinding
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R

/**
 * Duration view for instant reservations. The order of date and time is read from the
 * duration_date_time_order attribute.
 */
class InstantDurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val inflater = LayoutInflater.from(context)
    private var dateTimeOrder = 0

    /**
     * Property initializers and init blocks run in declaration order, so the binding exists before
     * readAttributes runs.
     */
    private var binding = InstantViewDurationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs,
            R.styleable.InstantDurationView
        ) {
            // When the attribute is absent, the order stays 0.
            dateTimeOrder = getInt(R.styleable.InstantDurationView_duration_date_time_order, 0)
        }
    }

    private fun getPriceBreakdownView(): Int {
        return if (dateTimeOrder == 0) {
            R.layout.instant_view_duration_date_time
        } else {
            R.layout.instant_view_duration_time_date
        }
    }

    companion object
}
