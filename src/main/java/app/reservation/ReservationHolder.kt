/*
 * Keeps the current user reservation in memory through the single instance returned by get(). save
 * replaces the reservation, clear sets it to null, and only this class can assign it.
 */
package app.reservation

import com.evdatec.domain.model.reservation.UserReservationDomainModel

class ReservationHolder : OngoingSessionManager {

    override var userReservation: UserReservationDomainModel? = null
        private set

    override fun clear() {
        userReservation = null
    }

    override fun save(userReservation: UserReservationDomainModel) {
        this.userReservation = userReservation
    }

    companion object Factory {

        private val instance: ReservationHolder = ReservationHolder()

        fun get(): ReservationHolder {
            return instance
        }
    }
}
