/*
 * Runs a purchase screen by reading and changing the current reservation held by
 * ReservationManager, handing requests to a MyPurchaseModel, and pushing results to an optional
 * view. Most callbacks follow one pattern: they change the reservation type or fields through
 * ReservationManager, update view widgets, then call presenterModel.proceedToNextStep or another
 * model action. onResume2 is the main refresh path: it loads sign-in-dependent data, then button
 * states, price, licence plate, contact detail and a section chosen by reservation type. No
 * reservation object is kept in a field; each read asks ReservationManager again. Every view call
 * goes through a nullable view, so it does nothing while no view is attached.
 */
package com.evdatec.ui.mypurchase

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import account.errors.ErrorMessages
import android.net.Uri
import app.util.CurrencyUtils
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.GPay
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.account.PixPay
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.reservation.ReservationTypeButtonState
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.AddressDataMapper
import com.evdatec.model.reservation.Reservation
import com.google.android.gms.wallet.PaymentData
import featureflag.FeatureFlagController
import app.storage2.ReservationVehicle
import app.account2.AccountView
import java.util.Locale

/**
 * Hands view and model to the base presenter and reads them back through the view2 and
 * presenterModel casts; the overrides below implement MyPurchaseView.
 */
class MyPurchasePresenter(
    view: MyPurchaseActionsView,
    model: MyPurchaseModel,
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView,
    val appConfigManager: AppConfigManager,
    private val featureFlagController: FeatureFlagController
) : MyPurchaseBasePresenter(
    view,
    model
),
    MyPurchaseView {

    /**
     * Computed once, on first use, from the app config, falling back to the device default locale;
     * later config changes do not reach this presenter instance.
     */
    private val locale: Locale by lazy {
        appConfigManager.config.getLocaleOrDefault(Locale.getDefault())
    }

    /**
     * Not cached: each use calls currentReservation(), so changes made through reservationManager
     * show up on the next read.
     */
    private val reservation: Reservation
        get() = reservationManager.currentReservation()

    /**
     * The cast throws ClassCastException if the model is not a MyPurchaseModel.
     */
    private val presenterModel: MyPurchaseModel
        get() = model as MyPurchaseModel

    /**
     * The account's vehicles; AccountView hands them over as a raw list (its subscriptions; its
     * vehicles are the cards).
     */
    @Suppress("UNCHECKED_CAST")
    private val accountVehicles: List<ReservationVehicle>
        get() = accountManager.vehicles as List<ReservationVehicle>

    /**
     * Needs both the model's season-ticket flow flag and a season-ticket reservation;
     * onFlightNumbersRequested uses it to choose the auto-renew save path.
     */
    private val isSeasonTicketSelected: Boolean
        get() = presenterModel.isSeasonTicketFlow && reservation.isTypeSeasonTicket

    /**
     * All three must hold: the config switch, the remote feature flag, and a most-popular rate on
     * the current reservation. The result only feeds the reservation-type button state.
     */
    private val isMostPopularFlowEnabled: Boolean
        get() = appConfigManager.config.isMostPopularFlowEnabled &&
                featureFlagController.isEnabled(FeatureFlag.MOST_POPULAR_FLOW) &&
                reservation.isMostPopularRateExist

    /**
     * True for any ticket that is neither waiting-list nor event, including a null type;
     * onPaymentMethodSelected starts a reservation for these.
     */
    private fun isRegularTicket(reservation: Reservation) =
        !reservation.isTypeWaitingListTicket && !reservation.isTypeEventTicket

    /**
     * onPaymentMethodSelected checks this before isRegularTicket, because a PARK_NOW reservation
     * with a most-popular rate also passes isRegularTicket.
     */
    private fun isParkNowMostPopular(reservation: Reservation): Boolean =
        reservation.parkingType == ReservationType.PARK_NOW &&
                reservation.isMostPopularRateExist

    /**
     * The comparison with true makes a missing product or a null flag count as false, so the
     * prompt needs a waiting-list ticket, a product that asks for it, and no discount.
     */
    private fun isAutoRenewPromptNeeded(reservation: Reservation) =
        reservation.isTypeWaitingListTicket &&
                reservation.parkingProduct?.isPromtAutoRenew == true &&
                reservation.discount == null

    /**
     * A null type counts as not prepaid, so updatePromoVisibility takes the parking-details branch
     * for it when product selection is enabled.
     */
    private fun isNotPrepaidCard(parkingType: ReservationType?): Boolean {
        return parkingType != ReservationType.PREPAID_CARD
    }

    /**
     * Shared reset used by the cancel, billing, redeem, payment-method and confirmation callbacks;
     * the manager is reset before the view is changed.
     */
    private fun clearReservationState() {
        reservationManager.reset()
        view2?.showProgress()
        view2?.showDiscount()
        view2?.hidePromoCodeSection()
    }

    /**
     * Payment is disabled before the model request starts; nothing here turns it back on, and
     * clearAdditionalServices is one of the paths that calls setPaymentEnabled(true).
     */
    private fun applyPromoCode(promoCode: String) {
        view2?.apply {
            showEmptyBasket()
            setPaymentEnabled(false)
            showPaymentSuccess()
        }
        presenterModel.applyPromo(reservation, promoCode)
    }

    private fun showParkingTime() {
        view2?.showParkingTime(
            reservationManager.currentReservation().parkingTime
        )
    }

    /**
     * Does nothing when the reservation has no type; otherwise enables checkout and shows the type
     * before the model starts the reservation.
     */
    private fun startReservationOfType(reservation: Reservation) {
        reservation.parkingType?.let { type ->
            view2?.setCheckoutEnabled(true)
            view2?.showReservationType(type)
            presenterModel.startReservation()
        }
    }

    private fun saveReservation() {
        presenterModel.saveReservation(reservation)
    }

    /**
     * The flag is set before saving, so the saved reservation carries autoRenewEnabled = true.
     */
    private fun enableAutoRenewAndSave() {
        setAutoRenewEnabled2(true)
        saveReservation()
    }

    /**
     * Re-enables payment and empties the selected additional services; onPromoOpened and
     * onDiscountRemoved run it first.
     */
    private fun clearAdditionalServices() {
        updatePromoVisibility()
        view2?.setPaymentEnabled(true)
        reservation.clearSelectedAdditionalServiceList()
        view2?.showPassRemoved()
    }

    /**
     * Needs at least one account vehicle, because indexing an empty array throws; showVehicles
     * calls it only after hasVehicles() returns true.
     */
    private fun selectDefaultVehicle() {
        val vehicle = accountVehicles.toTypedArray()[0]
        // The reservation and the view each get a one-element list holding the same first vehicle.
        val vehicles = arrayListOf(vehicle)
        reservation.setParkingVehicleList(vehicles)
        view2?.showPassItems(listOf(vehicle))
    }

    /**
     * Only sets the field; enableAutoRenewAndSave and onAutoRenewChanged save the reservation
     * afterwards.
     */
    private fun setAutoRenewEnabled2(enabled: Boolean) {
        reservation.autoRenewEnabled = enabled
    }

    /**
     * Signed-in users see their delivery address formatted as one string; signed-out users get the
     * progress overlay and refund info hidden instead.
     */
    private fun updateAddressDisplay() {
        view2?.apply {
            if (accountManager.isSignedIn) {
                hidePassEmpty()
                showPriceLabel(
                    AddressDataMapper.getFormattedFullAddress(
                        accountManager.deliveryAddress
                    )
                )
            } else {
                hideProgressOverlay()
                hideRefundInfo()
            }
        }
    }

    private fun updateProductButtons() {
        if (reservation.hasProduct()) {
            view2?.showAddons()
        } else {
            view2?.showSuccessBanner()
        }
    }

    /**
     * Order 0 for BOOK_IN_ADVANCE and SEASON_TICKET, 1 for every other type including null;
     * letIfNotNull hands the view and the product to the block, which shows the product's from/to
     * dates with that order.
     */
    private fun applyDateTimeOrder() {
        val order = when (reservation.parkingType) {
            ReservationType.BOOK_IN_ADVANCE,
            ReservationType.SEASON_TICKET -> 0
            else -> 1
        }

        view2?.letIfNotNull(
            reservation.parkingProduct
        ) { view, product ->
            view.showDurationOption(
                ParkingTime(product.fromDate, product.toDate),
                order
            )
        }
    }

    /**
     * The block ends in an if-statement and so yields Unit, which means the close on the elvis
     * runs only when letIfNotNull itself returns null.
     */
    private fun dispatchReservationType() {
        reservation.parkingType.letIfNotNull(
            reservation.parkingProduct
        ) { type, product ->
            when (type) {
                // Event reservations show the event name and the rate name, with an empty string
                // for either one when it is null.
                ReservationType.EVENT -> view2?.showReservationDetails(
                    type,
                    product.eventName.orEmpty(),
                    product.rateName.orEmpty()
                )
                // Prepaid cards show the terms prompt before the reservation line.
                ReservationType.PREPAID_CARD -> view2?.apply {
                    showTermsPrompt()
                    showReservation(type, product.rateName.orEmpty())
                }
                ReservationType.SEASON_TICKET -> view2?.showReservation(
                    type, product.rateName.orEmpty())
                ReservationType.SEASON_TICKET_WAITING_LIST -> view2?.showReservation(
                    type, product.rateName.orEmpty()
                )
                else -> view2?.showReservation(type, product.rateName.orEmpty())
            }
            // Payment methods are loaded only for BOOK_IN_ADVANCE and PARK_NOW; === on enum
            // constants gives the same result as ==.
            if (type === ReservationType.BOOK_IN_ADVANCE || type === ReservationType.PARK_NOW) {
                presenterModel.loadPaymentMethods()
            }
        } ?: view2?.close()
    }

    /**
     * Combines the reservation's allowed types with four flags from config, model and
     * isMostPopularFlowEnabled into one immutable button state.
     */
    private fun updateReservationTypeButtons() {
        val state = ReservationTypeButtonState.Builder()
            .setStates(
                reservationManager.currentReservation().allowedReservationTypes,
                appConfigManager.config.isParkNowEnabled,
                presenterModel.isSeasonTicketAllowed,
                appConfigManager.config.isAutoRenewEnabled,
                isMostPopularFlowEnabled
            )
            .build()

        view2?.showButtonState(state)
    }

    /**
     * Shows nothing without a product; otherwise formats getTotalPrice() in the product's currency
     * with the cached locale.
     */
    private fun updatePriceDisplay() {
        reservation.parkingProduct?.let { product ->
            val formattedPrice = CurrencyUtils.formatCurrency(
                reservation.getTotalPrice(),
                product.currency,
                locale
            )
            view2?.apply {
                hideInvoice()
                setTotalPrice(formattedPrice)
                showValidityInfo()
            }
        }
    }

    /**
     * Runs only when the account has vehicles. Season tickets show every reservation vehicle;
     * other types show only the first, e.g. three vehicles on a PARK_NOW reservation display
     * vehicles[0] while the reservation keeps all three. A null or empty list falls back to the
     * account's first vehicle.
     */
    private fun showVehicles(vehicles: List<ReservationVehicle>?) {
        if (accountManager.hasVehicles()) {
            view2?.showRefundInfo()
            if (!vehicles.isNullOrEmpty()) {
                if (reservation.isTypeSeasonTicket) {
                    view2?.showPassItems(vehicles)
                } else {
                    view2?.showPassItems(listOf(vehicles[0]))
                }
            } else {
                selectDefaultVehicle()
            }
        }
    }

    /**
     * Runs only with a product: hides add-ons, then repeats the whole onPromoOpened sequence,
     * which can close the view if the type is missing.
     */
    private fun refreshParkingProduct() {
        reservation.parkingProduct?.let {
            view2?.apply {
                hideAddons()
            }
            onPromoOpened()
        }
    }

    private fun showNoReservation() {
        view2?.apply {
            showBookingConfirmed()
            hideSummary()
            showPriceBreakdown()
            hideProgressOverlay()
        }
    }

    private fun showBookInAdvanceOptions() {
        updateProductButtons()
        view2?.showDurationPicker()
    }

    /**
     * The payment method is restored before vehicles, address and action buttons, so the
     * reservation has its method by the time the rest is drawn; signed-out users get the
     * no-reservation layout.
     */
    private fun loadReservationData() {
        if (presenterModel.isSignedIn) {
            restorePaymentMethod()
            showVehicles(reservation.parkingVehicles)
            updateAddressDisplay()
            updateActionButtons()
        } else {
            showNoReservation()
        }
    }

    /**
     * Either season-ticket type with auto-renew on; onInboundFlightChanged uses it to warn instead
     * of applying a promo code.
     */
    private fun isAutoRenewSeasonTicket(): Boolean =
        (reservation.parkingType === ReservationType.SEASON_TICKET ||
                reservation.parkingType === ReservationType.SEASON_TICKET_WAITING_LIST) &&
                reservation.autoRenewEnabled

    private fun showPaymentDetails() {
        view2?.showPaymentOptions(
            presenterModel.paymentMethods(),
            presenterModel.selectedPaymentMethod()
        )
    }

    /**
     * GPay hides the reservation options; CreditCard, Boleto, PixPay and null all call
     * showPassExpired; any other PaymentMethod subtype leaves the view unchanged.
     */
    private fun showPaymentMethodIcon(method: PaymentMethod?) {
        when (method) {
            is CreditCard -> view2?.showPassExpired()
            is Boleto -> view2?.showPassExpired()
            is PixPay -> view2?.showPassExpired()
            is GPay -> view2?.hideReservationOptions()
            null -> view2?.showPassExpired()
            else -> {
                // No-op if method is not recognized
            }
        }
    }

    /**
     * A null or empty message hides the empty basket; any other text goes to showCurrency.
     * showConfirmation, showApiError and showPromoCodeStatus all end up here.
     */
    private fun showErrorMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            view2?.hideEmptyBasket()
        } else {
            view2?.showCurrency(message)
        }
    }

    private fun showPopularRateState(reservation: Reservation) {
        if (reservation.isMostPopularRateExist) {
            view2?.hideAddons()
        } else {
            view2?.showReservationOptions()
        }
    }

    /**
     * Both a product and the PARK_NOW type are required before the most-popular state is shown.
     */
    private fun showParkNowPopularRate() {
        if (reservation.parkingProduct != null &&
            reservation.parkingType === ReservationType.PARK_NOW
        ) {
            showPopularRateState(reservation)
        }
    }

    /**
     * With no plate, the view is cleared and the model's plate is set to null explicitly.
     */
    private fun updateLicensePlate() {
        view2?.apply {
            if (presenterModel.hasLicensePlate()) {
                showRetry()
                showInvoice(presenterModel.licensePlate())
            } else {
                hideErrorBanner()
                showInvoice(null)
                presenterModel.setLicensePlate(null)
            }
        }
    }

    /**
     * Same pattern as updateLicensePlate, for the pass name.
     */
    private fun updateContactDetail() {
        view2?.apply {
            if (presenterModel.hasPassName()) {
                hidePassDetails()
                showPassName(presenterModel.passName())
            } else {
                showPromoCodeSection()
                showPassName(null)
                presenterModel.setPassName(null)
            }
        }
    }

    /**
     * Copies the model's selected method into the reservation so both agree after resume; the let
     * still guards against a null method after hasPaymentMethodSelected.
     */
    private fun restorePaymentMethod() {
        if (presenterModel.hasPaymentMethodSelected()) {
            view2?.hideValidityInfo()

            presenterModel.selectedPaymentMethod()?.let { method ->
                reservation.parkingPaymentMethod = method
                view2?.showPaymentMethod(method)
            }
        }
    }

    private fun finishPurchaseFlow() {
        view2?.setCheckoutEnabled(true)
        view2?.showEmptyState()
    }

    /**
     * Only chooses between two view states based on whether the model holds a selected vehicle;
     * callers run it after any change to vehicle, plate, pass name or payment method.
     */
    private fun updateActionButtons() {
        if (presenterModel.hasSelectedVehicle()) {
            view2?.hideQrCode()
        } else {
            view2?.showBookingConfirmed()
        }
    }

    /**
     * Parking details are shown with null values when product selection is enabled and the type is
     * not PREPAID_CARD; otherwise the QR code is shown.
     */
    private fun updatePromoVisibility() {
        view2?.let {
            if (appConfigManager.config.isProductSelectionEnabled && isNotPrepaidCard(reservation.parkingType)) {
                it.showParkingDetails(null, null)
            } else {
                it.showQrCode()
            }
        }
    }

    /**
     * A safe-typed cast: a null view stays null, but a non-null view of another type throws
     * ClassCastException.
     */
    private val view2: MyPurchaseActionsView?
        get() = view as MyPurchaseActionsView?

    override fun showPromoCodeApplied(
        promoCode: String,
        response: RedeemPromoCodeResponse
    ) {
        // Only status 200 counts as success; any other code is mapped to an error resource through
        // getPromoCodeErrorRes and shown with showTabPosition.
        if (response.statusCode == 200) {
            // Update reservation with valid promo code response
            reservationManager.applyPromoResponse(
                promoCode,
                response
            )

            // The discount is negated so it formats as a deduction, e.g. a promoDiscount of 5 in
            // the product currency is shown as minus 5.
            reservation.parkingProduct?.let { product ->
                val formattedDiscount = CurrencyUtils.formatCurrency(
                    response.promoDiscount?.negate(),
                    product.currency,
                    locale
                )
                view2?.showPassCode(formattedDiscount)
            }
            // Runs after applyPromoResponse, so the total is read from the reservation the manager
            // has just updated.
            updatePriceDisplay()
        } else {
            view2?.showTabPosition(
                RedeemPromoCodeResponse.getPromoCodeErrorRes(
                    response.statusCode
                )
            )
        }
    }

    /**
     * Declining auto-renew turns the reservation into BOOK_IN_ADVANCE before the flow moves on.
     */
    override fun onAutoRenewNoClicked() {
        reservationManager.setReservationType(ReservationType.BOOK_IN_ADVANCE)
        view2?.hideSuccessBanner()
        presenterModel.proceedToNextStep()
    }

    /**
     * Three outcomes: signed in with a method shows the payment options, signed in without one
     * hides saved cards, and signed out hides the checkout loading.
     */
    override fun onAutoRenewYesClicked() {
        view2?.setCheckoutEnabled(true)
        presenterModel.confirmAutoRenew()
        if (presenterModel.isSignedIn && presenterModel.hasPaymentMethodSelected()) {
            showPaymentDetails()
        } else if (presenterModel.isSignedIn && !presenterModel.hasPaymentMethodSelected()) {
            view2?.hideSavedCards()
        } else {
            view2?.hideCheckoutLoading()
        }
    }

    override fun onChangeCreditCardClicked() {
        view2?.showCancelDialog()
    }

    /**
     * The reservation is cleared and the view closed before the model cancels the flow.
     */
    override fun onChangeDurationClicked() {
        reservationManager.clearReservation()
        view2?.close()
        presenterModel.cancelFlow()
    }

    override fun hideLoadingIndicator() {
        reservationManager.reset()
        view2?.hideRedeemPromo()
        view2?.showDiscount()
    }

    override fun onChangeProductClicked() {
    }

    /**
     * Only a Boleto method is dropped on a type change; any other method stays before the payment
     * options are redrawn.
     */
    override fun onParkingTypeChanged() {
        if (reservation.parkingPaymentMethod is Boleto) {
            reservation.parkingPaymentMethod = null
        }
        showPaymentDetails()
    }

    override fun showPurchaseCanceled() {
        clearReservationState()
        view2?.hideEmptyBasket()
    }

    override fun onPriceBreakdownClicked() {
        if (presenterModel.isSignedIn) {
            view2?.showLoadingDialog()
        } else {
            view2?.hideCheckoutLoading()
        }
    }

    /**
     * If either value is null or empty the call goes through showConfirmation, which resets state;
     * e.g. address "A" with a null phone shows "A" through showErrorMessage.
     */
    override fun showPurchaseDetails(address: String?, phone: String?) {
        if (address.isNullOrEmpty() || phone.isNullOrEmpty()) {
            showConfirmation(address)
        } else {
            view2?.showSummary(address, phone)
        }
    }

    /**
     * BOOK_IN_ADVANCE and LATE_PAY hide the success banner, season types show parking time, and
     * PARK_NOW shows Pix success only without a most-popular rate.
     */
    override fun onParkingTypeDetailsClicked() {
        view2?.setCheckoutEnabled(true)
        presenterModel.prepareParkingDetails()
        when (reservation.parkingType) {
            ReservationType.BOOK_IN_ADVANCE,
            ReservationType.LATE_PAY -> view2?.hideSuccessBanner()
            ReservationType.SEASON_TICKET_WAITING_LIST,
            ReservationType.SEASON_TICKET -> showParkingTime()
            ReservationType.PARK_NOW -> if (!reservation.isMostPopularRateExist) {
                view2?.showPixSuccess()
            }
            else -> {
                // No action required for other parking types
            }
        }
    }

    /**
     * Services are cleared before dispatchReservationType, which may close the view when the type
     * or product is null; the discount prompt and date order follow.
     */
    override fun onPromoOpened() {
        clearAdditionalServices()
        dispatchReservationType()
        view2?.showDiscountPrompt()
        applyDateTimeOrder()
    }

    /**
     * The type becomes EVENT first. Without a car park the view is closed before
     * proceedToNextStep; with one, the car park's grsId is shown.
     */
    override fun onCancelClicked() {
        reservationManager.setReservationType(ReservationType.EVENT)
        val carPark = reservation.carPark
        if (carPark != null) {
            view2?.showCancelMessage(carPark.grsId) ?: run { view2?.close() }
            presenterModel.proceedToNextStep()
        } else {
            view2?.close()
            presenterModel.proceedToNextStep()
        }
    }

    override fun onPurchaseSuccessful() {
        reservationManager.setReservationType(ReservationType.EVENT)
        presenterModel.proceedToNextStep()
    }

    override fun showPromoCodeError(errorMessage: String) {
        view2?.hideCheckoutError()
    }

    /**
     * Code 1 runs the full canceled path; any other code shows the discount and resets the
     * manager. Both paths end by hiding the promo section.
     */
    override fun onItemSelected(code: Int) {
        if (code == 1) {
            showPurchaseCanceled()
        } else {
            view2?.showDiscount()
            reservationManager.reset()
        }
        view2?.hidePromoCodeSection()
    }

    override fun onPaymentDataReceived(paymentData: PaymentData) {
        presenterModel.submitPaymentData(paymentData)
    }

    /**
     * Passes the two values straight to the reservation's Ingenico 3DS fields.
     */
    override fun onDateRangeSelected(from: Int, to: Int) {
        reservation.setIngenico3DSFieldValues(from, to)
    }

    override fun showEmptyPurchases() {
        view2?.hideCheckoutError()
    }

    override fun onAddServiceClicked() {
        view2?.showPaymentStep()
    }

    /**
     * Requires a parking location; the loading state is shown once per location change because the
     * model's flag is cleared right after.
     */
    override fun onServiceOpened() {
        reservation.parkingLocation?.let { location ->
            view2?.showReservationId(location.locationName)
            if (presenterModel.isLocationChanged()) {
                view2?.showLoading()
                presenterModel.clearLocationChange()
            }
        }
    }

    override fun onFlightInfoRequested() {
        reservationManager.setReservationType(ReservationType.LATE_PAY)
        view2?.hideSuccessBanner()
        presenterModel.proceedToNextStep()
    }

    override fun onPaymentCancelled() {
        reservation.carPark?.let { carPark ->
            view2?.apply {
                setCheckoutEnabled(true)
                showCarParkInfo(carPark)
            }
        } ?: view2?.close()
    }

    override fun onTermsRequested() {
        view2?.showMoreInfo()
    }

    override fun onParkingFeesRequested() {
        onPromoOpened()
    }

    /**
     * Selects PARK_NOW without the most-popular rate, so isParkNowMostPopular is false afterwards.
     */
    override fun onPromoCodeRequested() {
        reservationManager.setReservationType(ReservationType.PARK_NOW)
        reservation.isMostPopularRateExist = false
        view2?.showPixSuccess()
        presenterModel.proceedToNextStep()
    }

    /**
     * Selects PARK_NOW with the most-popular rate, so a later onPaymentMethodSelected takes the
     * first branch again.
     */
    override fun onVehicleChangeRequested() {
        reservationManager.setReservationType(ReservationType.PARK_NOW)
        reservation.isMostPopularRateExist = true
        view2?.hidePassOptions()
        presenterModel.proceedToNextStep()
    }

    override fun showAdditionalServices(itemsList: ArrayList<*>) {
        view2?.setupAdditionalServiceLists(itemsList)
    }

    /**
     * Signed-in users get PARK_NOW without the most-popular rate; signed-out users only get the
     * checkout loading hidden.
     */
    override fun onSubmitPurchase() {
        if (presenterModel.isSignedIn) {
            reservationManager.setReservationType(ReservationType.PARK_NOW)
            reservation.isMostPopularRateExist = false
            view2?.showErrorBanner()
            presenterModel.proceedToNextStep()
        } else {
            view2?.hideCheckoutLoading()
        }
    }

    /**
     * Branch order matters: PARK_NOW with a most-popular rate is checked first. Waiting-list and
     * event tickets fall to the last branch, which shows the car park's grsId only when both
     * exist.
     */
    override fun onPaymentMethodSelected() {
        when {
            isParkNowMostPopular(reservation) -> onVehicleChangeRequested()
            isRegularTicket(reservation) -> startReservationOfType(reservation)
            else -> {
                reservation.carPark?.grsId?.let { grsId ->
                    view2?.showCancelMessage(grsId)
                }
            }
        }
    }

    override fun onBillingInfoRequested() {
        clearReservationState()
        presenterModel.requestBillingInfo()
        view2?.showRetryOption()
    }

    override fun onPaymentUriReceived(uri: Uri) {
        presenterModel.handlePaymentUri(uri)
    }

    /**
     * Stores the method on the reservation before updating the view, icon and action buttons;
     * onAutoRenewRequested also routes a Boleto through here.
     */
    override fun onPaymentMethodChanged(paymentMethod: PaymentMethod) {
        reservation.parkingPaymentMethod = paymentMethod
        view2?.apply {
            hideDiscount()
            showPaymentMethod(paymentMethod)
        }
        showPaymentMethodIcon(paymentMethod)
        updateActionButtons()
    }

    /**
     * Submission is confirmed and checkout enabled first. A selected season ticket saves with
     * auto-renew on and finishes; a waiting-list ticket that needs the prompt shows it without
     * saving or finishing; anything else saves as-is and finishes.
     */
    override fun onFlightNumbersRequested() {
        reservationManager.confirmSubmission()
        finishPurchaseFlow()
        when {
            isSeasonTicketSelected -> {
                enableAutoRenewAndSave()
                presenterModel.finishReservation()
            }
            isAutoRenewPromptNeeded(reservation) -> view2?.showPassEmpty()
            else -> {
                saveReservation()
                presenterModel.finishReservation()
            }
        }
    }

    /**
     * The pass is shown with a prepaid flag taken from the type, then reset in the model.
     */
    override fun onPixPaymentRequested() {
        val parkingPass = presenterModel.parkingPass()
        val isPrepaid = reservation.parkingType === ReservationType.PREPAID_CARD

        view2?.showParkingPass(parkingPass, isPrepaid)
        presenterModel.resetPass()
    }

    /**
     * A null message is ignored.
     */
    override fun showMessage(message: String?) {
        message?.let {
            view2?.showInfoMessage(it)
        }
    }

    override fun onBoletoPaymentRequested() {
        if (presenterModel.isSignedIn) {
            // Builds "now" in the parking location's own time zone, or the system default zone
            // when the location or its timeZoneId is null. ZoneId.of throws if the id is not a
            // valid zone id.
            val now = ZonedDateTime.ofInstant(
                Instant.now(),
                reservation.parkingLocation?.timeZoneId?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
            )
            // The window is one minute long, e.g. a now of 10:00 in the location zone gives an end
            // of 10:01.
            val endTime = now.plusMinutes(1)
            reservationManager.setDates(now, endTime)
            reservationManager.setReservationType(ReservationType.PREPAID_CARD)
            view2?.apply {
                setCheckoutEnabled(true)
                // parkingType is read after setReservationType, so the view shows the type just
                // set when the manager applies it to the current reservation.
                reservation.parkingType?.let { showReservationType(it) }
            }
        } else {
            view2?.hideCheckoutLoading()
        }
    }

    override fun showPromoCodeStateError() {
        view2?.showPromoCodeStateError()
    }

    /**
     * Same steps as onPriceUpdated.
     */
    override fun onReservationSubmitted() {
        view2?.hidePriceBreakdown()
        presenterModel.resetState()
    }

    override fun showPromoCodeInput() {
        view2?.hideEmptyBasket()
    }

    /**
     * Same sequence as onPromoOpened without the discount prompt.
     */
    override fun onDiscountRemoved() {
        clearAdditionalServices()
        dispatchReservationType()
        applyDateTimeOrder()
    }

    override fun showRedeemSuccess() {
        clearReservationState()
        view2?.showNoReservations()
    }

    /**
     * Auto-renew is switched off before the promo code is applied, unlike onInboundFlightChanged,
     * which leaves the flag alone.
     */
    override fun onPromoCodeApplied(promoCode: String) {
        reservation.autoRenewEnabled = false
        applyPromoCode(promoCode)
    }

    override fun onPromoDialogClosed() {
        presenterModel.closePromoDialog()
    }

    /**
     * The discount is reset in the manager before the price is redrawn, so the shown total no
     * longer includes it.
     */
    override fun onCheckoutStarted() {
        reservationManager.resetDiscount()
        updatePriceDisplay()
    }

    override fun showPaymentMethods() {
        clearReservationState()
        view2?.hideNoReservations()
    }

    /**
     * The pass code is shown only for a non-null code with product selection disabled; the parking
     * details are always updated.
     */
    override fun onFlightInfoEntered(promoCode: String?, phone: String?) {
        if (promoCode != null && !appConfigManager.config.isProductSelectionEnabled) {
            view2?.showPassCode(promoCode)
        }
        view2?.showParkingDetails(promoCode, phone)
    }

    /**
     * A null or empty message resets state through showConfirmation; any other text is shown as
     * the promo status.
     */
    override fun showErrorDialog(message: String?) {
        if (message.isNullOrEmpty()) {
            showConfirmation(message)
        } else {
            view2?.showPromoCodeStatus(message)
        }
    }

    override fun onReservationRefreshed() {
        view2?.hideCancelDialog()
    }

    /**
     * clearReservationState already shows the discount; it is shown again after the message
     * handling.
     */
    override fun showConfirmation(message: String?) {
        clearReservationState()
        showErrorMessage(message)
        view2?.showDiscount()
    }

    /**
     * Season tickets with auto-renew get a warning and the code is not applied; all other
     * reservations apply it.
     */
    override fun onInboundFlightChanged(promoCode: String) {
        if (isAutoRenewSeasonTicket()) {
            view2?.apply {
                showEmptyBasket()
                showAutoRenewPromoCodeWarning(promoCode)
            }
        } else {
            applyPromoCode(promoCode)
        }
    }

    override fun onOutboundFlightRequested() {
        reservationManager.setReservationType(ReservationType.PARK_NOW)
        reservation.isMostPopularRateExist = false
        view2?.showEditPaymentMethod()
    }

    /**
     * The base resume runs first; a null or unlisted type skips the type-specific section.
     */
    override fun onResume2() {
        super.onResume2()
        loadReservationData()
        updateReservationTypeButtons()
        updatePriceDisplay()
        updateLicensePlate()
        updateContactDetail()
        if (reservation.parkingProduct != null) {
            view2?.apply {
                showRefundSuccess()
                showAddPaymentMethod()
            }
            showPaymentMethodIcon(reservation.parkingPaymentMethod)
        }
        when (reservation.parkingType) {
            ReservationType.SEASON_TICKET -> updateProductButtons()
            ReservationType.SEASON_TICKET_WAITING_LIST -> showBookInAdvanceOptions()
            ReservationType.EVENT -> refreshParkingProduct()
            ReservationType.PARK_NOW -> showParkNowPopularRate()
            else -> {
            }
        }
    }

    /**
     * Moves the reservation to SEASON_TICKET and clears the shown parking time before the next
     * step.
     */
    override fun onPaymentResultReceived() {
        reservationManager.setReservationType(ReservationType.SEASON_TICKET)
        view2?.showParkingTime(null)
        presenterModel.proceedToNextStep()
    }

    override fun onPaymentErrorHandled() {
        reservationManager.setReservationType(ReservationType.SEASON_TICKET_WAITING_LIST)
        view2?.showDiscountApplied()
    }

    override fun onPixPurchaseSessionCreated(model: PixPurchaseQrCodeDomainModel) {
        view2?.showProgress()
        view2?.showPixPayment(model)
    }

    override fun onPriceUpdated() {
        view2?.hidePriceBreakdown()
        presenterModel.resetState()
    }

    /**
     * With exactly one account vehicle it becomes the reservation's vehicle list; with two or more
     * the list is left alone. The allowed count comes from the product's multiple-vehicle flag and
     * vehicle number.
     */
    override fun onPurchaseCompleted() {
        if (accountManager.hasVehicles()) {
            if (accountVehicles.size == 1) {
                reservation.setParkingVehicleList(accountVehicles)
            }
            val allowedVehicles = Reservation.getNrOfVehiclesAllowed(
                reservation.isMultipleVehicleAllowedForProduct,
                reservation.nrOfVehiclesForProduct()
            )
            view2?.showPassOptions(
                accountVehicles,
                reservation.parkingVehicles,
                allowedVehicles
            )
        }
    }

    /**
     * Signed-in users with vehicles see the pass options, signed-in users without vehicles see the
     * purchase history, and signed-out users get the checkout loading hidden.
     */
    override fun onPurchaseDetailsShown() {
        view2?.setCheckoutEnabled(true)
        presenterModel.loadPurchaseDetails()
        if (presenterModel.isSignedIn) {
            if (accountManager.hasVehicles()) {
                val allowedVehicles = Reservation.getNrOfVehiclesAllowed(
                    reservation.isMultipleVehicleAllowedForProduct,
                    reservation.nrOfVehiclesForProduct()
                )
                view2?.showPassOptions(
                    accountVehicles,
                    reservation.parkingVehicles,
                    allowedVehicles
                )
            } else {
                view2?.showPurchaseHistory()
            }
        } else {
            view2?.hideCheckoutLoading()
        }
    }

    /**
     * The exception is turned into text and handled with the same null-or-empty rule as other
     * messages.
     */
    override fun showApiError(apiException: ApiException) {
        showErrorMessage(ErrorMessages.getErrorMessage(apiException))
    }

    override fun onPurchaseItemsLoaded(vehicles: List<ReservationVehicle>) {
        reservation.setParkingVehicleList(vehicles)
        view2?.showPassItems(vehicles)
        updateActionButtons()
    }

    /**
     * The number is stored as the licence plate in both the view and the model before the buttons
     * are refreshed.
     */
    override fun onPromoCodeSuccess(number: String) {
        view2?.showInvoice(number)
        presenterModel.setLicensePlate(number)
        updateActionButtons()
    }

    override fun showPromoCodeStatus(message: String?) {
        showErrorMessage(message)
    }

    /**
     * The number is stored as the pass name in both the view and the model.
     */
    override fun onPromoCodeError(number: String) {
        view2?.showPassName(number)
        presenterModel.setPassName(number)
        updateActionButtons()
    }

    /**
     * The price is redrawn before the model refreshes the purchase.
     */
    override fun onServiceAdded() {
        updatePriceDisplay()
        presenterModel.refreshPurchase()
    }

    override fun onScreenLoaded() {
        updatePriceDisplay()
    }

    override fun onScreenResumed() {
        presenterModel.resumeReservation()
    }

    /**
     * The reservation is saved with the new flag before the model is told which way it changed.
     */
    override fun onAutoRenewChanged(enabled: Boolean) {
        setAutoRenewEnabled2(enabled)
        saveReservation()
        if (enabled) {
            presenterModel.enableAutoRenew()
        } else {
            presenterModel.disableAutoRenew()
        }
    }

    override fun showTicketLink(termsAndConditions: String) {
        view2?.hideCheckoutError()
        view2?.showTermsAndConditions(termsAndConditions)
    }

    /**
     * Uses the reservation's boletoInfo as the payment method; does nothing when it is null.
     */
    override fun onAutoRenewRequested() {
        reservationManager.currentReservation().boletoInfo?.let { boletoInfo ->
            onPaymentMethodChanged(boletoInfo)
        }
    }
}
