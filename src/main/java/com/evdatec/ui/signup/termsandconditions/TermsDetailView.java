/*
 * Callbacks for a terms detail screen: a title, turning the loading indicator on and off, and
 * error text.
 */
package com.evdatec.ui.signup.termsandconditions;

import app.mvp.ViewCallbacks;

public interface TermsDetailView extends ViewCallbacks {
    void showTitle(String title);
    void showLoading();
    void hideLoading();
    void showError(String errorMessage);
}
