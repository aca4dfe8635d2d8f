/*
 * Drives the main screen's view from account, configuration, reservation, location and biometric
 * state. At startup, initialize runs a biometric prompt when the app config allows it, and
 * otherwise goes straight to the location-permission check. The biometric success and failure
 * callbacks also end in that check, but cancel does not. Each navigation handler asks canNavigate
 * before touching the view and logs its analytics event either way, with the login state attached.
 * Start extras, resume with a waiting-list state, and opened notifications all reach
 * showMyActivity, which hides the badge and then goes through resetTabs.
 */
package com.evdatec.ui.mainpage

import app.account2.AccountView
import app.analytics.Analytics
import app.biometric.callback.LoginCallback
import app.biometric.AuthenticationDialogText
import app.biometric.BiometricAuthStorage
import app.biometric.BiometricAuthentication
import com.evdatec.R
import com.evdatec.domain.model.waitinglist.WaitingListPurchaseState
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.GpsLocationManager
import com.evdatec.manager.ReservationManager
import featureflag.FeatureFlagController
import app.mvp.AccountAddCreditCardContract

class MainPagePresenter(view: MainView,
                        model: MainPresenter,
                        private val accountManager: AccountView,
                        private val configManager: AppConfigManager,
                        private val reservationManager: ReservationManager,
                        private val preferenceStorage: PreferenceStorage,
                        private val gpsLocationManager: GpsLocationManager,
                        private val biometricAuthStorage: BiometricAuthStorage,
                        private val biometricAuthentication: BiometricAuthentication,
                        private val analytics: Analytics,
                        private val featureController: FeatureFlagController): MainPresenter2(view, model),
                                                                                          AccountAddCreditCardContract {

    /**
     * Read once when the presenter is built, so a later config change does not alter what
     * initialize does.
     */
    private val biometricAllowed = configManager.appConfig.isBiometricLoginAvailable()

    override fun handleStartExtras(openMyActivity: Boolean, animated: Boolean) {
        // Both conditions are required; a logged-out user with openMyActivity set sees no change.
        if (openMyActivity && accountManager.isLoggedIn()) {
            showMyActivity(configManager.appConfig.isMyActivityEnabled(), animated)
        }
    }

    override fun handleDeepLinkUri(url: String) {
        if (canNavigate()) {
            view?.showMessage(url)
        }
    }

    override fun onCameraPermissionRequested() {
        view?.showTabs()
    }

    override fun onCameraPermissionClicked() {
        view?.hideTabs()
    }

    override fun initialize() {
        if (biometricAllowed) {
            authenticateBiometrically()
        } else {
            checkGpsEnabled()
        }
    }

    /**
     * Runs on every resume, so a stored waiting-list state reopens my activity, without animation,
     * each time until that stored state changes.
     */
    override fun onResume2() {
        if (isWaitingListPurchased()) {
            showMyActivity(configManager.appConfig.isMyActivityEnabled(), false)
        }
        doNothing()
        view?.setNavigationVisible(accountManager.isLoggedIn())
    }

    /**
     * True only for ADDED_TO_LIST or MADE_PURCHASE; any other stored value gives false.
     */
    private fun isWaitingListPurchased() =
            preferenceStorage.waitingListState == WaitingListPurchaseState.ADDED_TO_LIST
                    || preferenceStorage.waitingListState == WaitingListPurchaseState.MADE_PURCHASE

    override fun onNavItemMyQrClicked() {
        if (canNavigate()) {
            view?.showProfile()
        }
        // Logged even when canNavigate blocks the view change, so the event counts presses rather
        // than completed navigations.
        analytics.logEvent("menu_pressed_my_QR", accountManager.isLoggedIn())
    }

    override fun onNavItemHomeClicked() {
        if (canNavigate()) {
            view?.showError()
        }
        analytics.logEvent("menu_pressed_home", accountManager.isLoggedIn())
    }

    override fun onNavItemAccountClicked() {
        if (canNavigate()) {
            view?.showSplash()
        }
        analytics.logEvent("menu_pressed_my_account", accountManager.isLoggedIn())
    }

    /**
     * Also the tail of showMyActivity, so every programmatic my-activity opening logs
     * menu_pressed_my_activity too, while the tabs change only when canNavigate holds.
     */
    override fun resetTabs(enabled: Boolean, animated: Boolean) {
        if (canNavigate()) {
            view?.setTabsEnabled(enabled, animated)
        }
        analytics.logEvent("menu_pressed_my_activity", accountManager.isLoggedIn())
    }

    /**
     * True only when isLocationEnabled returns false and no reservation is being modified; either
     * condition alone blocks every gated navigation.
     */
    fun canNavigate() = !accountManager.isLocationEnabled() && !reservationManager.isModifying()

    override fun onNavItemScanTicketClicked() {
        if (canNavigate()) {
            view?.showHome()
        }
        analytics.logEvent("menu_pressed_scan_ticket", accountManager.isLoggedIn())
    }

    /**
     * Logged-in users land on my activity; for anyone else only the splash is hidden.
     */
    override fun onNotificationOpened() {
        if (accountManager.isLoggedIn()) {
            showMyActivity(configManager.appConfig.isMyActivityEnabled(), false)
        } else {
            view?.hideSplash()
        }
    }

    private fun showMyActivity(enabled: Boolean, animated: Boolean) {
        view?.hideBadge()
        resetTabs(enabled, animated)
    }

    private fun authenticateBiometrically() {
        // Without a login and an enrolment nothing runs here, not even checkGpsEnabled, so this
        // path skips the location check entirely.
        if (accountManager.isLoggedIn() && biometricAuthStorage.isEnrolled()) {
            // Saved before the prompt opens, so the email is stored whatever the outcome.
            biometricAuthStorage.saveEmail(accountManager.userInfo.email)

            val biometricAuthText = AuthenticationDialogText(R.string.profile_auth_dialog_title, R.string.profile_update_credit_card_biometric_test_dialog_subtitle)
            biometricAuthentication.authenticate(accountManager.userInfo.email, object: LoginCallback {
                override fun onSuccess() {
                    view?.selectTab(2132017586)
                    checkGpsEnabled()
                }

                // Cancelling skips checkGpsEnabled, unlike success and failure.
                override fun onCancel() {
                    doNothing()
                }

                override fun onFailure() {
                    view?.selectTab(2132017587)
                    // Failure wipes the stored biometric state, then still continues to the
                    // permission check as success does.
                    biometricAuthStorage.clear()
                    checkGpsEnabled()
                }
            }, biometricAuthText)
        }
    }

    private fun checkGpsEnabled() {
        // Without a location permission the view asks for it (showBadge). Nothing here hides it
        // again.
        if (!gpsLocationManager.hasLocationPermission()) {
            view?.showBadge()
        }
    }

    private fun doNothing() {
        // do nothing
    }
}
