/*
 * Reservation kinds that ReservationTypeButtonState maps onto enabled buttons.
 */
package com.evdatec.domain.model.reservation

enum class ReservationType {
    PARK_NOW,
    PARK_YOU_GO,
    BOOK_IN_ADVANCE,
    SEASON_TICKET,
    SEASON_TICKET_WAITING_LIST,
    EVENT,
    LATE_PAY,
    PREPAID_CARD
}
