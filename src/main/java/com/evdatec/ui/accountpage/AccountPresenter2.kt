package com.evdatec.ui.accountpage

import featureflag.FeatureFlagController
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.manager.AppConfigManager

class AccountPresenter2(
    private val view: AccountView,
    private val model: BaseAccountModel,
    private val appConfigManager: AppConfigManager,
    private val featureFlagController: FeatureFlagController,
) : AccountModelCallback,
    AccountPresenter {

    /**
     * The presenter is registered at construction, so callbacks from any later model call reach
     * it.
     */
    init {
        model.setView(this)
    }

    /**
     * Fills every section on attach. The version text is a fixed string and is not read from
     * config.
     */
    override fun onAttachedToWindow() {
        showAccountDetails()
        showLanguage()
        showNotificationsToggle()
        showSignInState()
        showDeleteAccountOption()
        showSupportSections()
        view.setAppVersionText("4.7.2607")
    }

    private fun showAccountDetails() {
        view.resetAccountViews()
        updateSignOutButton()
    }

    private fun showLanguage() {
        view.setUserName(appConfigManager.getConfig().getUserName())
    }

    /**
     * A selectedIndex of -1 means nothing is selected, so the toggle is off. Any other value, 0
     * included, turns it on.
     */
    private fun showNotificationsToggle() {
        view.setNotificationsChecked(
            appConfigManager.getConfig().selectedIndex != -1
        )
    }

    /**
     * The signed-in display follows the biometric-allowed flag through isFeatureOn.
     */
    private fun showSignInState() {
        if (isFeatureOn()) {
            view.showSignedIn()
        } else {
            view.showSignedOut()
        }
    }

    private fun showDeleteAccountOption() {
        if (!appConfigManager.getConfig().isDeleteAllowed()) {
            view.showDeleteAccountButton()
        }
    }

    /**
     * Nothing is added until the account is synced. After that, linked and payment items are shown
     * independently.
     */
    private fun showSupportSections() {
        if (model.isAccountSynced) {
            if (model.isAccountLinked) {
                view.showAccountLinkedItems()
            }
            if (model.isCardPaymentEnabled) {
                view.showPaymentItems()
            }
        }
    }

    private fun updateSignOutButton() {
        if (model.isAccountSynced) {
            view.setSignInPromptVisible(false)
        } else {
            view.setSignInPromptVisible(true)
        }
    }

    /**
     * The button enters loading before the model starts. showSignOutSuccess, showError or
     * showErrorResource clear it again.
     */
    override fun onSignOutClicked() {
        setSignOutEnabled(true)
        model.beginLogout()
    }

    /**
     * Every open* method follows this rule: an isRegistered model does nothing, a synced account
     * opens the link, and otherwise sign-in is requested.
     */
    override fun openAccountSettings() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.openAccountSettingsLink()
        } else {
            view.showSignInRequired()
        }
    }

    override fun openPaymentSettings() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.openPaymentSettingsLink()
        } else {
            view.showSignInRequired()
        }
    }

    override fun openPrivacyPolicy() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.openPrivacyPolicyLink()
        } else {
            view.showSignInRequired()
        }
    }

    override fun openTermsOfUse() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.openTermsOfUseLink()
        } else {
            view.showSignInRequired()
        }
    }

    override fun openLicenses() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.openLicensesLink()
        } else {
            view.showSignInRequired()
        }
    }

    override fun openSupport() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.openSupportLink()
        } else {
            view.showSignInRequired()
        }
    }

    override fun showPointsBalance() {
        view.showCurrentValue(model.sessionTimeout)
    }

    override fun showCurrentLanguage() {
        view.showCurrentValue(appConfigManager.getConfig().selectedIndex)
    }

    override fun showVersionCode() {
        view.showCurrentValue(appConfigManager.getConfig().getVersionCode())
    }

    /**
     * Loading stops first, and then the prompt is refreshed after the model has cleared its data,
     * before navigating away.
     */
    override fun showSignOutSuccess() {
        setSignOutEnabled(false)
        updateSignOutButton()
        view.showSignOutSuccess()
        view.navigateToWelcome()
    }

    override fun showProgress() {
        view.showProgressIndicator()
    }

    /**
     * true puts the sign-out button into its loading state and false clears it. The state is
     * rebuilt from a fresh builder on each call.
     */
    private fun setSignOutEnabled(enabled: Boolean) {
        view.setSignOutButtonState(ButtonState.ButtonStateBuilder().setLoading(enabled).build())
    }

    /**
     * These four show a model URL as the message: FAQ, base, contact-us and pay-a-fine in that
     * order. isRegistered suppresses all of them.
     */
    override fun showUnavailable() {
        if (model.isRegistered) {
            return
        }
        showMessageOrError(model.getFaqUrl())
    }

    override fun showDeleteMessage() {
        if (model.isRegistered) {
            return
        }
        showMessageOrError(model.getBaseUrl())
    }

    override fun showTermsMessage() {
        if (model.isRegistered) {
            return
        }
        showMessageOrError(model.getContactUsUrl())
    }

    override fun showPrivacyMessage() {
        if (model.isRegistered) {
            return
        }
        showMessageOrError(model.getPayAFineUrl())
    }

    /**
     * Only an empty string counts as an error, so a whitespace-only string is shown as is.
     */
    private fun showMessageOrError(message: String) {
        if (message.isEmpty()) {
            view.showError(R.string.failedToConnect)
        } else {
            view.showMessage(message)
        }
    }

    override fun showNoConnection() {
        view.showSignInRequired()
    }

    override fun showError(errorMessage: String) {
        view.showError(errorMessage)
        setSignOutEnabled(false)
    }

    /**
     * Unlike showError, this leaves the sign-out button state unchanged.
     */
    override fun showGenericError() {
        view.showError(R.string.failedToConnect)
    }

    override fun showErrorResource(resourceId: Int) {
        view.showError(resourceId)
        setSignOutEnabled(false)
    }

    private val isBiometricEnabled: Boolean
        private get() = appConfigManager.getConfig().isBiometricAllowed()

    private fun isFeatureOn(): Boolean {
        return isBiometricEnabled
    }
}
