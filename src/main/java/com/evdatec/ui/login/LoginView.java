/*
 * Calls a presenter makes on the login screen: button state, keyboard, email prefill, errors,
 * social and biometric login, navigation to forgot password, sign up or a URL, and closing or
 * finishing with success.
 */
package com.evdatec.ui.login;

import com.evdatec.designsystem.view.button.ButtonState;

import app.mvp.ViewCallbacks;

/**
 * The error text takes a string, while showErrorMessage takes an int.
 */
public interface LoginView extends ViewCallbacks {

    void setLoginButtonState(ButtonState state);

    void close();

    void hideKeyboard();

    void hideBiometricLogin();

    void prefillEmail(String email);

    void showErrorText(String message);

    void showErrorMessage(int message);

    void openForgotPassword();

    void showLoading();

    void finishWithSuccess();

    void openUrl(String url);

    /**
     * A separate call from openForgotPassword, so each can lead to its own screen.
     */
    void openForgotPasswordV3();

    void openSignUp();

    void showSocialLogin();

    void showSuccess();
}
