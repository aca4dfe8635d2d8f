/*
 * Abstract presenter whose subclasses supply the activation code as a String.
 */
package com.evdatec.ui.signup.activation;

import app.mvp.Presenter;

public abstract class ActivationPresenter extends Presenter {

    public abstract String getActivationCode();

}
