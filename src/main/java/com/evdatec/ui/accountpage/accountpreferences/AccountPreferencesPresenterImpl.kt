/*
 * Sits between the activity and the model in both directions. User actions arrive through the
 * AccountPreferencesPresenter methods and go to the model or to biometric authentication. Model
 * results arrive through the PreferencesView methods and become view updates. Every view call is
 * null-safe, so results that arrive with no view attached are dropped. Biometric flows show
 * progress once authentication succeeds, and every completion callback hides it again before
 * setting the switch.
 */
package com.evdatec.ui.accountpage.accountpreferences

import app.biometric.BiometricAuthentication
import app.biometric.AuthenticationDialogText
import app.biometric.callback.EnrollmentCallback
import app.biometric.callback.LoginCallback
import com.evdatec.R

class AccountPreferencesPresenterImpl(
    view: PreferencesPresenter,
    model: PreferencesModel,
    private val biometricAuthentication: BiometricAuthentication
) : AccountPreferencesPresenter(view, model), PreferencesView {

    /**
     * Each model call answers at once through the PreferencesView methods below. setSwitch never
     * notifies listeners, so none of these writes starts a toggle.
     */
    override fun loadAccountSettings() {
        model.loadNotificationSetting()
        model.checkBiometricAvailability()
        model.checkBiometricCredentials()
        model.loadPassAsHomePage()
        model.checkPassAsHomePageVisibility()
    }

    override fun setPassAsHomePageEnabled(isEnabled: Boolean) {
        view?.setPassAsHomePageSwitch(isEnabled)
    }

    override fun setBiometricEnabled(isEnabled: Boolean) {
        view?.setBiometricSwitch(isEnabled)
    }

    override fun showEmail(userEmail: String) {
        // Reached from onBiometricEnabled via model.loadUserEmail. The email starts a biometric
        // login rather than being displayed.
        loginWithBiometric(userEmail)
    }

    override fun onBackClicked() {
        view?.goBack()
    }

    override fun onPassAsHomePageToggled(checked: Boolean) {
        model.savePassAsHomePage(checked)
    }

    override fun hideProgress() {
        view?.hideProgress()
    }

    override fun showErrorDialogAndReset(errorMessage: String) {
        // Both error paths hide progress, show the message, then invert the notification switch
        // back to its value before the tap.
        hideProgress()
        view?.showErrorDialog(errorMessage)
        view?.resetNotificationSwitch()
    }

    override fun showErrorMessageAndReset(messageResId: Int) {
        hideProgress()
        view?.showErrorMessage(messageResId)
        view?.resetNotificationSwitch()
    }

    override fun setPassAsHomePageVisible(isVisible: Boolean) {
        if (isVisible) view?.showPassAsHomePageOption() else view?.hidePassAsHomePageOption()
    }

    override fun setNotificationEnabled(isEnabled: Boolean) {
        view?.setNotificationSwitch(isEnabled)
    }

    override fun onNotificationToggled(checked: Boolean) {
        // Progress stays up until the model calls hideProgress on success or one of the reset
        // methods on error.
        view?.showProgress()
        model.toggleNotification(checked)
    }

    override fun setBiometricVisible(isVisible: Boolean) {
        if (isVisible) view?.showBiometricOption() else view?.hideBiometricOption()
    }

    override fun onBiometricEnabled() {
        model.loadUserEmail()
    }

    override fun onBiometricDisabled() {
        enrollBiometric()
    }

    private fun enrollBiometric() {
        // On success the switch is set on and a snackbar confirms it, and on failure it is set
        // off. Either way, these calls write the final state over the user's tap.
        biometricAuthentication.confirmCredentials(object : EnrollmentCallback {
            override fun onAuthenticated() {
                view?.showProgress()
            }

            override fun onDone() {
                view?.hideProgress()
                view?.setBiometricSwitch(true)
                view?.showSnackbar(R.string.msg_biometric_enable_successfully)
            }

            override fun onFailure() {
                view?.hideProgress()
                view?.setBiometricSwitch(false)
            }
        }, dialogText())
    }

    private fun loginWithBiometric(email: String) {
        biometricAuthentication.authenticate(email, object : LoginCallback {
            override fun onAuthenticated() {
                view?.showProgress()
            }

            override fun onSuccess() {
                view?.hideProgress()
                view?.setBiometricSwitch(true)
            }

            override fun onFailure() {
                view?.hideProgress()
                view?.setBiometricSwitch(false)
                view?.showSnackbar(R.string.msg_touch_id_enable_fail)
            }
        }, dialogText())
    }

    /**
     * Built fresh for each prompt from the title and negative-button string resources.
     */
    private fun dialogText() = AuthenticationDialogText(
        title = R.string.biometric_popup_title,
        negativeButtonText = R.string.biometric_popup_negative_button
    )
}
