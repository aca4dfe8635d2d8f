/*
 * Screen-level callbacks for the card flow: progress, success, errors by resource id or message
 * text, and enabling the save button.
 */
package com.evdatec.ui.signup.creditcard;

import app.mvp.AccountAddCreditCardContract;

public interface CreditCardView extends AccountAddCreditCardContract {
    void showErrorMessage(int res);

    void showSuccess();

    void showProgress();

    void setSaveButtonEnabled(boolean enabled);

    void showCardError(String message);

    void hideProgress();
}
