/*
 * Presents a reservation's price breakdown and drives its payment flow, reading the live
 * reservation from ReservationManager on every access. onStart2 renders the parts taken from the
 * reservation itself: location, parking time, total, rates, promo discount and fees. onResume2
 * renders the account-dependent parts: vehicles, payment method, address and auto-renew. User
 * actions go to the model, mostly through loadPrice. The PriceBreakdownView overrides have the
 * same names as the callbacks the model's transaction listener calls on its view, and several of
 * them reset state through clearPaymentState before updating the screen.
 */
package com.evdatec.ui.priceBreakdown

import app.account2.AccountView
import android.net.Uri
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.GPay
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.account.PixPay
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.domain.model.reservation.ParkingProduct
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.reservation.RateTableDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.AddressDataMapper
import com.evdatec.model.reservation.Reservation
import app.util.CurrencyUtils
import app.storage2.ReservationVehicle
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.Locale
import com.google.android.gms.wallet.PaymentData

class PriceBreakdownPresenter2(
  view: PriceBreakdownScreenView,
  model: PriceBreakdownBasePresenter,
  private val reservationManager: ReservationManager,
  private val accountManager: AccountView,
  val appConfigManager: AppConfigManager
) : PriceBreakdownPresenter(view, model), PriceBreakdownView {

  /**
   * The locale is resolved once, on first use. Later config changes do not affect formatting on
   * this model.
   */
  private val locale by lazy { appConfigManager.config.localeOrDefault(Locale.getDefault()) }

  private fun showTotalPrice(totalPrice: BigDecimal?, currency: Currency?) {
    val price = CurrencyUtils.formatCurrency(totalPrice, currency, locale)
    view?.setTotalPrice(price)
  }

  private fun showParkingTime(parkingProduct: ParkingProduct?) {
    val parkingTime = ParkingTime(parkingProduct?.fromDate, parkingProduct?.toDate)
    val parkingType = reservation.parkingType
    // BOOK_IN_ADVANCE and SEASON_TICKET suppress the breakdown message, while PREPAID_CARD and
    // every other type show it. A season ticket therefore passes 0 to showParkingTime, and a
    // prepaid card passes 1.
    val showBreakdownMessage = when (parkingType) {
      ReservationType.BOOK_IN_ADVANCE,
      ReservationType.SEASON_TICKET -> false
      ReservationType.PREPAID_CARD -> true
      else -> true
    }
    view?.showParkingTime(parkingTime, if (showBreakdownMessage) 1 else 0)

    // Pass details are only shown for prepaid cards
    if (parkingType == ReservationType.PREPAID_CARD) {
      view?.showPassDetails()
    }
  }

  private fun showRateTable(rateTable: List<RateTableDomainModel>?, currency: Currency?) {
    // Each rate becomes a (name, formatted amount) pair, and a null name is shown as empty text. A
    // null rate table yields an empty list, so the view call still happens.
    val rates = rateTable?.map {
      val formattedAmount = CurrencyUtils.formatCurrency(it.amount, currency, locale)
      it.rateName.orEmpty() to formattedAmount
    } ?: emptyList()
    view?.showPaymentMethods(ArrayList(rates))
  }

  private fun showPromoDiscount(currency: Currency?) {
    // Without a promo discount nothing is shown; otherwise the amount is negated, so a discount of
    // 5.00 is formatted as -5.00.
    val discount = reservation.discount?.promoDiscount ?: return
    val discountedPrice = CurrencyUtils.formatCurrency(
      discount.negate(),
      currency,
      locale
    )
    view?.showTicketName(discountedPrice)
  }

  private fun showAdditionalServices(currency: Currency?) {
    reservation.selectedAdditionalServiceList.forEach {
      // The fee goes through its string form, so the BigDecimal holds the digits that toString
      // prints. Each fee is then sent with its name to view.showPaymentError.
      val feeCurrency = BigDecimal(it.value.toString())
      val feePrice = CurrencyUtils.formatCurrency(feeCurrency, currency, locale)
      view?.showPaymentError(it.feeName.orEmpty(), feePrice)
    }
  }

  private fun showAutoRenewStatus() {
    if (model.isPixEnabled()) {
      view?.showPassExpired()
    } else {
      view?.showTotals()
    }
  }

  override fun onResume2() {
    // Logged-in users get vehicles, payment method, fees and auto-renew status, plus the address
    // for season and waiting-list tickets. Guests get the guest prompts instead, with the card
    // form added for those same two ticket types.
    if (accountManager.isLoggedIn) {
      loadVehicles()
      restorePaymentMethod()
      if (reservation.isTypeSeasonTicket || reservation.isTypeWaitingListTicket) {
        checkAddressAndShow()
      }

      view?.showFees()
      showAutoRenewStatus()
    } else {
      view?.showPixPayment()
      view?.showNoVehicle()
      view?.showTermsDialog()
      if (reservation.isTypeSeasonTicket || reservation.isTypeWaitingListTicket) {
        view?.showCardForm()
      }
    }
  }

  override fun onStart2() {
    // The reservation is captured once because the reservation property re-reads
    // ReservationManager on every access; this way all the sections below render from the same
    // object.
    val reservation = this.reservation
    view?.showTicketPrice(reservation.parkingLocation?.locationName ?: "")
    showParkingTime(reservation.parkingProduct)
    showTotalPrice(reservation.getTotalPrice(), reservation.parkingProduct?.currency)
    showRateTable(reservation.parkingProduct?.rateTable, reservation.parkingProduct?.currency)
    showPromoDiscount(reservation.parkingProduct?.currency)
    showAdditionalServices(reservation.parkingProduct?.currency)
  }

  override fun onPaymentRequested() {
    // A payable season ticket is submitted with auto-renew on before the waiting-list check runs.
    // In the waiting-list prompt case nothing is submitted here; onDialogResult later stores the
    // answer in autoRenewEnabled and then submits.
    reservationManager.validateReservation()
    if (isSeasonTicketPayable()) {
      setAutoRenewAndSubmit()
    } else if (isWaitingListAutoRenew()) {
      view?.showNoPass()
    } else {
      submitReservationWithoutPromo()
    }
  }

  /**
   * Because this is held as a lambda, the check runs against the current reservation on each call,
   * not once at construction.
   */
  private val isWaitingListAutoRenew: () -> Boolean = {
    reservation.isTypeWaitingListTicket && reservation.parkingProduct?.isPromtAutoRenew == true
  }

  private fun setAutoRenewAndSubmit() {
    setAutoRenew(true)
    submitReservationWithoutPromo()
  }

  private val isSeasonTicketPayable = {
    model.isPaymentInProgress() && reservation.isTypeSeasonTicket
  }

  override fun onSliderTapped() {
    val parkingPass = model.getParkingPass()
    val isPrepaidCard = reservation.parkingType == ReservationType.PREPAID_CARD
    view?.showParkingPass(parkingPass, isPrepaidCard)
  }

  override fun onDialogResult(result: Boolean) {
    setAutoRenew(result)
    submitReservationWithoutPromo()
  }

  override fun onCloseRequested() {
    view?.close()
  }

  override fun onActivityCanceled(requestCode: Int) {
    // Request code 1 goes through hideLoading, which clears payment state and shows the error
    // view; any other code only hides the terms dialog.
    if (requestCode == 1) {
      hideLoading()
    } else {
      view?.hideTermsDialog()
    }
  }

  override fun onThreeDsResult(uri: Uri) {
    model.handleDeepLink(uri)
  }

  override fun onGooglePayResult(paymentData: PaymentData) {
    model.onPaymentMethodSelected(paymentData)
  }

  override fun onViewSizeChanged(w: Int, h: Int) {
    reservationManager.reservation.setIngenico3DSFieldValues(w, h)
  }

  override fun onLoginClicked() {
    view?.showRetry()
  }

  override fun onThreeDsCancelled() {
    clearPaymentState()
    model.onConfirmClicked()
    view?.showEmptyState()
  }

  override fun showLoading() {
    reservationManager.clear()
    view?.showPaymentSuccess()
    view?.hideTermsDialog()
  }

  override fun hideLoading() {
    clearPaymentState()
    view?.showError()
  }

  override fun showPixCode(s: String?, transactionId: String?) {
    // A missing URL or transaction id falls back to showTotal(s). For s = "abc" with an empty id,
    // the view gets showDiscount("abc"); for an empty s it gets showError.
    if (s.isNullOrEmpty() || transactionId.isNullOrEmpty()) {
      showTotal(s)
    } else {
      view?.showPriceDetails(s, transactionId)
    }
  }

  override fun showError() {
    clearPaymentState()
    view?.showConfirmButton()
  }

  override fun showPriceBreakdown() {
    clearPaymentState()
    view?.hideConfirmButton()
  }

  override fun showCouponError(url: String?) {
    // showTotal is reached here only with a null or empty url, so this branch always ends in
    // view.showError.
    if (url.isNullOrEmpty()) {
      showTotal(url)
    } else {
      view?.showCouponCode(url)
    }
  }

  override fun onPixPurchaseSessionCreated(data: PixPurchaseQrCodeDomainModel) {
    view?.hideProgress()
    view?.showPixQrCode(data)
  }

  /**
   * This is shared by hideLoading, showError, showPriceBreakdown, showTotal and
   * onThreeDsCancelled. It empties ReservationManager, so later reads of reservation see the
   * cleared state.
   */
  private fun clearPaymentState() {
    reservationManager.clear()
    view?.hideProgress()
    view?.hideTermsDialog()
  }

  override fun showTotal(errorMessage: String?) {
    clearPaymentState()
    if (errorMessage.isNullOrEmpty()) {
      view?.showError()
    } else {
      view?.showDiscount(errorMessage)
    }
  }

  private fun restorePaymentMethod() {
    // A payment method already on the reservation takes priority. Otherwise the first booking is
    // chosen, but only when terms are accepted; when they are not, the Pix payment prompt is
    // shown.
    val parkingPaymentMethod = reservation.parkingPaymentMethod
    if (parkingPaymentMethod != null) {
      applyPaymentMethod(parkingPaymentMethod)
    } else if (accountManager.isTermsAccepted) {
      selectDefaultPaymentMethod()
    } else {
      view?.showPixPayment()
    }
  }

  private fun submitReservationWithoutPromo() {
    model.loadPrice(reservation, "")
  }

  private fun showVehicles(vehicles: List<ReservationVehicle>) {
    view?.showPixLoading()
    // Plates are joined with a comma and a space, so two vehicles show as "AB1, CD2".
    view?.showCouponMessage(vehicles.joinToString(", ") { it.licensePlate })
  }

  private fun updatePaymentIcon(paymentMethod: PaymentMethod) {
    when (paymentMethod) {
      is CreditCard,
      is Boleto,
      is PixPay -> view?.showRefreshing()
      is GPay -> view?.showTicketPurchaseComplete()
    }
  }

  private fun checkAddressAndShow() {
    if (accountManager.isSignedIn) {
      showAddress()
    } else {
      view?.showCardForm()
    }
  }

  private fun showAddress() {
    view?.showProgress()
    view?.showParkingLocation(AddressDataMapper.getFormattedFullAddress(accountManager.deliveryAddress))
  }

  private fun applyPaymentMethod(paymentMethod: PaymentMethod) {
    view?.showSubtotal()
    view?.showSelectedPaymentMethod(paymentMethod)
    updatePaymentIcon(paymentMethod)
  }

  private val reservation: Reservation
    get() = reservationManager.reservation

  private fun selectDefaultPaymentMethod() {
    // This takes the first booking; an empty bookings collection makes the [0] access throw
    // ArrayIndexOutOfBoundsException.
    val defaultCard = accountManager.bookings.toTypedArray()[0]
    reservation.parkingPaymentMethod = defaultCard
    applyPaymentMethod(defaultCard)
  }

  private fun selectDefaultVehicle() {
    @Suppress("UNCHECKED_CAST")
    val defaultVehicle = (accountManager.vehicles as List<ReservationVehicle>).toTypedArray()[0]
    val vehicles = arrayListOf(defaultVehicle)
    reservation.setParkingVehicleList(vehicles)
    showVehicles(vehicles)
  }

  private fun setAutoRenew(renew: Boolean) {
    reservation.autoRenewEnabled = renew
  }

  private fun loadVehicles() {
    if (reservation.parkingType == ReservationType.PREPAID_CARD) {
      view?.hideVehicleSection()
    } else if (accountManager.hasVehicles()) {
      val vehicles = reservation.parkingVehicles
      if (vehicles.isEmpty()) {
        selectDefaultVehicle()
      } else {
        showVehicles(vehicles)
      }
    } else {
      view?.showNoVehicle()
    }
  }
}
