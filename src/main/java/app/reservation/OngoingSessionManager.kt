package app.reservation

import com.evdatec.domain.model.reservation.UserReservationDomainModel

/**
 * Holds the reservation of the ongoing parking session, if any.
 */
interface OngoingSessionManager {
    val userReservation: UserReservationDomainModel?

    fun clear()

    fun save(userReservation: UserReservationDomainModel)
}
