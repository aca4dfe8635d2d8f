package com.evdatec.ui.subscriptionpreview.termsandconditions;

import app.mvp.ViewCallbacks;

public interface TermsAndConditionsView extends ViewCallbacks {
    /**
     * The only member here, and it takes no content or address.
     */
    void openTermsPage();
}
