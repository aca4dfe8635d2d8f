/*
 * Runs the startup sequence. startLoading posts the loading state, schedules a 2500 ms timeout and
 * starts three request chains: account, app config and profile. checkLocationPermission adds a
 * Google Pay readiness check. Each chain ends by setting its own flag in StartupFlags and calling
 * proceed. Navigation is decided only once StartupFlags.isComplete() is true. Every listener
 * branch shown reaches a flag setter, so a failed request still lets startup finish. Routes and
 * states are posted through SingleLiveEvent wrapped in SingleEvent.
 */
package com.evdatec.ui.splash

import app.account.AccountRepository
import account.StartupFlags
import android.content.Context
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.evdatec.Indigo
import com.evdatec.core.livedata.SingleEvent
import com.evdatec.core.livedata.SingleLiveEvent
import com.evdatec.core.livedata.asLiveData
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.model.mapper.ResponseJsonMapper
import app.account.mapping.AccountMappers
import app.network2.ApiResponseListener
import app.payment.GooglePayHelper

class SplashViewModel(private val model: AccountRepository) : ViewModel() {

    /**
     * Kept private and exposed only as read-only LiveData. postValue is used, so network callbacks
     * may post from any thread.
     */
    private val navigationChannel = SingleLiveEvent<SingleEvent<SplashRoutableScreen>>()
    val navigation: LiveData<SingleEvent<SplashRoutableScreen>> = navigationChannel.asLiveData()

    private val statesChannel = SingleLiveEvent<SingleEvent<SplashScreenState>>()
    val states: LiveData<SingleEvent<SplashScreenState>> = statesChannel.asLiveData()

    /**
     * Kept so cancelTimeout can remove the pending callback. The no-argument Handler uses the
     * looper of the thread calling startLoading.
     */
    private var handler: Handler? = null

    private val startupFlags = StartupFlags()

    /**
     * Sets the timeout flag whether or not the requests have finished; proceed decides whether
     * that is enough.
     */
    private fun onTimeout() {
        startupFlags.setTimedOut(true)
        proceed()
    }

    private fun markNoAccount() {
        startupFlags.setNoAccount(true)
        proceed()
    }

    private fun decideNavigation() {
        // The first matching condition wins. If both canSkipLogin and needsProfileCompletion are
        // true, OnboardingMainRoute is chosen. The last version is saved for every route except
        // MainRoute.
        when {
            model.canSkipLogin() -> {
                navigationChannel.postValue(SingleEvent(SplashRoutableScreen.OnboardingMainRoute))
                model.saveLastVersion()
            }

            model.needsOnboardingUpdate() -> {
                navigationChannel.postValue(SingleEvent(SplashRoutableScreen.OnboardingPromoRoute))
                model.saveLastVersion()
            }

            model.needsProfileCompletion() -> {
                navigationChannel.postValue(SingleEvent(SplashRoutableScreen.MissingAccountInfoRoute))
                model.saveLastVersion()
            }

            else -> {
                navigationChannel.postValue(SingleEvent(SplashRoutableScreen.MainRoute))
            }
        }
    }

    private fun scheduleTimeout() {
        handler = Handler().apply {
            postDelayed({ onTimeout() }, 2500)
        }
    }

    private fun isLoadingDone(): Boolean = startupFlags.isComplete()

    private fun proceed() {
        // Every completion path calls this, so whichever flag is set last triggers navigation.
        if (isLoadingDone()) decideNavigation()
    }

