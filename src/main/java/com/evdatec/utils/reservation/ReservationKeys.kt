/*
 * Maps each reservation type to fixed string keys for its selected duration, made payment and
 * selected product. The extension functions hold the mapping, and ReservationKeys exposes the same
 * lookups as plain functions that take the type as an argument.
 */
package com.evdatec.utils.reservation

import com.evdatec.domain.model.reservation.ReservationType

/**
 * Only the two types listed have a duration key; every other type gives null, which callers must
 * handle.
 */
fun ReservationType.getSelectedDurationKey(): String? = when (this) {
    ReservationType.BOOK_IN_ADVANCE -> "bia_selected_duration"
    ReservationType.LATE_PAY -> "latepay_selected_duration"
    else -> null
}

/**
 * PARK_NOW and PARK_YOU_GO share one key, so their values cannot be told apart by key.
 */
fun ReservationType.getMadePaymentKey(): String = when (this) {
    ReservationType.PARK_NOW,
    ReservationType.PARK_YOU_GO -> "parknow_made_payment"

    ReservationType.BOOK_IN_ADVANCE -> "bia_made_payment"

    ReservationType.SEASON_TICKET -> "seasonticket_made_payment"

    ReservationType.SEASON_TICKET_WAITING_LIST -> "season_ticket_waiting_list_made_payment"

    ReservationType.EVENT -> "event_made_payment"

    ReservationType.LATE_PAY -> "latepay_made_payment"
    
    ReservationType.PREPAID_CARD -> ""
}

/**
 * This when, like the one above, has no else branch, so a new ReservationType constant will not
 * compile until it is mapped here.
 */
fun ReservationType.getSelectedProductKey(): String = when (this) {
    ReservationType.PARK_NOW,
    ReservationType.PARK_YOU_GO -> "parknow_selected_product"

    ReservationType.BOOK_IN_ADVANCE -> "bia_selected_product"

    ReservationType.SEASON_TICKET -> "seasonticket_selected_product"

    ReservationType.SEASON_TICKET_WAITING_LIST -> "season_ticket_selected_product_waiting_list"

    ReservationType.EVENT -> "event_selected_product"

    ReservationType.LATE_PAY -> "latepay_selected_product"
    
    ReservationType.PREPAID_CARD -> ""
}

/**
 * The keys above under the names their callers use (ReservationKeys.getMadePaymentKey(type)).
 */
object ReservationKeys {
    fun getSelectedDurationKey(type: ReservationType): String? = type.getSelectedDurationKey()

    fun getMadePaymentKey(type: ReservationType): String = type.getMadePaymentKey()

    fun getSelectedProductKey(type: ReservationType): String = type.getSelectedProductKey()
}
