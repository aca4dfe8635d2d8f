package com.evdatec.ui.accountpage.resetpassword;

import com.evdatec.designsystem.view.button.ButtonState;

import app.mvp.ViewCallbacks;

public interface ResetPasswordScreenView extends ViewCallbacks {

    void setResultOk();

    void setButtonState(ButtonState buttonState);

    void setEmail(String email);

    void showError(String errorState);

    /**
     * Takes an int, whereas showError and setEmail take strings.
     */
    void showErrorResource(int stringId);

    void close();

    /**
     * Takes an int string id for the e-mail field's error.
     */
    void setEmailErrorResource(int stringId);
}
