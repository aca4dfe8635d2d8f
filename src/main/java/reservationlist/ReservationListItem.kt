package reservationlist

import com.evdatec.domain.model.reservation.UserReservationDomainModel
import org.threeten.bp.ZonedDateTime

/**
 * One row of the reservations list: a section header (sectionTitle), a reservation, or the footer,
 * told apart by itemType.
 */
data class ReservationListItem(
    val itemType: Int,
    val sectionTitle: String? = null,
    val sectionType: ReservationSectionType? = null,
    val reservation: UserReservationDomainModel? = null,
    val startDate: ZonedDateTime? = null,
    val endDate: ZonedDateTime? = null,
    val isPayNowButtonVisible: Boolean = false,
    val isActiveReservation: Boolean = false,
    val isAvailable: Boolean = false,
    val isEnabled: Boolean = false
) {
    /** The row's time state is its section. */
    val status: ReservationSectionType?
        get() = sectionType
}
