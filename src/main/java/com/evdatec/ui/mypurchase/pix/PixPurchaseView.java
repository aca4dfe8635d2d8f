package com.evdatec.ui.mypurchase.pix;

import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel;

import app.mvp.AccountAddCreditCardContract;

public interface PixPurchaseView extends AccountAddCreditCardContract {
    /**
     * Remaining time is a long counted in milliseconds, as the parameter name states.
     */
    void onTimerTick(long remainingMillis);

    void onQrCodeRefreshed(PixPurchaseQrCodeDomainModel pixPurchaseQrCodeDomainModel);
}
