/*
 * Fetches up-sell options for the rate held in an optional DisplayRateParcel and pushes the
 * outcome to the view. startPurchase builds a request from the parcel and calls the reservations
 * API. On success it maps the JSON to domain products and hands them to view.showUpSellProducts.
 * An API error that has a message goes to view.showError, and the other failure paths end in
 * view.hideLoading. Currency and product name are read straight from the parcel.
 */
package com.evdatec.ui.mypurchase.upsell

import reservation.api.client.ReservationsApi
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.GetUpsellOptionsRequest
import com.evdatec.data.dto.api.reservation.request.GetUpsellOptionsRequestItem
import com.evdatec.data.dto.api.reservation.response.UpSellProductsResponse
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.parcel.rate.DisplayRateParcel
import account.errors.ErrorMessages
import app.account.mapping.ReservationMapper
import app.network2.ApiResponseListener
import java.util.Currency

class UpSellModel(
    private val reservationsServiceAPI: ReservationsApi,
    private val rateParcel: DisplayRateParcel?
) : UpSellBasePresenter()  {

    override fun getCurrency(): Currency? = rateParcel?.currency

    /**
     * Empty string when there is no parcel or the parcel has no rate name.
     */
    override fun getProductName(): String = rateParcel?.rateName ?: ""

    private fun buildRequest(parcel: DisplayRateParcel): GetUpsellOptionsRequest {
        return GetUpsellOptionsRequest(
            GetUpsellOptionsRequestItem(
                parcel.rateId,
                parcel.lotId,
                parcel.isoLanguageCode,
                parcel.parkingBeginDateTime,
                parcel.parkingEndDateTime
            )
        )
    }

    override fun startPurchase() {
        // With a null parcel no request is sent and no view method is called.
        rateParcel?.let {
            val request = buildRequest(it)
            reservationsServiceAPI.getUpsellOptions(request, object : ApiResponseListener {
                override fun onResponse(response: JsonObject) {
                    val upSellProductsResponse = ResponseJsonMapper
                        .responseToObject(response, UpSellProductsResponse::class.java)

                    // A missing options list is treated as empty, so the view still receives a
                    // list, possibly with no items.
                    val products = (upSellProductsResponse.rateUpSellOptions ?: emptyList())
                        .map { ReservationMapper.upSellProductMapper.map(it) }
                    view.showUpSellProducts(products)
                }

                override fun onApiError(apiException: ApiException) {
                    val errorMessage = ErrorMessages.getErrorMessage(apiException)
                    // A null or blank message is not shown; the view just leaves the loading
                    // state.
                    if (!errorMessage.isNullOrBlank()) {
                        view.showError(errorMessage)
                    } else {
                        view.hideLoading()
                    }
                }

                override fun onNetworkError() {
                    view.hideLoading()
                }

                override fun onFailure() {
                    view.hideLoading()
                }
            })
        }
    }

}
