package com.evdatec.ui.accountpage.accountpreferences;

import app.mvp.ViewCallbacks;

/**
 * Accounts preference screen contract: what the presenter asks of the screen.
 */
public interface PreferencesPresenter extends ViewCallbacks {

    void setNotificationSwitch(boolean checked);

    /**
     * Puts the notification switch back to its value before the toggle.
     */
    void resetNotificationSwitch();

    void setBiometricSwitch(boolean checked);

    void showBiometricOption();

    void hideBiometricOption();

    void setPassAsHomePageSwitch(boolean checked);

    void showPassAsHomePageOption();

    void hidePassAsHomePageOption();

    void showProgress();

    void hideProgress();

    void showErrorDialog(String errorMessage);

    /**
     * Takes a string resource id rather than text.
     */
    void showErrorMessage(int messageResId);

    void showSnackbar(int messageStringId);
}
