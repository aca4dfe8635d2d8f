/*
 * Runs the ticket payment screen: it finds a car park near a location, loads ticket info or
 * redeems a promo code for it, picks a payment method, and pays by stored card or Google Pay. Two
 * stores hold the shared state. The ticket manager keeps the ticket number, car park, promo code,
 * chosen card, ticket info and payment info, and the reservation manager keeps the chosen payment
 * method and the Google Pay merchant id. A car park with a GRS id and a ticket number must be set
 * before a ticket fetch or promo call does anything. A card payment also needs ticket info from a
 * successful fetch. In the Canada market, choosing a car park binds its location data so that the
 * merchant id is ready for Google Pay.
 */
package com.evdatec.ui.ticket

import app.account2.AccountView
import app.analytics.Analytics
import app.callback.PaymentCallback
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.GetTicketInfoRequest
import com.evdatec.data.dto.api.reservation.request.LocationDataBindRequest
import com.evdatec.data.dto.api.reservation.request.MakeCreditCardPaymentTicketRequest
import com.evdatec.data.dto.api.reservation.request.MakeCreditCardPaymentTicketRequestItem
import com.evdatec.data.dto.api.reservation.request.RedeemPromoCodeForTicketRequest
import com.evdatec.data.dto.api.reservation.response.LocationDataBindResponse
import com.evdatec.data.dto.api.reservation.response.MakePaymentTicketResponse
import com.evdatec.data.dto.api.reservation.response.TicketInfoResponse
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.GPay
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.LatitudeLongitude
import com.evdatec.domain.model.location.Country
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.manager.TicketManager
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.parcel.payment.TicketPassParcel
import com.evdatec.model.reservation.Reservation
import com.evdatec.ui.map.search.CarParkFetcher
import account.errors.ErrorMessages
import app.payment.GooglePayHelper
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.account.mapping.ReservationMapper
import mapper.PassMapper
import app.network2.ApiResponseListener
import app.psp.PspService
import reservation.api.client.ReservationsApi
import com.google.android.gms.wallet.PaymentData

