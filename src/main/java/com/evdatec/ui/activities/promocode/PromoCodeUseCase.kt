/*
 * Redeems a promo code for a reservation. It refreshes the auth token on the IO dispatcher, builds
 * a redeem request from the reservation model, the code and the account session token, and sends
 * it through the reservations API. Every outcome comes back through one listener that maps it to a
 * view call.
 */
package com.evdatec.ui.activities.promocode

import app.account2.AccountView
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.RedeemPromoCodeRequest
import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse
import com.evdatec.domain.model.promocode.PromoCodeReservationModel
import com.evdatec.model.mapper.ResponseJsonMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ApiResponseListener
import app.network2.TokenAuthenticator
import reservation.api.client.ReservationsApi

class PromoCodeUseCase(
    private val reservationApi: ReservationsApi,
    private val reservation: PromoCodeReservationModel,
    private val tokenAuthenticator: TokenAuthenticator,
    private val accountManager: AccountView
) : PromoCodePresenter() {
    override suspend fun addPromoCode(promoCode: String) {
        loadAuthToken()
        // The account's session token is what the request builder receives as its phone-number
        // argument.
        val phoneNumber: String = accountManager.getSessionToken()
        val reservationInfo = RedeemPromoCodeRequest.createRedeemPromoCodeReservationInfo(reservation, promoCode, phoneNumber)
        val redeemPromoCodeRequest = RedeemPromoCodeRequest(reservationInfo)
        reservationApi.redeemPromoCode(redeemPromoCodeRequest, apiCallback)
    }

    private val apiCallback: ApiResponseListener = object : ApiResponseListener {
        // An error whose display text is null or empty falls back to view.showLoading; any other
        // text is passed to showError unchanged.
        override fun onApiError(apiException: ApiException) {
            val errorMessage = apiException.error?.displayError
            if (errorMessage == null || errorMessage.isEmpty()) {
                view.showLoading()
            } else {
                view.showError(errorMessage)
            }
        }

        override fun onNetworkError() {
            view.hideLoading()
        }

        override fun onFailure() {
            view.showLoading()
        }

        override fun onResponse(response: JsonObject) {
            val redeemPromoCodeResponse = ResponseJsonMapper.responseToObject(response, RedeemPromoCodeResponse::class.java)
            // When the reservation asks for the amount, the parsed promoDiscount is sent as text,
            // or null if absent; otherwise the no-argument success call is used.
            if (reservation.showAmountOnSuccess) {
                view.onAddPromoCodeSuccess(redeemPromoCodeResponse.promoDiscount?.toString())
            } else {
                view.onAddPromoCodeSuccess()
            }
        }
    }

    /**
     * Suspends the caller until refreshToken finishes on the IO dispatcher, so the request in
     * addPromoCode is built only after the refresh.
     */
    private suspend fun loadAuthToken() {
        withContext(Dispatchers.IO) {
            tokenAuthenticator.refreshToken()
        }
    }
}
