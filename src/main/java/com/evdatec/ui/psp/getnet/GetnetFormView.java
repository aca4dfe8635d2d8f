package com.evdatec.ui.psp.getnet;

import com.evdatec.designsystem.view.button.ButtonState;

/**
 * Card form setters. Unlike the other screen views, this interface extends nothing, and expiry
 * month and year are set separately.
 */
public interface GetnetFormView {
    void setButtonState(ButtonState buttonState);
    void setCardBrand(String cardBrand);
    void setCardIcon(int iconRes);
    void setCardNumber(String cardNumber);
    void setCardValidator(GetnetFormErrorState errorState);
    void setCvvLength(int length);
    void setErrorMessage(int messageRes);
    void setExpiryDateMonth(String month);
    void setExpiryDateYear(String year);
    void setHolderName(String holderName);
}
