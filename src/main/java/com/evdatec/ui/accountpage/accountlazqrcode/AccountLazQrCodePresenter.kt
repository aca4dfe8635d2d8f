/*
 * Declares the user actions the activity forwards, switch changes, map, back and add-card taps,
 * plus refreshState, on a PresenterDelegate holding the view and model.
 */
package com.evdatec.ui.accountpage.accountlazqrcode

import app.mvp.PresenterDelegate

abstract class AccountLazQrCodePresenter(
    view: LazQrCodePresenter,
    model: LazQrCodeModel
) : PresenterDelegate<LazQrCodePresenter, LazQrCodeModel>(
    view,
    model
) {
    abstract fun onAutoRenewChanged(flag: Boolean)
    abstract fun onSubscriptionChanged(flag: Boolean)
    abstract fun onMapClicked()
    abstract fun refreshState()
    abstract fun onAddCreditCardClicked()
    abstract fun onBackClicked()
}
