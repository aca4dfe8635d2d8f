/*
 * Immutable value holder with data-class equality and copy; every field except showAmountOnSuccess
 * may be null.
 */
package com.evdatec.domain.model.promocode

data class PromoCodeReservationModel(
    val reservationId: String?,
    val fromDate: String?,
    val toDate: String?,
    val locationId: String?,
    val rateId: String?,
    val showAmountOnSuccess: Boolean
)
