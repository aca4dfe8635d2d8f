/*
 * Shows a compact ongoing-session card with a day line, an hour line and a minute line taken from
 * a SessionTimer, plus a separate status label. Assigning timer redraws all three time lines
 * together. Only showEndedStatus or showActiveStatus change the status label, and a tap on the
 * content layout is passed to onViewClicked.
 */
package com.evdatec.ui.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageTextBinding2
import com.evdatec.R
import com.evdatec.domain.model.account.SessionTimer

class OngoingSessionCollapsedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so taps before a handler is assigned do nothing.
     */
    var onViewClicked: () -> Unit = {}

    private var binding = ImageTextBinding2.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        attachClickListener()
    }

    private fun attachClickListener() {
        binding.contentLayout.setOnClickListener {
            onViewClicked()
        }
    }

    // A zero day count ("00") is not shown
    private fun setupDays(days: String?) = with(binding) {
        titleView.text = if (days == "00") {
            null
        } else {
            context.getString(R.string.all__days_value, days)
        }
    }

    private fun setupHours(hours: String?, days: String?) = with(binding) {
        // The hour line is cleared only when both days and hours are "00". With days "01" and
        // hours "00" it still shows 00 hours.
        labelView1.text = when {
            days != "00" -> context.getString(R.string.all__hours_value, hours)
            hours != "00" -> context.getString(R.string.all__hours_value, hours)
            else -> null
        }
    }

    private fun setupMinutes(minutes: String?) = with(binding) {
        labelView2.text = context.getString(R.string.all__minutes_value, minutes)
    }

    /**
     * A null timer passes null for every part, and since null is not "00" the day and hour lines
     * are still filled.
     */
    var timer: SessionTimer? = null
        set(value) {
            field = value
            setupTimer(value)
        }

    private fun setupTimer(timer: SessionTimer?) {
        setupDays(timer?.days)
        setupHours(timer?.hours, timer?.days)
        setupMinutes(timer?.minutes)
    }

    fun showEndedStatus() {
        binding.labelView3.text = context.getString(R.string.parking__ended)
    }

    fun showActiveStatus() {
        binding.labelView3.text = context.getString(R.string.home__active)
    }

}
