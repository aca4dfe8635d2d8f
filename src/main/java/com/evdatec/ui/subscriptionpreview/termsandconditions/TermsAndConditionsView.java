package com.evdatec.ui.subscriptionpreview.termsandconditions;

import app.mvp.ViewCallbacks;

public interface TermsAndConditionsView extends ViewCallbacks {
    /**
     * Shows the progress bar while the terms load.
     */
    void openTermsPage();

    /**
     * The loaded terms (HTML), or null when they could not be had.
     */
    void showTerms(String content);
}
