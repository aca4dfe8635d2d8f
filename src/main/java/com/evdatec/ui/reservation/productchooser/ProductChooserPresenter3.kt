/*
 * Presents parking rates for one reservation type and sends the user's choices to the reservations
 * API. The rate list comes from JSON passed to the constructor, or from getMultipleRates when no
 * usable JSON was given. Each list is trimmed by feature flags before the view shows it.
 * Single-rate details go through rateCallback, with a start date moved forward when it lies in the
 * past. The shared reservation, selectedRate and startedWithRateId link the calls: deselectRate
 * must store a rate before refreshProducts or addUpSell do anything, and addUpSell must run before
 * setSelectedRate for the starting rate id to be recorded.
 */
package com.evdatec.ui.reservation.productchooser

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import com.google.gson.reflect.TypeToken
import app.account2.AccountView
import app.analytics.Analytics
import reservation.api.client.ReservationsApi
import app.network2.ApiResponseListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.core.extensions.toUsDateTimeString
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.AddToWaitingListRequest
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.data.dto.api.reservation.request.WaitingListRequestObject
import com.evdatec.data.dto.api.reservation.response.CreateReservationResponse
import com.evdatec.data.dto.api.reservation.response.DisplayRateResponse
import com.evdatec.data.dto.api.reservation.response.GetMultipleRatesResponse
import com.evdatec.data.dto.api.reservation.response.assignCurrencyToProducts
import com.evdatec.data.dto.api.reservation.response.getMonthlyTickets
import com.evdatec.data.dto.api.reservation.response.getShorterPeriodTickets
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.reservation.UpSellProductDomainModel
import com.evdatec.domain.model.waitinglist.WaitingListPurchaseState
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.parcel.rate.DisplayRateParcel
import com.evdatec.model.reservation.Reservation
import com.evdatec.ui.reservation.duration.ParkingTimeZoneResolver
import app.di.AppConfig
import featureflag.FeatureFlagController
import app.account.mapping.ReservationMapper
import app.util.DateUtils
import java.util.Locale

