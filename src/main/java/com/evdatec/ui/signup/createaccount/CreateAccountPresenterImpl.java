/*
 * Final concrete subclass of CreateAccountPresenter that adds no members.
 */
package com.evdatec.ui.signup.createaccount;

public final class CreateAccountPresenterImpl extends CreateAccountPresenter {

}
