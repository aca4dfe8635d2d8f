package com.evdatec.ui.activities.promocode;

import app.mvp.AccountAddCreditCardContract;

public interface PromoCodeView2 extends AccountAddCreditCardContract {

    void showLoading();

    void hideLoading();

    void showError(String message);

    void onAddPromoCodeSuccess(String message);

    public static abstract class PromoCodeViewDefaults {
        // Bit 0 of the mask means the message argument was omitted and defaults to null.
        public static /* synthetic */ void showPromoCodeDefaults(PromoCodeView2 promoCodeView2, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAddPromoCodeSuccess");
            } else if ((i & 1) != 0) {
                str = null;
            }
            promoCodeView2.onAddPromoCodeSuccess(str);
        }
    }
}
