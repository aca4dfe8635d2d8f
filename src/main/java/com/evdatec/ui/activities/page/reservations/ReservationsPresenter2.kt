/*
 * Declares the actions a reservations presenter must handle, on top of PresenterDelegate, which
 * pairs a ReservationDetailsView with a ReservationsPresenter model. ReservationsLayout calls
 * these methods from its attach callback, its refresh request, adapter taps and dialog buttons.
 */
package com.evdatec.ui.activities.page.reservations

import app.mvp.PresenterDelegate
import reservationlist.ReservationSectionType
import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.domain.model.reservation.VehicleDomainModel

abstract class ReservationsPresenter2(view: ReservationDetailsView, model: ReservationsPresenter)
  : PresenterDelegate<ReservationDetailsView, ReservationsPresenter>(view, model) {

  /**
   * Called on every attach of the layout, not only the first.
   */
  abstract fun onViewAttached()

  abstract fun refresh()

  /**
   * Triggered by the adapter's footer action.
   */
  abstract fun onListScrolled()

  abstract fun onVehiclesChosen(reservation: UserReservationDomainModel, chosenVehicles: List<VehicleDomainModel>)

  abstract fun onEditReservation(reservation: UserReservationDomainModel)

  abstract fun onEditReservationTime(reservation: UserReservationDomainModel, timeState: ReservationSectionType)

  abstract fun onAmendRequested(reservation: UserReservationDomainModel)

  abstract fun onViewDetailsRequested(reservation: UserReservationDomainModel)

  abstract fun onCancelRequested(reservation: UserReservationDomainModel)

  abstract fun onPromoCodeRequested(reservation: UserReservationDomainModel)

  abstract fun onCancelPolicyConfirmed(policy: CancelAmendPolicyResponse)

  abstract fun onExtendRequested(reservationId: String)
}
