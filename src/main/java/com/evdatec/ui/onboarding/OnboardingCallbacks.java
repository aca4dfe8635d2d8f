/*
 * Callbacks for the onboarding next and skip actions.
 */
package com.evdatec.ui.onboarding;

public interface OnboardingCallbacks {
    void onNextClicked();

    void onSkipClicked();
}
