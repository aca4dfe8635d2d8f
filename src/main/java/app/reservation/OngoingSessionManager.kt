package app.reservation

import com.evdatec.domain.model.reservation.UserReservationDomainModel

/**
 * Keeps the ongoing parking session that the home screen shows; ReservationHolder keeps it in
 * memory.
 */
interface OngoingSessionManager {
    val userReservation: UserReservationDomainModel?

    fun clear()

    fun save(userReservation: UserReservationDomainModel)
}
