/*
 * Fetches a stored reservation, prices an extension of it, and submits the amended booking.
 * fetchReservation watches the reservation in Realm storage, keeps it in lastRate and passes the
 * formatted dates to the view. Each end-date change cancels pending rate calls and, after a 500 ms
 * delay, requests a rate from the reservation's start to the new end; parseRates keeps the first
 * returned rate in displayRate and shows its price. confirmAmendment builds its request from both
 * lastRate and displayRate, so it only acts after a reservation has loaded and has no rate dates
 * until a rate has been parsed.
 */
package com.evdatec.ui.activities.page.extend

import org.threeten.bp.ZonedDateTime
import com.google.gson.reflect.TypeToken
import logging.AppLogger
import android.os.Handler
import app.account.mapping.ReservationMapper
import app.account2.AccountView
import app.analytics.Analytics
import app.network2.ApiResponseListener
import app.reservation.storage.RealmListener
import app.reservation.storage.RealmStorage
import app.storage2.ReservationRecord
import app.ui.mapping.ApiChannel
import app.util.DateUtils
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.AmendTransactionInfoRequest
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.data.dto.api.reservation.response.AmendCartReservationResponse
import com.evdatec.data.dto.api.reservation.response.GetMultipleRatesResponse
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.model.mapper.ResponseJsonMapper
import reservation.api.client.ReservationsApi
import reservation.payment.PaymentTransaction
import java.math.BigDecimal
import java.util.Locale

