package com.evdatec.ui.mypurchase.pix

import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel

import app.mvp.Presenter

abstract class PixPurchasePresenter : Presenter<PixPurchaseView>() {
    /**
     * Paired with setPixPurchase below, so the QR code model can be both supplied and read
     * back.
     */
    abstract val pixPurchase: PixPurchaseQrCodeDomainModel?

    abstract fun onCopyCodeClicked()

    abstract fun setPixPurchase(pixPurchaseQrCodeDomainModel: PixPurchaseQrCodeDomainModel)

    abstract fun onRefreshStatus()
}
