/*
 * Drives a subscription checkout screen. Callbacks collect the chosen rate, parking time, car
 * park, payment method, billing address, delivery option, vehicles and terms acceptance into
 * private fields and echo them back to the view. Once a rate and a start instant are both known,
 * it builds a price-preview request and passes it to model.loadPreview. The invoices returned
 * through showPaymentMethods(invoices) are split by start time, summed and rendered with the
 * delivery fee added. After most changes, updateSubmitState derives one enable flag from all the
 * fields, and submitSubscription builds a SaveSubscriptionRequest from the same state.
 */
package com.evdatec.ui.subscriptionpreview

import android.os.Handler
import android.os.Looper
import app.account2.AccountView
import app.di.SubscriptionConfig
import app.storage2.ReservationVehicle
import org.threeten.bp.LocalDate
import org.threeten.bp.Year
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.base.FieldMapContainer
import com.evdatec.data.dto.api.base.FieldMapValue
import com.evdatec.data.dto.api.portalservice.request.ParkerExtendedSectionRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerVehicleRequest
import com.evdatec.data.dto.api.portalservice.request.ParkerVehiclesRequest
import com.evdatec.data.dto.api.portalservice.request.VehicleFieldMap
import com.evdatec.data.dto.api.portalservice.request.VehicleFieldMapWithCode
import com.evdatec.data.dto.api.portalservice.request.VehicleFields
import com.evdatec.data.dto.api.portalservice.request.VehicleRequest
import com.evdatec.data.dto.api.portalservice.response.InvoicesResponse
import com.evdatec.data.dto.api.subscriptions.request.LocationSummaryRequest
import com.evdatec.data.dto.api.subscriptions.request.SaveSubscriptionRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionContactAddressRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionContactRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionExtendedRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionMemberRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionMemberToken
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionMemberWithStartDateRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPaymentMethodRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionPreviewRequest
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionProductRequest
import com.evdatec.domain.model.account.Address
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.account.UserInfo
import com.evdatec.domain.model.invoice.InvoiceItemModel
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel
import com.evdatec.domain.model.subscription.DeliveryType
import com.evdatec.domain.model.subscription.SubscriptionPriceDomainModel
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.model.mapper.AddressDataMapper
import com.evdatec.model.mapper.PortalServiceDataMapper
import com.evdatec.model.subscription.InvoiceViewData
import com.evdatec.model.subscription.SubscriptionCarPark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Locale

/**
 * Passes the view and model to SubscriptionPreviewPresenter2 and implements
 * SubscriptionPreviewView, so the model's callbacks reach the overrides below. user,
 * subscriptionConfig and locale are read only while building requests and deciding enable states,
 * and accountManager also drives navigateBack.
 */
