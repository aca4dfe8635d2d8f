package com.evdatec.ui.accountpage.resetpassword;

import com.evdatec.designsystem.view.button.ButtonState;

import app.mvp.ViewCallbacks;

public interface ResetPasswordScreenView extends ViewCallbacks {

    void showLoading();

    void setSubmitButtonState(ButtonState buttonState);

    void showPasswordError(String errorState);

    void showError(String errorState);

    /**
     * Takes an int, whereas showError and showPasswordError take strings.
     */
    void showErrorMessage(int res);

    void closeScreen();

    /**
     * Takes an int drawable id for the strength icon.
     */
    void setPasswordStrengthIcon(int drawableId);
}
