/*
 * Abstract base for the up-sell presenter, wired through PresenterDelegate to an UpSellScreenView
 * and an UpSellBasePresenter model; subclasses handle the view-ready, product-selected and close
 * events.
 */
package com.evdatec.ui.mypurchase.upsell

import com.evdatec.domain.model.reservation.UpSellProductDomainModel
import app.mvp.PresenterDelegate

abstract class UpSellBasePresenter2(view: UpSellScreenView, model: UpSellBasePresenter) : PresenterDelegate<UpSellScreenView, UpSellBasePresenter>(view, model) {


    companion object {
        private val TAG = UpSellBasePresenter2::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }

    abstract fun onViewReady()
    abstract fun onProductSelected(upSellProductModel: UpSellProductDomainModel)
    abstract fun onCloseRequested()
}
