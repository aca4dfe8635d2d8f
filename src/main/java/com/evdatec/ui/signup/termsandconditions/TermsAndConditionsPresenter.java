/*
 * Abstract presenter for the terms screen, whose single operation loads its content.
 */
package com.evdatec.ui.signup.termsandconditions;

import app.mvp.Presenter;

public abstract class TermsAndConditionsPresenter extends Presenter<TermsAndConditionsView> {
    public abstract void loadTerms();
}
