package com.evdatec.ui.accountpage.accountpreferences;

import app.mvp.AccountAddCreditCardContract;

/**
 * Accounts preference screen contract
 */
public interface PreferencesView extends AccountAddCreditCardContract {

    void setNotificationsChecked(boolean isChecked);

    void setPromotionsChecked(boolean isChecked);

    /**
     * Enables or disables saving; the flag says whether the user may proceed.
     */
    void setSaveEnabled(boolean shouldProceed);

    void setGender(String gender);

    void setUserName(String userName);

    void showSavedMessage();

    void showLanguageSection(boolean shouldShow);

    void showNotificationsSection(boolean shouldShow);

    /**
     * Takes an integer rather than text for the button label.
     */
    void setPositiveButtonText(int positiveButtonText);
}
