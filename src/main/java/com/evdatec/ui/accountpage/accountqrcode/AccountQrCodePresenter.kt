/*
 * Adds back, add-card and resume events to PresenterDelegate for the QR screen presenter.
 */
package com.evdatec.ui.accountpage.accountqrcode

import app.mvp.PresenterDelegate

abstract class AccountQrCodePresenter(view: QrCodeDetailView, model: QrCodePresenter) : PresenterDelegate<QrCodeDetailView, QrCodePresenter>(view, model) {
    abstract fun onBackClicked()
    abstract fun onAddCardClicked()
    abstract fun onViewResumed()
}
