/*
 * Final concrete subclass of AccountVerificationPresenter that adds no members.
 */
package com.evdatec.ui.signup.accountverification;

public final class AccountVerificationPresenterImpl extends AccountVerificationPresenter {

}
