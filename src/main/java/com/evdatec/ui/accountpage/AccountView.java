package com.evdatec.ui.accountpage;

import com.evdatec.designsystem.view.button.ButtonState;

/**
 * showBadge takes a visibility int rather than a boolean. showErrorMessage takes a string resource
 * id. onRefresh is also declared on AccountPresenter.
 */
public interface AccountView {
    void setAppVersionText(String versionName);
    void showName(String fullName);
    void showEmail(String email);
    void setNotificationsEnabled(boolean isEnabled);
    void showEmptyState();
    void setSignedIn(boolean isSignedIn);
    void showNotifications();
    void showPersonalInfo();
    void showHelp();
    void showAbout();
    void showContact();
    void showTerms();
    void showPrivacy();
    void showFaq();
    void showSignIn();
    void setLoading(boolean isLoading);

    void showErrorMessage(int errorMsgRes);

    void showSignOutDialog();

    void showPaymentMethods();

    void showBadge(int visibility);

    void showLoadingIndicator();
    void hideSignInOptions();
    void setSignOutButtonState(ButtonState buttonState);

    void showLanguage();

    void onRefresh();
}
