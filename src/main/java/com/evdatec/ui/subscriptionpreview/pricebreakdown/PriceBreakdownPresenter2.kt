/*
 * Abstract presenter for the price breakdown screen that ties PriceBreakdownView to a
 * PriceBreakdownPresenter used as its model and declares the initialize, close and 3DS dimension
 * hooks; TAG names it in initPresenter.
 */
package com.evdatec.ui.subscriptionpreview.pricebreakdown

import app.mvp.PresenterDelegate
import com.evdatec.model.subscription.InvoiceViewData
import com.evdatec.model.subscription.SubscriptionCarPark

abstract class PriceBreakdownPresenter2(view: PriceBreakdownView, model: PriceBreakdownPresenter) : PresenterDelegate<PriceBreakdownView, PriceBreakdownPresenter>(view, model) {

    companion object {
        val TAG: String = PriceBreakdownPresenter2::class.java.simpleName
    }

    abstract fun initialize(park: SubscriptionCarPark?, paymentMethod: String?, invoices: List<InvoiceViewData>?)
    abstract fun onCloseRequested()
    abstract fun setThreeDsDimensions(height: Int, width: Int)
}