class ProductChooserPresenter3(
  private val reservationType: ReservationType,
  ratesJson: String?,
  private val startDate: String?,
  private val endDate: String?,
  private val reservationsServiceApi: ReservationsApi,
  private val reservationManager: ReservationManager,
  private val accountManager: AccountView,

  private val analyticsProvider: Analytics,
  private val preferenceProvider: PreferenceStorage,
  private val featureFlagController: FeatureFlagController,
  private val appConfig: AppConfig,
  gson: Gson
) : ProductChooserPresenter() {

  /**
   * Gson needs this subclass to keep the generic element type of the constructor's rates JSON,
   * which erasure would otherwise drop.
   */
  private class RateListType : TypeToken<List<DisplayRateDomainModel?>?>()

  /**
   * Holds the index from selectProductIndex, where a null index becomes 0; getSelectedCount
   * returns it unchanged.
   */
  private var position = 0
  /**
   * Read from the manager on every access, so each criteria builder sees the current reservation
   * rather than a snapshot.
   */
  private val reservation: Reservation
    get() = reservationManager.reservation

  /**
   * Takes its zone from ParkingTimeZoneResolver for the reservation, as fromDateString does.
   */
  private fun nowTruncatedToMinutes(): ZonedDateTime = ZonedDateTime.ofInstant(
    Instant.now(),
    ZoneId.of(ParkingTimeZoneResolver.resolveTimeZoneId(reservation))
  ).truncatedTo(ChronoUnit.MINUTES)

  private val fromDateString: String
    get() {
      // A season ticket never starts in the past: the current time replaces an earlier chosen start.
      val fromDate = if (reservationType === ReservationType.SEASON_TICKET) {
        // The time is not truncated here, so it keeps seconds. Example: with a chosen start of
        // 09:00 and a current time of 09:20:15, the current time 09:20:15 is used.
        val current = ZonedDateTime.ofInstant(
          Instant.now(),
          ZoneId.of(ParkingTimeZoneResolver.resolveTimeZoneId(reservation))
        )
        val st = reservation.parkingTime?.chosenFromDateTime
        if (st != null && current.isAfter(st)) current else st
      } else {
        reservation.parkingTime?.chosenFromDateTime
      }
      // With no chosen start this yields an empty string rather than null.
      return fromDate?.let(DateUtils::toIsoOffsetString).orEmpty()
    }

  /**
   * Handles the getMultipleRates reply that requestRates starts, and caches the filtered list in
   * rates so a later submit can reuse it.
   */
  private val ratesCallback: ApiResponseListener = object : ApiResponseListener {
    override fun onResponse(response: JsonObject) {
      // The type from RatesResponseType's type tells the mapper to read a list of
      // GetMultipleRatesResponse.
      val type = RatesResponseType().type
      // The filter always returns a non-null list, so the following rates!! cannot fail.
      rates = filterRatesByType(ResponseJsonMapper.responseToObject<List<GetMultipleRatesResponse?>?>(response, type))
      val rateId = reservation.parkingProduct?.rateId
      view.showProducts(rates!!, rateId)
    }

    // All three callbacks share these error paths: an API error is shown as such, a failure hides
    // the loading state, and a network error shows the empty state.
    override fun onApiError(apiException: ApiException) { view.showApiError(apiException) }
    override fun onFailure() {
      view.hideLoading()
    }

    override fun onNetworkError() {
      view.showEmptyState()
    }

    // Only the first response element is read. Season tickets get its monthly tickets. Every other
    // type gets its shorter-period tickets, keeping only rates whose default customer flows
    // include this reservation type.
    private fun filterRatesByType(response: List<GetMultipleRatesResponse?>?): List<DisplayRateDomainModel> {
      val result: List<DisplayRateDomainModel>

      if (hasRates(response)) {
        val product = response!![0]
        // Currency is assigned to the products before mapping, so the mapped rates carry it.
        product!!.assignCurrencyToProducts()

        result = when (reservationType) {
          ReservationType.SEASON_TICKET -> product.getMonthlyTickets().mapResponsesToRates()
          else -> product.getShorterPeriodTickets().mapResponsesToRates().filter {
            it.getDefaultCustomerFlows().contains(
              reservationType
            )
          }
        }
      } else {
        // A reply with no rates produces an empty list, which the view still receives through
        // showProducts.
        result = emptyList()
      }
      return result
    }

    // True only when the list has a first element whose displayRateList is non-empty. A null first
    // element throws here.
    private fun hasRates(response: List<GetMultipleRatesResponse?>?): Boolean =
      !response.isNullOrEmpty() && response[0]!!.displayRateList.isNotEmpty()
  }

  /**
   * Parses one DisplayRateResponse and shows it as rate details. refreshProducts, addRate and
   * addUpSell all answer through this callback.
   */
  private val rateCallback: ApiResponseListener = object : ApiResponseListener {
    override fun onResponse(response: JsonObject) {
      view.showRateDetails(
        ReservationMapper.displayRateMapper.map(
          ResponseJsonMapper.responseToObject(response, DisplayRateResponse::class.java)
        )
      )
    }

    override fun onApiError(apiException: ApiException) { view.showApiError(apiException) }
    override fun onFailure() {
      view.hideLoading()
    }

    override fun onNetworkError() {
      view.showEmptyState()
    }
  }

  override fun selectProductIndex(integer: Int?) {
    position = integer ?: 0
  }

  override fun getSelectedCount(): Int = position

  private var startedWithRateId : String? = null
  /**
   * A null ratesJson yields null from Gson. Then submit falls through to requestRates instead of
   * showing a cached list.
   */
  private var rates: List<DisplayRateDomainModel>? =
    gson.fromJson<List<DisplayRateDomainModel>?>(ratesJson, RateListType().type)?.let(::applyDisplayFlags)
  private var selectedRate: DisplayRateDomainModel? = null
  /**
   * Requires all four conditions: the upsell flow flag, the upsell app setting, upsell products on
   * the rate, and a BOOK_IN_ADVANCE reservation.
   */
  override fun isSelected(rate: DisplayRateDomainModel): Boolean =
    featureFlagController.isEnabled(FeatureFlag.UPSELL_PRODUCTS_FLOW)
      && appConfig.isUpSellEnabled
      && rate.hasUpsellProducts()
      && reservationType === ReservationType.BOOK_IN_ADVANCE

  override fun deselectRate(rate: DisplayRateDomainModel) {
    // The stored rate is what refreshProducts and addUpSell later request rates for.
    selectedRate = rate
  }

  override fun isLoading(): Boolean = appConfig.isRateDisplayEnabled

  override fun hasUpSell(): Boolean {
    return accountManager.isLoggedIn
  }

  override fun onCreate() {
    analyticsProvider.logEvent("seasonticket_autorenew_no", accountManager.isLoggedIn)
  }

  override fun onViewStarted() {
    analyticsProvider.logEvent("seasonticket_autorenew_yes", accountManager.isLoggedIn)
  }

  override fun onViewResumed() {
    analyticsProvider.logEvent("seasonticket_selected_specific_product", accountManager.isLoggedIn)
  }

  override fun onViewPaused() {
    analyticsProvider.logEvent("seasonticket_waitinglist_no", accountManager.isLoggedIn)
  }

  override fun onStop() {
    analyticsProvider.logEvent("seasonticket_waitinglist_yes", accountManager.isLoggedIn)
  }

  /**
   * Nothing is shown when the reservation has no parking product. Any type other than "Standard",
   * or a "Standard" one without toDate, gets the loading state.
   */
  override fun loadProducts() {
    val parkingProduct = reservation.parkingProduct
    parkingProduct?.let {
      if ("Standard" == it.productType) {
        it.toDate?.let {
          when {
            // When toDate is after actualToDate the view shows no products. When it is before, the
            // view shows an error carrying toDate as a US date-time string. Equal dates show
            // loading.
            it.isAfter(parkingProduct.actualToDate) -> view.showNoProducts()
            it.isBefore(parkingProduct.actualToDate) -> view.showError(it.toUsDateTimeString())
            else -> view.showLoading()
          }
        } ?: view.showLoading()
      } else {
        view.showLoading()
      }
    }
  }

  /**
   * Sends the selected rate to the waiting list. The same session, language, location, rate, user
   * and ISO dates are copied into both the outer request and the nested WaitingListRequestObject.
   */
  override fun selectRate(selectedProduct: DisplayRateDomainModel) {
    val request = AddToWaitingListRequest(
      token = accountManager.sessionToken,
      isoLanguageCode = accountManager.languageCode.uppercase(Locale.getDefault()),
      eDataLocationId = selectedProduct.eDataLocationId,
      rateId = selectedProduct.rateId,
      firstName = accountManager.userInfo.firstName,
      lastName = accountManager.userInfo.lastName,
      email = accountManager.userInfo.email,
      isoDateFrom = selectedProduct.actualFromDateISO,
      isoDateTo = selectedProduct.actualToDateISO,
      waitingList = WaitingListRequestObject(
        token = accountManager.sessionToken,
        isoLanguageCode = accountManager.languageCode.uppercase(Locale.getDefault()),
        location = selectedProduct.eDataLocationId,
        rateId = selectedProduct.rateId,
        pkrFirstName = accountManager.userInfo.firstName,
        pkrLastName = accountManager.userInfo.lastName,
        pkrEmail = accountManager.userInfo.email,
        dateActualFrom = selectedProduct.actualFromDateISO,
        dateActualTo = selectedProduct.actualToDateISO
      )
    )

    reservationsServiceApi.addToWaitingList(
    requestBody = request,
    listener = object : ApiResponseListener {
    override fun onResponse(response: JsonObject) {
      val waitingResponse = ResponseJsonMapper.responseToObject(
        response,
        CreateReservationResponse::class.java)
      // Success means a parsed reply whose resultCode is exactly 200. A reply that cannot be
      // parsed or any other code counts as failure and shows the content again.
      val success = waitingResponse?.resultCode == 200

      if (success) {
        refreshReservation()
        // The ADDED_TO_LIST state is saved after the account refresh has been requested.
        preferenceProvider.saveWaitingListState(WaitingListPurchaseState.ADDED_TO_LIST)
        view.showRetry()
      } else {
        view.showContent()
      }
    }

    private fun refreshReservation() {
      accountManager.refresh()
    }

    override fun onApiError(apiException: ApiException) { view.showApiError(apiException) }

    override fun onFailure() {
      view.showContent()
    }

    override fun onNetworkError() {
      view.showEmptyState()
    }
  })
  }
  /**
   * Does nothing until deselectRate has stored a rate.
   */
  override fun refreshProducts() {
    selectedRate?.let {
      reservationsServiceApi.getRates(buildRateCriteria(it), rateCallback)
    }
  }

  override fun addRate(product: DisplayRateDomainModel) {
    reservationsServiceApi.getRates(buildRateCriteria(product), rateCallback)
  }

  override fun addUpSell(upSellProductModel: UpSellProductDomainModel) {
    selectedRate?.let { selectedRate ->
      startedWithRateId = selectedRate.rateId
      val criteria = buildUpSellRateCriteria(selectedRate, upSellProductModel)
      reservationsServiceApi.getRates(criteria, rateCallback)
    }
  }

  /**
   * Bundles the rate with the location id, the language, and the raw start and end strings given
   * to the constructor.
   */
  override fun toParcel(rate: DisplayRateDomainModel): DisplayRateParcel {
    return DisplayRateParcel(
      rate.rateId,
      rate.rateName,
      reservation.parkingLocation?.locationId,
      accountManager.languageCode,
      startDate,
      endDate,
      rate.currency
    )
  }

  override fun setLoading(enable: Boolean) {
    reservation.autoRenewEnabled = enable
  }

  /**
   * With a parking location, a cached list is shown at once and only a missing list triggers a
   * network request. Without a location, the view goes straight to checkout.
   */
  override fun submit() {
    when {
      hasParkingLocation() -> {
        rates?.let {
          view.showProducts(it, reservation.parkingProduct?.rateId)
        } ?: requestRates()
      }
      else -> view.navigateToCheckout()
    }
  }

  override fun setSelectedRate(product: DisplayRateDomainModel) {

    reservation.apply {
      setParkingProduct(product)
      // startedWithRateId stays null unless addUpSell ran earlier.
      updateStartedWithProductId(startedWithRateId)
    }

  }

  override fun getReservationType(): ReservationType {
    return reservationType
  }

  /**
   * Builds a one-element list for getMultipleRates, starting at fromDateString, so a season ticket
   * never asks for a past start.
   */
  private fun buildRateCriteriaList(): List<RateCriteriaRequest> = listOf(
    RateCriteriaRequest(
      parkingBeginDateTime = fromDateString,
      parkingEndDateTime = reservation.parkingTime?.chosenToDateTime?.let(DateUtils::toIsoOffsetString),
      lotId = reservation.parkingLocation?.locationId,
      customerFlowType = with(ReservationDataMapper) { reservation.getCustomerFlowType() },
      iSOLanguageCode = accountManager.languageCode
    ).apply {
      // The session token is added as token only for a logged-in account.
      if (accountManager.isLoggedIn) {
        token = accountManager.sessionToken
      }
    })

  /**
   * Asks for the single given rate at its location, with its start date adjusted by
   * getValidFromDate.
   */
  private fun buildRateCriteria(model: DisplayRateDomainModel): RateCriteriaRequest {
    return RateCriteriaRequest(
      parkingBeginDateTime = getValidFromDate(model),
      parkingEndDateTime = reservation.parkingTime?.chosenToDateTime?.let(DateUtils::toIsoOffsetString),
      lotId = model.locationId,
      rateId = model.rateId,
      iSOLanguageCode = accountManager.languageCode,
      customerFlowType = with(ReservationDataMapper) { reservation.getCustomerFlowType() }
    )
  }

  /**
   * Uses the same dates and location as the base rate but requests the upsell rate id. The base
   * rate id goes in startedWithProductId.
   */
  private fun buildUpSellRateCriteria(
    model: DisplayRateDomainModel,
    upSellModel: UpSellProductDomainModel
  ): RateCriteriaRequest {
    return RateCriteriaRequest(
      parkingBeginDateTime = getValidFromDate(model),
      parkingEndDateTime = reservation.parkingTime?.chosenToDateTime?.let(DateUtils::toIsoOffsetString),
      lotId = model.locationId,
      rateId = upSellModel.upSellRateId,
      iSOLanguageCode = accountManager.languageCode,
      customerFlowType = with(ReservationDataMapper) { reservation.getCustomerFlowType() },
      startedWithProductId = model.rateId
    )
  }

  // A rate start in the past is moved to the chosen start, or to the current minute if that is
  // missing or past too.
  private fun getValidFromDate(model: DisplayRateDomainModel): String? {
    // A null rate start is returned unchanged as null.
    var fromDate = model.fromDateISO
    if (fromDate != null) {
      // Example: a rate start of 09:00 and a current time of 10:30:45 make now 10:30. A chosen
      // start of 11:00 then gives 11:00, while a chosen start of 10:00 gives 10:30.
      if (ZonedDateTime.parse(fromDate).isBefore(nowTruncatedToMinutes())) {
        val rateFromString =
          reservation.parkingTime?.chosenFromDateTime?.let(DateUtils::toIsoOffsetString)
        fromDate = when {
          // A chosen start that is missing or also in the past is replaced by the current time
          // from nowTruncatedToMinutes().
          rateFromString == null || ZonedDateTime.parse(rateFromString).isBefore(nowTruncatedToMinutes()) -> DateUtils.toIsoOffsetString(
            nowTruncatedToMinutes()
          )
          else -> reservation.parkingTime?.chosenFromDateTime?.let(DateUtils::toIsoOffsetString)
        }
      }
    }
    return fromDate
  }

  private fun requestRates() {
    reservationsServiceApi.getMultipleRates(buildRateCriteriaList(), ratesCallback)
  }

  private fun hasParkingLocation(): Boolean =
      reservation.parkingLocation != null

  // Benefit icons and headline price are only shown when their feature flags are enabled.
  private fun applyDisplayFlags(rates: List<DisplayRateDomainModel>): List<DisplayRateDomainModel> = rates
      .map { rate ->
        val withBenefitIcons = featureFlagController.isEnabled(FeatureFlag.PRODUCT_CHOOSER_BENEFIT_ICONS)
        // Both flags are read again for every rate in the list.
        val withHeadlinePrice = featureFlagController.isEnabled(FeatureFlag.PRODUCT_CHOOSER_HEADLINE_PRICE)
        rate.stripBenefitIcons(withBenefitIcons).stripHeadlinePrice(withHeadlinePrice)
      }

  /**
   * Leaves the rate unchanged when the flag is on, and otherwise returns a copy with no headline
   * amount.
   */
  private fun DisplayRateDomainModel.stripHeadlinePrice(withHeadlinePrice: Boolean): DisplayRateDomainModel =
    if (withHeadlinePrice) this else copy(headlineRateAmount = null)

  /**
   * When the flag is off, a copy with an empty icon list is returned rather than one with null
   * icons.
   */
  private fun DisplayRateDomainModel.stripBenefitIcons(withBenefitIcons: Boolean): DisplayRateDomainModel =
      if (withBenefitIcons) this else copy(rateIcons = emptyList())

  /**
   * Network rates pass through the same flag trimming as those parsed from the constructor JSON.
   */
  private fun List<DisplayRateResponse>.mapResponsesToRates(): List<DisplayRateDomainModel> = map {
      ReservationMapper.displayRateMapper.map(it)
    }.let(::applyDisplayFlags)

  /**
   * Carries the generic List<GetMultipleRatesResponse> type that ratesCallback hands to
   * ResponseJsonMapper.
   */
  private class RatesResponseType : TypeToken<List<GetMultipleRatesResponse>>()
}
