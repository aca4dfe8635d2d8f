/*
 * Calls a presenter makes on the promo code form: input and keyboard control, submit button
 * visibility, hints, errors, terms and app settings.
 */
package com.evdatec.ui.activities.promocode;

import app.mvp.ViewCallbacks;

public interface PromoCodeFormView extends ViewCallbacks {

    void clearInput();

    void hideKeyboard();

    void hideSubmitButton();

    void showCodeHint(String hint);

    /**
     * Errors arrive as an int code here, while showInvalidCode takes the rejected code string.
     */
    void showErrorCode(int errorCode);

    void showInvalidCode(String code);

    void showKeyboard();

    void showSubmitButton();

    void showTerms();

    void openAppSettings();
}
