/*
 * Immutable value holder for one parking ticket's details: times and time zone, amounts due and
 * previously paid, currency, discount and validation data, grace period, rate and service fees.
 */
package com.evdatec.domain.model.reservation

import java.math.BigDecimal
import java.util.Currency

data class TicketInfoDomainModel(
    val ticketNumber: String?,
    val parkingStartDate: String?,
    val dateTimeEnter: Int,
    val parkingEndTime: String?,
    val timeZoneIdentifier: String?,
    val amountDue: BigDecimal?,
    val previousAmountPaid: BigDecimal?,
    val neposLocationId: Int,
    val idCard: String?,
    val currencySymbol: String?,
    val currencyCode: Currency?,
    val isDiscountCouponAvailable: Boolean?,
    val originalAmount: BigDecimal?,
    val discountAmount: BigDecimal?,
    val validationName: String?,
    val gracePeriodMinutes: Int?,
    val parkingRate: BigDecimal?,
    val serviceFees: BigDecimal?
)
