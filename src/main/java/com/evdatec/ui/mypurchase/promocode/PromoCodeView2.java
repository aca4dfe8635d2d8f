/*
 * View contract a promo-code presenter drives on top of the shared AccountAddCreditCardContract,
 * covering loading, available promotions, the discount, field and code errors and plain messages.
 */
package com.evdatec.ui.mypurchase.promocode;

import java.util.List;

import com.evdatec.domain.model.account.Promotion;

import app.mvp.AccountAddCreditCardContract;

public interface PromoCodeView2 extends AccountAddCreditCardContract {
    void hideLoading();
    void showAvailablePromos(List<Promotion> promos);
    void showDiscount(int discount);
    void showFieldError(String message, Object value);
    void showMessage(String message);
    void showPromoCodeError(String message);
}
