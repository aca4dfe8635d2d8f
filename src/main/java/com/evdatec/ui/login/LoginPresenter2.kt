package com.evdatec.ui.login

import app.mvp.PresenterDelegate

/**
 * The contract LoginActivity calls into. The model is the LoginPresenter the screen was made with.
 */
abstract class LoginPresenter2(
    view: LoginView,
    model: LoginPresenter
) : PresenterDelegate<LoginView, LoginPresenter>(view, model) {

    protected val view2: LoginView?
        get() = view

    abstract fun onOpenUrlFailed()

    abstract fun onFingerprintLoginClicked()

    abstract fun onBackClicked()

    abstract fun onRegisterClicked()

    abstract fun onSignUpClicked()

    abstract fun onLoginClicked(emailAddress: String, password: String)

    abstract fun onActivityResult(resultCode: Int)

    abstract fun onForgotPasswordClicked()
}
