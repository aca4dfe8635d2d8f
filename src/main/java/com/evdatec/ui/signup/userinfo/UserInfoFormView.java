/*
 * Callbacks a user details form receives to report per-field state: valid flags, empty-field and
 * format errors, prefilled text, the submit button style, a combined error state, and moving on to
 * the next step.
 */
package com.evdatec.ui.signup.userinfo;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.account.UserInfoErrorState;

import app.mvp.ViewCallbacks;

public interface UserInfoFormView extends ViewCallbacks {
    void setEmailValid(boolean isValid);
    void showEmailEmpty();
    void setSubmitButtonStyle(ButtonState state);
    void showPhoneEmpty();
    void showNameEmpty();
    void showErrorState(UserInfoErrorState state);
    void setPhoneValid(boolean isValid);
    void showPostcodeEmpty();
    void showAddressEmpty();
    void showFirstNameError(String value);
    void showLastNameError();
    /**
     * Takes a resource id rather than text, unlike the string-based first name and phone errors.
     */
    void showTitleError(int res);
    void setFirstNameText(String s);
    void showCityEmpty();
    void showCountryEmpty();
    void setLastNameText(String s);
    void setTitleValid(boolean isValid);
    void clearFieldErrors();
    void showPhoneFormatError();
    void showNextStep();
    void setPostcodeValid(boolean isValid);
    void setEmailText(String s);
    void showPhoneError(String value);
    void setAddressValid(boolean isValid);
    void showPostcodeError();
}
