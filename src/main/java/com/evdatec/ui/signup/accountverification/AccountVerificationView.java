/*
 * Account verification screen callback; its one own method shows the verification result.
 */
package com.evdatec.ui.signup.accountverification;

import app.mvp.ViewCallbacks;

public interface AccountVerificationView extends ViewCallbacks {

    void showVerificationResult();

}