public class RateInteractor(private val realmStorage: RealmStorage,
                     private val reservationsApi: ReservationsApi,
                     private val paymentTransaction: PaymentTransaction,
                     private val accountManager: AccountView,
                     private val timeFormatPattern: String,
                     private val locale: Locale,
                     private val handler: Handler,
                     private val analytics: Analytics) : ExtendPresenter() {

  /**
   * Set by the Realm listener; while null, requestRates, showRatePrice and confirmAmendment do
   * nothing.
   */
  private var lastRate: ReservationRecord? = null
  /**
   * Supplies the four date fields of the amend request; it keeps its old value when a rate
   * response is empty.
   */
  private var displayRate: DisplayRateDomainModel? = null

  private val callback = object : RealmListener<ReservationRecord> {
    override fun onSuccess(result: ReservationRecord) {
      lastRate = result
      showReservationDetails(result)
    }

    override fun onError(errorMessage: String) {
      AppLogger.logError(errorMessage)
      // Clearing the reservation here stops any later rate request or amendment from using a stale
      // record.
      lastRate = null
      view.onLoadStarted()
    }
  }

  public override fun fetchReservation(reservationId: String?) {
    realmStorage.observeReservation(reservationId, callback)
  }

  public override fun onDestroy() {
    super.onDestroy()
    handler.removeCallbacksAndMessages(null)
  }

  /**
   * Success needs resultCode to be exactly 200: a missing code or any other code shows the default
   * error message, and only success closes the screen.
   */
  public override fun confirmAmendment() {
    if (lastRate == null) return
    paymentTransaction.amendTransactionInfo(buildAmendRequest(lastRate!!),
      object : ApiResponseListener {
        override fun onResponse(response: JsonObject) {
          val amendmentResponse = ResponseJsonMapper.responseToObject(response, AmendCartReservationResponse::class.java)
          if (amendmentResponse.resultCode == null
            || amendmentResponse.resultCode != RESULT_CODE_SUCCESS) {
            view.showErrorMessage(R.string.default_error_message)
          } else {
            view.onCloseClicked()
          }
        }

        override fun onApiError(apiException: ApiException) {
          view.onUpdateError(apiException)
        }

        override fun onFailure() {
          view.showErrorMessage(R.string.Unknown_Error)
        }

        override fun onNetworkError() {
          view.showErrorMessage(R.string.no_internet_error_title)
        }
      })
  }

  /**
   * Identity fields come from the stored reservation and dates from the last parsed rate; if no
   * rate has been parsed, the date fields are null.
   */
  private fun buildAmendRequest(reservation: ReservationRecord): AmendTransactionInfoRequest {
    val amendRequest = AmendTransactionInfoRequest()
    amendRequest.reservationId = reservation.reservationId
    amendRequest.locationId = reservation.locationId
    amendRequest.rateId = reservation.rateId
    amendRequest.fromDate = displayRate?.fromDateISO
    amendRequest.toDate = displayRate?.toDateISO
    amendRequest.actualFromDate = displayRate?.actualFromDateISO
    amendRequest.actualToDate = displayRate?.actualToDateISO
    amendRequest.vehicleId = reservation.primaryVehicle.vehicleId.toLong()
    amendRequest.customerFlowType = ApiChannel.PNW.value
    return amendRequest
  }

  /**
   * Subclassing TypeToken keeps the generic list type at runtime so Gson can parse the response as
   * a list.
   */
  private class RatesTypeToken : TypeToken<List<GetMultipleRatesResponse?>?>() { }

  private fun showReservationDetails(reservation: ReservationRecord) {
    val arrivalDate = DateUtils.formatDateString(reservation.startDateIso, timeFormatPattern, locale)
    val departureDate = DateUtils.formatDateString(reservation.endDateIso, timeFormatPattern, locale)
    view.onReservationLoaded(reservation, arrivalDate, departureDate)
  }

  /**
   * Example: changes at 0 ms and 300 ms leave one request at 800 ms, because the second call
   * removes the first posted lookup. The lookup is also dropped when no reservation is loaded.
   */
  public override fun onEndDateChanged(newDate: ZonedDateTime) {
    // Debounce rate lookups while the end time is being changed
    handler.removeCallbacksAndMessages(null)
    // Also cancels a rate call already in flight, so a slow earlier response does not overwrite
    // the price for the newer end time.
    reservationsApi.cancelMultipleRates()
    handler.postDelayed({ requestRates(newDate) }, 500)
  }

  private fun requestRates(newDate: ZonedDateTime) {
    if(lastRate!=null){
      val criteria: Array<RateCriteriaRequest> = arrayOf(buildRateCriteria(newDate, lastRate!!))
      reservationsApi.getMultipleRates(criteria.toList(), RatesCallback(this))
    }
  }

  private fun buildRateCriteria(newDate: ZonedDateTime, reservation: ReservationRecord): RateCriteriaRequest {
    val startDate = reservation.startDateIso
    // The start stays at the reservation's original start; only the end moves to the picked time,
    // formatted as an ISO offset string.
    val endDate = DateUtils.toIsoOffsetString(newDate)
    val locationId = reservation.locationId
    val rateId = reservation.rateId
    val token = accountManager.languageCode
    val flow = ApiChannel.PNW.value

    val criteria = RateCriteriaRequest(startDate, endDate, locationId, rateId, RATE_CALC_TYPE_PRICE, null, null,
        null, null, true, null, null, customerFlowType = flow, token = token, iSOLanguageCode = null)
    // For logged-in accounts the token field carries the session token, replacing the language code.
    if (accountManager.isLoggedIn) {
      criteria.token = accountManager.sessionToken
    }
    return criteria
  }

  /**
   * Shows the reservation's original amount next to the newly quoted price, in the reservation's
   * currency.
   */
  private fun showRatePrice(ratePrice: BigDecimal) {
    if(lastRate!=null){
      (view as ExtendResultView).showPrices(BigDecimal(lastRate!!.amount), ratePrice,
        lastRate!!.currencyCode)
    }
  }

  /**
   * Only the first response and its first display rate are used; an empty list at either level
   * reports back through onLoadStarted. A rate with no amount still updates displayRate but shows
   * no price.
   */
  private fun parseRates(jsonRate: JsonObject) {
    val responseType = RatesTypeToken().type!!
    val list = ResponseJsonMapper.responseToObject<List<GetMultipleRatesResponse>>(jsonRate, responseType)
    if (list.isEmpty()) {
      view.onLoadStarted()
      return
    }
    val response = list.first()
    if (response.displayRateList.isEmpty()) {
      view.onLoadStarted()
      return
    }
    val firstRate = response.displayRateList.first()
    displayRate = ReservationMapper.displayRateMapper.map(firstRate)
    firstRate.amount?.run {
      showRatePrice(this)
    }

  }

  public override fun trackPaymentScreen() {
    // The event records whether the user is logged in.
    analytics.logEvent("activity_extension_payment", accountManager.isLoggedIn)
  }

  /**
   * Hands successful rate responses back to the interactor for parsing; on error it casts the view
   * to ExtendResultView to report the failure.
   */
  internal class RatesCallback(private val rateInteractor: RateInteractor) : ApiResponseListener {

    override fun onResponse(response: JsonObject) {
      rateInteractor.parseRates(response)
    }

    override fun onApiError(apiException: ApiException) {
      (rateInteractor.view as ExtendResultView).onError(apiException)
    }

    override fun onFailure() {
      (rateInteractor.view as ExtendResultView).showErrorAndHide(R.string.Unknown_Error)
    }

    override fun onNetworkError() {
      (rateInteractor.view as ExtendResultView).showErrorAndHide(R.string.no_internet_error_title)
    }

  }

  private companion object {
    private const val RESULT_CODE_SUCCESS = 200
    private const val RATE_CALC_TYPE_PRICE = "price"
  }

}
