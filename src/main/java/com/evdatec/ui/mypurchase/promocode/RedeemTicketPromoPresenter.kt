/*
 * Redeems a promo code against an existing parking ticket. onPromoCodeEntered builds a request
 * from the ticket id, the car park's grsId, the code and, only for a logged-in user, the session
 * token, then sends it through the reservations API. A parsed response is logged to analytics and,
 * when a discount is available, stored on the ticket manager and passed to
 * promoCodeView2.showFieldError. The other callbacks end in hideLoading, showMessage or the
 * inherited handleApiError.
 */
package com.evdatec.ui.mypurchase.promocode

import app.account2.AccountView
import app.analytics.Analytics
import service.AccountService as AccountApi
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.RedeemPromoCodeForTicketRequest
import com.evdatec.data.dto.api.reservation.response.TicketInfoResponse
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.manager.TicketManager
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import app.account.mapping.ReservationMapper
import app.network2.ApiResponseListener
import reservation.api.client.ReservationsApi
import account.api.AccountService

/**
 * Redeem promo code when you already have a ticket
 */
class RedeemTicketPromoPresenter(
    private val ticketManager: TicketManager,
    private val accountManager: AccountView,
    configManager: AppConfigManager,
    accountApi: AccountApi,
    private val reservationApi: ReservationsApi,
    reservationManager: ReservationManager,
    preferenceProvider: PreferenceStorage,
    analyticsProvider: Analytics,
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
    // only sent along when the user is logged in
    private val loggedInAccount: String?
        get() {
            // The session token is read in every case but returned only for a logged-in user.
            val sessionToken = accountManager.getSessionToken()

            return if (!accountManager.isLoggedIn()) null else sessionToken
        }

    override fun onPromoCodeEntered(promoCode: String) {
        // Without a ticket id, a car park or that park's grsId, nothing is sent and no callback
        // reaches the view.
        val ticketId = ticketManager.getTicketId() ?: return
        val park = ticketManager.getCarPark()

        if (park != null) {
            park.grsId?.let {
                // The request carries the code exactly as entered, and loggedInAccount is null for
                // a guest.
                val request = RedeemPromoCodeForTicketRequest(
                    ticketId,
                    it,
                    promoCode,
                    loggedInAccount
                )

                reservationApi.redeemPromoCodeForTicket(request, object : ApiResponseListener {
                    override fun onApiError(apiException: ApiException) {
                        handleApiError(apiException)
                    }

                    override fun onResponse(response: JsonObject) {
                        handleTicketResponse(response, promoCode)
                    }

                    override fun onFailure() {
                        promoCodeView2.hideLoading()
                    }

                    override fun onNetworkError() {
                        promoCodeView2.showMessage(
                            ErrorMessages.lookupErrorMessage("no_network_connection")
                        )
                    }
                })
            }
        }
    }

    fun handleTicketResponse(
        response: JsonObject,
        promoCode: String
    ) {
        // The event is logged for every parsed response, before the discount check, together with
        // the current login state.
        getAnalyticsProvider().logEvent(
            "my_purchase_promo_added",
            accountManager.isLoggedIn()
        )

        val ticketInfoResponse = ResponseJsonMapper.responseToObject(
            response,
            TicketInfoResponse::class.java
        )

        // A response without an available discount only stops loading; the code is neither saved
        // nor reported.
        if (ticketInfoResponse.isDiscountAvailable) {
            ticketManager.getTicketReservation().apply {
                // The mapped ticket info replaces the one on the ticket reservation, and a second
                // mapping of the same response goes to the view.
                ticketInfo = ReservationMapper.ticketInfoMapper.map(ticketInfoResponse)
            }
            ticketManager.setPromoCode(promoCode)
            promoCodeView2.showFieldError(
                promoCode,
                ReservationMapper.ticketInfoMapper.map(ticketInfoResponse)
            )
        } else {
            promoCodeView2.hideLoading()
        }
    }
}
