/*
 * Callbacks a Getnet card form exposes: button state, month and year pickers and expiry fields,
 * card-type icon, CVV explanation, validation error state and error dialogs taking either a
 * message or a resource id.
 */
package com.evdatec.ui.psp.getnet;

import com.evdatec.designsystem.view.button.ButtonState;

public interface GetnetFormView {
    void setButtonState(ButtonState buttonState);
    void showMonthPicker(String month);
    void setCvvExplanation(int textRes);
    void showErrorDialog(String message);
    void setCardValidator(GetnetFormErrorState errorState);
    void showErrorDialogRes(int messageRes);
    void setCardTypeIcon(int iconRes);
    void setExpiryDateMonth(String month);
    void setExpiryDateYear(String year);
    void showYearPicker(String year);
}
