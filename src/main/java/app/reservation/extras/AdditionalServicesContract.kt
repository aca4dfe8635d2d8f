/*
 * Events the additional-services view sends its presenter: expanding and collapsing, refresh,
 * adding or removing one item, and the loaded list.
 */
package app.reservation.extras

import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse

interface AdditionalServicesContract {
    abstract class Presenter {
        abstract fun onCollapse()

        abstract fun onDismiss()

        abstract fun onToggle()

        abstract fun onRefresh()

        abstract fun onServiceRemoved(item: ParkingFeeItemResponse)

        abstract fun onServiceAdded(item: ParkingFeeItemResponse)

        abstract fun onItemsLoaded(itemsList: ArrayList<ParkingFeeItemResponse>)
    }
}
