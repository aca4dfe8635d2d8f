/*
 * Final login presenter with no members beyond LoginPresenter.
 */
package com.evdatec.ui.login;

public final class LoginPresenterImpl extends LoginPresenter {
}
