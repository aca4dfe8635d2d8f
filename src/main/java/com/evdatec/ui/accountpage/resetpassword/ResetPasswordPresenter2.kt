/*
 * Base presenter for the email reset screen. Through PresenterDelegate it holds the screen view
 * and the request model, and it declares the three events the activity forwards: back, email edit
 * and submit.
 */
package com.evdatec.ui.accountpage.resetpassword

import app.mvp.PresenterDelegate

abstract class ResetPasswordPresenter2(
    view: ResetPasswordScreenView,
    model: ResetPasswordPresenter
) : PresenterDelegate<ResetPasswordScreenView, ResetPasswordPresenter>(view, model) {
    /**
     * The result is nullable, so subclasses use safe calls and drop display commands when no view
     * is present.
     */
    protected fun getView2(): ResetPasswordScreenView? = view

    protected val presenter: ResetPasswordPresenter
        get() = model

    // region UI Events
    abstract fun onBackClicked()
    // endregion

    // region Email Operations
    abstract fun onEmailChanged(email: String)
    abstract fun onSubmit(email: String)
    // endregion

    companion object {
        // region Constants
        private val TAG = ResetPasswordPresenter2::class.java.simpleName
        // endregion

        // region Static Accessor
        fun getTag(): String = TAG
        // endregion
    }
}
