/*
 * Declares the Pix purchase presenter contract: user actions, the purchase result and timer ticks
 * arrive here, with the dialog view and a PixPurchasePresenter model handed to PresenterDelegate.
 */
package com.evdatec.ui.mypurchase.pix

import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import app.mvp.PresenterDelegate

abstract class PixPurchaseBasePresenter : PresenterDelegate<PixPurchaseDialogView, PixPurchasePresenter> {

    constructor(view: PixPurchaseDialogView, model: PixPurchasePresenter) : super(view, model)

    abstract fun onRetryClicked()
    abstract fun onShareClicked()
    abstract fun onCloseClicked()

    abstract fun onPurchaseSuccess(pixPurchaseQrCodeDomainModel: PixPurchaseQrCodeDomainModel?)

    abstract fun onTimerRefresh()

    companion object {
        val tag: String =
            PixPurchaseBasePresenter::class.java.simpleName
    }
}
