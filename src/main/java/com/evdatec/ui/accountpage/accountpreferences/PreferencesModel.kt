/*
 * Presenter base reporting to a PreferencesView: biometric checks, the pass-as-home-page and
 * notification settings, and the user's e-mail.
 */
package com.evdatec.ui.accountpage.accountpreferences

import app.mvp.Presenter

abstract class PreferencesModel : Presenter<PreferencesView>() {
    abstract fun checkBiometricAvailability()

    abstract fun checkBiometricCredentials()

    abstract fun loadPassAsHomePage()

    abstract fun checkPassAsHomePageVisibility()

    abstract fun loadNotificationSetting()

    abstract fun loadUserEmail()

    abstract fun toggleNotification(checked: Boolean)

    abstract fun savePassAsHomePage(newValue: Boolean)
}
