package com.evdatec.ui.activities.page.reservations

import app.mvp.ViewCallbacks
import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.domain.model.reservation.VehicleDomainModel
import reservationlist.ReservationSectionType

/**
 * What ReservationActionPresenter asks of a reservations page (ReservationsLayout).
 */
interface ReservationDetailsView : ViewCallbacks {

    fun openPromoCodeScanner(reservationId: String, fromDate: String, toDate: String, locationId: String, rateId: String)

    fun openExtendParking(reservationId: String)

    fun showMessageRes(messageRes: Int)

    fun setLoadingVisible(visible: Boolean)

    fun showReservationList()

    fun showMessage(message: String)

    /**
     * Opens the options of one reservation; the time state is the list section it is in.
     */
    fun showReservationDetails(reservation: UserReservationDomainModel, timeState: ReservationSectionType)

    fun showErrorState()

    fun showReservations(reservations: List<UserReservationDomainModel>)

    fun showEmptyState()

    fun refreshList()

    fun showChooseVehicleDialog(
        reservation: UserReservationDomainModel,
        vehicleList: List<VehicleDomainModel>,
        selectedVehicles: List<VehicleDomainModel>,
        count: Int
    )

    /**
     * messageRes takes two format arguments, the refund amount and then detail.
     */
    fun showCancelPolicy(policy: CancelAmendPolicyResponse, messageRes: Int, refundAmount: String, detail: String?)

    fun setActionsVisible(visible: Boolean)

    fun onMessageForUser(messageRes: Int)

    fun onReservationCanceled()
}
