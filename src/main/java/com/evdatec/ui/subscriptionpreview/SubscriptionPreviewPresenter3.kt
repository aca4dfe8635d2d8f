/*
 * Drives a subscription preview flow from a shared reservation and the user's account. It moves
 * vehicles into the reservation, sends the view to the address, payment and option screens, and
 * calls the subscription and portal APIs. Each network call runs in a new coroutine on
 * Dispatchers.Default. Portal preview and save results switch to Dispatchers.Main before touching
 * the view, while the cancel listener calls the view without any dispatcher switch. Every step
 * reads the reservation through a getter, so changes to parkingVehicles are seen by later screens.
 */
package com.evdatec.ui.subscriptionpreview

import org.threeten.bp.ZonedDateTime

import org.threeten.bp.format.DateTimeFormatter

import app.account2.AccountView
import app.di.AppConfig
import app.network2.ApiResponseListener
import app.portal.PortalApi
import app.storage2.ReservationVehicle
import app.subscriptions.SubscriptionApi

import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiError
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.apierror.SaveSubscriptionException
import com.evdatec.data.dto.api.portalservice.response.SubscriptionPreviewResponse
import com.evdatec.data.dto.api.subscriptions.request.SaveSubscriptionRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPreviewRequest
import com.evdatec.data.services.old.base.ApiResult
import com.evdatec.domain.model.account.Address
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.location.Country
import com.evdatec.manager.ReservationManager
import com.evdatec.model.reservation.Reservation

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class SubscriptionPreviewPresenter3(
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView,
    private val portalApi: PortalApi,
    private val subscriptionsService: SubscriptionApi,
    private val appConfig: AppConfig
) : SubscriptionPreviewPresenter() {

    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    /**
     * The getter asks the manager on every access instead of caching, so a reservation swapped in
     * the manager is picked up at once.
     */
    private val reservation: Reservation get() = reservationManager.reservation

    // Reservation card first, then the account's default card, then the first saved payment method.
    private val paymentMethod: PaymentMethod
        get() {
            val parkingPaymentMethod = reservation.parkingPaymentMethod
            // as? yields null for non-card methods, so they fall through to the next source.
            // first() throws NoSuchElementException when cards is empty.
            return parkingPaymentMethod as? CreditCard
                ?: accountManager.defaultPaymentMethod as? CreditCard
                ?: accountManager.cards.first() as PaymentMethod
        }

    private val isCanada: Boolean
        get() = appConfig.country == Country.CANADA

    // Only Canada uses the dedicated preview endpoints.
    private suspend fun fetchPreview(request: SubscriptionPreviewRequest): ApiResult<SubscriptionPreviewResponse> =
        if (isCanada) portalApi.previewSubscription(request)
        else portalApi.previewSubscriptionChange(request)

    /**
     * For Canada the formatted date is sent as an extra argument. Elsewhere datePart is ignored
     * and the same change preview as fetchPreview is used.
     */
    private suspend fun fetchPreviewForDate(
        request: SubscriptionPreviewRequest,
        datePart: String
    ): ApiResult<SubscriptionPreviewResponse> =
        if (isCanada) portalApi.previewSubscriptionForParker(request, datePart)
        else portalApi.previewSubscriptionChange(request)

    /**
     * When the feature flag is off, editing is always allowed. When it is on, editing is allowed
     * only once the billing address is fulfilled.
     */
    private val canEditVehicles: Boolean
        get() = !appConfig.featureFlags.isEnabled || accountManager.isBillingAddressFulfilled

    /**
     * A vehicle matches on either its numeric id as a string or its vehicleIdV3. If nothing
     * matches, the list is left as is, but the address screen is still shown.
     */
    override fun loadSubscription(vehicleId: String) {
        (accountManager.vehicles as List<ReservationVehicle>).firstOrNull { it.vehicleId.toString() == vehicleId || it.vehicleIdV3 == vehicleId }?.let {
            // The list is copied and the property reassigned so its setter runs. There is no
            // duplicate check, so loading the same id twice adds the vehicle twice.
            reservation.parkingVehicles = reservation.parkingVehicles.toMutableList().apply { add(it) }
        }
        onConfirm()
    }

    override fun previewSubscription(
        subscriptionId: String,
        cancelEffectiveDate: String,
        terminationDate: String
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            // Both dates are sent with the fixed "SpecificDate" mode, and the outcome arrives only
            // through the listener below.
            subscriptionsService.cancelSubscription(
                subscriptionId,
                cancelEffectiveDate,
                terminationDate,
                "SpecificDate",
                object : ApiResponseListener {
                    // This uses plain let rather than ?.let, so a null displayError is routed to
                    // onFailure, which shows the error with null.
                    override fun onApiError(apiException: ApiException) =
                        apiException.error?.displayError.let {
                            if (it != null) view.showCancelSubscriptionError(it) else onFailure()
                        }

                    override fun onFailure() = view.showCancelSubscriptionError(null)

                    // A network error shows the empty state rather than an error message.
                    override fun onNetworkError() = view.showEmptyState()

                    override fun onResponse(response: JsonObject) = view.showPreview()
                })
        }
    }

    override fun onConfirm() {
        view.showAddresses(reservation.parkingVehicles)
    }

    override fun onBack() {
        if (canEditVehicles) view.showAddress(accountManager.billingAddress)
        else view.showAddress(Address.createEmptyAddress())
    }

    override fun getDeliveryAddresses(): List<ReservationVehicle> = reservation.parkingVehicles

    override fun onEditClicked() {
        // The paymentMethod getter is read only in this branch, so its fallback chain runs only
        // when the account has credit cards.
        if (accountManager.hasCreditCards()) {
            view.showPaymentDetails(accountManager.cards as List<PaymentMethod>, paymentMethod)
        } else {
            view.showPreviewLoading()
        }
    }

    override fun loadPreview(request: SubscriptionPreviewRequest, startDate: ZonedDateTime) {
        CoroutineScope(Dispatchers.Default).launch {
            // Any start day other than the 1st uses the plain preview. A start on day 1 formats
            // the next day instead: day 1 of month 3 gives "03/02/" followed by the four-digit
            // year.
            val result = if (startDate.dayOfMonth != 1) {
                fetchPreview(request)
            } else {
                val datePart = startDate.plusDays(1).format(dateFormatter)
                fetchPreviewForDate(request, datePart)
            }
            // Invoices that are null become an empty list, so the payment-methods view always gets
            // a list.
            withContext(Dispatchers.Main) { when (result) {
                is ApiResult.GenericError -> view.showTitle((result.error as ApiError?)?.displayError)
                is ApiResult.IdleResult -> view.showEmptyState()
                is ApiResult.SuccessResult -> view.showPaymentMethods((result.value).invoices ?: emptyList())
            } }
        }
    }

    override fun onCancel() {
        view.showSubscriptionOptions(reservation.parkingVehicles, accountManager.vehicles as List<ReservationVehicle>)
    }

    override fun saveSubscription(
        request: SaveSubscriptionRequest,
        shipChargeId: String?,
        shipQuantity: Int?
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            // The device's default locale is first mapped through appConfig, and its string form
            // is what the save call receives.
            val xLocation = appConfig.resolveLocale(Locale.getDefault()).toString()
            // A null shipChargeId is sent as an empty string. shipQuantity is passed through
            // unchanged and may be null.
            val result = subscriptionsService.saveSubscription(request, xLocation, shipChargeId.orEmpty(), shipQuantity)
            withContext(Dispatchers.Main) { when (result) {
                is ApiResult.GenericError -> {
                    // A null error still reports a failure, calling the view with both the message
                    // and the id as null.
                    val error = result.error as SaveSubscriptionException?
                    error?.let { view.showSaveSubscriptionError(it.displayError, it.id) }
                        ?: view.showSaveSubscriptionError(null, null)
                }
                is ApiResult.IdleResult -> view.showEmptyState()
                is ApiResult.SuccessResult -> view.showSaveSuccess()
            } }
        }
    }

    override fun setDeliveryAddresses(items: List<ReservationVehicle>) {
        // The whole vehicle list is replaced, and then the address screen is shown again with the
        // new list.
        reservation.parkingVehicles = items
        onConfirm()
    }

    companion object
}
