package com.evdatec.ui.mypurchase.promocode;

import java.util.List;

import app.mvp.AccountAddCreditCardContract;

public interface PromoCodeView2 extends AccountAddCreditCardContract {
    void hideLoading();
    /**
     * Raw List, so the compiler does not check the element type of the promos.
     */
    void showAvailablePromos(List promos);
    void showDiscount(int discount);
    void showFieldError(String message, Object value);
    void showMessage(String message);
    void showPromoCodeError(String message);
}
