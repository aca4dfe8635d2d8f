/*
 * Abstract presenter with one operation: loading the terms content.
 */
package com.evdatec.ui.subscriptionpreview.termsandconditions;

import app.mvp.Presenter;

public abstract class TermsAndConditionsPresenter extends Presenter {
    public abstract void loadTermsContent();
}
