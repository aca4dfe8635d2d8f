/*
 * Every method is void, so the page only receives commands and reports nothing back through this
 * interface. The activities, manage and support sections each come as a show/hide pair. A URL can
 * be given directly or as a string resource, and the sign-out button's look is set through a
 * design-system ButtonState.
 */
package com.evdatec.ui.accountpage;

import com.evdatec.designsystem.view.button.ButtonState;

/**
 * What AccountPresenter2 asks of the account page (AccountLayout). showErrorMessage takes ready
 * text, showErrorResource a string resource id.
 */
public interface AccountView {
    void setAppVersionText(String versionName);
    void showQrCode();
    void showProfile();
    void hideActivities();
    void showActivities();
    void logOut();
    void showAccountInfo();
    void hideManageSection();
    void hideSupportSection();
    void showManageSection();
    void setOptionVisible(boolean visible);
    void setPromotionsVisible(boolean visible);
    void showPreferences();
    void showPromotions();
    void showSupportSection();
    void setSignedInState(boolean signedIn);
    void showManageButton();
    void showCreditCards();

    void showErrorMessage(String message);

    void showErrorResource(int resId);

    void showLogin();

    void openUrl(String url);

    void setSignOutButtonState(ButtonState buttonState);

    void showVehicles();

    void openUrlFromResource(int resId);

    void showSignOutDialog();
}
