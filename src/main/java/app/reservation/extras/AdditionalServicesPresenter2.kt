/*
 * Drives the additional-services section of a reservation. It keeps an expanded flag, forwards add
 * and remove events to the current reservation, and tells the view which list and footer to show.
 * The reservation is fetched from the manager on every access, so the selection always reflects
 * the manager's current reservation. refreshFooter picks the empty or selected footer, and
 * updateEmptyState also hides the footer when nothing is selected.
 */
package app.reservation.extras

import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse
import com.evdatec.manager.ReservationManager
import com.evdatec.model.reservation.Reservation
import java.util.Currency

class AdditionalServicesPresenter2(

    private val view: AdditionalServicesContractView,
    private val reservationManager: ReservationManager

) : AdditionalServicesContract.Presenter() {

    private var expanded = false
    private var items = arrayListOf<ParkingFeeItemResponse>()
    private var currency: Currency? = null

    private val reservation: Reservation
        get() = reservationManager.currentReservation()

    private val isSelectionEmpty: Boolean
        get() = reservation.selectedAdditionalServiceList.isEmpty()


    override fun onCollapse() {
        setExpanded(false)
    }

    override fun onDismiss() {
        setExpanded(false)
    }

    override fun onToggle() {
        setExpanded(!expanded)
    }

    override fun onRefresh() {
        updateEmptyState()
        refreshFooter()
    }

    /**
     * Example: removing the only selected service while collapsed calls showEmptyFooter and then
     * hideFooter. While expanded, only showEmptyFooter runs.
     */
    override fun onServiceRemoved(item: ParkingFeeItemResponse) {
        removeService(item)
        refreshFooter()
        if (!expanded) {
            updateEmptyState()
        }
    }

    override fun onServiceAdded(item: ParkingFeeItemResponse) {
        addService(item)
        refreshFooter()
    }

    /**
     * Adapters are set up only when the reservation's rate has a currency. The item list is passed
     * to the view either way.
     */
    override fun onItemsLoaded(itemsList: ArrayList<ParkingFeeItemResponse>) {
        this.items = itemsList
        reservation.parkingRate?.currency?.let {
            this.currency = it
            view.setupAdditionalServiceAdapters(it)
        }
        view.setItemsList(items)
    }

    /**
     * Acts on the current flag without changing it. When expanded, it expands the list; otherwise
     * it collapses the list and re-checks the empty state.
     */
    fun toggleExpanded() {
        if (expanded) {
            view.expandList()
        } else {
            refreshView()
        }
    }

    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        toggleExpanded()
    }

    private fun refreshView() {
        view.collapseList()
        updateEmptyState()
    }

    private fun updateEmptyState() {
        if (isSelectionEmpty) {
            view.hideFooter()
        }
    }

    private fun removeService(response: ParkingFeeItemResponse) {
        reservation.removeAdditionalService(response)
        reservation.selectedAdditionalServiceList.let {
            view.updateSelectedServices(it)
            view.refreshItemList(it)
        }
    }

    private fun addService(response: ParkingFeeItemResponse) {
        reservation.addAdditionalService(response)
        view.showSelectedServices(reservation.selectedAdditionalServiceList)
    }

    private fun refreshFooter() {
        if (isSelectionEmpty) {
            view.showEmptyFooter()
        } else {
            view.showSelectedFooter()
        }
    }
}
