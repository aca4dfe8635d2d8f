/*
 * Redeems a promo code against the current reservation's parking rate. onPromoCodeEntered builds
 * the request data from the rate, the code, the language code, the session token and the
 * reservation's customer flow type, and sends it through the reservations API. A response is
 * parsed into RedeemPromoCodeResponse and handed to promoCodeView2.showFieldError without any
 * status check; ParkingPromoCodePresenter's showFieldError takes exactly this type and branches on
 * statusCode. API errors go to the inherited handleApiError, failures to hideLoading and network
 * errors to showMessage.
 */
package com.evdatec.ui.mypurchase.promocode

import app.account2.AccountView
import app.analytics.Analytics
import service.AccountService as AccountApi
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.RedeemPromoCodeRequest
import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import app.network2.ApiResponseListener
import reservation.api.client.ReservationsApi
import account.api.AccountService

/**
 * Redeem promo code for the current reservation
 */
class ReservationPromoCodePresenter constructor(
    private val accountManager: AccountView,
    configManager: AppConfigManager,
    accountApi: AccountApi,
    private val reservationApi: ReservationsApi,
    preferenceProvider: PreferenceStorage,
    analyticsProvider: Analytics,
    private val reservationManager: ReservationManager,
    accountServiceProxy: AccountService
) : PromoCodeBasePresenter(
    accountManager,
    configManager,
    accountApi,
    preferenceProvider,
    reservationManager,
    analyticsProvider,
    accountServiceProxy
) {
    public override fun onPromoCodeEntered(promoCode: String) {

        val productInfo =
            reservationManager.getReservation().parkingRate?.let {
                // Language code and session token are passed as returned, without the login check
                // the ticket flow applies.
                RedeemPromoCodeRequest.generateData(
                    it,
                    promoCode,
                    accountManager.getLanguageCode(),
                    accountManager.getSessionToken(),
                    ReservationDataMapper.getCustomerFlowType(reservationManager.getReservation())
                )
            }
        // With no parking rate productInfo is null, and the request is still built with it and
        // sent.
        val request = RedeemPromoCodeRequest(productInfo)

        reservationApi.redeemPromoCode(request, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                handleApiError(apiException)
            }

            override fun onResponse(response: JsonObject) {
                handleRedeemResponse(response, promoCode)
            }

            override fun onFailure() {
                promoCodeView2.hideLoading()
            }

            override fun onNetworkError() {
                // The text is looked up in ErrorMessages by key, the same lookup the ticket flow
                // uses.
                promoCodeView2.showMessage(
                    ErrorMessages.lookupErrorMessage("no_network_connection")
                )
            }
        })
    }

    fun handleRedeemResponse(
        response: JsonObject,
        promoCode: String
    ) {
        // Whether the code was accepted is left to the receiver of showFieldError, which gets the
        // parsed response unchanged.
        val redeemPromoResponse = ResponseJsonMapper.responseToObject(response, RedeemPromoCodeResponse::class.java)

        promoCodeView2.showFieldError(promoCode, redeemPromoResponse)
    }
}
