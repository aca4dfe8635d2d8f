/*
 * Drives the account-created screen. When the view is ready it passes the user's email to
 * view.showError and, if the device reports biometrics as available, asks the view to offer
 * enrolment through showLoading. Accepting starts biometric authentication with the stored email,
 * and a failure or lockout comes back as a message through showPasswordStrength. Continue either
 * ends the screen with hideLoading in the purchase flow or calls navigateNext otherwise.
 */
package com.evdatec.ui.signup.createaccount

import app.account2.AccountView
import app.biometric.AuthenticationDialogText
import app.biometric.BiometricAuthentication
import app.biometric.BiometricAvailability
import app.biometric.callback.LoginCallback
import com.evdatec.R
import com.evdatec.manager.AppConfigManager
import app.mvp.AccountAddCreditCardContract

class AccountCreatePresenterImpl(
    view: CreateAccountView,
    model: CreateAccountPresenter,
    private val accountManager: AccountView,
    private val configManager: AppConfigManager,
    private val deviceBiometrics: BiometricAvailability,
    private val biometricAuthentication: BiometricAuthentication,
    private val purchaseFlow: Boolean
) : AccountCreatePresenter(view, model), AccountAddCreditCardContract {

    /**
     * Declining enrolment changes nothing, so the screen waits for Continue.
     */
    override fun onBiometricSkipped() {}

    override fun onBiometricEnableClicked() {
        enableBiometricLogin()
    }

    override fun onContinueClicked() {
        // purchaseFlow is fixed when the activity builds this presenter from its launch intent:
        // true returns RESULT_OK to the caller, and false opens the main screen.
        if (purchaseFlow) {
            view?.hideLoading()
        } else {
            view?.navigateNext()
        }
    }

    override fun onViewReady() {
        view?.showError(accountManager.userInfo.email)
        // Only the device check decides whether the enrolment prompt appears.
        if (deviceBiometrics.isBiometricAvailable()) {
            view?.showLoading()
        }

    }

    private fun isBiometricFeatureEnabled() = configManager.config.isBiometricLoginAvailable()

    private fun enableBiometricLogin() {
        val username = accountManager.userInfo.email
        val userId: Long = accountManager.userInfo.id
        // This returns early when the email is blank or the id is negative.
        if (username.isNullOrBlank() || userId < 0) return

        biometricAuthentication.authenticate(
            username,
            object : LoginCallback {
                override fun onSuccess() {
                    // No-op
                }

                override fun onFailure() {
                    // Failure and lockout each show a different string, so the user can tell a
                    // plain failed attempt from a lockout.
                    view?.showPasswordStrength(R.string.login_biometric_login_failed)
                }

                override fun onLockedOut() {
                    view?.showPasswordStrength(R.string.login_biometric_login_failed_lock_out)
                }
            },
            AuthenticationDialogText(
                title = R.string.biometric_popup_title,
                negativeButtonText = R.string.biometric_popup_negative_button
            )
        )
    }
}
