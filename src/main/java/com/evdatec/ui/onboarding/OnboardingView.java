/*
 * View contract for showing the onboarding pages from a given position.
 */
package com.evdatec.ui.onboarding;

import app.mvp.AccountAddCreditCardContract;

public interface OnboardingView extends AccountAddCreditCardContract {
    void showPages(OnboardingPage[] pages, int position);
}
