/*
 * Implements the purchase screen's model by reading the current reservation from the reservation
 * manager on every access and turning it into API requests, analytics events and view calls. Pix
 * and Boleto availability is recomputed each time from app config, feature flags, login state and
 * the reservation. That result feeds the purchase item list, the chosen payment method and whether
 * payment details are needed. Network work goes through ReservationsApi and PaymentTransaction
 * with anonymous listeners that turn each callback into view calls, so results arrive later and
 * callers get nothing back. Checkout runs through submitReservation, which builds the request and
 * starts the payment transaction.
 */
package com.evdatec.ui.mypurchase

import com.google.gson.reflect.TypeToken
import app.account2.AccountView
import app.analytics.Analytics
import android.net.Uri
import reservation.api.client.ReservationsApi
import app.callback.PaymentCallback
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.CreateReservationRequest
import com.evdatec.data.dto.api.reservation.request.GetLocationFieldsRequest
import com.evdatec.data.dto.api.reservation.request.GetParkingFeeItemsRequest
import com.evdatec.data.dto.api.reservation.request.RedeemPromoCodeRequest
import com.evdatec.data.dto.api.reservation.response.LocationFields
import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse
import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.account.PixPay
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.domain.model.payment.TransactionListener
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.parcel.payment.ParkingPassParcel
import com.evdatec.model.reservation.Reservation
import com.evdatec.utils.reservation.ReservationKeys
import com.evdatec.utils.reservation.ReservationValidator
import account.errors.ErrorMessages
import featureflag.FeatureFlagController
import app.payment.GooglePayHelper
import app.network2.ApiResponseListener
import com.google.android.gms.wallet.PaymentData
import app.psp.PspService
import reservation.payment.PaymentTransaction
import app.util.AndroidUtils

