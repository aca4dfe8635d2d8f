/*
 * Declares the callbacks a credit card entry form receives: validity toggles, per-field errors,
 * clearing, and prefilled card number and expiry values.
 */
package com.evdatec.ui.signup.creditcard;

import app.mvp.ViewCallbacks;

public interface CreditCardFormView extends ViewCallbacks {


    void showFormValid();

    void showFormInvalid();

    void showNameError();

    void showExpiryError();

    void clearForm();

    void setCardNumber(String cardNumber);

    void setExpiryMonth(int value);

    void setExpiryYear(int value);

    void showSecurityCodeError();
}
