package com.evdatec.ui.activities.promocode;

import app.mvp.ViewCallbacks;

/**
 * Calls a presenter makes on the promo code result screen.
 */
public interface PromoCodeResultView extends ViewCallbacks {

    void close();

    void showResultDetails();

    void showResultMessage(String message);
}
