/*
 * Holds the current Pix QR code and turns its expiration into seconds remaining. Setting a
 * purchase stores it and pushes it to the view, which is cast to PixPurchaseView. Each refresh
 * call recomputes the countdown from the current clock.
 */
package com.evdatec.ui.mypurchase.pix

import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.manager.ReservationManager
import org.threeten.bp.ZonedDateTime

class PixPurchaseModelImpl(private val reservationManager: ReservationManager) : PixPurchasePresenter() {

    private var qrCode: PixPurchaseQrCodeDomainModel? = null

    override val pixPurchase: PixPurchaseQrCodeDomainModel?
        get() = qrCode

    // Pure domain logic: Get the current time
    private fun currentDateTime(): ZonedDateTime {
        return ZonedDateTime.now()
    }

    // Pure domain logic: Calculate the difference in seconds
    private fun getSecondsDifference(
        first: ZonedDateTime,
        second: ZonedDateTime
    ): Long {
        // Whole epoch seconds are subtracted, so fractions are dropped: an expiry of 12:00:30 and
        // a current time of 12:00:10.8 give 30 - 10 = 20, and an expiry in the past gives a
        // negative result.
        val firstInstant = first.toInstant()
        val secondInstant = second.toInstant()
        return firstInstant.epochSecond - secondInstant.epochSecond
    }


    override fun onCopyCodeClicked() {
        reservationManager.clearReservation()
    }

    override fun setPixPurchase(data: PixPurchaseQrCodeDomainModel) {
        qrCode = data
        with(view as PixPurchaseView) {
            showQrCode(data)
        }
    }

    override fun onRefreshStatus() {
        // Does nothing until a purchase has been set, or when the purchase has no expiration date.
        qrCode?.let { purchase ->
            purchase.expirationDate?.let { expirationDate ->
                with(view as PixPurchaseView) {
                    showTimeRemaining(getSecondsDifference(expirationDate, currentDateTime()))
                }
            }
        }
    }
}
