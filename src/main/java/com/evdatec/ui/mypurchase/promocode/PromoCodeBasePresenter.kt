/*
 * Loads the account's promotions and reports promo errors for the promo code screen's presenters.
 * onCloseClicked re-authenticates through either the AccountService proxy or the account API,
 * depending on whether account V3 is enabled in the config. Both paths share one listener, whose
 * successful response is mapped into an account model and a list of applicable promotions for the
 * view. Errors become either a server message or one of two fixed string resources. Subclasses
 * reach analytics and the shared error handler through the protected members.
 */
package com.evdatec.ui.mypurchase.promocode

import app.account2.AccountView
import app.analytics.Analytics
import service.AccountService as AccountApi
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.account.Promotion
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.manager.account.AccountManagerV3Impl
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.reservation.Reservation
import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.network2.ApiResponseListener
import account.api.AccountService

abstract class PromoCodeBasePresenter(
    private val accountManager: AccountView,
    private val configManager: AppConfigManager,
    private val accountApi: AccountApi,
    private val preferenceProvider: PreferenceStorage,
    private val reservationManager: ReservationManager,
    private val analyticsProvider: Analytics,
    private val accountServiceProxy: AccountService
) : BasePromoCodePresenter2() {

    // The view under the name the subclasses use.
    protected val promoCodeView2: PromoCodeView2
        get() = view as PromoCodeView2

    private fun getReservation(): Reservation {
        return reservationManager.getReservation()
    }

    private fun isNewAccountFlow(): Boolean = configManager.getConfig().isAccountV3Enabled()

    // A promotion applies when it is valid at the reserved location or has allocations.
    private fun isPromotionApplicable(
        promotion: Promotion
    ): Boolean {
        // Example: with the reservation at location 7, a promotion listing location 7 passes. With
        // no location or no match, it passes only if allocations is true.
        val currentLocationId = getReservation().parkingLocation?.locationId
        if (currentLocationId != null) {
            val isAvailableLocation = promotion.couponLocations.any { it.locationId == currentLocationId }
            if (isAvailableLocation) {
                return true
            }
        }
        if (promotion.allocations) {
            return true
        }
        return false
    }

    private fun handlePromotionsResponse(json: JsonObject) {
        // The raw JSON is mapped twice: into the API response for its promotion list, and into an
        // AccountModel for saving.
        val response = ResponseJsonMapper.responseToObject(json, AccountApiCallResponse::class.java)
        val accountModel: AccountModel = AccountMappers.getAccountMapper().map(response)

        if (!isNewAccountFlow()) {
            // The account is written only when needsSave returns true.
            if (accountManager.needsSave(accountModel)) {
                accountManager.saveAccount(accountModel, preferenceProvider)
            }

            // A null promotion list yields an empty list rather than an error.
            val validPromotions = response.promotions.orEmpty().filter { isPromotionApplicable(it) }
            (view as PromoCodeView2).showAvailablePromos(validPromotions)
        } else {
            accountManager as AccountManagerV3Impl
            response.promotions!!.toMutableList()
            throw NullPointerException()
        }
    }

    override fun onCloseClicked() {
        if (isNewAccountFlow()) {
            accountServiceProxy.authenticate(callback)
        } else {
            accountApi.authenticateAccount(accountManager.getUserInfo().email, callback)
        }
    }

    /**
     * Initialized at construction like any property initializer, so it is already set when
     * onCloseClicked uses it, even though it is declared later.
     */
    private val callback: ApiResponseListener = object : ApiResponseListener {
        override fun onApiError(apiException: ApiException) {
            // A server-supplied display message wins; without one, the generic server error string
            // is shown through onFailure.
            val displayError = apiException.error?.displayError
            if (displayError != null) {
                (view as PromoCodeView2).showPromoCodeError(displayError)
            } else {
                onFailure()
            }
        }

        override fun onNetworkError() {
            (view as PromoCodeView2).showDiscount(R.string.screen_coupon_code_error)
        }

        override fun onResponse(json: JsonObject) {
            handlePromotionsResponse(json)
        }

        override fun onFailure() {
            (view as PromoCodeView2).showDiscount(R.string.screen_coupon_server_error)
        }
    }

    protected fun getAnalyticsProvider(): Analytics {
        return analyticsProvider
    }

    protected fun handleApiError(apiException: ApiException) {
        val message = ErrorMessages.getErrorMessage(apiException)
        // A null or blank message hides the loading state without telling the user. The failure
        // event is logged in both cases, tagged with the login state.
        if (message.isNullOrBlank()) {
            (view as PromoCodeView2).hideLoading()
        } else {
            (view as PromoCodeView2).showMessage(message)
        }
        analyticsProvider.logEvent("my_purchase_promo_failed", accountManager.isLoggedIn())
    }

}
