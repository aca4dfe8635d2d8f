/*
 * Presents the Pix purchase dialog and also acts as the PixPurchaseView the model calls back into.
 * A purchase result goes to the model, which calls showQrCode here. That shows the code text and
 * asks the model for a refresh, which comes back as showTimeRemaining.
 */
package com.evdatec.ui.mypurchase.pix

import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel

class PixPurchasePresenterImpl(private val view: PixPurchaseDialogView,
                               private val model: PixPurchasePresenter)
    : PixPurchaseBasePresenter(view, model), PixPurchaseView {

    override fun showTimeRemaining(seconds: Long) {
        // Zero counts as expired: 0 hides the timer, disables refresh and hides the QR loading,
        // while 1 shows the countdown.
        if (seconds <= 0) {
            showExpiredState()
        } else {
            showCountdown(seconds)
        }
    }

    private fun showExpiredState() {
        view.hideTimer()
        view.setRefreshEnabled(false)
        view.hideQrLoading()
    }

    private fun showCountdown(seconds: Long) {
        view.showRemainingSeconds(seconds)
        view.showCopyConfirmation()
    }

    override fun handleBackPressed() {
        view.showCopiedFeedback()
    }

    override fun onPause2() {
        super.onPause2()
        view.showRetryButton()
    }

    override fun onResume2() {
        super.onResume2()
        view.showCopyConfirmation()
    }

    override fun showQrCode(data: PixPurchaseQrCodeDomainModel) {
        view.showQrCodeText(data.qrCode)
        model.onRefreshStatus()
    }

    override fun onRetryClicked() {
        view.showLoading()
    }

    override fun onShareClicked() {
        val purchase: PixPurchaseQrCodeDomainModel? = model.pixPurchase
        // Nothing is shown while the model holds no purchase.
        purchase?.let {
        view.showPaymentApproved()
        view.showPixKey(purchase.qrCode)
            }
    }

    override fun onCloseClicked() {
        model.onCopyCodeClicked()
        view.showExpiredMessage()
    }

    override fun onPurchaseSuccess(data: PixPurchaseQrCodeDomainModel?) {
        // A null result closes the dialog instead of storing anything.
        data?.let { model.setPixPurchase(data) } ?: run { view.close() }
    }

    override fun onTimerRefresh() {
        model.onRefreshStatus()
    }
}
