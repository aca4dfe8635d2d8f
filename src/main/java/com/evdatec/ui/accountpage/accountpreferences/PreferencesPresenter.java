package com.evdatec.ui.accountpage.accountpreferences;

import app.mvp.ViewCallbacks;

/**
 * Accounts preference screen contract
 */
public interface PreferencesPresenter extends ViewCallbacks {

    void setLanguage(int language);

    void setSaveButtonEnabled(boolean shouldProceed);

    /**
     * Receives a ready-made display name string for the selected language.
     */
    void showLanguageName(String englishLanguage);

    void showLanguagePicker();

    void hideLanguagePicker();

    /**
     * Accepts any integer language value, the same type as setLanguage.
     */
    void selectLanguage(int czechLanguage);

    void showLoading();

    void showSaveSuccess();

    void hideLoading();

    void showSaveError();

    void closeScreen();

    void setNotificationsSwitch(boolean shouldProceed);

    /**
     * Only on/off state is passed; saving is enabled separately.
     */
    void setPromotionsSwitch(boolean shouldProcced);
}
