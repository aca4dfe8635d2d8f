/*
 * Abstract presenter for account creation, declaring no members of its own.
 */
package com.evdatec.ui.signup.createaccount;

import app.mvp.Presenter;

public abstract class CreateAccountPresenter extends Presenter {


}
