package reservationlist

/**
 * The section of the reservations list a reservation falls in; the options dialog reads it as the
 * reservation's time state.
 */
enum class ReservationSectionType {
    ACTIVE,
    UPCOMING,
    HISTORY
}
