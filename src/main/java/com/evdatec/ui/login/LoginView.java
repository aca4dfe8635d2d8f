package com.evdatec.ui.login;

import com.evdatec.designsystem.view.button.ButtonState;

import app.mvp.ViewCallbacks;

/**
 * Field errors take strings, while showErrorMessage takes an int.
 */
public interface LoginView extends ViewCallbacks {

    /**
     * The CTA state is set as a ButtonState, not as a plain flag.
     */
    void setCtaState(ButtonState state);

    void close();

    void hideKeyboard();

    void hideLoading();

    void showEmail(String email);

    void showEmailError(String emailError);

    void showErrorMessage(int message);

    void showForgotPassword();

    void showLoading();

    void showNavigation();

    void showPasswordError(String passwordError);

    void showPasswordHint();

    void showRegister();

    void showSocialLogin();

    void showSuccess();
}
