/*
 * Signs the user out, builds the help and account web links, and exposes account flags read from
 * the account manager and app config. Sign-out runs beginLogout, then registerFcmToken, then
 * logOut. logOut either clears local data at once or first asks the server through logOutSession.
 * Every end of that chain reports showSignOutSuccess or an error to the view, and every path calls
 * hideLoading, which sets back to false the location flag that beginLogout set to true. The four
 * URL getters share one pattern: a language-specific link from stored app config, or a fixed URL
 * from getUrlConfig.
 */
package com.evdatec.ui.accountpage

import app.accountmanager.AccountManager
import service.AccountService
import auth.TokenHolder
import app.di.DisabledServerConfig
import app.di.ServerConfig
import account.errors.ErrorMessages
import app.network2.ApiResponseListener
import app.reservation.OngoingSessionManager
import app.reservation.storage.RealmStorage
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.account.request.FirebaseTokenRequest
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.WordpressDataMapper.getBaseUrlWithLangCode
import com.evdatec.model.mapper.WordpressDataMapper.getContactUsUrl
import com.evdatec.model.mapper.WordpressDataMapper.getFaqUrl
import com.evdatec.model.mapper.WordpressDataMapper.getPayAFineUrl
import java.util.Locale

class AccountModel2(
    private val serviceApi: AccountService,
    private val accountManager: AccountManager,
    private val tokenHolder: TokenHolder,
    private val realmStorage: RealmStorage,
    private val reservationManager: ReservationManager,
    private val preferenceStorage: PreferenceStorage,
    private val appConfigManager: AppConfigManager,
    private val cookieJar: ClearableCookieJar,
    private val ongoingSessionManager: OngoingSessionManager,
) : BaseAccountModel() {

    /**
     * The flag is turned on before any network call, and hideLoading turns it off again once
     * logout ends, whether it succeeds or fails.
     */
    override fun beginLogout() {
        accountManager.setLocationEnabled(true)
        registerFcmToken()
    }

    /**
     * The text from ErrorMessages wins. A null or blank message falls back to the generic
     * failedToConnect error, which also resets the flag.
     */
    private fun handleApiError(error: ApiException) {
        val message = ErrorMessages.getErrorMessage(error)
        if (message.isNullOrBlank()) {
            showNetworkError()
        } else {
            hideLoading()
            view.showError(message)
        }
    }

    private fun showNetworkError() {
        hideLoading()
        view.showErrorResource(R.string.failedToConnect)
    }

    private fun showServerError() {
        hideLoading()
        view.showErrorResource(R.string.errorServerIsNotReachable)
    }

    private fun hideLoading() {
        accountManager.setLocationEnabled(false)
    }

    /**
     * isSignedIn comes from app config, not the account manager. When it is true, data is cleared
     * locally with no server call, and otherwise logOutSession decides. onFailure maps to
     * failedToConnect, and onNetworkError maps to errorServerIsNotReachable.
     */
    private fun logOut() {
        if (isSignedIn) {
            clearAllData()
            view.showSignOutSuccess()
            hideLoading()
        } else {
            serviceApi.logOutSession(object : ApiResponseListener {
                override fun onApiError(apiException: ApiException) {
                    handleApiError(apiException)
                }

                override fun onResponse(response: JsonObject) {
                    // hideLoading runs after handleLogoutResponse in both of its outcomes, so the
                    // flag is reset even when the server reports failure.
                    handleLogoutResponse(response)
                    hideLoading()
                }

                override fun onFailure() {
                    showNetworkError()
                }

                override fun onNetworkError() {
                    showServerError()
                }
            })
        }
    }

    private fun handleLogoutResponse(response: JsonObject) {
        if (isLogoutSuccessful(response)) {
            clearAllData()
            view.showSignOutSuccess()
        } else {
            view.showErrorResource(R.string.failedToConnect)
        }
    }

    /**
     * Reads the boolean under key "d". A response without that key gets null from JsonObject.get,
     * and asBoolean on that throws instead of returning false.
     */
    private fun isLogoutSuccessful(response: JsonObject): Boolean {
        return response[LOGOUT_KEY_DATA].asBoolean
    }

    // Sends the FCM token to the server, then logs out whatever the result.
    private fun registerFcmToken() {
        // This is set only inside the block, so it records whether the registration request was
        // sent. If it was not, the check below still reaches logOut, so a missing token does not
        // stop sign-out.
        var requested = false
        letIfNotNull(
            tokenHolder.getToken(),
            accountManager.getSessionToken()
        ) { fcmToken, accountToken ->
            requested = true
            // The request takes the account session token first and the FCM token second.
            serviceApi.registerDevice(
                FirebaseTokenRequest(accountToken, fcmToken),
                object : ApiResponseListener {
                    override fun onApiError(apiException: ApiException) {
                        logOut()
                    }

                    override fun onResponse(response: JsonObject) {
                        logOut()
                    }

                    override fun onFailure() {
                        logOut()
                    }

                    override fun onNetworkError() {
                        logOut()
                    }
                })
        }
        if (!requested) {
            logOut()
        }
    }

    override val isCardPaymentEnabled: Boolean
        get() = appConfigManager.getConfig().isPaymentEnabled()
    /**
     * The web endpoint's flag chooses how getBaseUrl builds its link.
     */
    private val isBaseUrlRemote: Boolean
        get() = getUrlConfig().webEndpoint.isEnabled()

    /**
     * A remote web endpoint gets a URL built from the stored config content and the device language. Otherwise
     * the configured URL is used as is and must be non-null, or the !! throws.
     */
    override fun getBaseUrl(): String {
        return if (isBaseUrlRemote) {
            preferenceStorage.appConfig.getBaseUrlWithLangCode(
                Locale.getDefault().language
            )
        } else {
            getUrlConfig().webEndpoint.url!!
        }
    }

    private val isContactUsRemote: Boolean
        get() = getUrlConfig().apiEndpoint.isEnabled()

    /**
     * Same pattern as getBaseUrl, keyed on the API endpoint. For example, with a device language
     * of "de" the link is getContactUsUrl("de") on stored config, and otherwise it is the endpoint
     * URL, which must be non-null.
     */
    override fun getContactUsUrl(): String {
        return if (isContactUsRemote) {
            preferenceStorage.appConfig.getContactUsUrl(
                Locale.getDefault().language
            )
        } else {
            getUrlConfig().apiEndpoint.url!!
        }
    }

    private val isFaqRemote: Boolean
        get() = getUrlConfig().authEndpoint.isEnabled()

    /**
     * Uses the auth endpoint's flag and URL for the FAQ link, with the same language-code and
     * non-null rules.
     */
    override fun getFaqUrl(): String {
        return if (isFaqRemote) {
            preferenceStorage.appConfig.getFaqUrl(Locale.getDefault().language)
        } else {
            getUrlConfig().authEndpoint.url!!
        }
    }

    private val isPayAFineRemote: Boolean
        get() = getUrlConfig().cdnEndpoint.isEnabled()

    /**
     * Every endpoint of this configuration reports enabled, so each link is built from the stored
     * config content.
     */
    private fun getUrlConfig(): ServerConfig {
        // A new instance is built on every call, so each flag read and URL read above gets its own
        // config object.
        return DisabledServerConfig()
    }

    /**
     * Uses the CDN endpoint's flag and URL for the pay-a-fine link, with the same rules.
     */
    override fun getPayAFineUrl(): String {
        return if (isPayAFineRemote) {
            preferenceStorage.appConfig.getPayAFineUrl(
                Locale.getDefault().language
            )
        } else {
            getUrlConfig().cdnEndpoint.url!!
        }
    }

    /**
     * True if either source says so: the account manager's promotions check or the config's linked
     * flag.
     */
    override val isAccountLinked: Boolean
        get() = accountManager.hasPromotions() || appConfigManager.getConfig().isAccountLinked()
    /**
     * Reads accountManager.isLocationEnabled(), the getter paired by name with the setter used in
     * beginLogout and hideLoading. The presenter's guarded open methods return early while it is
     * true.
     */
    override val isRegistered: Boolean
        get() = accountManager.isLocationEnabled()

    /**
     * Both logout branches call this before showSignOutSuccess. It wipes Realm storage, the
     * reservation, user data, stored account preferences, every cookie in the jar and the ongoing
     * session.
     */
    private fun clearAllData() {
        realmStorage.clear()
        reservationManager.resetReservation()
        accountManager.clearUserData()
        preferenceStorage.clearAccountData()
        cookieJar.clear()
        ongoingSessionManager.clear()
    }

    override val sessionTimeout: Int
        get() = appConfigManager.getConfig().getSessionTimeout()
    /**
     * The presenter uses this to choose between a destination screen and the login screen.
     */
    override val isAccountSynced: Boolean
        get() = accountManager.isSignedIn()
    /**
     * In logOut this config flag skips the server call entirely.
     */
    private val isSignedIn: Boolean
        get() = appConfigManager.getConfig().isSignedIn()

    companion object {
        private const val LOGOUT_KEY_DATA = "d"
    }
}
