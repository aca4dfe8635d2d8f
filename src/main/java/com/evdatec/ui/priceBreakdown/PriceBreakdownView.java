/*
 * View contract PriceBreakdownBasePresenter is typed to, covering loading, the price breakdown and
 * total, coupon errors, general errors, and the Pix session and code with its expiry.
 */
package com.evdatec.ui.priceBreakdown;

import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel;

import app.mvp.AccountAddCreditCardContract;

public interface PriceBreakdownView extends AccountAddCreditCardContract {
    void hideLoading();
    void onPixPurchaseSessionCreated(PixPurchaseQrCodeDomainModel pixPurchaseQrCodeDomainModel);
    void showCouponError(String message);
    void showError();
    void showLoading();
    void showPixCode(String code, String expiry);
    void showPriceBreakdown();
    void showTotal(String total);
}