class TicketPresenter2(
    private val reservationsApi: ReservationsApi,
    private val accountManager: AccountView,
    private val ticketManager: TicketManager,
    private val parkingPlaceSearch: CarParkFetcher,
    private val reservationManager: ReservationManager,
    private val analyticsProvider: Analytics,
    private val gPayService: GooglePayHelper,
    private val psp: PspService,
    private val appConfigManager: AppConfigManager
) : TicketModel() {

    // Type of the location bind response list, used for JSON parsing
    class TicketInfoListType : TypeToken<ArrayList<LocationDataBindResponse>>()

    /**
     * Shared by fetchTicketInfo and redeemPromoCode, so plain fetches and re-fetches with a stored
     * promo code are handled the same way and get no discount check. API errors show a
     * cancellation message, while failures and network errors both show the no-ticket state.
     */
    private val apiResponseListener = object : ApiResponseListener {
        override fun onApiError(apiException: ApiException) {
            val textMessage = ErrorMessages.getErrorMessage(apiException)
            this@TicketPresenter2.view.showCancellationMessage(textMessage)
        }

        override fun onResponse(data: JsonObject) {
            val ticketResponse: TicketInfoResponse = ResponseJsonMapper.responseToObject(data, TicketInfoResponse::class.java)
            val ticketInfo = ReservationMapper.ticketInfoMapper.map(ticketResponse)
            // The mapped info must be stored before it is shown, because payWithCreditCard reads
            // its ticket number from it and startGPay reads its amount due.
            ticketManager.getTicketReservation().ticketInfo = ticketInfo
            this@TicketPresenter2.view.showTicketInfo(ticketInfo)
        }

        override fun onFailure() {
            this@TicketPresenter2.view.showNoTicket()
        }

        override fun onNetworkError() {
            this@TicketPresenter2.view.showNoTicket()
        }
    }

    override val reservation: Reservation
        get() = reservationManager.getReservation()

    /**
     * Reads the account's bookings list, which refreshPaymentMethod may replace with the card
     * list.
     */
    override val paymentMethods: List<PaymentMethod>
        get() = accountManager.getBookings() as List<PaymentMethod>

    /**
     * Stays null until a card payment response has stored payment info, or when PassMapper yields
     * no pass for it.
     */
    override val ticketPass: TicketPassParcel?
        get() {
            val paymentInfo = ticketManager.getTicketReservation().paymentInfo
            if (paymentInfo != null) {
                val pass = PassMapper.toTicketPass(paymentInfo)
                if (pass != null) {
                    return TicketPassParcel(pass)
                }
            }
            return null
        }

    override val isLoggedIn: Boolean
        get() = accountManager.isLoggedIn()

    /**
     * Fallback order is the reservation's chosen method, then the account default, then the first
     * entry of getCards(). It is null only when all three are empty.
     */
    override val selectedPaymentMethod: PaymentMethod?
        get() = reservation.parkingPaymentMethod
            ?: accountManager.getDefaultPaymentMethod()
            ?: accountManager.getCards().firstOrNull() as PaymentMethod?

    override val isTicketReservationActive: Boolean
        get() = ticketManager.isReadyToSubmit()

    /**
     * This flag gates Google Pay readiness, location binding in selectParkingLocation, and the
     * parking-account branch of loadPaymentMethod.
     */
    override val isCanadaMarket: Boolean
        get() = appConfigManager.getAppConfig().getCountry() == Country.CANADA

    // Only sent along for logged-in users
    private fun getOptionalEmail(): String? {
        // The session token goes out only for logged-in users. Guests always send null.
        val sessionToken = accountManager.getSessionToken()
        return if (isLoggedIn) sessionToken else null
    }

    /**
     * Called from clearTicketSelection, so that selectedPaymentMethod then falls back to the
     * account default or the first card.
     */
    private fun clearPaymentMethod() {
        reservation.parkingPaymentMethod = null
    }

    /**
     * If no matching location or merchant id came back, the reservation keeps whatever merchant id
     * it had, and startGPay sends that one.
     */
    private fun bindMerchant(location: LocationDataBindResponse?) {
        location?.merchantId?.let { reservationManager.applyGPayMerchantId(it) }
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when getCards() is empty.
     */
    private fun firstCreditCard(): CreditCard =
        accountManager.getCards().toTypedArray()[0] as CreditCard

    /**
     * Every error path of location binding ends here, so on errors the view is never given the car
     * park.
     */
    private fun showParkingLoaded() {
        this.view.hideCancelButton()
        this.view.hideTicketDetails()
    }

    /**
     * Calls cancelLocation before binding the new car park's location. A response goes to
     * applyParkLocation, and each error callback goes to showParkingLoaded.
     */
    private fun fetchTicketLocation(carPark: CarPark) {
        reservationsApi.cancelLocation()
        val grsId = carPark.grsId
        bindLocation(grsId, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) = showParkingLoaded()

            override fun onResponse(data: JsonObject) = applyParkLocation(carPark, data)

            override fun onFailure() = showParkingLoaded()

            override fun onNetworkError() = showParkingLoaded()
        })
    }

    /**
     * Sends a one-element id list, and the response is parsed as a list of location entries in
     * applyParkLocation.
     */
    private fun bindLocation(grsId: String, listener: ApiResponseListener) {
        val request = LocationDataBindRequest(
            eDataLocationIdList = arrayOf(grsId)
        )
        this.reservationsApi.bindLocationData(request, listener)
    }

    /**
     * Only the view receives the car park here. The ticket manager's car park is set by
     * searchNearbyParks, not by this path.
     */
    private fun applyParkLocation(carPark: CarPark, data: JsonObject) {
        val grsId = carPark.grsId
        val ticketInfoResponse = findLocationResponse(grsId, data)
        bindMerchant(ticketInfoResponse)
        this.view.setCarPark(carPark)
        this.view.hideCancelButton()
    }

    /**
     * The TypeToken subclass keeps the element type ArrayList<LocationDataBindResponse> at runtime
     * for Gson, which a plain class literal would lose to erasure.
     */
    private fun parseLocationList(data: JsonObject): List<LocationDataBindResponse> {
        val type = TicketInfoListType().type
        return ResponseJsonMapper.responseToObject<List<LocationDataBindResponse>>(data, type) as List<LocationDataBindResponse>
    }

    /**
     * Compares the numeric id with grsId parsed as a Long, so grsId "1234" matches id 1234. The
     * grsId must be numeric text, because toLong throws NumberFormatException otherwise. When no
     * entry matches, the result is null and bindMerchant does nothing.
     */
    private fun findLocationResponse(grsId: String, data: JsonObject): LocationDataBindResponse? =
        parseLocationList(data).firstOrNull { it.id == grsId.toLong() }

    private fun refreshPaymentMethod() {
        // With saved cards, bookings are replaced by the getCards() list. Otherwise
        // the account is refreshed.
        if (accountManager.hasCreditCards()) {
            accountManager.setBookings(accountManager.getCards())
        } else {
            accountManager.refresh()
        }
    }

    /**
     * True when no method has been chosen yet or Google Pay was chosen. A chosen card makes it
     * false.
     */
    private fun isGPayOrNoPayment(): Boolean =
        reservation.parkingPaymentMethod == null || reservation.parkingPaymentMethod is GPay

    /**
     * Branch order decides the outcome. A Canada-market user with a parking account takes the
     * first branch even when cards exist, and the default method is only shown if no card is
     * already chosen on the reservation. Other users with cards get the first card chosen once,
     * and later calls keep the stored card. With no cards, only the renew button is hidden.
     */
    override fun loadPaymentMethod() {
        when {
            isCanadaMarket && hasParkingAccount() -> {
                refreshPaymentMethod()
                accountManager.getDefaultPaymentMethod()?.let { card ->
                    if (isGPayOrNoPayment()) {
                        this.view.showPaymentMethod(card)
                    }
                }
            }

            accountManager.hasCreditCards() -> {
                if (ticketManager.getCreditCard() == null) {
                    // The card is stored both in the ticket manager, for payWithCreditCard, and on
                    // the reservation, for selectedPaymentMethod. Both calls return element 0 of
                    // getCards().
                    ticketManager.setCreditCard(firstCreditCard())
                    setPaymentMethod(firstCreditCard())
                }
                // This is non-null here because the lines above set it whenever it was absent.
                this.view.setPaymentMethod(ticketManager.getCreditCard()!!)
            }

            else -> {
                this.view.hideRenewButton()
            }
        }
    }

    /**
     * The response goes to the shared listener, which stores and shows the ticket info.
     */
    private fun fetchTicketInfo(ticketNumber: String, grsId: String) {
        val request = GetTicketInfoRequest(ticketNumber, grsId, accountManager.getLanguageCode())
        this.reservationsApi.getTicketInfo(request, apiResponseListener)
    }

    /**
     * Only when a discount is available does it overwrite the ticket info and remember the promo
     * code. That code then routes later fetches through redeemPromoCode and is sent with the card
     * payment. Otherwise it shows the invalid-promo text and leaves any stored code unchanged.
     */
    private fun applyPromoDiscount(data: JsonObject, promoCode: String) {
        val response = ResponseJsonMapper.responseToObject(data, TicketInfoResponse::class.java)

        if (response.isDiscountAvailable) {
            ticketManager.getTicketReservation().ticketInfo =
                ReservationMapper.ticketInfoMapper.map(response)
            ticketManager.setPromoCode(promoCode)
            this.view.showErrorMessage(promoCode)
            this.view.showTicketInfo(ReservationMapper.ticketInfoMapper.map(response))
        } else {
            this.view.showRemainingDays(R.string.invalid_promo_code)
        }
    }

    /**
     * A null or blank error text falls back to showTicketLoading. The failure event is logged in
     * both cases.
     */
    private fun handlePromoError(apiException: ApiException) {
        val errorText = ErrorMessages.getErrorMessage(apiException)
        if (errorText.isNullOrBlank()) {
            this.view.showTicketLoading()
        } else {
            this.view.showPlate(errorText)
        }
        analyticsProvider.logEvent("my_purchase_promo_failed", isLoggedIn)
    }

    /**
     * Unlike applyPromoCode, this uses the shared listener, so isDiscountAvailable is not checked
     * on this path.
     */
    private fun redeemPromoCode(ticketNumber: String, grsId: String, promoCode: String, email: String?) {
        val request = RedeemPromoCodeForTicketRequest(ticketNumber, grsId, promoCode, email)
        this.reservationsApi.redeemPromoCodeForTicket(request, apiResponseListener)
    }

    /**
     * In Canada the screen is dismissed and the location is bound so that a Google Pay merchant id
     * can be set. Elsewhere the car park is shown directly. Neither path stores it in the ticket
     * manager.
     */
    override fun selectParkingLocation(carPark: CarPark) {
        if (isCanadaMarket) {
            this.view.dismissScreen()
            fetchTicketLocation(carPark)
        } else {
            this.view.setCarPark(carPark)
        }
    }

    override fun showParkDetails() {
        val carPark = ticketManager.getCarPark()
        if (carPark != null) {
            this.view.showCarParkDetails(carPark)
        } else {
            this.view.hideTicketLoading()
        }
    }

    /**
     * Does nothing when no car park is stored.
     */
    override fun refreshParkDetails() {
        ticketManager.getCarPark()?.let { this.view.showCarParkDetails(it) }
    }

    override fun hasCreditCards(): Boolean = accountManager.hasCreditCards()

    override fun setTicketNumber(ticketNumber: String) {
        ticketManager.setTicketNumber(ticketNumber)
    }

    /**
     * Resets the ticket manager's state and drops the reservation's chosen method, so
     * selectedPaymentMethod falls back to the account default or the first card.
     */
    override fun clearTicketSelection() {
        ticketManager.resetTicketReservation()
        clearPaymentMethod()
    }

    /**
     * The amount comes from the ticket info stored by the last fetch or promo response. The
     * merchant id comes from the reservation, as set by bindMerchant.
     */
    override fun startGPay() {
        val ticketInfo = ticketManager.getTicketReservation().ticketInfo
        gPayService.requestPayment(ticketInfo?.amountDue.toString(), reservation.gPayMerchantId)
    }

    /**
     * The readiness result arrives through the callback and is stored with setRememberMe. Outside
     * Canada it is set to false at once.
     */
    override fun checkGPayReady() {
        if (isCanadaMarket) {
            gPayService.checkReadyToPay(object : GooglePayHelper.ReadyToPayCallback {
                override fun onResult(isReadyToPay: Boolean) {
                    accountManager.setRememberMe(isReadyToPay)
                }
            })
        } else {
            accountManager.setRememberMe(false)
        }
    }

    /**
     * Returns silently when the ticket number, stored car park or its GRS id is missing. The email
     * argument is the session token for logged-in users and null for guests.
     */
    override fun applyPromoCode(promoCode: String) {
        val ticketNumber = ticketManager.getTicketNumber() ?: return
        val park = ticketManager.getCarPark() ?: return
        val grsId = park.grsId ?: return
        val request = RedeemPromoCodeForTicketRequest(ticketNumber, grsId, promoCode, getOptionalEmail())
        this.reservationsApi.redeemPromoCodeForTicket(request, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                handlePromoError(apiException)
            }

            override fun onResponse(data: JsonObject) {
                applyPromoDiscount(data, promoCode)
            }

            override fun onFailure() {
                this@TicketPresenter2.view.showTicketLoading()
            }

            override fun onNetworkError() {
                this@TicketPresenter2.view.showPlate(
                    ErrorMessages.lookupErrorMessage("no_network_connection")
                )
            }
        })
    }

    /**
     * A stored non-blank promo code routes the request through redeemPromoCode, and otherwise a
     * plain ticket fetch is made. Both results land in the shared listener.
     */
    override fun fetchTicketInfoForSelection() {
        val ticketNumber = ticketManager.getTicketNumber() ?: return
        val park = ticketManager.getCarPark() ?: return
        val grsId = park.grsId ?: return
        val promoCode = ticketManager.getPromoCode()
        if (promoCode.isNullOrBlank()) {
            fetchTicketInfo(ticketNumber, grsId)
        } else {
            redeemPromoCode(ticketNumber, grsId, promoCode, getOptionalEmail())
        }
    }

    /**
     * The ticket number is taken from the stored ticket info, not from setTicketNumber, so a
     * ticket fetch must have succeeded first. Otherwise the exit prompt is shown.
     */
    override fun payWithCreditCard() {
        val ticketNumber = ticketManager.getTicketReservation().ticketInfo?.ticketNumber
        val grsId = ticketManager.getCarPark()?.grsId
        val promoCode = ticketManager.getPromoCode()
        val creditCard = ticketManager.getCreditCard()

        if (creditCard == null) {
            this.view.showExitPrompt()
            return
        }

        // A card needs either a nonzero cardId or a non-empty cardIdV3. A card with cardId 0 and
        // an empty cardIdV3 is rejected here.
        if ((creditCard.cardId == 0L && creditCard.cardIdV3.isEmpty()) ||
            ticketNumber.isNullOrEmpty() || grsId.isNullOrEmpty()
        ) {
            this.view.showExitPrompt()
            return
        }

        // A positive cardId wins: cardId 42 is sent as "42". With cardId 0, the cardIdV3 text is
        // sent instead.
        val cardIdentifier = if (creditCard.cardId > 0L) creditCard.cardId.toString() else creditCard.cardIdV3

        val item = MakeCreditCardPaymentTicketRequestItem(
            accountManager.getSessionToken(),
            ticketNumber,
            cardIdentifier,
            accountManager.getLanguageCode(),
            promoCode,
            grsId
        )
        val request = MakeCreditCardPaymentTicketRequest(item)
        // On success the mapped payment info is stored, which is what makes ticketPass non-null,
        // and the renew button is shown. API error text is passed to showTicketNumber.
        this.reservationsApi.makeCreditCardPaymentTicket(request, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                val errorText = ErrorMessages.getErrorMessage(apiException)
                this@TicketPresenter2.view.showTicketNumber(errorText)
            }

            override fun onResponse(data: JsonObject) {
                val response = ResponseJsonMapper.responseToObject(data, MakePaymentTicketResponse::class.java)
                this@TicketPresenter2.ticketManager.getTicketReservation()
                    .paymentInfo = ReservationMapper.makePaymentTicketMapper.map(response)
                this@TicketPresenter2.view.showRenewButton()
            }

            override fun onFailure() {
                this@TicketPresenter2.view.showExitPrompt()
            }

            override fun onNetworkError() {
                this@TicketPresenter2.view.showExitPrompt()
            }
        })
    }

    /**
     * Only the ticket manager's card changes. The reservation's payment method is updated through
     * setPaymentMethod.
     */
    override fun saveCreditCard(card: CreditCard) {
        ticketManager.setCreditCard(card)
    }

    /**
     * Hands the Google Pay result to the payment service with a callback object that overrides
     * nothing.
     */
    override fun submitPaymentData(paymentData: PaymentData) {
        psp.pay(paymentData, object : PaymentCallback {})
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethod) {
        reservation.parkingPaymentMethod = paymentMethod
    }

    /**
     * The search runs on the IO dispatcher, and the results are handled back on Main before the
     * ticket manager and view are touched.
     */
    override fun searchNearbyParks(latitudeLongitude: LatitudeLongitude) {
        CoroutineScope(Dispatchers.IO).launch {
            val carParks = parkingPlaceSearch.fetchCarParks(
                query = null,
                center = latitudeLongitude,
                radiusInMeters = 0.05,
                vatOption = accountManager.getLanguageCode(),
                filters = emptyList()
            )
            withContext(Dispatchers.Main) {
                // Only a car park with a GRS id can be used for the ticket
                val withGrsId = carParks.firstOrNull { !it.grsId.isNullOrEmpty() }
                if (withGrsId != null) {
                    // Storing the car park matters, because applyPromoCode and
                    // fetchTicketInfoForSelection return early without one.
                    ticketManager.setCarPark(withGrsId)
                    this@TicketPresenter2.view.showCarParkDetails(withGrsId)
                } else {
                    this@TicketPresenter2.view.showCancelButton()
                }
            }
        }
    }

    /**
     * These tracking methods each log a fixed event name along with the current login flag.
     */
    override fun trackPressedCard() {
        analyticsProvider.logEvent("ticket_pressed_card", isLoggedIn)
    }

    override fun trackPressedLocation() {
        analyticsProvider.logEvent("ticket_pressed_location", isLoggedIn)
    }

    override fun logTicketInfoFailed() {
        analyticsProvider.logEvent("ticket_info_failed", isLoggedIn)
    }

    override fun logPurchaseSuccessful() {
        analyticsProvider.logEvent("my_purchase_successful", isLoggedIn)
    }

    override fun logTicketPaymentMade() {
        analyticsProvider.logEvent("ticket_made_payment", isLoggedIn)
    }

    /**
     * A signed-in account pays by card: the presenter enables the slider for it (isRefundable).
     * isGuest() is always false for the account session, so it left the slider disabled.
     */
    override fun hasParkingAccount(): Boolean = accountManager.isLoggedIn()

    companion object
}
