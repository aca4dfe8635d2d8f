/*
 * The abstract presenter contract for the most popular product screen, linking the button view
 * with the model that fetches products. The activity calls these three actions from its buttons
 * and from onCreate.
 */
package com.evdatec.ui.mostpopularproduct

import app.mvp.PresenterDelegate
import com.evdatec.domain.model.reservation.DisplayRateDomainModel

abstract class MostPopularProductPresenter2(
    view: MostPopularProductButtonsView,
    model: MostPopularProductPresenter,
) : PresenterDelegate<MostPopularProductButtonsView, MostPopularProductPresenter>(view, model) {

    companion object {
        private val TAG = MostPopularProductPresenter2::class.java.simpleName

        fun getTag() = TAG
    }

    abstract fun onProductSelected(parkingProduct: DisplayRateDomainModel)
    abstract fun skipProductSelection()
    abstract fun loadProducts()
}
