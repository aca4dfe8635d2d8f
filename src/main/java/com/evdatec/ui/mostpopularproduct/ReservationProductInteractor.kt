/*
 * A model that asks the reservations API for the most popular rates at the current reservation's
 * parking location and reports the outcome to the presenter. fetchProducts builds a request with
 * one criterion, stamped with the location's local time and the account language. The listener
 * maps a successful response into display rates. It sorts each failure into one of three
 * callbacks: empty products, an error with a message, or an error panel without a title.
 */
package com.evdatec.ui.mostpopularproduct

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import account.errors.ErrorMessages
import app.account2.AccountView
import app.network2.ApiResponseListener
import app.ui.mapping.ApiChannel
import app.account.mapping.ReservationMapper
import app.util.CurrencyUtils
import com.google.gson.JsonObject
import com.evdatec.core.extensions.toIsoDateTimeString
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.GetMostPopularProductsRequest
import com.evdatec.data.dto.api.reservation.request.MostPopularProductCriteria
import com.evdatec.data.dto.api.reservation.response.GetMostPopularProductsResponse
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.ui.reservation.duration.ParkingTimeZoneResolver
import reservation.api.client.ReservationsApi

class ReservationProductInteractor(
    private val reservationApi: ReservationsApi,
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView,
) : MostPopularProductPresenter() {

    private fun getCurrentDateTime(): ZonedDateTime {
        val zoneId = ParkingTimeZoneResolver.resolveTimeZoneId(reservationManager.currentReservation())

        // Takes the time in the parking location's zone and cuts it to whole minutes; for example,
        // 14:37:52 becomes 14:37.
        return ZonedDateTime.ofInstant(Instant.now(), ZoneId.of(zoneId))
            .truncatedTo(ChronoUnit.MINUTES)
    }

    private fun handleError(exception: ApiException) {
        val errorMessage = ErrorMessages.getErrorMessage(exception)

        // When there is no readable message, the error panel is shown through hideProducts instead
        // of a titled error.
        if (errorMessage.isNullOrBlank()) {
            view.hideProducts()
            return
        }

        // Code "104" is treated as having no products, which makes the presenter skip the
        // selection and close the screen.
        if (exception.error?.code == "104") {
            view.showEmptyProducts()
        } else {
            view.showProductTitle(errorMessage)
        }
    }

    override fun fetchProducts() {
        val locationId =
            reservationManager.currentReservation().parkingLocation!!.locationId
        val currentDateTime = getCurrentDateTime().toIsoDateTimeString()
        val productCriteria = MostPopularProductCriteria(
            locationId,
            currentDateTime,
            ApiChannel.PNW.value
        )

        val request = GetMostPopularProductsRequest(
            listOf(productCriteria),
            langCode = accountManager.languageCode
        )

        reservationApi.getMostPopularProducts(request, object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                val jsonResponse = ResponseJsonMapper.responseTakeFirstToObject(
                    response,
                    GetMostPopularProductsResponse::class.java
                ) as GetMostPopularProductsResponse
                // A missing list is treated as empty, which the presenter then turns into a
                // disabled button.
                val list = (jsonResponse.mostPopularProductList) ?: emptyList()
                val currency = CurrencyUtils
                    .parseCurrency(jsonResponse.currencyCode)
                view.showProducts(list.map {
                    val displayRateMapper = ReservationMapper.displayRateMapper
                    // Sets the response-wide currency on each product before mapping, so every
                    // display rate carries the same currency.
                    it.currency = currency
                    displayRateMapper.map(it)
                })
            }

            override fun onFailure() {
                view.hideProducts()
            }

            override fun onNetworkError() {
                // Network loss reports a fixed no-connection message, and the presenter shows the
                // retry panel for it like any other error.
                view.showProductTitle(
                    ErrorMessages.lookupErrorMessage("no_network_connection")
                )
            }

            override fun onApiError(exception: ApiException) = handleError(exception)
        })
    }

    companion object
}
