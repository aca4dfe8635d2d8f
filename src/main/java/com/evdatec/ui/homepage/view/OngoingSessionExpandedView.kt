/*
 * Shows the expanded ongoing-session panel: a running timer, the location, the start and end
 * dates, optional hint, header and promo code lines, and the end, extend and add-promo-code
 * buttons. bindSession fills in these details in one call, and assigning timer updates only the
 * timer text. showRemainingTime and hideRemainingTime switch between the countdown and the
 * check-in image and text. Taps on the four controls go to the matching callbacks, which do
 * nothing until they are replaced.
 */
package com.evdatec.ui.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActionButtonsBinding
import app.util.DateUtils
import com.evdatec.R
import com.evdatec.domain.model.account.SessionTimer
import java.util.Locale

class OngoingSessionExpandedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Fired by a tap anywhere on buttonContainer, not by a dedicated button.
     */
    var onMinimiseClicked: () -> Unit = {}
    var onEndSessionButtonClicked: () -> Unit = {}
    var onExtendSessionButtonClicked: () -> Unit = {}
    var onAddPromoCodeClicked: () -> Unit = {}

    private var binding = ActionButtonsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        attachButtonListeners()
    }

    private fun attachButtonListeners() {
        binding.buttonContainer.setOnClickListener {
            onMinimiseClicked()
        }
        binding.secondaryButtonOne.setOnButtonClickListener {
            onEndSessionButtonClicked()
        }
        binding.secondaryButtonTwo.setOnButtonClickListener {
            onExtendSessionButtonClicked()
        }
        binding.transparentButton.setOnButtonClickListener {
            onAddPromoCodeClicked()
        }
    }

    /**
     * Hold the formatted day, hour and minute strings. Each non-null timer overwrites all three
     * before they are read, so the "00" start values never reach the screen.
     */
    private var cachedDays: String = "00"
    private var cachedHours: String = "00"
    private var cachedMinutes: String = "00"

    var timer: SessionTimer? = null
        set(value) {
            field = value
            setTimerText(value)
        }

    private fun setTimerText(timer: SessionTimer?) {
        // A null timer leaves amountText and the cached strings as they were.
        timer?.apply {
            cachedDays = context.getString(R.string.all__days_value, days)
            cachedHours = context.getString(R.string.all__hours_value, hours)
            cachedMinutes = context.getString(R.string.all__minutes_value, minutes)

            // The day part is used only when the raw days value is not "00". With days "00", hours
            // "02" and minutes "15", only the hour and minute strings are combined.
            binding.amountText.text = if (days != "00") {
                context.getString(
                    R.string.all__timer_value_with_days,
                    cachedDays,
                    cachedHours,
                    cachedMinutes
                )
            } else {
                context.getString(R.string.all__timer_value, cachedHours, cachedMinutes)
            }

        }
    }

    /**
     * Remaining time and the check-in image and text never show together, because showing one
     * hides the other.
     */
    fun showRemainingTime() = with(binding) {
        timeText.visibility = View.VISIBLE
        setCheckInVisible(false)
    }

    fun hideRemainingTime() = with(binding) {
        timeText.visibility = View.GONE
        setCheckInVisible(true)
    }

    private fun setCheckInVisible(visible: Boolean) = with(binding) {
        imageLeft.visibility = if (visible) View.VISIBLE else View.GONE
        bodyText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setStartDate(startDate: String, locale: Locale) = with(binding) {
        footerText.text = context.getString(
            R.string.parking__current_session,
            DateUtils.formatDateString(
                startDate,
                "dd MMMM yyyy, HH:mm",
                locale
            )
        )
    }

    private fun setToDate(toDate: String?, locale: Locale) = with(binding) {
        if (toDate != null) {
            dateText.text = context.getString(
                R.string.parking__current_session_until,
                DateUtils.formatDateString(
                    toDate,
                    "dd MMMM yyyy, HH:mm",
                    locale
                )
            )
            dateText.visibility = View.VISIBLE
        } else {
            // Only the visibility changes, so the previous until-date text stays in dateText while
            // it is hidden.
            dateText.visibility = View.GONE
        }
    }

    private fun setRemainingText(remainingText: String?) = with(binding) {
        hintText.visibility = if (!remainingText.isNullOrEmpty()) View.VISIBLE else View.GONE
        hintText.text = remainingText
    }

    private fun setExtraInfo(extraInfo: String?) = with(binding) {
        headerText.visibility = if (!extraInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The header text is formatted even when extraInfo is null or empty. In that case it is
        // only hidden.
        headerText.text = headerText.context.getString(R.string.home__ongoing_header, extraInfo)
    }

    private fun setPromoCode(
        canAddPromoCode: Boolean,
        promoCodeStatus: String?,
        promoCode: String?
    ) =
        with(binding) {
            // The code line follows the status, not the code: with a status but no promoCode it
            // shows the no-promo-code string.
            codeText.visibility =
                if (promoCodeStatus.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            codeText.text = formatPromoCode(promoCode)
            // The add button needs both permission and an empty status, so it is never visible at
            // the same time as the code line.
            transparentButton.visibility =
                if (canAddPromoCode && promoCodeStatus.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

    private fun formatPromoCode(promoCode: String?): String {
        return if (promoCode.isNullOrEmpty()) {
            context.getString(R.string.parking__no_promo_code_applied)
        } else {
            context.getString(R.string.parking__promo_code, promoCode)
        }
    }

    fun bindSession(
        location: String,
        startDate: String,
        toDate: String? = null,
        remainingText: String? = null,
        extraInfo: String? = null,
        promoCodeStatus: String?,
        promoCode: String? = null,
        canAddPromoCode: Boolean,
        showExtendSession: Boolean = false,
        showEndSession: Boolean,
        locale: Locale
    ) {
        // Each helper changes its own views, so the call order does not matter. The timer and
        // remaining-time views are left unchanged.
        with(binding) {
            priceText.text = location
            setStartDate(startDate, locale)
            setToDate(toDate, locale)
            setRemainingText(remainingText)
            setExtraInfo(extraInfo)
            setPromoCode(canAddPromoCode, promoCodeStatus, promoCode)
            secondaryButtonOne.visibility = if (showEndSession) View.VISIBLE else View.GONE
            // showExtendSession defaults to false, so callers that leave it out hide the extend
            // button.
            secondaryButtonTwo.visibility =
                if (showExtendSession) View.VISIBLE else View.GONE
        }
    }

}
