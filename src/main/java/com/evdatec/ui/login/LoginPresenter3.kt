/*
 * Drives a login screen that signs in with email and password or with a biometric token, then
 * loads the account and routes the user onward. Every login reply goes through loginCallback,
 * which calls fetchAccountByEmail, which hands the account reply to processAccountResponse. That
 * step saves the account, sets the analytics user id, registers the device token, clears the
 * loading state and routes the view. The app config V3 flag is read again at each step, so one
 * login uses one flow only while the flag stays the same. userEmail must be set before a login
 * starts, because the account fetch and the routing both read it.
 */
package com.evdatec.ui.login

import android.app.Activity
import app.account2.AccountView
import app.analytics.Analytics
import service.AccountService
import app.account.mapping.AccountMappers
import auth.TokenHolder
import app.biometric.AuthenticationDialogText
import app.biometric.BiometricAuthStorage
import app.biometric.BiometricAuthentication
import app.biometric.BiometricAvailability
import app.biometric.callback.CredentialCallback
import app.mvp.AccountAddCreditCardContract
import app.network2.ApiResponseListener
import app.reservation.OngoingSessionManager
import app.reservation.storage.RealmStorage
import account.errors.ErrorMessages
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.account.request.BaseBiometricRequest
import com.evdatec.data.dto.api.account.request.FirebaseTokenRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.authorisation.LoginResponse
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.manager.account.AccountManagerV3Impl
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.mapper.WordpressDataMapper

