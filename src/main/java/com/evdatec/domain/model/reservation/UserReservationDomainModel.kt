/*
 * Holds one user's parking reservation as plain domain data, with its status, timing, rate,
 * vehicles, promo and feature flags, and derives a display promo amount from the raw promo string
 * and currency code.
 */
package com.evdatec.domain.model.reservation

import app.util.CurrencyUtils
import org.threeten.bp.ZonedDateTime

/**
 * Being a data class, equality and copy() cover only the constructor fields; the computed promo
 * amount is left out and recomputed on every read.
 */
data class UserReservationDomainModel(
    val reservationId: String,
    val parkingStatus: ParkingStatus,
    val rateType: RateType,
    val parkingPassLink: String,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val isSeasonTicket: Boolean,
    val isAutoRenewable: Boolean,
    val isAutoRenewEnabled: Boolean,
    val isExtendable: Boolean,
    val isPreAuth: Boolean,
    val isCancelable: Boolean,
    val isShowParkingPass: Boolean,
    val isVehicleEditAllowed: Boolean,
    val filteredVehicles: List<VehicleDomainModel>,
    val rateName: String,
    val rateId: String,
    val location: String,
    val locationId: String,
    val currencyCode: String,
    val amount: String,
    val vehiclesAsCommaSeparatedList: String,
    val promoCode: String?,
    val promoCodeAmount: String?,
    val isReservationPromoCodeFeatureEnabled: Boolean,
    val isAltCTAFeatureEnabled: Boolean,
    val isTicketlessEntryAvailable: Boolean,
    val googleWalletUrl: String?
) {
    /** The promo amount in the reservation's own currency; null when there is none. */
    val formattedPromoCodeAmount: String?
        get() = promoCodeAmount?.takeIf { it.isNotEmpty() }?.let {
            // An empty promo string counts as absent and yields null, so only non-empty amounts
            // are formatted; the currency code is parsed again on each access.
            CurrencyUtils.formatAmount(it, CurrencyUtils.parseCurrency(currencyCode))
        }
}
