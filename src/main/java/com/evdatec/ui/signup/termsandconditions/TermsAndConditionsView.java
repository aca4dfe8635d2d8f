/*
 * Callbacks that render the terms text and the privacy text, each passed in as a ready string.
 */
package com.evdatec.ui.signup.termsandconditions;

import app.mvp.AccountAddCreditCardContract;

public interface TermsAndConditionsView extends AccountAddCreditCardContract {
    void showTermsContent(String content);
    void showPrivacyContent(String content);
}
