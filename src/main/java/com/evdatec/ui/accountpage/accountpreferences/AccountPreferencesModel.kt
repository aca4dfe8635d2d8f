/*
 * Supplies the data and the server call behind the preferences screen, and reports each result
 * through view calls that match the PreferencesView methods AccountPreferencesPresenterImpl
 * implements. Reads are direct lookups on the local account, config, feature-flag and preference
 * sources. Only toggleNotification goes to the network, through an ApiResponseListener. Each of
 * its branches ends either by storing the new setting and hiding progress, or by an error call
 * that resets the switch.
 */
package com.evdatec.ui.accountpage.accountpreferences

import app.account2.AccountView
import service.AccountService
import app.biometric.BiometricAvailability
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.data.dto.api.account.request.ToggleNotificationRequest
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import account.errors.ErrorMessages
import featureflag.FeatureFlagController
import app.network2.ApiResponseListener

class AccountPreferencesModel(
    private val accountApi: AccountService,
    private val accountManager: AccountView,
    private val configManager: AppConfigManager,
    private val deviceBiometrics: BiometricAvailability,
    private val featureFlagController: FeatureFlagController,
    private val sharedPreferenceProvider: PreferenceStorage
) : PreferencesModel() {

    override fun checkBiometricAvailability() {
        view.setBiometricVisible(deviceBiometrics.isBiometricAvailable())
    }

    override fun checkBiometricCredentials() {
        // The switch state is whether stored credentials exist for the signed-in user's email, not
        // whether the device supports biometrics.
        view.setBiometricEnabled(deviceBiometrics.hasStoredCredentialsFor(getUserEmail()))
    }

    private fun isPassAsHomePageEnabled(): Boolean {
        return configManager.getAppConfig().isPassAsHomePageEnabled()
    }

    override fun loadPassAsHomePage() {
        view.setPassAsHomePageEnabled(sharedPreferenceProvider.isAccountPassAsHome())
    }

    override fun checkPassAsHomePageVisibility() {
        // Visibility follows the LAZ_QR_CODE_FLOW feature flag. The stored on/off value is loaded
        // separately by loadPassAsHomePage.
        view.setPassAsHomePageVisible(
            featureFlagController.isEnabled(FeatureFlag.LAZ_QR_CODE_FLOW)
        )
    }

    override fun loadNotificationSetting() {
        view.setNotificationEnabled(accountManager.isNotificationsOn)
    }

    override fun loadUserEmail() {
        view.showEmail(accountManager.userInfo.email)
    }

    override fun toggleNotification(checked: Boolean) {
        isPassAsHomePageEnabled()
        // The request carries the account session token and the requested state, not the previous
        // one.
        val request = ToggleNotificationRequest(accountManager.sessionToken, checked)
        accountApi.toggleNotification(
            request,
            object : ApiResponseListener {
                override fun onApiError(apiException: ApiException) {
                    val errorMessage = ErrorMessages.getErrorMessage(apiException)
                    // Server text is shown when present. A null or blank message falls back to the
                    // generic string resource.
                    if (!errorMessage.isNullOrBlank()) {
                        view.showErrorDialogAndReset(errorMessage)
                    } else {
                        view.showErrorMessageAndReset(R.string.error_message_something_went_wrong)
                    }
                }

                override fun onResponse(response: JsonObject) {
                    // The body's d field is the success flag. True stores the requested state
                    // locally, while false is handled like a failure and the switch is reset.
                    response["d"].asBoolean.let {
                        if (it) {
                            saveBiometricPreference(checked)
                        } else {
                            view.showErrorMessageAndReset(R.string.error_message_something_went_wrong)
                        }
                    }
                }

                override fun onFailure() {
                    view.showErrorMessageAndReset(R.string.error_message_something_went_wrong)
                }

                override fun onNetworkError() {
                    // Connectivity problems get their own message, and every other failure path
                    // uses the generic one.
                    view.showErrorMessageAndReset(R.string.msg_check_internet_connection)
                }
            }
        )
    }

    private fun saveBiometricPreference(notificationSettingEnabled: Boolean) {
        // Local account state changes only after the server confirms, so a failed call leaves the
        // old value in place.
        accountManager.setNotificationsEnabled(notificationSettingEnabled)
        view.hideProgress()
    }

    override fun savePassAsHomePage(newValue: Boolean) {
        // This is stored locally only, with no server call and no progress shown.
        sharedPreferenceProvider.setAccountPassAsHome(newValue)
    }

    fun getUserEmail(): String {
        return accountManager.userInfo.email
    }
}
