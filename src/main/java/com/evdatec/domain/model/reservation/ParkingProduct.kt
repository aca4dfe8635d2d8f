/*
 * Mutable holder for one bookable parking product: event, location, rate, requested and actual
 * time windows, price and rate table. Every field starts null, zero or false and is assigned after
 * construction.
 */
package com.evdatec.domain.model.reservation

import org.threeten.bp.ZonedDateTime
import java.math.BigDecimal
import java.util.Currency

class ParkingProduct {
    var productType: String? = null
    var eventId: String? = null
    var eventName: String? = null
    var locationId: String? = null
    var locationName: String? = null
    var rateId: String? = null
    var rateName: String? = null
    var fromDate: ZonedDateTime? = null
    var toDate: ZonedDateTime? = null
    var actualFromDate: ZonedDateTime? = null
    var actualToDate: ZonedDateTime? = null
    var shortDescription: String? = null
    var amount: BigDecimal? = null
    var currency: Currency? = null
    var currencySymbol: String? = null
    var rateTable: List<RateTableDomainModel>? = null

    var numberOfVehicles = 0
    var isMultipleVehicleAllowed = false
    var isPromtAutoRenew = false

    /** Applies the auto-renew flag only to season tickets and their waiting list. */
    fun setPromptAutoRenew(isPromtAutoRenew: Boolean, parkingType: ReservationType) {
        // Only the two season-ticket types reach the assignment. For any other type the call does
        // nothing, so the flag keeps its prior value, which is false by default.
        if (parkingType === ReservationType.SEASON_TICKET || parkingType === ReservationType.SEASON_TICKET_WAITING_LIST) {
            this.isPromtAutoRenew = isPromtAutoRenew
        }
    }
}
