/*
 * Abstract presenter for account verification; it declares no members of its own.
 */
package com.evdatec.ui.signup.accountverification;

import app.mvp.Presenter;

public abstract class AccountVerificationPresenter extends Presenter {

}