class SubscriptionPreviewPresenter4(
    view: SubscriptionConfirmView,
    model: SubscriptionPreviewPresenter,
    private val user: UserInfo,
    private val accountManager: AccountView,
    private val subscriptionConfig: SubscriptionConfig,
    private val locale: Locale
) : SubscriptionPreviewPresenter2(view, model), SubscriptionPreviewView {

    /**
     * Set by showRate, showPurchaseSummary and showSubscriptionDetails. It must be present, along
     * with parkingTime's start, before any price preview or save request is built.
     */
    private var rateDomainModel: SubscriptionRateDomainModel? = null
    private var carPark: SubscriptionCarPark? = null
    /**
     * Its chosenFromDateTime is the start instant for the preview and save requests, and through
     * startMillis it picks the current invoice group.
     */
    private var parkingTime: ParkingTime? = null
    private var paymentMethod: PaymentMethod? = null
    /**
     * Stays false until showPaymentDetails delivers the list, and showPreviewLoading resets it.
     * showCarParkList uses it to choose between listing the options and calling showSavedToast.
     */
    private var methodsLoaded = false
    /**
     * Billing address. showAddress replaces it only when the formatted address is non-blank.
     */
    private var address: Address? = null
    /**
     * Holds the last setPurchaseEnabled value. It is one of the conditions in updateSubmitState
     * and is also passed to showDiscountCode.
     */
    private var termsAccepted = false
    /**
     * Its type selects the credential distribution code, the extra shipping contact and the
     * digital token. Its price is the delivery fee.
     */
    private var deliveryAddress: DeliveryAddressItemDomainModel? = null
    private var methods: List<PaymentMethod?> = emptyList()
    /**
     * Replaced through copy, never changed in place. The invoice sums set the month prices, and
     * the delivery fee sets the shipping price and the total.
     */
    private var price = SubscriptionPriceDomainModel()
    /**
     * Positive-amount invoice lines whose start matches startMillis. groupInvoicesByStart refills
     * it and showSubscriptionConfirmation displays it.
     */
    private val currentInvoices: ArrayList<InvoiceViewData> = ArrayList()
    /**
     * Positive-amount lines from the first invoice group whose start differs from startMillis.
     * showPaymentMethods() displays them.
     */
    private val pastInvoices: ArrayList<InvoiceViewData> = ArrayList()

    /**
     * Does nothing until a car park is known.
     */
    override fun dismissDialog() {
        val info = carPark ?: return
        view?.showCarParkInfo(info)
    }

    override fun showPurchaseSummary(time: ParkingTime?, rate: SubscriptionRateDomainModel?) {
        val model = rate
        rateDomainModel = model
        parkingTime = time
        // Unlike showSubscriptionDetails, this path leaves carPark unchanged, so refreshSelection
        // shows the name of any car park stored earlier.
        this.model.onEditClicked()
        refreshSelection()
    }

    override fun hidePurchaseSummary() {
        // no-op
    }

    /**
     * pastInvoices stays empty until showPaymentMethods(invoices) has run.
     * showSubscriptionConfirmation makes the same call with currentInvoices.
     */
    override fun showPaymentMethods() {
        val info = carPark ?: return
        view?.showCarParkSummary(
            info,
            paymentMethod?.paymentNameShort,
            pastInvoices
        )
    }

    /**
     * The choice is stored before updateSubmitState, so the new method counts toward the enable
     * flag.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
        view?.showPolicyDialog()
        view?.showPaymentMethod(paymentMethod)
        updateSubmitState()
    }

    /**
     * Shows the card-expired message, then sends the save request. The save quietly does nothing
     * when the rate or the start instant is missing.
     */
    override fun showDeliveryAddresses() {
        view?.showCardExpired()
        submitSubscription()
    }

    override fun showPreviewLoading() {
        methodsLoaded = false
    }

    /**
     * Three outcomes: methods loaded with a selection shows the options, loaded with no selection
     * does nothing, and not yet loaded shows the saved toast.
     */
    override fun showCarParkList() {
        if (methodsLoaded) {
            val selection = paymentMethod ?: return
            view?.showPaymentOptions(methods, selection)
        } else {
            view?.showSavedToast()
        }
    }

    /**
     * showRateDetails sends a new price preview when a start instant is already known, so changing
     * the rate reprices the order.
     */
    override fun showRate(rate: SubscriptionRateDomainModel?) {
        val model = rate
        rateDomainModel = model
        showRateDetails()
        updateSubmitState()
    }

    override fun showTermsAndConditions() {
        val time = parkingTime ?: return
        val info = carPark ?: return
        // The true flag is the only difference from showParkingTime. That method passes false and
        // uses the time it is given rather than the stored one.
        view?.showSubscriptionDetails(time, info, true)
    }

    override fun showCancelDialog() {
        model.onEditClicked()
    }

    override fun showSubscriptionConfirmation() {
        val info = carPark ?: return
        view?.showCarParkSummary(
            info,
            paymentMethod?.paymentNameShort,
            currentInvoices
        )
    }

    /**
     * Retries the price preview with the stored rate and start. If any piece is missing, it
     * returns without sending a request.
     */
    override fun showError() {
        val model = rateDomainModel ?: return
        val time = parkingTime ?: return
        val start = time.chosenFromDateTime ?: return
        requestPricePreview(model, start)
    }

    override fun showParkingTime(time: ParkingTime?) {
        val target = time ?: return
        val info = carPark ?: return
        view?.showSubscriptionDetails(target, info, false)
    }

    override fun showAddresses(vehicles: List<ReservationVehicle>) {
        view?.showVehicles(vehicles)
    }

    /**
     * groupInvoicesByStart fills the two lists, and sum totals the same groups including tax.
     * Example: current-start lines of 10.00 + 0.80 tax and 5.00 + 0.40, with a 3.00 delivery fee,
     * give currentMonthPrice 16.20 and priceWithShipping 19.20.
     */
    override fun showPaymentMethods(invoices: List<InvoicesResponse>) {
        groupInvoicesByStart(invoices)
        val (current, other) = sum(invoices)
        price = price.copy(
            currentMonthPrice = current,
            nextMonthPrice = other,
            shippingPrice = deliveryFee,
            priceWithShipping = current.add(deliveryFee)
        )
        render()
    }

    override fun onConfirmClicked() {
        view?.showParkingTime(this.parkingTime)
    }

    override fun setPurchaseEnabled(isPurchaseEnabled: Boolean) {
        // termsAccepted is written before updateSubmitState reads it.
        termsAccepted = isPurchaseEnabled
        view?.setAutoRenew(isPurchaseEnabled)
        updateSubmitState()
    }

    override fun showSuccess() {
        // Shows nothing when neither the rate nor the car park supplies a location id.
        val locationId = resolveLocationId() ?: return
        view?.showDiscountCode(locationId, termsAccepted)
    }

    override fun showMessage(message: String?) {
        // A null message skips loadSubscription but still re-evaluates the submit state.
        message?.let { model.loadSubscription(it) }
        updateSubmitState()
    }

    override fun showAddress(address: Address) {
        val value = address
        val status = AddressDataMapper.getFormattedFullAddress(value)
        // A blank formatted address leaves the stored address, the status text and the submit
        // state unchanged.
        if (status.isNotBlank()) {
            this.address = value
            view?.showStatus(status)
            updateSubmitState()
        }
    }

    override fun showDeliveryOptions(items: List<ReservationVehicle>) {
        val options = items
        // The list stored here is the one read back as model.deliveryAddresses. It must be
        // non-empty before submit can enable, and it becomes the member's vehicle section in the
        // save request.
        model.setDeliveryAddresses(options)
        updateSubmitState()
    }

    override fun navigateBack() {
        // Logged-in users with vehicles go to model.onCancel. Logged-in users without vehicles get
        // showLoading, and anyone not logged in gets showRetryAction.
        if (accountManager.isLoggedIn) {
            if (accountManager.hasVehicles()) {
                model.onCancel()
            } else {
                view?.showLoading()
            }
        } else {
            view?.showRetryAction()
        }
    }

    override fun onResume2() {
        // The parent's resume work runs first, then model.onBack.
        super.onResume2()
        model.onBack()
    }

    override fun selectDeliveryAddress(accessOption: DeliveryAddressItemDomainModel) {
        val option = accessOption
        applyDeliveryAddress(option)
    }

    override fun showAddressPicker() {
        view?.showPolicyDialog()
        view?.showSavedToast()
    }

    override fun showPaymentScreen() {
        view?.dismissDialog()
    }

    override fun showCheckout() {
        view?.showAddressMissing()
    }

    override fun showSubscriptionOptions(
        selectedVehicles: List<ReservationVehicle>,
        allVehicles: List<ReservationVehicle>
    ) {
        // The third argument is the count of all vehicles, not of the selected ones.
        view?.showPlanChoices(allVehicles, selectedVehicles, allVehicles.size)
    }

    override fun showSaveSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            val confirm = view
            if (confirm != null) {
                confirm.showTermsError()
                confirm.showWarning()
                // hideAutoRenew runs 500 ms later on the main looper, on the view captured when
                // the coroutine ran. It is not re-checked at that point.
                Handler(Looper.getMainLooper()).postDelayed({ confirm.hideAutoRenew() }, 500L)
            }
        }
    }

    override fun showCancelSubscriptionError(message: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            val confirm = view
            if (confirm != null) {
                confirm.showTermsError()
                confirm.showConfirmationText(message)
            }
        }
    }

    override fun showSaveSubscriptionError(message: String?, id: String?) {
        // The error UI is posted to the main dispatcher. The preview follow-up below runs on the
        // calling thread without waiting for it.
        CoroutineScope(Dispatchers.Main).launch {
            val confirm = view
            if (confirm != null) {
                confirm.showTermsError()
                confirm.showEmptyPayment()
                confirm.showConfirmationText(message)
            }
        }
        // Runs only when both the id and the start instant exist. The start and end texts are both
        // the start date formatted at midnight.
        letIfNotNull(id, parkingTime?.chosenFromDateTime) { paymentMethodId, startDate ->
            val startDateText = formatDate("MM/dd/yyyy 00:00:00", startDate)
            val endDateText = formatDate("MM/dd/yyyy 00:00:00", startDate)
            model.previewSubscription(paymentMethodId, startDateText, endDateText)
        }
    }

    override fun showPreview() {
        // no-op
    }

    override fun showPaymentDetails(methods: List<PaymentMethod?>, paymentMethod: PaymentMethod?) {
        // methodsLoaded becomes true even when no method is preselected. In that case neither the
        // method view nor the submit state is updated.
        methodsLoaded = true
        this.methods = methods
        this.paymentMethod = paymentMethod
        paymentMethod?.let {
            view?.showPaymentMethod(it)
            updateSubmitState()
        }
    }

    override fun showSubscriptionDetails(
        parkingTime: ParkingTime?,
        rate: SubscriptionRateDomainModel?,
        carPark: SubscriptionCarPark?
    ) {
        // All three values are stored before the model calls and refreshSelection, which reads
        // them. onEditClicked runs before onConfirm.
        rateDomainModel = rate
        this.parkingTime = parkingTime
        this.carPark = carPark
        model.onEditClicked()
        model.onConfirm()
        refreshSelection()
    }

    override fun showTitle(displayError: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            val confirm = view
            if (confirm != null) {
                confirm.hideProgress()
                confirm.showCouponCode(displayError)
            }
        }
    }

    override fun showEmptyState() {
        CoroutineScope(Dispatchers.Main).launch {
            val confirm = view
            if (confirm != null) {
                confirm.showTermsError()
                confirm.showEmptyPayment()
                confirm.hideProgress()
                confirm.showSecurityNotice()
            }
        }
    }

    override fun showLoading() {
        // The location id falls back from the rate to the car park. Both delivery ids stay null
        // until an address is chosen.
        view?.showSubscriptionSummary(
            rateDomainModel?.credentialType ?: emptyList(),
            resolveLocationId(),
            deliveryAddress?.id,
            deliveryAddress?.accessOptionId
        )
    }

    /**
     * Pushes each known value to the view and skips any that are still null. The three credential
     * toggles change only once a rate is known.
     */
    private fun refreshSelection() {
        val info = carPark
        if (info != null) {
            val confirm = view
            confirm?.showPriceText(info.name)
        }
        val time = parkingTime
        if (time != null) {
            val confirm = view
            confirm?.showStartTime(time)
        }
        val rate = rateDomainModel
        if (rate != null) {
            val confirm = view
            if (confirm != null) {
                // When the rate's credential type needs a credential, confirm is enabled and the
                // other two toggles follow the config flags. Otherwise all three are forced off.
                if (requiresCredential()) {
                    confirm.setConfirmEnabled(true)
                    confirm.setSubmitEnabled(isDirectDebitEnabled())
                    confirm.setLoading(isOptionEnabled())
                } else {
                    confirm.setConfirmEnabled(false)
                    confirm.setSubmitEnabled(false)
                    confirm.setLoading(false)
                }
            }
        }
        // updateSubmitState runs first, then showRateDetails, which may send a price preview.
        updateSubmitState()
        showRateDetails()
    }

    /**
     * The total is recomputed from currentMonthPrice each time, so choosing another address
     * replaces the old fee instead of adding to it. Example: 16.20 with a 3.00 fee gives 19.20,
     * and switching to a free option gives 16.20 again.
     */
    private fun addDeliveryFeeToTotal() {
        val updatedPrice = price
        val delivery = deliveryFee
        val updatedTotal = price.currentMonthPrice.add(deliveryFee)
        price = updatedPrice.copy(
            shippingPrice = delivery,
            priceWithShipping = updatedTotal
        )
        render()
    }

    private fun updateSubmitState() {
        // Every condition must hold. A delivery address is needed only when the rate requires a
        // credential, and the result reaches the view through setTermsChecked.
        val enabled = parkingTime != null &&
            carPark != null &&
            rateDomainModel != null &&
            (deliveryAddress != null || !requiresCredential()) &&
            address != null &&
            paymentMethod != null &&
            termsAccepted &&
            model.deliveryAddresses.isNotEmpty()
        val confirm = view
        confirm?.setTermsChecked(enabled)
    }

    /**
     * Both lists are cleared first, then every response's items are flattened and keyed by start
     * time. The group equal to startMillis fills currentInvoices, and the first other group in
     * encounter order fills pastInvoices. That group can be the null-start one. Each list keeps
     * only lines with amountWithoutTax above zero.
     */
    private fun groupInvoicesByStart(list: List<InvoicesResponse>) {
        currentInvoices.clear()
        pastInvoices.clear()
        val flat = ArrayList<InvoiceViewData>()
        list.forEach { item ->
            val nested = item.invoiceItems ?: emptyList()
            flat += InvoiceViewData.mapToInvoiceViewData(nested)
        }
        val grouped = flat.groupBy { entry -> entry.startDate?.time }
        val currentGroup = grouped[startMillis]
        if (currentGroup != null) {
            val filtered = currentGroup.filter { it.amountWithoutTax > BigDecimal.ZERO }
            currentInvoices += filtered
        }
        val pastGroupsEntry = grouped.entries.firstOrNull { entry -> entry.key != startMillis }
        if (pastGroupsEntry != null) {
            val filtered = pastGroupsEntry.value.filter { it.amountWithoutTax > BigDecimal.ZERO }
            pastInvoices += filtered
        }
    }

    /**
     * The billing contact always comes first, even with no address, in which case its fields
     * become empty strings. A second, non-billing shipping contact from the account's delivery
     * address is added only for EXPRESS or STANDARD delivery.
     */
    private fun buildContacts(): List<SubscriptionContactRequest> {
        val contacts = ArrayList<SubscriptionContactRequest>()
        contacts.add(buildContactRequest(address, true))
        val type = deliveryAddress?.type
        if (type == DeliveryType.EXPRESS || type == DeliveryType.STANDARD) {
            contacts.add(buildContactRequest(accountManager.getDeliveryAddress(), false))
        }
        return contacts
    }

    private fun buildMemberRequest(
        startDate: ZonedDateTime,
        model: SubscriptionRateDomainModel
    ): SubscriptionMemberWithStartDateRequest {
        // The vehicle section comes from model.deliveryAddresses, and tokens are present only for
        // digital delivery.
        val startDateText = formatDate("MM/dd/yyyy 00:00:00", startDate)
        val products = buildProducts(model)
        val vehicles = buildVehicles(this.model.deliveryAddresses)
        return SubscriptionMemberWithStartDateRequest(
            firstName = user.firstName,
            lastName = user.lastName,
            unoccupied = false,
            startDate = startDateText,
            products = products,
            extended = vehicles,
            tokens = buildDeliveryTokens()
        )
    }

    private fun buildPaymentRequest(card: CreditCard?): SubscriptionPaymentMethodRequest {
        // card is null for non-card methods, which gives empty strings, month 0 and year 2000.
        // Otherwise the first two characters of expDate are the month and the last two are the
        // year after 2000, so "1129" gives month 11 and year 2029.
        val expirationMonth = orZero(card?.expDate?.take(2)?.toIntOrNull()).toInt()
        val expirationYear = orZero(card?.expDate?.takeLast(2)?.toIntOrNull()).toInt() + 2000
        return SubscriptionPaymentMethodRequest(
            id = card?.cardIdV3.orEmpty(),
            defaultInd = true,
            token = card?.ccToken.orEmpty(),
            nameOnCard = card?.cardName.orEmpty(),
            cardType = card?.cardType.orEmpty(),
            lastFour = "${card?.cardLast4Long?.takeLast(4)}",
            expireMonth = expirationMonth,
            expireYear = expirationYear,
            expireDate = expirationDate(expirationMonth, expirationYear),
            paymentMethodType = "CREDIT_CARD",
            address = card?.address,
            zipCode = card?.zipcode
        )
    }

    private fun buildSaveRequest(
        model: SubscriptionRateDomainModel,
        startDate: ZonedDateTime,
        now: ZonedDateTime
    ): SaveSubscriptionRequest {
        // effectiveDate is the start date at midnight, while termsAcceptedDate carries the current
        // time. The term is fixed at 12 with evergreen auto-renewal.
        return SaveSubscriptionRequest(
            accountId = user.idV3,
            state = "ACTIVE",
            autoPay = true,
            locationSummary = buildLocationSummary(model),
            effectiveDate = formatDate("MM/dd/yyyy 00:00:00", startDate),
            termsAcceptedDate = formatDate("MM/dd/yyyy HH:mm:ss", now),
            initialTerm = 12,
            type = "EVERGREEN",
            initialInterval = "EVERGREEN",
            autoRenewal = true,
            products = buildProducts(model),
            contacts = buildContacts(),
            members = listOf(buildMemberRequest(startDate, model)),
            paymentMethods = listOf(buildPaymentRequest(paymentMethod as? CreditCard)),
            extended = buildFieldMapContainer(),
            preferredLocale = locale.toString(),
            nickName = user.getFullName()
        )
    }

    private fun requestPricePreview(
        model: SubscriptionRateDomainModel,
        startDate: ZonedDateTime
    ) {
        // view.showSuccess is called before the request is built. The same product list feeds both
        // the top-level products and the single member.
        view?.showSuccess()
        val products = buildProducts(model)
        val request = SubscriptionPreviewRequest(
            locationSummary = buildLocationSummary(model),
            effectiveDate = formatDate("MM/dd/yyyy 00:00:00", startDate),
            initialTerm = 12,
            type = "EVERGREEN",
            products = products,
            members = listOf(SubscriptionMemberRequest(products = products)),
            initialInterval = "EVERGREEN"
        )
        this.model.loadPreview(request, startDate)
    }

    private val startMillis: Long
        get() {
            val start = parkingTime?.chosenFromDateTime
            // Epoch milliseconds of the chosen start, truncated to whole seconds, or 0 with no
            // start. Invoice grouping compares against this key.
            return if (start == null) 0L else start.toEpochSecond() * 1000L
        }

    private fun buildContactRequest(
        address: Address?,
        billing: Boolean
    ): SubscriptionContactRequest {
        // billing selects BILLING for both the contact and address types. Otherwise the contact
        // type is OTHER and the address type is SHIPPING. Null address fields become empty
        // strings.
        return SubscriptionContactRequest(
            firstName = user.firstName,
            lastName = user.lastName,
            email = user.email,
            contactType = if (billing) "BILLING" else "OTHER",
            address = SubscriptionContactAddressRequest(
                addressee = user.getFullName(),
                line1 = address?.addressLine1.orEmpty(),
                line2 = address?.addressLine2.orEmpty(),
                city = address?.city.orEmpty(),
                country = address?.country?.countryCode.orEmpty(),
                state = address?.state.orEmpty(),
                zip = address?.postalCode.orEmpty(),
                type = if (billing) "BILLING" else "SHIPPING"
            )
        )
    }

    private fun buildFieldMapContainer(): FieldMapContainer<SubscriptionExtendedRequest> {
        // STANDARD, EXPRESS and PICK_UP map to MAIL, EXPMAIL and LOCATION. Any other type, or no
        // selection, leaves credentialDistribution null, while the payment type and invoice
        // delivery are always set.
        val distribution = when (deliveryAddress?.type) {
            DeliveryType.STANDARD -> "MAIL"
            DeliveryType.EXPRESS -> "EXPMAIL"
            DeliveryType.PICK_UP -> "LOCATION"
            else -> null
        }
        return FieldMapContainer(
            SubscriptionExtendedRequest(
                paymentType = FieldMapValue(
                    value = "SAVEDPAYMENT",
                    code = "PAYMENTTYPE"
                ),
                invoiceDeliveryMethod = FieldMapValue(
                    value = "EMAIL",
                    code = "INVDELIVERY"
                ),
                credentialDistribution = distribution?.let {
                    FieldMapValue(value = it, code = "CREDDISTRIBUTION")
                }
            )
        )
    }

    private fun showDeliveryAddress(item: DeliveryAddressItemDomainModel) {
        val selectedAddress = item
        val confirm = view
        if (confirm != null) {
            confirm.showDeliveryAddress(selectedAddress)
        }
        updateSubmitState()
    }

    /**
     * Lets an unparsable month or year fall back to 0 before toInt.
     */
    private fun orZero(number: Number?): Number = if (number == null) 0 else number

    /**
     * Groups items the same way as groupInvoicesByStart, but sums amountWithoutTax plus taxAmount
     * for every line, zero lines included. A missing group totals BigDecimal.ZERO, and the current
     * total is returned first.
     */
    private fun sum(invoices: List<InvoicesResponse>): Pair<BigDecimal, BigDecimal> {
        val flat = ArrayList<InvoiceItemModel>()
        invoices.forEach { item ->
            val nested = item.invoiceItems ?: emptyList()
            flat += PortalServiceDataMapper.mapInvoiceResponseListToItemList(nested)
        }
        val grouped = flat.groupBy { it.startDate?.time }
        val currentTotal = grouped[startMillis]?.fold(BigDecimal.ZERO) { sum, item ->
            sum.add(item.amountWithoutTax.add(item.taxAmount))
        } ?: BigDecimal.ZERO
        val pastTotal = grouped.entries
            .firstOrNull { entry -> entry.key != startMillis }
            ?.value
            ?.fold(BigDecimal.ZERO) { sum, item ->
                sum.add(item.amountWithoutTax.add(item.taxAmount))
            } ?: BigDecimal.ZERO
        return currentTotal to pastTotal
    }

    private fun formatDate(format: String, startDate: ZonedDateTime): String =
        startDate.format(DateTimeFormatter.ofPattern(format))

    private fun buildLocationSummary(model: SubscriptionRateDomainModel): LocationSummaryRequest =
        LocationSummaryRequest(model.locationId, carPark?.name.orEmpty(), model.propId)

    private fun buildDeliveryTokens(): List<SubscriptionMemberToken>? =
        if (deliveryAddress?.type == DeliveryType.DIGITAL) {
            listOf(SubscriptionMemberToken(typeCode = "TICKETLESS", accessId = "DIGITAL"))
        } else {
            null
        }

    private val deliveryFee: BigDecimal
        get() = deliveryAddress?.price ?: BigDecimal.ZERO

    private fun isDirectDebitEnabled(): Boolean = subscriptionConfig.isDirectDebitEnabled()

    /**
     * Evaluated against the current rate's credential type, so the answer follows the latest rate.
     */
    private fun requiresCredential(): Boolean = subscriptionConfig.requiresCredential(rateDomainModel?.credentialType)

    private fun isOptionEnabled(): Boolean = subscriptionConfig.isOptionEnabled()

    // Last day of the card's expiry month, formatted as MM/dd/yyyy 23:59:59
    private fun expirationDate(expirationMonth: Int, expirationYear: Int): String {
        // The day is the month's length, using the coerced month and the year's leap flag. The
        // printed month is the uncoerced value padded to two digits. Example: month 2 in a leap
        // year prints 02 with day 29.
        val total = LocalDate.of(expirationYear, expirationMonth.coerceIn(1, 12), 1)
            .month
            .length(Year.of(expirationYear).isLeap)
        return StringBuilder().run {
            if (expirationMonth < 10) append("0$expirationMonth") else append(expirationMonth)
            append("/")
            append(total)
            append("/")
            append(expirationYear)
            append(" 23:59:59")
            toString()
        }
    }

    private fun resolveLocationId(): String? = rateDomainModel?.locationId ?: carPark?.id

    private fun applyDeliveryAddress(selectedAddress: DeliveryAddressItemDomainModel) {
        // The selection is stored first because showDeliveryAddress's submit check and
        // addDeliveryFeeToTotal's fee both read deliveryAddress.
        deliveryAddress = selectedAddress
        showDeliveryAddress(selectedAddress)
        addDeliveryFeeToTotal()
    }

    private fun buildProducts(model: SubscriptionRateDomainModel): List<SubscriptionProductRequest> {
        // Always a single product. Its locationId is the rate's propId, not the rate's locationId.
        val product = SubscriptionProductRequest(
            productId = model.productCode,
            productName = model.productName,
            ratePlanId = model.rateId,
            ratePlanName = model.rateName,
            locationId = model.propId,
            locationName = carPark?.name.orEmpty()
        )
        return listOf(product)
    }

    private fun buildVehicles(vehicles: List<ReservationVehicle>): ParkerExtendedSectionRequest {
        // One VehicleRequest per vehicle, in list order, with the vehicle id converted to text.
        val entries = ArrayList<VehicleRequest>(vehicles.size)
        vehicles.forEach { vehicle ->
            entries.add(
                VehicleRequest(
                    code = "vehicle",
                    inactive = false,
                    fieldMap = VehicleFields(
                        color = VehicleFieldMap(value = vehicle.color),
                        model = VehicleFieldMap(value = vehicle.model),
                        plateNumber = VehicleFieldMap(value = vehicle.licensePlate),
                        make = VehicleFieldMap(value = vehicle.make),
                        vehicleId = VehicleFieldMapWithCode("vehicleId", value = "${vehicle.vehicleId}"),
                        country = VehicleFieldMap(value = vehicle.country),
                        state = VehicleFieldMap(value = vehicle.state)
                    )
                )
            )
        }
        return ParkerExtendedSectionRequest(
            fieldMap = ParkerVehiclesRequest(
                parkerVehicleRequest = ParkerVehicleRequest(fieldList = entries)
            )
        )
    }

    private fun render() {
        // view is read when the coroutine runs, so a detached view skips all three calls. The
        // price shown is whatever price holds at that moment.
        CoroutineScope(Dispatchers.Main).launch {
            val confirm = view
            if (confirm != null) {
                confirm.showPriceBreakdown(price)
                confirm.showSubmitButton()
                confirm.hideProgress()
            }
        }
    }

    private fun showRateDetails() {
        // The rate name is shown even without a start instant, but the preview needs both.
        val rate = rateDomainModel ?: return
        val confirm = view
        confirm?.showCouponError(rate.rateName)
        val startDate = parkingTime?.chosenFromDateTime ?: return
        requestPricePreview(rate, startDate)
    }

    private fun submitSubscription() {
        val rate = rateDomainModel
        val startDate = parkingTime?.chosenFromDateTime
        // Nothing is sent unless the rate and the start instant are both present. The current time
        // is stamped as the terms-accepted moment.
        letIfNotNull(rate, startDate) { value, date ->
            val request = buildSaveRequest(value, date, ZonedDateTime.now())
            // Only mailed deliveries carry a delivery address id
            val paymentMethodId = when (deliveryAddress?.type) {
                DeliveryType.EXPRESS, DeliveryType.STANDARD -> deliveryAddress?.id
                else -> null
            }
            // The third argument is 1 only when a mailed-delivery id is sent, and null otherwise.
            model.saveSubscription(
                request,
                paymentMethodId,
                if (paymentMethodId != null) 1 else null
            )
        }
    }

    companion object
}
