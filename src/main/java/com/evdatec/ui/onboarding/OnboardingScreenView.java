/*
 * Callbacks an onboarding screen exposes: setting pages, current and indicator page, background
 * colour and button controls, and navigating to sign-up, login or main.
 */
package com.evdatec.ui.onboarding;

import app.mvp.ViewCallbacks;

public interface OnboardingScreenView extends ViewCallbacks {
    void openSignUp();

    void setCurrentPage(int page);

    void setIndicatorPage(int page);

    void setPages(OnboardingPage[] pages);

    void setScreenBackgroundColor(int colorRes);

    void openLogin();

    void showControls(OnboardingPageControls onboardingPageControls);

    void openMain();
}
