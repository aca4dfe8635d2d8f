/*
 * Drives the account screen. On attach it sets the visibility of rows and sections from app config
 * and model flags, and its open methods send taps to a destination, the login screen or a browser
 * URL. The presenter registers itself with the model in init, so sign-out results come back
 * through showSignOutSuccess, showError and showErrorResource. confirmSignOut puts the sign-out
 * button into its loading state before model.beginLogout, and those callbacks take it out again.
 * Most open methods first return silently while model.isRegistered is true.
 */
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
     * Registering at construction gives the model its callback before confirmSignOut can call
     * beginLogout.
     */
    init {
        model.setView(this)
    }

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
        view.showAccountInfo()
        updateSignOutButton()
    }

    private fun showLanguage() {
        view.setPromotionsVisible(appConfigManager.getConfig().isPromotionsEnabled())
    }

    /**
     * The register row is offered while the app's own registration is on.
     */
    private fun showNotificationsToggle() {
        view.setOptionVisible(
            appConfigManager.getConfig().isRegistrationEnabled()
        )
    }

    private fun showSignInState() {
        // With biometric login available the activities row is hidden, and otherwise the support
        // section is hidden. showSupportSections runs later on attach and may show the support
        // section again.
        if (isFeatureOn()) {
            view.hideActivities()
        } else {
            view.hideSupportSection()
        }
    }

    private fun showDeleteAccountOption() {
        // The manage button appears only when config does not allow deletion.
        if (!appConfigManager.getConfig().isDeleteAllowed()) {
            view.showManageButton()
        }
    }

    private fun showSupportSections() {
        // Both sections need a synced account. The manage section also needs a linked account and
        // the support section needs card payment, so an unsynced user gets neither from here.
        if (model.isAccountSynced) {
            if (model.isAccountLinked) {
                view.showManageSection()
            }
            if (model.isCardPaymentEnabled) {
                view.showSupportSection()
            }
        }
    }

    private fun updateSignOutButton() {
        // After sign-out, showSignOutSuccess calls this again to refresh the button from the
        // model.
        if (model.isAccountSynced) {
            view.setSignedInState(true)
        } else {
            view.setSignedInState(false)
        }
    }

    override fun confirmSignOut() {
        // The model's success or error callback later clears this loading state.
        setSignOutEnabled(true)
        model.beginLogout()
    }

    override fun openProfile() {
        // Every guarded open method routes the same way. Nothing happens while isRegistered is
        // true, a synced account opens the destination, and an unsynced one goes to login.
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.showProfile()
        } else {
            view.showLogin()
        }
    }

    override fun openCreditCards() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.showCreditCards()
        } else {
            view.showLogin()
        }
    }

    override fun openPreferences() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.showPreferences()
        } else {
            view.showLogin()
        }
    }

    override fun openPromotions() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.showPromotions()
        } else {
            view.showLogin()
        }
    }

    override fun openVehicles() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.showVehicles()
        } else {
            view.showLogin()
        }
    }

    override fun openQrCode() {
        if (model.isRegistered) {
            return
        }
        if (model.isAccountSynced) {
            view.showQrCode()
        } else {
            view.showLogin()
        }
    }

    override fun openActivities() {
        view.showActivities()
    }

    override fun openLogin() {
        view.showLogin()
    }

    override fun openRegister() {
        // Goes to the same login screen as openLogin and signIn.
        view.showLogin()
    }

    /**
     * The sign-out row asks for confirmation first; confirmSignOut follows from the dialog.
     */
    override fun requestSignOut() {
        view.showSignOutDialog()
    }

    override fun showSignOutSuccess() {
        // The model calls this after clearAllData, so updateSignOutButton reads the sync state
        // after local data has been cleared.
        setSignOutEnabled(false)
        updateSignOutButton()
        view.logOut()
        view.hideManageSection()
    }

    override fun showProgress() {
        // Only showSignOutSuccess, showError and showErrorResource turn this loading state off
        // again.
        setSignOutEnabled(true)
    }

    private fun setSignOutEnabled(enabled: Boolean) {
        // The argument becomes the button's loading flag: true shows it loading, false shows the
        // normal button.
        view.setSignOutButtonState(ButtonState.ButtonStateBuilder().setLoading(enabled).build())
    }

    /**
     * These four open a model URL in the browser: FAQ, base, contact-us and pay-a-fine in that
     * order. isRegistered suppresses all of them.
     */
    override fun openHelp() {
        if (model.isRegistered) {
            return
        }
        showMessageOrError(model.getFaqUrl())
    }

    override fun openManageAccount() {
        if (model.isRegistered) {
            return
        }
        showMessageOrError(model.getBaseUrl())
    }

    override fun openSettings() {
        if (model.isRegistered) {
            return
        }
        showMessageOrError(model.getContactUsUrl())
    }

    override fun openMyParking() {
        if (model.isRegistered) {
            return
        }
        showMessageOrError(model.getPayAFineUrl())
    }

    private fun showMessageOrError(message: String) {
        // An empty URL shows failedToConnect instead of opening the browser. A null fixed URL
        // never gets here, because the model's !! throws first.
        if (message.isEmpty()) {
            view.showErrorResource(R.string.failedToConnect)
        } else {
            view.openUrl(message)
        }
    }

    override fun signIn() {
        view.showLogin()
    }

    override fun showError(errorMessage: String) {
        view.showErrorMessage(errorMessage)
        // Each error callback from the model ends the sign-out loading state. onOpenUrlFailed
        // shows the same kind of error but leaves the button unchanged.
        setSignOutEnabled(false)
    }

    override fun onOpenUrlFailed() {
        view.showErrorResource(R.string.failedToConnect)
    }

    override fun showErrorResource(resourceId: Int) {
        view.showErrorResource(resourceId)
        setSignOutEnabled(false)
    }

    private val isBiometricEnabled: Boolean
        /**
         * Read from current config on each access, so isFeatureOn reflects config at the moment
         * showSignInState runs.
         */
        private get() = appConfigManager.getConfig().isBiometricLoginAvailable()

    private fun isFeatureOn(): Boolean {
        return isBiometricEnabled
    }
}
