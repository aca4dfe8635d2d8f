/*
 * Connects the model to WaitingListView2: in init it sets itself as the model's view, then turns
 * model results into WaitingListCallbacks calls and forwards list item events to the model. The
 * busy flag guards the swipe-to-buy path. While a get-waiting-list request runs, further swipes
 * are ignored and hideLoadingIfNeeded leaves the loading layout shown. A successful get fills the
 * shared Reservation from ReservationManager with location, vehicle and payment method, then asks
 * the model to cancel by location id. That result selects the car park and opens the purchase
 * screen.
 */
package com.evdatec.ui.activities.page.waitinglist

import app.account2.AccountView
import com.evdatec.R
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.waitinglist.SerializableWaitingList
import com.evdatec.manager.ReservationManager
import com.evdatec.model.reservation.ParkingLocation
import com.evdatec.model.reservation.Reservation
import app.storage2.ReservationVehicle
import app.storage2.WaitingListEntry
import account.errors.ErrorMessages
import io.realm.RealmList

class WaitingListPresenter2(
        private val view: WaitingListCallbacks,
        private val model: WaitingListPresenter,
        private val reservationManager: ReservationManager,
        private val accountManager: AccountView
) : WaitingListItemListener, WaitingListView {

    /**
     * Must happen before any model call, because every model callback casts its view to
     * WaitingListView.
     */
    init {
        model.view = this
    }

    /**
     * While true, a second swipe is ignored and hideLoadingIfNeeded keeps the loading layout
     * visible. It is cleared by showWaitingList, hideLoading, showApiError, onNetworkError and
     * onAttachedToWindow.
     */
    private var busy: Boolean = false

    /**
     * Busy is cleared first so that hideLoadingIfNeeded actually hides the loading layout.
     */
    override fun showWaitingList(waitingListEntry: SerializableWaitingList) {
        busy = false
        hideLoadingIfNeeded()
        getReservation().waitingList = waitingListEntry
        prepareReservation(waitingListEntry)
    }

    override fun showEmptyState() {
        hideLoadingIfNeeded()
        view.onViewCreated()
    }

    override fun hideLoading() {
        busy = false
        view.onPositionChanged(R.string.unknown_error)
        hideLoadingIfNeeded()
    }

    /**
     * A null list and an empty list both show the no-items layout. An empty list hides loading
     * only once the model has had a response. For example, an empty Realm result before the first
     * fetch keeps loading visible.
     */
    override fun showWaitingListItems(items: RealmList<WaitingListEntry>?) {
        if (items != null) {
            if (items.isEmpty()) {
                view.onRefreshClicked()
            } else {
                view.onItemClicked()
            }
            if (!items.isEmpty() || model.isLoading()) {
                hideLoadingIfNeeded()
            }
            view.onResultsChanged(items)
        } else {
            view.onRefreshClicked()
        }
    }

    override fun showApiError(apiException: ApiException) {
        busy = false
        hideLoadingIfNeeded()
        if (apiException.hasErrorMessage()) {
            view.onDeleteClicked(ErrorMessages.getErrorMessage(apiException))
        } else {
            view.onPositionChanged(R.string.unknown_error)
        }
    }

    /**
     * Shows the gate-connection message and hides loading; the model calls it when the cancel
     * result is neither a success nor a network failure.
     */
    override fun showLoading() {
        view.onPositionChanged(R.string.gate_connection)
        view.onBackClicked()
    }

    override fun hideRefresh() {
        hideLoadingIfNeeded()
    }

    /**
     * Unlike showApiError, this leaves busy as it is, so the loading layout stays visible while a
     * swipe request is pending.
     */
    override fun showDeleteError(apiException: ApiException) {
        hideLoadingIfNeeded()
        if (apiException.hasErrorMessage()) {
            view.onDeleteClicked(ErrorMessages.getErrorMessage(apiException))
        } else {
            view.onPositionChanged(R.string.unknown_error)
        }
    }

    override fun showCarPark(carPark: CarPark) {
        reservationManager.selectCarPark(carPark)
        view.onScrolled()
    }

    override fun showEmptyList() {
        view.onPositionChanged(R.string.unknown_error)
        hideLoadingIfNeeded()
    }

    override fun onItemBound(waitingListEntry: SerializableWaitingList) {
        view.onItemDeleted(waitingListEntry)
    }

    /**
     * Only one swipe request runs at a time; busy is cleared by the request's result callbacks.
     */
    override fun onItemSwiped(waitingListEntry: SerializableWaitingList) {
        if (busy) {
            return
        }
        busy = true
        showLoading2()
        model.updateWaitingList(waitingListEntry)
    }

    /**
     * There is no busy guard here, so each confirmed removal sends its own request.
     */
    override fun onItemRecycled(waitingListEntry: SerializableWaitingList) {
        showLoading2()
        model.addWaitingList(waitingListEntry)
    }

    private fun Reservation.fillReservationLocation(list: SerializableWaitingList) {
        val loc = ParkingLocation().apply {
            locationId = list.locationId
            locationName = list.location
        }
        parkingLocation = loc
    }

    private fun getReservation(): Reservation {
        return reservationManager.reservation
    }

    /**
     * Only when notifications are enabled; takes the account's default payment method.
     */
    private fun ensurePaymentMethod() {
        if (accountManager.hasCreditCards()) {
            getReservation().parkingPaymentMethod = accountManager.defaultPaymentMethod
        }
    }

    private fun hasVehicles() = getReservation().parkingVehicles.isNotEmpty()
    private fun hasPaymentMethod() = getReservation().parkingPaymentMethod != null
    /**
     * A message counts only when ErrorMessages returns a non-blank string; otherwise the error
     * dialogs fall back to unknown_error.
     */
    private fun ApiException.hasErrorMessage() = ErrorMessages.getErrorMessage(this).isNullOrBlank().not()


    private fun hideLoadingIfNeeded() {
        if (busy.not()) {
            view.onBackClicked()
        }
    }

    private fun showLoading2() {
        view.onRetryClicked()
    }

    private fun setDefaultVehicle() {
        if (accountManager.hasVehicles()) {
            // Uses only the account's first vehicle. The cast throws if that item is not a
            // ReservationVehicle.
            getReservation().setParkingVehicleList(listOfNotNull(accountManager.vehicles.firstOrNull() as ReservationVehicle?))

        }
    }

    /**
     * Vehicle and payment method already set on the shared reservation are kept, and only missing
     * ones are filled. An entry with a null locationId skips the cancel call, so no purchase
     * screen opens.
     */
    private fun prepareReservation(list: SerializableWaitingList) {
        getReservation().fillReservationLocation(list)
        if (hasVehicles().not()) {
            setDefaultVehicle()
        }

        if (hasPaymentMethod().not()) {
            ensurePaymentMethod()
        }
        list.locationId?.let { model.removeWaitingList(it) }
    }

    /**
     * Resets busy so a flag left set before the last detach does not block swipes, then shows
     * loading and starts the load.
     */
    override fun onAttachedToWindow() {
        busy = false
        showLoading2()
        model.loadWaitingList()
    }

    override fun onDetachedFromWindow() {
        model.refresh()
    }

    override fun onNetworkError() {
        view.onPositionChanged(R.string.network_error)
        busy = false
        hideLoadingIfNeeded()
    }
}
