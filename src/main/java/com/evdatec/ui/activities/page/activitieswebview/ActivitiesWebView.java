package com.evdatec.ui.activities.page.activitieswebview;

import app.mvp.ViewCallbacks;

public interface ActivitiesWebView extends ViewCallbacks {
    void loadUrl(String url);
    void showEmail(String email);
    void showLoading();
    /**
     * The flag is true when the entered email is invalid.
     */
    void setEmailError(boolean isInvalidEmail);
    void openEmailClient(String subscriptionEmail);
    void hideLoading();
}
