/*
 * Shows the card for a reservation that is about to start, with its location and its formatted
 * start date and time. The action button reports taps through onOkButtonClicked.
 */
package com.evdatec.ui.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GuidedConstraintBinding
import app.util.DateUtils
import com.evdatec.R
import com.evdatec.core.extensions.toIsoDateTimeString
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import java.util.Locale

class OngoingSessionCompletedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, so a tap before a handler is assigned is ignored instead of failing.
     */
    var onOkButtonClicked: (() -> Unit)? = null

    /**
     * Assigned only here and never reset in this class, so the safe calls below always reach the
     * inflated layout.
     */
    private var binding: GuidedConstraintBinding? = GuidedConstraintBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        attachClickListener()
    }

    private fun attachClickListener() {
        binding?.actionButton?.setOnClickListener {
           onOkButtonClicked?.invoke()
        }
    }

    fun bindReservation(reservation: UserReservationDomainModel, locale: Locale) {
        binding?.apply {
            subtitleText.text = reservation.location
            // The start time is turned into a string and then reformatted. HH is the 24-hour field,
            // so 14:30 appears as 14:30.
            val parsedDate = DateUtils.formatDateString(
                reservation.startDateTime.toIsoDateTimeString(),
                "dd MMMM yyyy, HH:mm",
                locale
            )
            // The formatted date goes into the reservation-starting string in priceText, while the
            // location goes to subtitleText.
            priceText.text = context.getString(R.string.parking__reservation_starting, parsedDate)
        }
    }

}
