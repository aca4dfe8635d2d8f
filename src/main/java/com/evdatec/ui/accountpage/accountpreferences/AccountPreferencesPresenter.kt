/*
 * Abstract presenter for the account preferences screen. It declares the user-driven entry points
 * the activity calls and exposes a tag, built from the class's simple name, that the activity
 * passes to initPresenter.
 */
package com.evdatec.ui.accountpage.accountpreferences

import app.mvp.PresenterDelegate

abstract class AccountPreferencesPresenter(
    view: PreferencesPresenter,
    model: PreferencesModel
) : PresenterDelegate<PreferencesPresenter, PreferencesModel>(view, model) {
    companion object {
        private val TAG = AccountPreferencesPresenter::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
    }

    abstract fun loadAccountSettings()
    abstract fun onBackClicked()
    abstract fun onPassAsHomePageToggled(checked: Boolean)
    abstract fun onNotificationToggled(checked: Boolean)
    abstract fun onBiometricEnabled()
    abstract fun onBiometricDisabled()
}
