/*
 * Every entry point takes no arguments and returns nothing, so an implementation must keep any
 * state it needs itself and report results through its own view.
 */
package com.evdatec.ui.accountpage;

/**
 * Entry points for account screen clicks and window attach.
 */
public interface AccountPresenter {

    void onAttachedToWindow();

    void signIn();

    void onOpenUrlFailed();

    void openSettings();

    void openPromotions();

    void openVehicles();

    void requestSignOut();

    void confirmSignOut();

    void openMyParking();

    void openActivities();

    void openHelp();

    void openManageAccount();

    void openQrCode();

    void openRegister();

    void openProfile();

    void openPreferences();

    void openLogin();

    void openCreditCards();
}