class MyPurchaseInteractor(
    private val accountManager: AccountView,
    private val reservationManager: ReservationManager,
    private val paymentTransaction: PaymentTransaction,
    private val reservationsAPI: ReservationsApi,
    private val analytics: Analytics,
    private val appConfigManager: AppConfigManager,
    private val gPayService: GooglePayHelper,
    private val psp: PspService,
    private val featureFlagController: FeatureFlagController,
    private val reservationValidator: ReservationValidator
): MyPurchaseModel() {

    /**
     * Not cached: every read asks the manager again, so the members below always act on whatever
     * reservation the manager holds at that moment.
     */
    private val reservation: Reservation
        get() = reservationManager.getReservation()

    /**
     * Holds zero or one element, which lets getPurchaseItems append Boleto without a null check.
     */
    private val boletoPayments: List<Boleto>
        get() = listOfNotNull(boleto)

    private val boleto: Boleto?
        get() {
            // A reservation without boletoInfo still gets a default Boleto, but only while Boleto
            // is available. Otherwise the getter yields null whatever the reservation holds.
            val boleto = reservation.boletoInfo ?: Boleto()
            return if (isBoletoAvailable) boleto else null
        }

    private val pixPayment: PixPay?
        get() {
            // A new PixPay is built on every read, so two reads never return the same instance.
            val pixPayment = PixPay()
            return if (isPixAvailable) pixPayment else null
        }

    /**
     * All four conditions must hold, checked left to right with short-circuiting. For example, a
     * logged-out user never reaches the userInfo documentType comparison.
     */
    private val isBoletoAvailable: Boolean
        get() = appConfigManager.getAppConfig().isBoletoEnabled() &&
            reservation.isTypeSeasonTicket &&
            accountManager.isLoggedIn() &&
            accountManager.userInfo.documentType == "CNPJ"

    /**
     * Both the feature flag and the reservation's own permission are required. Either one being
     * false hides Pix everywhere this property is used.
     */
    private val isPixAvailable: Boolean
        get() = featureFlagController.isEnabled(FeatureFlag.HAS_PIX_PAYMENT_FEATURE) &&
            reservation.isPixPurchaseAllowed

    private fun sendReservationRequest(
        request: CreateReservationRequest,
        reservation: Reservation,
        promoCode: String
    ) {
        // Translates each PaymentTransaction callback into view calls for this one payment. The
        // two on3DRequired overloads are told apart by whether a session id comes with the URL.
        val listener = object : TransactionListener {
            override fun on3DAuthError() {
                view.showPaymentMethods()
            }

            override fun on3DRequired(url: String, sessionId: String) {
                view.showPurchaseDetails(url, sessionId)
            }

            override fun onPixPurchaseSessionCreated(data: PixPurchaseQrCodeDomainModel) {
                // The manager is told about the Pix session before the view receives the QR code
                // data.
                reservationManager.onPixPurchaseSessionCreated()
                view.onPixPurchaseSessionCreated(data)
            }

            override fun on3DRequired(authorizeUrl: String) {
                view.showErrorDialog(authorizeUrl)
            }

            override fun onPaymentStatusUnknown() {
                view.showRedeemSuccess()
            }

            override fun onApiError(error: String) {
                view.showConfirmation(error)
            }

            override fun onNetworkError() {
                // The network failure text is looked up by key rather than taken from the
                // transaction.
                val errorMessage =
                    ErrorMessages.lookupErrorMessage("no_network_connection")
                view.showConfirmation(errorMessage)
            }

            override fun onFailure() {
                view.showPurchaseCanceled()
            }

            override fun onSuccessfulPayment() {
                view.hideLoadingIndicator()
            }
        }
        // The promo code travels separately from the request. It is an empty string when the
        // reservation has no discount.
        paymentTransaction.startPayment(
            request,
            reservation,
            promoCode,
            listener,
            gPayService
        )
    }

    /**
     * Merges the reservation with the signed-in user's info, language and device IP into one
     * request item. A missing local IP is sent as an empty string.
     */
    private fun buildReservationRequest(reservation: Reservation): CreateReservationRequest {
        val reservationRequestItem = ReservationDataMapper.generateReservationRequestItem(
            reservation = reservation,
            userInfo = accountManager.userInfo,
            languageCode = accountManager.getLanguageCode(),
            ipAddress = AndroidUtils.localIpAddress.orEmpty(),
            enable3DS = appConfigManager.getAppConfig().supportsPixPayment()
        )
        // Stays null when the reservation is not on a waiting list.
        reservationRequestItem.wlKey = reservation.waitingList?.waitingListKey
        // eventId is copied only for event-ticket reservations, and is null if the parking product
        // is missing.
        if (reservationManager.getReservation().isTypeEventTicket) {
            reservationRequestItem.eventId = reservation.parkingProduct?.eventId
        }
        // The request always carries exactly one reservation item plus the current session token.
        return CreateReservationRequest(
            token = accountManager.getSessionToken(),
            reservationInfoList = listOf(reservationRequestItem)
        )
    }

    /**
     * Requests the extra fee items for a location and rate. The results reach the view
     * asynchronously through the listener.
     */
    private fun fetchParkingFees(request: GetParkingFeeItemsRequest) {
        reservationsAPI.getParkingFeeItems(request, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                view.showApiError(apiException)
            }

            override fun onResponse(response: JsonObject) {
                // Gson needs the subclassed token to keep the generic
                // ArrayList<ParkingFeeItemResponse> type, which a plain class reference would lose
                // to erasure.
                val type = ParkingFeeItemsTypeToken().type!!
                val parkingFeeItems = ResponseJsonMapper.responseToObject<ArrayList<ParkingFeeItemResponse>>(
                    response,
                    type
                )
                showParkingFees(parkingFeeItems)
            }

            override fun onFailure() {
                view.showPromoCodeInput()
            }

            override fun onNetworkError() {
                val errorMessage = ErrorMessages.lookupErrorMessage(
                    "no_network_connection"
                )
                view.showPromoCodeStatus(errorMessage)
            }
        })
    }

    private fun showParkingFees(parkingFeeItems: ArrayList<ParkingFeeItemResponse>) {
        // An empty list makes no view call, so the additional services section is not shown at
        // all.
        if (!parkingFeeItems.isEmpty()) {
            view.showAdditionalServices(parkingFeeItems)
        }
    }

    private fun showPromoError(apiException: ApiException) {
        val errorMessage = ErrorMessages.getErrorMessage(apiException)
        // A null or blank server message hides the promo input instead of showing text. The
        // failure event below is logged in both cases.
        if (errorMessage.isNullOrBlank()) {
            view.hidePromoCodeInput()
        } else {
            view.showMessage(errorMessage)
        }
        analytics.logEvent("my_purchase_promo_failed", accountManager.isLoggedIn())
    }

    private fun showPromoAdded(
        response: JsonObject,
        promoCode: String
    ) {
        // The redeem response is parsed before the view is updated, and the code the user typed is
        // passed along with it.
        val redeemResponse = ResponseJsonMapper.responseToObject(
            response,
            RedeemPromoCodeResponse::class.java
        )
        view.showPromoCodeApplied(promoCode, redeemResponse)
        analytics.logEvent("my_purchase_promo_added", accountManager.isLoggedIn())
    }

    override fun trackAutoRenewNo() {
        // Each tracker logs a fixed event name together with the current login state.
        analytics.logEvent("seasonticket_autorenew_no", accountManager.isLoggedIn())
    }

    override fun trackAutoRenewYes() {
        analytics.logEvent("seasonticket_autorenew_yes", accountManager.isLoggedIn())
    }

    override fun trackChangeCreditCard() {
        analytics.logEvent("my_purchase_change_credit_card", accountManager.isLoggedIn())
    }

    override fun trackChangeDuration() {
        analytics.logEvent("my_purchase_change_duration", accountManager.isLoggedIn())
    }

    override fun trackChangeProduct() {
        analytics.logEvent("my_purchase_change_product", accountManager.isLoggedIn())
    }

    override fun trackParkingTypeChanged() {
        // The event key depends on the parking type. Nothing is logged when the reservation has no
        // parking type or no key maps to it.
        val madePaymentKey = reservation.parkingType?.let { ReservationKeys.getMadePaymentKey(it) }
        if (madePaymentKey != null) {
            analytics.logEvent(madePaymentKey, accountManager.isLoggedIn())
        }
    }

    override fun trackPriceBreakdown() {
        analytics.logEvent("my_purchase_price_breakdown", accountManager.isLoggedIn())
    }

    override fun trackParkingTypeDetails() {
        val selectedProductKey =
            reservation.parkingType?.let { ReservationKeys.getSelectedProductKey(it) }
        if (selectedProductKey != null) {
            analytics.logEvent(selectedProductKey, accountManager.isLoggedIn())
        }
    }

    override fun trackPromoOpened() {
        analytics.logEvent("my_purchase_promo_opened", accountManager.isLoggedIn())
    }

    override fun trackCancelled() {
        analytics.logEvent("my_purchase_cancelled", accountManager.isLoggedIn())
    }

    override fun trackSuccessful() {
        analytics.logEvent("my_purchase_successful", accountManager.isLoggedIn())
    }

    override fun trackChangeVehicle() {
        analytics.logEvent("my_purchase_change_vehicle", accountManager.isLoggedIn())
    }

    override fun submitPayment(paymentData: PaymentData) {
        psp.pay(paymentData, object : PaymentCallback {
        })
    }

    override fun submitReservation(reservation: Reservation) {
        // The request is built first because it needs the user and config data read at submit
        // time.
        val request = buildReservationRequest(reservation)
        // A reservation without a discount sends an empty promo code rather than null.
        val promoCode = reservation.discount?.promoCode.orEmpty()
        sendReservationRequest(request, reservation, promoCode)
    }

    override fun redeemPromoCode(reservation: Reservation, promoCode: String) {
        // Without a parking rate, no request is sent and the view gets no feedback.
        reservation.parkingRate?.let { parkingRate ->
            val reservationData = ReservationDataMapper.generateRedeemPromoCodeReservationInfo(
                displayRate = parkingRate,
                promoCode = promoCode,
                languageCode = accountManager.getLanguageCode(),
                token = accountManager.getSessionToken(),
                ip = ReservationDataMapper.getCustomerFlowType(reservation)
            )
            reservationsAPI.redeemPromoCode(
                requestBody = RedeemPromoCodeRequest(reservationData),
                listener = object : ApiResponseListener {
                    override fun onApiError(apiException: ApiException) {
                        showPromoError(apiException)
                    }

                    override fun onResponse(response: JsonObject) {
                        // The original promoCode is reused here because the response is shown
                        // alongside the code the user entered.
                        showPromoAdded(response, promoCode)
                    }

                    override fun onFailure() {
                        view.hidePromoCodeInput()
                    }

                    override fun onNetworkError() {
                        val error = ErrorMessages.lookupErrorMessage(
                            "no_network_connection"
                        )
                        view.showMessage(error)
                    }
                }
            )
        }
    }

    override fun setInboundFlightInfo2(flightInfo: String?) {
        // Writes through to the manager's current reservation, because the reservation getter
        // reads it fresh each time.
        reservation.setInboundFlightInfo(flightInfo)
    }

    override fun setOutboundFlightInfo2(flightInfo: String?) {
        reservation.setOutboundFlightInfo(flightInfo)
    }

    override fun clearPaymentTransaction() {
        paymentTransaction.clear()
    }

    override fun handlePaymentUri(uri: Uri) {
        paymentTransaction.handleUri(uri)
    }

    override fun loadParkingFees() {
        // The request is sent only when the location, rate and rateId are all present. If any is
        // missing, the call silently does nothing.
        reservation.parkingLocation?.let { parkingLocation ->
            reservation.parkingRate?.let { parkingRate ->
                parkingRate.rateId?.let { rateId ->
                    val request = GetParkingFeeItemsRequest(
                        eDataLocationId = parkingLocation.locationId,
                        rateId = rateId,
                        iSOLanguageCode = accountManager.getLanguageCode()
                    )
                    fetchParkingFees(request)
                }
            }
        }
    }

    override fun loadTermsAndConditions() {
        val locationId = reservationManager.getReservation().parkingLocation?.locationId
        // A reservation without a location is queried with an empty id.
        val request = GetLocationFieldsRequest(id = locationId.orEmpty(), keyValue = "")
        reservationsAPI.getLocationFields(request, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                val errorMessage = ErrorMessages.getErrorMessage(apiException)
                // An API error with no readable message falls back to the same empty state used
                // for missing terms, failures and network errors.
                if (errorMessage.isNullOrEmpty()) {
                    view.showEmptyPurchases()
                } else {
                    view.showPromoCodeError(errorMessage)
                }
            }

            override fun onResponse(response: JsonObject) {
                val locationFields = ResponseJsonMapper.responseToObject(
                    response,
                    LocationFields::class.java
                )
                // The terms link is shown only when the response contains one. Otherwise the empty
                // state is shown.
                locationFields.termsAndConditions?.let {
                    view.showTicketLink(it)
                } ?: view.showEmptyPurchases()
            }

            override fun onFailure() {
                view.showEmptyPurchases()
            }

            override fun onNetworkError() {
                view.showEmptyPurchases()
            }
        })
    }

    override fun getInboundFlightNumber2(): String? {
        return reservation.inboundFlightNumber
    }

    override fun isAdditionalServicesEnabled(): Boolean {
        return appConfigManager.getAppConfig().isAdditionalServicesEnabled()
    }

    override fun getOutboundFlightNumber2(): String? {
        return reservation.outboundFlightNumber
    }

    override fun getParkingPass(): ParkingPassParcel? {
        return paymentTransaction.getParkingPassParcel()
    }

    override fun getPurchaseItems(): List<Any> {
        // Order is Pix first, then bookings, then Boleto. For example, with Pix available, two
        // bookings and Boleto unavailable, the result is [PixPay, booking1, booking2].
        return listOfNotNull(pixPayment) + accountManager.getBookings() + boletoPayments
    }

    override fun getPaymentMethod(): PaymentMethod? {
        // Takes the first non-null of: the reservation's method, the account default, the first
        // saved card, then Pix. With no cards, no default and Pix unavailable, the result is null.
        return reservation.parkingPaymentMethod ?: accountManager.defaultPaymentMethod
            ?: accountManager.creditCards.firstOrNull() ?: pixPayment
    }

    override fun isPromoEnabled(): Boolean {
        return appConfigManager.getAppConfig().isPromoCodeEnabled()
    }

    override fun needsPaymentDetails(): Boolean {
        // True if any one holds: accepted terms, Boleto available or Pix available.
        return accountManager.isTermsAccepted() || isBoletoAvailable || isPixAvailable
    }

    override fun isVehicleChangeEnabled(): Boolean {
        return appConfigManager.getAppConfig().isVehicleChangeEnabled()
    }

    override fun isInboundFlightRequired(): Boolean {
        // The reservation must require the inbound number and the flight feature flag must be on.
        return reservation.isInboundFlightNumberRequired &&
            featureFlagController.isEnabled(FeatureFlag.INBOUND_OUTBOUND_FLIGHT_FEATURE)
    }

    override fun isOutboundFlightRequired(): Boolean {
        // Same two-part rule as the inbound check, applied to the outbound number.
        return reservation.isOutboundFlightNumberRequired &&
            featureFlagController.isEnabled(FeatureFlag.INBOUND_OUTBOUND_FLIGHT_FEATURE)
    }

    override fun isReservationValid(): Boolean {
        // The validator takes no argument, so it judges its own view of the reservation rather
        // than a passed-in one.
        return reservationValidator.isReservationComplete()
    }

    override fun isLoggedIn(): Boolean {
        return accountManager.isLoggedIn()
    }

    override fun trackServiceAdded() {
        analytics.logEvent("my_purchase_service_added", accountManager.isLoggedIn())
    }

    override fun trackServiceOpened() {
        analytics.logEvent("my_purchase_service_opened", accountManager.isLoggedIn())
    }

    // Captures the generic list type of the parking fee response
    private class ParkingFeeItemsTypeToken
        : TypeToken<ArrayList<ParkingFeeItemResponse>>()
}
