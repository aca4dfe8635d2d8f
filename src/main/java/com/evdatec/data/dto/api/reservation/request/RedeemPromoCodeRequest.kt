/*
 * Builds the body of a promo-code redemption call. The two companion factories turn either a
 * displayed rate or an existing reservation into a RedeemPromoCodeReservationInfo, which the
 * caller then wraps in RedeemPromoCodeRequest under the ReservationInfoData key.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

import com.evdatec.domain.model.promocode.PromoCodeReservationModel
import com.evdatec.domain.model.reservation.DisplayRateDomainModel

data class RedeemPromoCodeRequest(
    @SerializedName("ReservationInfoData")
    val reservationInfoData: RedeemPromoCodeReservationInfo?
) {
    companion object {
        /**
         * Builds the info for a rate being booked. It sends the FD/TD dates, the actual dates and
         * the language code. Widget key, widget type, SC key, event ID and TSN rate ID keep their
         * class defaults ("", "ALL", "app", "", 0).
         */
        fun generateData(
            displayRate: DisplayRateDomainModel,
            promoCode: String,
            languageCode: String,
            token: String,
            customerFlowType: String?
        ): RedeemPromoCodeReservationInfo {
            return RedeemPromoCodeReservationInfo(
                iSOLanguageCode = languageCode,
                location = displayRate.eDataLocationId,
                rateId = displayRate.rateId,
                dateFrom = displayRate.fromDateISO,
                dateTo = displayRate.toDateISO,
                actualDateFrom = displayRate.actualFromDateISO,
                actualDateTo = displayRate.actualToDateISO,
                promoCode = promoCode,
                token = token,
                customerFlowType = customerFlowType
            )
        }

        /**
         * Builds the info for an existing reservation. It adds the reservation ID and sets only
         * the actual dates, so FD, TD and the language code stay null.
         */
        fun createRedeemPromoCodeReservationInfo(
            reservation: PromoCodeReservationModel,
            promoCode: String,
            token: String
        ): RedeemPromoCodeReservationInfo {
            // These explicit nulls replace the class defaults, so these fields carry null instead
            // of "ALL", "app" or 0.
            return RedeemPromoCodeReservationInfo(
                widgetKey = null,
                widgetType = null,
                scKey = null,
                location = reservation.locationId,
                eventId = null,
                rateId = reservation.rateId,
                tsnRateId = null,
                promoCode = promoCode,
                actualDateFrom = reservation.fromDate,
                actualDateTo = reservation.toDate,
                token = token,
                reservationId = reservation.reservationId,
                customerFlowType = null
            )
        }
    }
}