    private fun loadAccount() {
        model.fetchAccountInfo(object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                // An API error resets cookies and the Firebase token only for an invalid token
                // while payment is disabled; any other API error keeps the stored account. Both
                // paths still mark the account loaded.
                if (model.isInvalidTokenError(apiException) && !model.isPaymentEnabled()) {
                    model.clearCookies()
                    model.registerFirebaseToken()
                } else {
                    model.saveCurrentAccount()
                }
                markAccountLoaded()
            }

            override fun onResponse(response: JsonObject) {
                handleAccountResponse(response)
                // With payment enabled, the account step completes only after account details
                // load; otherwise it completes right after parsing.
                if (model.isPaymentEnabled()) {
                    loadPromotions()
                } else {
                    markAccountLoaded()
                }
            }

            override fun onFailure() = setupFallback()

            override fun onNetworkError() = setupFallback()
        })
    }

    /**
     * Used for failures, network errors and promotion errors: the current account is kept and the
     * account flag is still set.
     */
    private fun setupFallback() {
        model.saveCurrentAccount()
        markAccountLoaded()
    }

    private fun refreshVehicles() {
        model.fetchProfile(object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) = markStepTwo()
            override fun onResponse(response: JsonObject) {
                // Only a successful profile response stores a session token; every outcome marks
                // step two.
                model.saveSessionToken(response)
                markStepTwo()
            }

            override fun onFailure() = markStepTwo()
            override fun onNetworkError() = markStepTwo()
        })
    }

    private fun loadPromotions() {
        model.fetchAccountDetails(object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) = setupFallback()

            override fun onResponse(response: JsonObject) {
                // A null promotions list leaves the model's promotions unchanged.
                ResponseJsonMapper.responseToObject<AccountApiCallResponse>(
                    response,
                    AccountApiCallResponse::class.java
                ).promotions?.let {
                    model.setPromotions(it.toMutableList())
                }
                markAccountLoaded()
            }

            override fun onFailure() = setupFallback()
            override fun onNetworkError() = setupFallback()
        })
    }

    private fun loadSessionData() {
        // When registration is disabled, no request is made and the flag is set at once.
        if (!model.isRegistrationEnabled()) {
            markNoAccount()
            return
        }
        model.fetchAppConfig(object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) = markNoAccount()

            override fun onResponse(response: JsonObject) {
                // Whatever the outcome, the app-config step ends by setting the no-account flag.
                model.saveWordPressContent(response)
                markNoAccount()
            }

            override fun onFailure() = markNoAccount()
            override fun onNetworkError() = markNoAccount()
        })
    }

    private fun handleAccountResponse(json: JsonObject) {
        val s = model
        // With payment enabled, the JSON is parsed with the app's Gson as the V3 response and
        // wrapped before mapping. Otherwise it is mapped from the plain response, then saved, the
        // session cleared if the token is missing, tracked, and the Firebase token registered, in
        // that order.
        if (s.isPaymentEnabled()) {
            val res = Indigo.getAppComponent()
                .gson()
                .fromJson(json, AccountDataV3Response::class.java)!!
            s.saveAccount(AccountMappers.getAccountMapper().map(AccountApiCallResponse(res)))
            s.resetAccountManager()
        } else {
            ResponseJsonMapper.responseToObject<AccountApiCallResponse>(
                json, AccountApiCallResponse::class.java,
            ).let {
                AccountMappers.getAccountMapper().map(it)
            }.also {
                s.saveAccount(it)
                s.clearSessionIfTokenMissing(it)
                s.trackAccount(it)
                s.registerFirebaseToken()
            }
        }
    }

    private fun markAccountLoaded() {
        startupFlags.setAccountLoaded(true)
        proceed()
    }

    private fun markStepTwo() {
        startupFlags.setStepTwoDone(true)
        proceed()
    }

    private fun markStepThree() {
        startupFlags.setStepThreeDone(true)
        proceed()
    }

    fun cancelTimeout() {
        // Passing null removes every pending callback and message on this handler, including the
        // timeout.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun startLoading() {
        statesChannel.postValue(SingleEvent(SplashScreenState.LoadingState))
        scheduleTimeout()
        loadAccount()
        loadSessionData()
        refreshVehicles()
    }

    /**
     * Despite the name, this checks Google Pay readiness and stores the result as the account's
     * active flag. A null context skips the check but still sets step three, so startup can
     * finish.
     */
    fun checkLocationPermission(context: Context?) {
        if (context != null) {
            GooglePayHelper(context).checkReadyToPay(object : GooglePayHelper.ReadyToPayCallback {
                override fun onResult(active: Boolean) {
                    model.setAccountActive(active)
                    markStepThree()
                }
            })
        } else {
            markStepThree()
        }
    }
}
