package com.evdatec.ui.mypurchase.pix;

import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel;

import app.mvp.Presenter;

public abstract class PixPurchasePresenter extends Presenter {
    /**
     * Paired with setPixPurchaseQrCode below, so the QR code model can be both supplied and read
     * back.
     */
    public abstract PixPurchaseQrCodeDomainModel getPixPurchaseQrCode();

    public abstract void onCopyCodeClicked();

    public abstract void setPixPurchaseQrCode(PixPurchaseQrCodeDomainModel pixPurchaseQrCodeDomainModel);

    public abstract void onCloseClicked();
}