class LoginPresenter3(
    view: LoginView,
    model: LoginPresenter,
    private val accountApi: AccountService,
    private val accountManager: AccountView,
    private val tokenHolder: TokenHolder,
    private val analytics: Analytics,
    private val preferenceManager: PreferenceStorage,
    private val applicationConfigManager: AppConfigManager,
    private val biometricAuthStorage: BiometricAuthStorage,
    private val deviceBiometrics: BiometricAvailability,
    private val biometricAuthentication: BiometricAuthentication,
    private val realmStorage: RealmStorage,
    private val reservationManager: ReservationManager,
    private val preferenceStorage: PreferenceStorage,
    private val cookieJar: ClearableCookieJar,
    private val ongoingSessionManager: OngoingSessionManager,
    private val isSignUpFlow: Boolean,
    private val isEmailPrefilled: Boolean,
    private val shouldClearSession: Boolean
) : LoginPresenter2(view, model), AccountAddCreditCardContract {

    /**
     * Set in onLoginClicked and loginWithToken before any request starts. Reading it before either
     * has run throws UninitializedPropertyAccessException, so fetchAccountByEmail and
     * routeAfterLogin must only be reached after a login.
     */
    private lateinit var userEmail: String

    /**
     * One listener serves both the password login and the biometric login, so both get the same
     * error handling and the same follow-up account fetch.
     */
    private val loginCallback = object : ApiResponseListener {
        override fun onApiError(apiException: ApiException) {
            // A non-empty error code in the reply is mapped through ErrorMessages. A null or empty one
            // shows the generic error, and showErrorMessage falls back to that too when the mapped
            // text is blank.
            apiException.error?.code?.takeIf { it.isNotEmpty() }
                ?.let { showErrorMessage(ErrorMessages.getErrorMessage(apiException)) }
                ?: showErrorMessage(null)
        }

        override fun onResponse(response: JsonObject) {
            // In the non-V3 flow the reply must pass isValidLogin before the account is fetched. A
            // reply that fails it shows the generic error and stops loading.
            if (!isV3Flag()) {
                val accountResponse = ResponseJsonMapper.responseToObject(
                    response,
                    AccountApiCallResponse::class.java
                )
                if (isValidLogin(accountResponse)) {
                    fetchAccountByEmail()
                } else {
                    showErrorMessage(null)
                }
            } else {
                val gson = Gson()
                val loginResponse = gson.fromJson(response, LoginResponse::class.java)!!
                accountManager.saveLoginResponse(loginResponse)
                // The V3 flow requires AccountManagerV3Impl, then fetches the account by email
                accountManager as AccountManagerV3Impl
                fetchAccountByEmail()
            }
        }

        override fun onFailure() {
            showErrorMessage(null)
        }

        override fun onNetworkError() {
            showErrorMessage(null)
        }
    }

    /**
     * A second request, keyed by the email saved at login. Its errors are handled like
     * loginCallback's, and only a successful reply reaches processAccountResponse.
     */
    private fun fetchAccountByEmail() {
        accountApi.authenticateAccount(
            userEmail,
            object : ApiResponseListener {
                override fun onApiError(apiException: ApiException) {
                    apiException.error?.code?.takeIf { it.isNotEmpty() }
                        ?.let { showErrorMessage(ErrorMessages.getErrorMessage(apiException)) }
                        ?: showErrorMessage(null)
                }

                override fun onResponse(response: JsonObject) {
                    processAccountResponse(response)
                }

                override fun onFailure() {
                    showErrorMessage(null)
                }

                override fun onNetworkError() {
                    showErrorMessage(null)
                }
            }
        )
    }

    /**
     * Wipes the Realm data, the reservation, the account session, the stored account preferences,
     * the cookies and the ongoing session. onResume2 calls it before the biometric check when
     * shouldClearSession is set.
     */
    private fun clearLocalData() {
        realmStorage.clear()
        reservationManager.resetReservation()
        accountManager.clearSession()
        preferenceStorage.clearAccountData()
        cookieJar.clear()
        ongoingSessionManager.clear()
    }

    private fun loginWithToken(token: String) {
        setLoading(true)
        // With no stored email this becomes an empty string, which the account fetch then uses.
        userEmail = biometricAuthStorage.getEmail().orEmpty()
        if (isV3Flag()) {
            // In the V3 flow no login request is sent. The biometric token is wrapped in a
            // LoginResponse and passed straight to loginCallback.onResponse, which saves it and
            // fetches the account.
            loginCallback.onResponse(Gson().toJsonTree(LoginResponse("noAccessToken", token)).asJsonObject)
        } else {
            accountApi.biometricLogin(BaseBiometricRequest(token), loginCallback)
        }
    }

    private fun getAccountEmail() = accountManager.signUpData.userInfo.email

    private fun isV3Flag() = applicationConfigManager.getAppConfig().isAccountV3Enabled()

    /**
     * All three checks must hold. For example, isLogin true with id "-1" returns false, and the
     * user sees the generic error.
     */
    private fun isValidLogin(response: AccountApiCallResponse): Boolean =
        response.isLogin && response.id != "-1" && response.status != 0

    private fun logLoggedInEvent() {
        analytics.logEvent("logged_in_my_account", accountManager.isLoggedIn())
    }

    /**
     * The first matching branch wins. A sign-up user who still needs profile completion gets
     * showSocialLogin, not showSuccess. A prefilled email equal to the account email only hides
     * the keyboard, and every other case calls showLoading.
     */
    private fun routeAfterLogin() {
        when {
            needsProfileCompletion() -> view2?.showSocialLogin()
            isSignUpFlow -> view2?.showSuccess()
            isEmailPrefilled && userEmail == getAccountEmail() -> view2?.hideKeyboard()
            else -> view2?.showLoading()
        }
    }

    /**
     * The dialog subtitle is formatted with the stored biometric email. A success runs the token
     * login. An error only shows a message and never changes the button's loading state.
     */
    private fun startBiometricAuth() {
        val text = AuthenticationDialogText(
            title = R.string.biometric_popup_title,
            negativeButtonText = R.string.biometric_popup_negative_button,
            subTitle = R.string.biometric_popup_subtitle,
            subTitleFormatArgs = arrayOf(biometricAuthStorage.getEmail().orEmpty())
        )
        biometricAuthentication.authenticate(
            text,
            object : CredentialCallback {
                override fun onSuccess(token: String) {
                    loginWithToken(token)
                }

                override fun onError() {
                    view2?.showErrorMessage(R.string.biometric_popup_message)
                }
            }
        )
    }

    /**
     * Clearing local data comes first, so the biometric check and the prefilled email then read
     * the state left after the clear.
     */
    override fun onResume2() {
        if (shouldClearSession) {
            clearLocalData()
        }
        // With no stored credentials the biometric option is hidden rather than prompted.
        if (deviceBiometrics.hasStoredCredentials()) {
            startBiometricAuth()
        } else {
            view2?.hideBiometricLogin()
        }
        if (isEmailPrefilled) {
            // The prefilled value comes from the sign-up data held by the account manager, not
            // from biometric storage.
            view2?.prefillEmail(getAccountEmail())
        }
    }

    override fun onOpenUrlFailed() {
        view2?.showErrorMessage(R.string.add_card_error_alert_message)
    }

    override fun onFingerprintLoginClicked() {
        startBiometricAuth()
    }

    override fun onBackClicked() {
        view2?.close()
    }

    override fun onRegisterClicked() {
        // When registration is enabled the contact page opens. Otherwise the registration URL
        // opens, and if that URL is null nothing happens.
        applicationConfigManager.getAppConfig().let { register ->
            if (register.isRegistrationEnabled) {
                openContactUs()
            } else {
                register.registrationUrl?.let {
                    view2?.openUrl(it)
                }
            }
        }
    }

    /**
     * Loading is always stopped first. A null, empty or whitespace-only message shows the generic
     * error resource instead of raw text.
     */
    private fun showErrorMessage(message: String?) {
        setLoading(false)
        if (message.isNullOrBlank()) {
            view2?.showErrorMessage(R.string.account_unexpected_error)
        } else {
            view2?.showErrorText(message)
        }
    }

    private fun processAccountResponse(response: JsonObject) {
        // The V3 reply is parsed as AccountDataV3Response and wrapped in AccountApiCallResponse,
        // so both flows share the same mapper. This branch saves the account without the
        // isValidAccount check that the other branch applies.
        if (isV3Flag()) {
            val gson = Gson()
            val v3response = gson.fromJson(response, AccountDataV3Response::class.java)!!
            val accountResponse = AccountApiCallResponse(v3response)
            AccountMappers.getAccountMapper().map(accountResponse).let { account ->

                accountManager.saveAccount(account, preferenceManager)
                trackAccountKey(accountResponse)
                // Runs after saveAccount and before routing. It returns without a request when
                // isLoggedIn is false.
                registerFcmToken()
                setLoading(false)
                // Routing comes after setLoading(false), so the button is re-enabled before the
                // view moves on. needsProfileCompletion reads accountManager.userInfo here.
                routeAfterLogin()
                logLoggedInEvent()
            }
        } else {
            val accountResponse = ResponseJsonMapper.responseToObject(
                response,
                AccountApiCallResponse::class.java
            )

            AccountMappers.getAccountMapper().map(accountResponse).let { account ->
                if (accountManager.isValidAccount(account)) {
                    accountManager.saveAccount(account, preferenceManager)
                    trackAccountKey(accountResponse)
                    registerFcmToken()
                    setLoading(false)
                    routeAfterLogin()
                    logLoggedInEvent()
                } else {
                    showErrorMessage(null)
                }
            }
        }
    }

    override fun onSignUpClicked() {
        view2?.openSignUp()
    }

    override fun onLoginClicked(emailAddress: String, password: String) {
        // The parameters are non-null Strings, so this only rejects empty input. A password of
        // spaces passes and is sent to the server.
        if (emailAddress.isNullOrEmpty() || password.isNullOrEmpty()) {
            view2?.showErrorMessage(R.string.account_not_filled)
        } else {
            userEmail = emailAddress
            setLoading(true)
            // The account manager's language code goes with the credentials, and loginCallback
            // handles the reply.
            accountApi.login(emailAddress, password, accountManager.languageCode, loginCallback)
        }
    }

    override fun onActivityResult(resultCode: Int) {
        // Only RESULT_OK closes the screen as a success. Any other result code leaves the screen
        // open.
        if (resultCode == Activity.RESULT_OK) {
            view2?.finishWithSuccess()
        }
    }

    override fun onForgotPasswordClicked() {
        if (isV3Flag()) {
            view2?.openForgotPasswordV3()
        } else {
            view2?.openForgotPassword()
        }
    }

    private fun registerFcmToken() {
        // Device registration is skipped entirely unless the account manager reports a logged-in
        // user.
        accountManager.isLoggedIn().let {
            if (!it) return
        }
        // The account session token is passed as the first field of FirebaseTokenRequest.
        letIfNotNull(tokenHolder.getToken(), accountManager.sessionToken) { fcmToken, accountToken ->
            accountApi.registerDevice(
                FirebaseTokenRequest(accountToken, fcmToken),
                object : ApiResponseListener {
                    override fun onResponse(response: JsonObject) {
                        // No implementation
                    }

                    override fun onFailure() {
                        // No implementation
                    }

                    override fun onApiError(apiException: ApiException) {
                        // No implementation
                    }

                    override fun onNetworkError() {
                        // No implementation
                    }
                }
            )
        }
    }

    private fun trackAccountKey(accountResponse: AccountApiCallResponse) {
        // A null account key leaves the analytics user id unchanged.
        accountResponse.accountKey?.let { analytics.setUserId(it) }
    }

    private fun setLoading(isLoading: Boolean) {
        // The button is disabled while loading and enabled otherwise, so repeated taps cannot
        // start a second login during a request.
        view2?.setLoginButtonState(ButtonState.ButtonStateBuilder().apply {
            setEnabled(!isLoading)
            setLoading(isLoading)
        }.build())
    }

    // True when the config flag is on, the user is logged in and the phone or document number is missing
    private fun needsProfileCompletion(): Boolean {
        val accountInfo = accountManager.userInfo
        // Either field being empty is enough. For example, phone "" with document "123" makes this
        // true.
        val isEmptyPhoneOrDoc = accountInfo.phone.isEmpty() || accountInfo.documentNumber.isEmpty()
        val hasSocialLoggedIn = applicationConfigManager.getAppConfig().isProfileCompletionEnabled()

        return hasSocialLoggedIn && accountManager.isLoggedIn() && isEmptyPhoneOrDoc
    }

    private fun openContactUs() {
        // The contact URL comes from the stored app config, picked for the current language code.
        // An empty result shows the same alert used when a URL fails to open.
        val wpData = preferenceManager.getAppConfig()
        val url = with(WordpressDataMapper) { wpData.getContactUsUrl(accountManager.languageCode) }
        if (url.isNotEmpty()) {
            view2?.openUrl(url)
        } else {
            view2?.showErrorMessage(R.string.add_card_error_alert_message)
        }
    }
}
