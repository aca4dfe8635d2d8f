/*
 * Abstract presenter for the account-created screen that declares the four events the activity
 * forwards and provides a tag from its simple class name for initPresenter.
 */
package com.evdatec.ui.signup.createaccount

import app.mvp.PresenterDelegate

abstract class AccountCreatePresenter(
    view: CreateAccountView,
    model: CreateAccountPresenter
) : PresenterDelegate<CreateAccountView, CreateAccountPresenter>(view, model) {
    companion object {
        private val TAG = AccountCreatePresenter::class.java.simpleName

        val tag: String
            get() = TAG
    }

    abstract fun onBiometricSkipped()

    abstract fun onBiometricEnableClicked()

    abstract fun onContinueClicked()

    abstract fun onViewReady()
}
