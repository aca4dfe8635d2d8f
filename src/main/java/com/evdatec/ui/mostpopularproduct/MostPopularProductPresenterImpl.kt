/*
 * A presenter that turns model results into view state and writes the user's choice into the
 * current reservation. loadProducts starts a fetch, and the model answers through the
 * MostPopularProductView callbacks here. Both choice paths select PARK_NOW before the view
 * finishes.
 */
package com.evdatec.ui.mostpopularproduct

import app.util.DateUtils
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.manager.ReservationManager

class MostPopularProductPresenterImpl(
    view: MostPopularProductButtonsView,
    model: MostPopularProductPresenter,
    private val reservationManager: ReservationManager,
) : MostPopularProductPresenter2(view, model), MostPopularProductView {

    override fun loadProducts() {
        view?.hideError()
        view?.showNoProductsMessage()
        model.fetchProducts()
    }

    /**
     * The title is not displayed; every error message leads to the same state, with progress
     * hidden and the retry panel visible.
     */
    override fun showProductTitle(title: String?) {
        view?.showError()
        view?.hideNoProductsMessage()
    }

    override fun showEmptyProducts() {
        view?.showError()
        // An empty result is handled like a skip, so the screen closes without showing a list.
        this.skipProductSelection()
    }

    override fun showProducts(recommendedProducts: List<DisplayRateDomainModel>) {
        view?.apply {
            showError()
            showRecommendations(recommendedProducts)
            setPrimaryButton(
                ButtonState.ButtonStateBuilder()
                    .setEnabled(!recommendedProducts.isEmpty())
                    .setActive(!recommendedProducts.isEmpty())
                    .build()
            )
        }
    }

    override fun hideProducts() {
        view?.showError()
        view?.hideNoProductsMessage()
    }

    override fun skipProductSelection() {
        reservationManager.selectParkingType(ReservationType.PARK_NOW)
        reservationManager.currentReservation().isMostPopularRateExist = false
        view?.showLoadingState()
    }

    override fun onProductSelected(parkingProduct: DisplayRateDomainModel) {
        reservationManager.selectParkingType(ReservationType.PARK_NOW)
        reservationManager.currentReservation()
            .setParkingTimes(
                DateUtils.parseIsoDateTime(parkingProduct.fromDateISO.toString()),
                DateUtils.parseIsoDateTime(parkingProduct.toDateISO.toString())
            )
        reservationManager.currentReservation().setParkingProduct(parkingProduct)
        view?.showMoreButton()
    }
}
