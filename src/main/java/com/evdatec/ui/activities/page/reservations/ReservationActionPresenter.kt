/*
 * Drives the reservation list screen: it forwards user actions to a ReservationsPresenter model
 * and turns the model's replies into calls on a ReservationDetailsView. It registers itself as the
 * model's view during construction, so the model calls back into its show* methods. Most action
 * handlers switch the loading indicator on before calling the model. The matching show* callback
 * switches it off again, except on paths that trigger a new refresh. Refreshing only happens while
 * the device has a network connection; otherwise the view's error state is shown instead.
 */
package com.evdatec.ui.activities.page.reservations

import app.util.AndroidUtils
import app.util.CurrencyUtils
import reservationlist.ReservationSectionType
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.toIsoDateTimeString
import com.evdatec.data.dto.api.reservation.response.AutoRenewResponse
import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.domain.model.reservation.VehicleDomainModel
import com.evdatec.model.reservation.Reservation
import java.math.BigDecimal

class ReservationActionPresenter(
    private val view: ReservationDetailsView,
    private val model: ReservationsPresenter
): ReservationsPresenter2(view, model),
    ReservationsView {

    init {
        // Runs during construction, so the model has this instance as its view before
        // onViewAttached starts the first refresh.
        model.setView(this)
    }

    override fun onViewAttached() {
        refreshReservations()
    }

    override fun refresh() {
        refreshReservations()
    }

    override fun onListScrolled() {
        model.onScreenVisible()
    }

    override fun showVehicleUpdated() {
        model.onRefresh()
    }

    override fun onVehiclesChosen(reservation: UserReservationDomainModel, vehicles: List<VehicleDomainModel>) {
        // An empty selection or an unchanged one does not turn on the loading indicator or call
        // the model, so nothing is left waiting for a reply.
        if (vehiclesChanged(reservation.filteredVehicles, vehicles)) {
            showLoading()
            model.updateVehicles(reservation, vehicles)
        }
    }

    override fun showNetworkError() {
        hideLoading()
        view.showMessageRes(2132017628)
    }

    override fun showAmendPolicy(cancelPolicy: CancelAmendPolicyResponse) {
        // A null canCancel is treated the same as false and shows the cannot-cancel message.
        if (cancelPolicy.canCancel == true) {
            showRefundDialog(cancelPolicy)
        } else {
            hideLoading()
            view.onMessageForUser(R.string.msg_cannot_cancel_reservation)
        }
    }

    override fun onCancelPolicyConfirmed(cancelPolicy: CancelAmendPolicyResponse) {
        showLoading()
        model.cancelReservation(cancelPolicy)
    }

    override fun showReservationList(items: List<UserReservationDomainModel>, hasMore: Boolean) {
        hideLoading()
        // With zero items and hasMore true, the empty state is shown. With zero items and hasMore
        // false, the else branch runs and shows an empty list.
        if (isEmptyResult(items.size, hasMore)) {
            view.showEmptyState()
        } else {
            if (hasMore) {
                view.refreshList()
            }
            showReservations(items)
        }
    }

    override fun showCancelSuccess() {
        // Reloads the list, and then the history page through the layout's cancel listener.
        model.onRefresh()
        view.onReservationCanceled()
    }

    override fun showError(msg: String) {
        hideLoading()
        view.showMessage(msg)
    }

    override fun onEditReservation(reservation: UserReservationDomainModel) {
        view.setLoadingVisible(true)
        model.openAmendPolicy(reservation)
    }

    /**
     * This amend action enables auto-renew on the reservation; the result comes back through
     * showAutoRenewResult.
     */
    override fun onAmendRequested(reservation: UserReservationDomainModel) {
        showLoading()
        model.enableAutoRenew(reservation)
    }

    override fun onViewDetailsRequested(reservation: UserReservationDomainModel) {
        showLoading()
        model.loadAmendPolicy(reservation)
    }

    override fun showGenericError() {
        hideLoading()
        view.showMessageRes(R.string.msg_generic_error)
    }

    /**
     * This cancel action disables auto-renew; it does not call cancelReservation, which runs only
     * after onCancelPolicyConfirmed.
     */
    override fun onCancelRequested(reservation: UserReservationDomainModel) {
        showLoading()
        model.disableAutoRenew(reservation)
    }

    override fun onPromoCodeRequested(reservation: UserReservationDomainModel) {
        view.openPromoCodeScanner(
                reservationId = reservation.reservationId,
                fromDate = reservation.startDateTime.toIsoDateTimeString(),
                toDate = reservation.endDateTime.toIsoDateTimeString(),
                locationId = reservation.locationId,
                rateId = reservation.rateId,
        )
    }

    override fun onEditReservationTime(reservation: UserReservationDomainModel, editState: ReservationSectionType) {
        view.showReservationDetails(reservation, editState)
    }

    override fun showAutoRenewResult(autoRenewResponse: AutoRenewResponse) {
        if (isAutoRenewSuccess(autoRenewResponse)) {
            // On success the loading indicator stays visible while the list reloads;
            // showReservationList is where it is hidden.
            model.onRefresh()
        } else {
            hideLoading()
            view.showMessageRes(R.string.msg_generic_error)
        }
    }

    override fun onExtendRequested(url: String) {
        view.openExtendParking(url)
        model.trackExtensionPressed()
    }

    override fun showOpenAmendPolicy(reservation: UserReservationDomainModel, cancelPolicy: CancelAmendPolicyResponse) {
        // The indicator is hidden before the null check, so a policy without a vehicle count
        // clears the loading state without opening a dialog.
        view.setLoadingVisible(false)
        cancelPolicy.numberOfVehicles?.let {
            // The allowed vehicle count comes from the multiple-vehicle flag, with null counted as
            // false, and from the policy's vehicle number.
            val available = Reservation.getNrOfVehiclesAllowed(cancelPolicy.isMultipleVehicle == true, it.toInt())
            view.showChooseVehicleDialog(
                reservation,
                model.getVehicles(),
                reservation.filteredVehicles,
                available
            )
        }
    }

    private fun isAutoRenewSuccess(autoRenewResponse: AutoRenewResponse) =
        autoRenewResponse.statusCode?.toInt() == 2

    private fun refreshReservations() {
        // When the device is offline, the action bar is not made visible and the model is not
        // asked to refresh.
        if (isNetworkAvailable()) {
            view.setActionsVisible(true)
            model.onRefresh()
        } else {
            view.showErrorState()
        }
    }

    // A non-empty selection counts as changed when its size differs or any plate is not among the current ones
    private fun vehiclesChanged(
        current: List<VehicleDomainModel>,
        new: List<VehicleDomainModel>
    ): Boolean {
        // For example, with current plates [A, B], the selection [B, A] gives false, [A, C] gives
        // true because C is not current, and [A] gives true because the sizes differ.
        return if (new.isEmpty()) {
            false
        } else if (current.size != new.size) {
            true
        } else {
            (new.any { newVehicle -> current.none { newVehicle.licensePlate == it.licensePlate } })
        }
    }

    private fun showLoading() {
        view.setLoadingVisible(true)
    }

    private fun hideLoading() {
        view.setLoadingVisible(false)
    }

    private fun isEmptyResult(items: Int, hasMore: Boolean) =
        items == 0 && hasMore

    private fun showReservations(items: List<UserReservationDomainModel>) {
        view.showReservationList()
        view.showReservations(items)
    }

    private fun isNetworkAvailable() =
        AndroidUtils.isNetworkConnected(Indigo.getInstance())

    private fun hasCancellationFee(cancelPolicy: CancelAmendPolicyResponse) =
        (cancelPolicy.cancellationFee ?: BigDecimal.ZERO) > BigDecimal.ZERO

    private fun showRefundDialog(cancelPolicy: CancelAmendPolicyResponse) {
        hideLoading()
        // With a fee, the dialog gets both the formatted refund and the formatted fee as detail.
        // Both amounts are formatted with the currency parsed from the policy's code.
        if (hasCancellationFee(cancelPolicy)) {
            view.showCancelPolicy(
                    policy = cancelPolicy,
                    messageRes = R.string.msg_confirm_cancel_refund_with_fee,
                    refundAmount = CurrencyUtils.formatCurrency(
                            amount = cancelPolicy.refundAmount,
                            currency = CurrencyUtils.parseCurrency(cancelPolicy.getCurrencyCode())
                    ),
                    detail = CurrencyUtils.formatCurrency(
                            amount = cancelPolicy.cancellationFee,
                            currency = CurrencyUtils.parseCurrency(cancelPolicy.getCurrencyCode())
                    )
            )
        } else {
            // Without a fee, only the refund amount is shown and detail is passed as null.
            view.showCancelPolicy(
                    policy = cancelPolicy,
                    messageRes = R.string.msg_confirm_cancel_refund_without_fee,
                    refundAmount = CurrencyUtils.formatCurrency(
                            amount = cancelPolicy.refundAmount,
                            currency = CurrencyUtils.parseCurrency(cancelPolicy.getCurrencyCode())
                    ),
                    detail = null
            )
        }
    }
}
