/*
 * Account creation screen callbacks: password strength as an int score, loading, error text and
 * moving to the next step.
 */
package com.evdatec.ui.signup.createaccount;

import app.mvp.ViewCallbacks;

public interface CreateAccountView extends ViewCallbacks {

    void showPasswordStrength(int scoreLeft);
    void showLoading();
    void hideLoading();
    void showError(String message);
    void navigateNext();

}
