package com.evdatec.ui.mypurchase.pix;

import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel;

import app.mvp.AccountAddCreditCardContract;

public interface PixPurchaseView extends AccountAddCreditCardContract {
    /**
     * Remaining time is a long counted in seconds; zero or less means the code has expired.
     */
    void showTimeRemaining(long seconds);

    void showQrCode(PixPurchaseQrCodeDomainModel pixPurchaseQrCodeDomainModel);
}
