/*
 * Runs the user-info step of sign-up: it stores the form values in the sign-up data held by
 * accountManager, checks whether the email is already registered, and creates the account through
 * accountApi. Results go back to the view through ApiResponseListener callbacks. saveUserInfo
 * stores the form and starts the email check. handleCheckResponse either reports an existing
 * account or calls setSubmitEnabled with the account-v3 flag, and the presenter then picks
 * createAccountWithDetails or createAccount. createAccount saves the returned account, registers
 * the push token and navigates. createAccountWithDetails leads to loginAfterSignUp through the
 * view's showSuccess.
 */
package com.evdatec.ui.signup.userinfo

import app.account2.AccountView
import app.analytics.Analytics
import service.AccountService
import auth.TokenHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.account.request.FirebaseTokenRequest
import com.evdatec.data.dto.api.account.request.LazAccountDetailRequest
import com.evdatec.data.dto.api.account.request.NewAccountRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.authorisation.LoginResponse
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest
import com.evdatec.domain.model.account.SignUpUserInfo
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.account.mapping.SubscriptionMapper
import app.network2.ApiResponseListener

class UserInfoModelImpl(
    private val accountManager: AccountView,
    private val accountApi: AccountService,
    private val appConfigManager: AppConfigManager,
    private val preferenceManager: PreferenceStorage,
    private val analytics: Analytics,
    private val tokenHolder: TokenHolder,
) : SignUpInfoModel() {
    /**
     * Read once, when the object is built, and sent as the app code with both kinds of
     * NewAccountRequest; a later change to the config locale does not reach this value.
     */
    private val appCode = appConfigManager.getConfig().locale

    /**
     * Listener used only by createAccount. An API error is shown as message text from
     * ErrorMessages, while a failure or a network error is shown as a string resource.
     */
    private val signUpCallback: ApiResponseListener = object : ApiResponseListener {
        override fun onApiError(apiException: ApiException) {
            getView().showMessage(ErrorMessages.getErrorMessage(apiException))
        }

        // The new account is saved before the FCM token is registered, because registration reads
        // authentication state and the session token from accountManager.
        override fun onResponse(response: JsonObject) {
            // The raw JSON is first turned into AccountApiCallResponse and then mapped to the
            // account model that accountManager stores; a response that does not fit that DTO
            // breaks this chain before anything is saved.
            val accountResponse = ResponseJsonMapper.responseToObject(
                response,
                AccountApiCallResponse::class.java
            )
            val accountModel =
                AccountMappers.getAccountMapper().map(accountResponse)
            accountManager.saveAccount(accountModel, preferenceManager)
            registerFcmTokenIfLoggedIn()
            // Runs right after registerDevice is sent, without waiting for its result, since that
            // request uses an empty callback.
            navigateAfterSignUp()
        }

        override fun onFailure() {
            getView().showErrorRes(R.string.noInternetConnectionError)
        }

        override fun onNetworkError() {
            getView().showErrorRes(R.string.networkError)
        }
    }

    /**
     * Builds the request that has no vehicle and no card, and reuses the shared signUpCallback.
     */
    override fun createAccount() {
        val newAccountRequest = buildAccountRequest()
        accountApi.createAccount(newAccountRequest, signUpCallback)
    }

    override fun createAccountWithDetails() {
        val signUpData = accountManager.getSignUpData()

        // Stays null when the sign-up data has no vehicle, so the request then carries vehicle =
        // null; otherwise a new vehicle entry is built with id 0 and active set to true, and the
        // license plate is sent as tag.
        var vehicle: VehicleDetailRequest? = null
        signUpData.vehicle?.let { v ->
            vehicle = VehicleDetailRequest().apply {
                id = 0L
                active = true
                make = v.make
                model = v.model
                color = v.color
                tag = v.licensePlate
                state = v.state
            }
        }

        // Unlike buildAccountRequest, this sends country as null and has no phone or document
        // number. The password must already be set (saveUserInfo does this), or the !! throws. The
        // card is mapped only when a credit card was entered.
        val accountDetail = LazAccountDetailRequest(
            email = signUpData.userInfo.email,
            firstName = signUpData.userInfo.firstName,
            lastName = signUpData.userInfo.lastName,
            iSOLanguageCode = accountManager.getLanguageCode(),
            country = null,
            password = signUpData.password!!,
            vehicle = vehicle,
            card = signUpData.creditCard?.let { card ->
                SubscriptionMapper.accountCardRequestMapper.map(card)
            },
            address = signUpData.billingAddress,
            deliveryAddress = signUpData.deliveryAddress,
        )

        // A success calls showSuccess on the view, which goes on to log in. An API error goes to
        // showApiError. A failure and a network error both end in hideLoading, so the user sees
        // the same outcome for either.
        accountApi.createAccount(
            NewAccountRequest(accountDetail, appCode),
            object : ApiResponseListener {
                override fun onApiError(apiException: ApiException) {
                    getView().showApiError(apiException)
                }

                override fun onResponse(response: JsonObject) {
                    getView().showSuccess()
                }

                override fun onFailure() {
                    getView().hideLoading()
                }

                override fun onNetworkError() {
                    getView().hideLoading()
                }
            }
        )
    }

    /**
     * Here a missing password becomes an empty string instead of throwing. Phone and document
     * number come from the CPF fields that saveUserInfo stored.
     */
    private fun buildAccountRequest(): NewAccountRequest {
        val signUpData = accountManager.getSignUpData()
        val countryCode = resolveCountryCode()
        val userInfo = signUpData.userInfo

        val accountDetail = LazAccountDetailRequest(
            email = userInfo.email,
            firstName = userInfo.firstName,
            lastName = userInfo.lastName,
            iSOLanguageCode = accountManager.getLanguageCode(),
            country = countryCode,
            password = signUpData.password ?: "",
            vehicle = null,
            card = null,
            address = signUpData.billingAddress,
            deliveryAddress = signUpData.deliveryAddress,
            phone = accountManager.getSignUpData().cpfPhoneNumber,
            documentNumber = accountManager.getSignUpData().cpfNumber,
        )
        return NewAccountRequest(accountDetail, appCode)
    }

    private fun resolveCountryCode(): String? {
        // A preferred country code in the config wins. If it is null, the stored country's code is
        // used. If both are absent, the request carries a null country.
        return appConfigManager.getConfig().preferredCountryCode ?: preferenceManager.getCountry()?.countryCode
    }

    /**
     * Read from the config on each access, so a change to the flag affects the next check and the
     * next call to setSubmitEnabled.
     */
    private val isFeatureEnabled: Boolean
        get() = appConfigManager.getConfig().isAccountV3Enabled

    /**
     * Checks the entered email using the current session token. Only a normal response moves on to
     * handleCheckResponse; the other outcomes stop the loading state.
     */
    private fun checkAccountExists(userInfo: SignUpUserInfo) {
        accountApi.checkUserName(
            userInfo.email,
            accountManager.getSessionToken(),
            object : ApiResponseListener {
                override fun onApiError(apiException: ApiException) {
                    getView().showApiError(apiException)
                }

                override fun onResponse(response: JsonObject) {
                    handleCheckResponse(response, userInfo)
                }

                override fun onFailure() {
                    getView().hideLoading()
                }

                override fun onNetworkError() {
                    getView().hideLoading()
                }
            },
        )
    }

    /**
     * An existing account shows the email-exists error through clearErrors. Otherwise the user is
     * signed up to marketing lists and the feature flag is handed to setSubmitEnabled, which
     * chooses the creation path.
     */
    private fun handleCheckResponse(response: JsonObject, userInfo: SignUpUserInfo) {
        if (hasAccount(response)) {
            getView().clearErrors()
        } else {
            applyMarketingSubscriptions(userInfo)
            getView().setSubmitEnabled(isFeatureEnabled)
        }
    }

    /**
     * The response shape depends on the flag. With it on, {"count": 2} counts as an existing
     * account and {"count": 0} does not. With it off, the boolean field "d" is read. The key must
     * be present, because asInt and asBoolean are called on the result of get.
     */
    private fun hasAccount(response: JsonObject): Boolean {
        return if (isFeatureEnabled) {
            response.get("count").asInt > 0
        } else {
            response.get("d").asBoolean
        }
    }

    /**
     * Stops early when marketing is off. Each list is joined only when its config text is
     * non-empty and the user allowed it, using a new WordPress client and a listener that ignores
     * the result. Account creation does not wait for these calls.
     */
    private fun applyMarketingSubscriptions(userInfo: SignUpUserInfo) {
        if (!appConfigManager.getConfig().isMarketingEnabled) return

        if (!preferenceManager.getAppConfig().subscribeToOffers.isNullOrEmpty() &&
            userInfo.hasOffersAllowed
        ) {
            appConfigManager.createWordPressClient().subscribeOffers(userInfo.email, ApiResponseListener.EmptyApiResponseListener())
        }
        if (!preferenceManager.getAppConfig().subscribeToNews.isNullOrEmpty() &&
            userInfo.hasNewsAllowed
        ) {
            appConfigManager.createWordPressClient().subscribeNews(userInfo.email, ApiResponseListener.EmptyApiResponseListener())
        }
    }

    /**
     * Clears the session first, then passes the offers and news texts to the view, with null
     * replaced by "". The presenter ignores empty texts.
     */
    override fun showSubscriptionTexts() {
        accountManager.clearSession()
        if (appConfigManager.getConfig().isMarketingEnabled) {
            getView().showAddressError(
                preferenceManager.getAppConfig().subscribeToOffers ?: "",
                preferenceManager.getAppConfig().subscribeToNews ?: ""
            )
        }
    }

    /**
     * When the legacy endpoint is enabled, only showKeyboard is called. Otherwise its URL is
     * handed to showToast, and a null URL does nothing.
     */
    override fun loadTermsAndConditions() {
        val terms = appConfigManager.getConfig().getServerConfig().legacyEndpoint
        if (terms.isEnabled()) {
            getView().showKeyboard()
        } else {
            terms.url?.let { getView().showToast(it) }
        }
    }

    /**
     * Same pattern as loadTermsAndConditions, but for the legacy CDN endpoint, calling showLoading
     * when it is enabled.
     */
    override fun loadPrivacyPolicy() {
        val privacy = appConfigManager.getConfig().getServerConfig().legacyCdnEndpoint
        if (privacy.isEnabled()) {
            getView().showLoading()
        } else {
            privacy.url?.let { getView().showToast(it) }
        }
    }

    override fun isLoggedIn(): Boolean {
        return accountManager.isLoggedIn()
    }

    override fun isCreditCardRequired(): Boolean {
        return appConfigManager.getConfig().isCardRequired
    }

    /**
     * The fields are stored before the email check because the later create calls build their
     * requests from this stored sign-up data, not from the form object.
     */
    override fun saveUserInfo(signUpUserInfo: SignUpUserInfo) {
        accountManager.getSignUpData().setUserInfo(
            firstName = signUpUserInfo.firstName,
            lastName = signUpUserInfo.lastName,
            email = signUpUserInfo.email
        )
        accountManager.getSignUpData().password = signUpUserInfo.password
        accountManager.getSignUpData().cpfPhoneNumber = signUpUserInfo.phoneNumber
        accountManager.getSignUpData().cpfNumber = signUpUserInfo.cpfNumber
        checkAccountExists(signUpUserInfo)
    }

    /**
     * The session ends up navigating forward whatever the login outcome is; only a successful
     * response stores the parsed LoginResponse first. The saved password must be non-null or the
     * !! throws before the request is sent.
     */
    override fun loginAfterSignUp() {
        val signUpData = accountManager.getSignUpData()
        accountApi.login(
            signUpData.userInfo.email,
            signUpData.password!!,
            accountManager.getSessionToken(),
            object : ApiResponseListener {
                override fun onApiError(apiException: ApiException) {
                    getView().showNavigateNext()
                }

                override fun onResponse(response: JsonObject) {
                    val loginResponse = Gson().fromJson(response, LoginResponse::class.java)
                    accountManager.saveLoginResponse(loginResponse!!)
                    getView().showNavigateNext()
                }

                override fun onFailure() {
                    getView().showNavigateNext()
                }

                override fun onNetworkError() {
                    getView().showNavigateNext()
                }
            },
        )
    }

    /**
     * Runs only when authenticated and when both the FCM token and the session token are non-null.
     * The outcome is ignored.
     */
    private fun registerFcmTokenIfLoggedIn() {
        if (accountManager.isLoggedIn()) {
            letIfNotNull(
                tokenHolder.getToken(),
                accountManager.getSessionToken(),
                { fcmToken, accountToken ->
                    accountApi.registerDevice(
                        FirebaseTokenRequest(accountToken, fcmToken),
                        EmptyApiCallback(),
                    )
                })
        }
    }

    /**
     * Listener that ignores all four outcomes; used for device registration, whose result never
     * reaches the view.
     */
    private class EmptyApiCallback : ApiResponseListener {
        override fun onApiError(apiException: ApiException) = Unit

        override fun onResponse(response: JsonObject) = Unit

        override fun onFailure() = Unit

        override fun onNetworkError() = Unit
    }
    /**
     * Picks the view call from the config's isSignUpDone flag: showProgress when it is set, and
     * hideProgress otherwise.
     */
    private fun navigateAfterSignUp() {
        if (appConfigManager.getConfig().isSignUpDone) {
            getView().showProgress()
        } else {
            getView().hideProgress()
        }
    }
}
