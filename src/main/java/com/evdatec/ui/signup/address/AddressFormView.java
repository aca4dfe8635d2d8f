/*
 * Callbacks for the address form: toggles editability, required flags and enabled controls, fills
 * or shows an Address, clears, shows or highlights field errors from an AddressInputErrorState,
 * handles loading, error and success feedback, and moves back or forward.
 */
package com.evdatec.ui.signup.address;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.account.Address;

import app.mvp.ViewCallbacks;

public interface AddressFormView extends ViewCallbacks {

    void setContinueButton(ButtonState buttonState);
    void setEditable(boolean isEditable);
    void setSaveEnabled(boolean isEnabled);
    void setCountryEnabled(boolean isEnabled);
    void setStateRequired(boolean isRequired);
    void setRequired(boolean isRequired);
    void navigateBack();
    void navigateNext();
    void submitAddress();
    void showAddress(Address address);
    void fillAddress(Address address);
    void clearErrors();
    void showErrors(AddressInputErrorState errorState);
    void highlightErrors(AddressInputErrorState errorState);
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showSuccess();

}
