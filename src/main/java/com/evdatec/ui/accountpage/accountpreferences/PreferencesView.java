package com.evdatec.ui.accountpage.accountpreferences;

import app.mvp.AccountAddCreditCardContract;

/**
 * Accounts preference screen contract: what the model reports back to the presenter.
 */
public interface PreferencesView extends AccountAddCreditCardContract {

    void setNotificationEnabled(boolean isEnabled);

    void setBiometricVisible(boolean isVisible);

    void setBiometricEnabled(boolean isEnabled);

    void setPassAsHomePageEnabled(boolean isEnabled);

    void setPassAsHomePageVisible(boolean isVisible);

    /**
     * The model's reply to loadUserEmail.
     */
    void showEmail(String userEmail);

    void hideProgress();

    void showErrorDialogAndReset(String errorMessage);

    /**
     * Takes a string resource id rather than text.
     */
    void showErrorMessageAndReset(int messageResId);
}
