package com.evdatec.ui.accountpage;

/**
 * Entry points for account screen clicks, window attach and refresh.
 */
public interface AccountPresenter {

    void onAttachedToWindow();

    void onProfileClicked();

    void onNotificationsClicked();

    void onVehiclesClicked();

    void onCreditCardsClicked();

    void onSignOutClicked();

    void onTermsClicked();

    void onHelpClicked();

    void onFaqClicked();

    void onContactClicked();

    void onAboutClicked();

    void onPrivacyClicked();

    void onRefresh();

    void onSignInClicked();

    void onAddCardClicked();

    void onAddVehicleClicked();

    void onLanguageClicked();

    void onPaymentClicked();
}
