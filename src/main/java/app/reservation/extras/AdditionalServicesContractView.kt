/*
 * Ten abstract members do the work, and the eight defaults only rename them. An implementation
 * overrides the ten, and each presenter-facing name then behaves exactly like its target.
 */
package app.reservation.extras

import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse
import java.util.Currency

/**
 * The additional-services view (AdditionalServicesView) as AdditionalServicesPresenter2 drives
 * it. The presenter's names at the end hand over to the view's members.
 */
interface AdditionalServicesContractView {
    fun setupAdditionalServiceAdapters(currency: Currency)

    fun setItemsList(itemsList: ArrayList<ParkingFeeItemResponse>)

    fun setSelectedItems(selectedItems: ArrayList<ParkingFeeItemResponse>)

    fun onSelectedItemsAdded(selectedItems: MutableList<ParkingFeeItemResponse>)

    fun onSelectedItemsRemoved(selectedItems: MutableList<ParkingFeeItemResponse>)

    fun showExpandedList()

    fun showCollapsedSummary()

    fun setSelectedColumnColor()

    fun setDefaultColumnColor()

    fun showCollapsedTitle()

    /**
     * expandList and collapseList switch between the expanded list and the collapsed summary.
     */
    fun expandList() = showExpandedList()

    fun collapseList() = showCollapsedSummary()

    /**
     * hideFooter shows the collapsed title; it hides nothing itself.
     */
    fun hideFooter() = showCollapsedTitle()

    /**
     * updateSelectedServices goes to the removal callback, while showSelectedServices goes to the
     * addition one. The list passed in reaches those members unchanged.
     */
    fun updateSelectedServices(selectedItems: ArrayList<ParkingFeeItemResponse>) = onSelectedItemsRemoved(selectedItems)

    fun refreshItemList(selectedItems: ArrayList<ParkingFeeItemResponse>) = setSelectedItems(selectedItems)

    fun showSelectedServices(selectedItems: ArrayList<ParkingFeeItemResponse>) = onSelectedItemsAdded(selectedItems)

    /**
     * The footer names map to column colours: showEmptyFooter sets the default colour and
     * showSelectedFooter the selected one.
     */
    fun showEmptyFooter() = setDefaultColumnColor()

    fun showSelectedFooter() = setSelectedColumnColor()
}
