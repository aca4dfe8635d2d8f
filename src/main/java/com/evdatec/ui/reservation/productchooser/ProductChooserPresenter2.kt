/*
 * Defines the presenter contract for the product chooser screen, with one callback for each view
 * event. It binds a ProductListView to a ProductChooserPresenter through PresenterDelegate. A
 * shared tag is provided for registering the presenter.
 */
package com.evdatec.ui.reservation.productchooser

import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.UpSellProductDomainModel
import app.mvp.PresenterDelegate

abstract class ProductChooserPresenter2(
        view: ProductListView,
        model: ProductChooserPresenter
) : PresenterDelegate<ProductListView, ProductChooserPresenter>(view, model) {

    abstract fun onViewCreated()
    abstract fun onRateClicked(rate: DisplayRateDomainModel, position: Int?)
    abstract fun onBookClicked(rate: DisplayRateDomainModel?)
    abstract fun onDialogNegative()
    abstract fun onDialogDismissed()
    abstract fun onDialogConfirmed(rate: DisplayRateDomainModel?)
    abstract fun onConfirmToggled(isConfirmed: Boolean)
    abstract fun onUpSellProductReceived(upSellProductDomainModel: UpSellProductDomainModel)
    abstract fun onUpSellCancelled()
    abstract fun onNoUpSellProduct()

    companion object {
        private val TAG = ProductChooserPresenter2::class.java.simpleName
        // Returns the class simple name, which the activity passes to initPresenter together with
        // its own tag.
        fun getTag() = TAG
    }
}
