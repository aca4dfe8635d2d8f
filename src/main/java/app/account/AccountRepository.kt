/*
 * Groups account operations over the account service, account manager, preference storage, app
 * config, analytics and cookie jar. The fetch methods only start network calls, and their results
 * reach the caller through the ApiResponseListener it passes in. Other methods take models or JSON
 * from the caller and persist them to preferences or the account manager. The feature and
 * onboarding checks read the current app config on every call instead of caching it. Two methods
 * cast the account manager to AccountManagerV3Impl, so they need that concrete implementation.
 */
package app.account

import service.AccountService
import app.accountmanager.AccountManager
import app.analytics.Analytics
import app.network2.ApiResponseListener
import auth.TokenHolder
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.account.request.FirebaseTokenRequest
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.apierror.ErrorCodes
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.wordpress.WordPressContent
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.account.AccountManagerV3Impl
import com.evdatec.model.mapper.ResponseJsonMapper

class AccountRepository(
    private val accountApi: AccountService,
    private val accountManager: AccountManager,
    private val tokenHolder: TokenHolder,
    private val prefsManager: PreferenceStorage,
    private val appConfigManager: AppConfigManager,
    private val analytics: Analytics,
    private val cookieJar: ClearableCookieJar
) {

    /**
     * A null error yields false, because the safe call makes the left side null and null never
     * equals the code.
     */
    fun isInvalidTokenError(apiException: ApiException): Boolean {
        return apiException.error?.code == ErrorCodes.ACCOUNT_TOKEN_EMPTY_OR_INVALID.code
    }

    fun needsProfileCompletion(): Boolean {
        with (accountManager.getUserInfo()) {
            // One empty field is enough: for example phone "555" with an empty documentNumber
            // gives true, so the result then depends only on the config flag and the login state.
            val nullPhoneOrDocNumber = phone.isEmpty() || documentNumber.isEmpty()

            return (appConfigManager.getAppConfig().isProfileCompletionEnabled() && accountManager.isLoggedIn() && nullPhoneOrDocNumber)
        }
    }

    /**
     * Returns the preference's first-time flag, read through shouldRememberUser.
     */
    fun canSkipLogin() : Boolean {
        return shouldRememberUser()
    }

    private fun shouldRememberUser(): Boolean {
        return prefsManager.isFirstTime()
    }

    fun fetchProfile(apiResponseListener: ApiResponseListener) {
        accountApi.getAccountExcludeField(apiResponseListener)
    }

    /**
     * Sends the access token stored in preferences, whereas fetchAccountDetails passes an empty
     * string to the same call.
     */
    fun fetchAccountInfo(responseListener: ApiResponseListener) {
        accountApi.authenticateAccount(prefsManager.getAccessToken(), responseListener)
    }

    fun fetchAccountDetails(responseListener: ApiResponseListener) {
        accountApi.authenticateAccount("", responseListener)
    }

    fun clearSessionIfTokenMissing(accountData: AccountModel) {
        // Cookies are cleared only when the model's token is null; any non-null token, even an
        // empty one, keeps them.
        if (isTokenMissing(accountData)) {
            clearCookies()
        }
    }

    private fun isTokenMissing(model: AccountModel): Boolean {
        return model.token == null
    }

    fun clearCookies() {
        cookieJar.clear()
    }

    fun saveCurrentAccount() {
        // Copies the account data held in preferences into the account manager.
        accountManager.setAccount(prefsManager.getAccountData())
    }

    fun saveLastVersion() {
        prefsManager.setLastSeenPromoVersion(appConfigManager.getAppConfig().getOnBoardingVersion())
    }

    fun isRegistrationEnabled(): Boolean {
        return appConfigManager.getAppConfig().isRegistrationEnabled()
    }

    fun isPaymentEnabled(): Boolean {
        return appConfigManager.getAppConfig().isPaymentEnabled()
    }

    private fun isAppVersionOutdated(): Boolean {
        // Example: last seen 3 and config 4 gives false; once saveLastVersion stores 4, it gives
        // true.
        return prefsManager.getLastSeenPromoVersion() >= appConfigManager.getAppConfig().getOnBoardingVersion()
    }

    fun needsOnboardingUpdate(): Boolean {
        // True only when the stored version is below the config's onboarding version and there are
        // update pages to show; for example, last seen 3, config 4 and a non-empty page list give
        // true.
        return !isAppVersionOutdated() && appConfigManager.getAppConfig().getOnBoardingVersionUpdatePages().isNotEmpty()
    }

    fun registerFirebaseToken() {
        // The device is registered only when the user is logged in and the token holder has a
        // token; otherwise nothing is sent.
        if (accountManager.isLoggedIn()) {
            tokenHolder.getToken()?.let { firebaseToken ->
                accountApi.registerDevice(
                    FirebaseTokenRequest(
                        accountManager.getSessionToken(), firebaseToken
                    ), NoOpResponseListener()
                )
            }
        }
    }

    fun fetchAppConfig(apiResponseListener: ApiResponseListener) {
        // A new WordPress client is created on each call, and the config is requested in the
        // account manager's language.
        appConfigManager.createWordPressClient().fetchConfig(
            accountManager.getLanguageCode(), apiResponseListener
        )
    }

    fun setPromotions(promotions: List<*>) {
        (accountManager as AccountManagerV3Impl).setPromotions(promotions)
    }

    fun saveSessionToken(response: JsonObject) {
        // Maps the response to a String and stores that string as the excluded fields.
        prefsManager.setExcludedFields(
            ResponseJsonMapper.responseToObject(
                response, String::class.java))
    }

    fun saveAccount(accountData: AccountModel) {
        accountManager.saveAccount(
            accountData, prefsManager
        )
    }

    fun setAccountActive(active: Boolean) {
        accountManager.setRememberMe(
            active
        )
    }

    fun resetAccountManager() {
        (accountManager as AccountManagerV3Impl).reset()
    }

    fun saveWordPressContent(wordPressData: JsonObject) {
        prefsManager.saveAppConfig(
            WordPressContent(
                appConfigManager.getAppConfig().getWordPressUrl(), wordPressData
            )
        )
    }

    fun trackAccount(authResponse: AccountModel) {
        // The analytics user id is set only when accountKey is non-null.
        authResponse.accountKey?.let { key ->
            analytics.setUserId(key)
        }
    }


    class NoOpResponseListener : ApiResponseListener {
        override fun onApiError(apiException: ApiException) {}
        override fun onResponse(response: JsonObject) {}
        override fun onFailure() {}
        override fun onNetworkError() {}
    }

}
