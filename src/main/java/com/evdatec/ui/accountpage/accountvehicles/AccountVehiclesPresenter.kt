/*
 * Sits between the layout and the model, passing user actions to the model and turning the model's
 * results into view calls. It registers itself with the model when constructed. Only deleteVehicle
 * shows the loading indicator, and every result or error callback except updateVehicles hides it
 * again.
 */
package com.evdatec.ui.accountpage.accountvehicles

import com.evdatec.R
import app.storage2.ReservationVehicle

internal class AccountVehiclesPresenter(
        private val view: VehiclesActions,
        private val model: VehiclesPresenter) : VehiclesView {

    init {
        model.setView(this)
    }

    override fun showError(errorMessage: String) {
        view.hideLoading()
        view.showError(errorMessage)
    }

    override fun showGenericError() {
        view.showGenericError(R.string.account_page_generic_error_message)
        view.hideLoading()
    }

    override fun showVehicles(items: MutableList<ReservationVehicle>, shouldShowDialog: Boolean) {
        view.showVehicles(items)
        view.hideLoading()
        // The info dialog opens after the list is shown and loading is hidden.
        if (shouldShowDialog) {
            view.showInfoDialog()
        }
    }

    override fun updateVehicles(items: List<ReservationVehicle>) {
        view.showVehicles(items)
    }

    fun onAddVehicleClicked() {
        view.openAddVehicle()
    }

    fun onBackClicked() {
        view.navigateBack()
    }

    fun requestVehicles() {
        model.loadVehicles()
    }

    fun deleteVehicle(item: ReservationVehicle) {
        view.showLoading()
        model.deactivateVehicle(item)
    }
}
