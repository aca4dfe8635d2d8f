package app.subscriptions

import android.content.Context
import app.converter.JsonConverterFactory
import app.network2.ApiResponseListener
import app.network2.LogoutInterceptor
import com.evdatec.data.dto.api.apierror.SaveSubscriptionException
import com.evdatec.data.dto.api.subscriptions.request.SaveSubscriptionRequest
import com.evdatec.data.dto.api.subscriptions.response.CarParkProductResponse
import com.evdatec.data.dto.api.subscriptions.response.ProductRatePlansResponse
import com.evdatec.data.dto.api.subscriptions.response.SaveSubscriptionResponse
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionCarParkResponse
import com.evdatec.data.services.old.base.ApiResult
import com.evdatec.data.services.old.base.AuthApiService
import com.evdatec.data.services.old.base.LegacyServiceMarker
import com.google.gson.Gson
import retrofit2.Retrofit

/**
 * Client of the subscriptions backend. Members are named as their callers use them: the terms come
 * through loadLocationProducts, and the caller's values fill the parameters in the order it passes them
 * (see each member). A call without network throws NoNetworkException, or answers IdleResult where the
 * result is an ApiResult.
 */
class ParkingSubscriptionService(context: Context, subscriptionEndpoint: String, authEndpoint: String, logoutInterceptor: LogoutInterceptor) :
  AuthApiService(context, authEndpoint, logoutInterceptor), SubscriptionApi {
  private val api: ParkingSubscriptionApi

  init {
    configureClient()
    api = Retrofit.Builder()
      .baseUrl(subscriptionEndpoint)
      .addConverterFactory(JsonConverterFactory.create())
      .client(okHttpClientBuilder.build())
      .build()
      .create(ParkingSubscriptionApi::class.java)
  }

  /** The location's subscription terms (SubscriptionTermsResponse). */
  override fun loadLocationProducts(locationId: String, listener: LegacyServiceMarker) {
    api.getSubscriptionTerms(locationId).enqueue(createCallback(listener))
  }

  /** Called as (locale, date, car park id, promo code). */
  override suspend fun getCarParkProduct(
    carParkId: String,
    productId: String,
    userId: String,
    sessionToken: String,
  ): CarParkProductResponse = api.getCarParkProducts(userId, carParkId, productId, sessionToken)

  /** Called as (locale, car park id, product code, date, promo code). */
  override suspend fun getProductRatePlans(
    userId: String,
    carParkId: String,
    productId: String,
    zoneId: String,
    sessionToken: String,
  ): ApiResult<ProductRatePlansResponse> =
    result { api.getProductRatePlans(carParkId, productId, userId, zoneId, sessionToken) }

  override suspend fun getSubscriptionCarPark(
    latitude: Double,
    longitude: Double,
    radius: Int,
  ): SubscriptionCarParkResponse = api.fetchCarParks(latitude, longitude, radius)

  /** Called with the south-west and north-east corners and the page index. */
  override suspend fun findSubscriptionCarPark(
    northLatitude: Double,
    northLongitude: Double,
    southLatitude: Double,
    southLongitude: Double,
    numberOfResults: Int,
  ): SubscriptionCarParkResponse =
    api.fetchCarParksInBounds(northLatitude, northLongitude, southLatitude, southLongitude, numberOfResults)

  /** The account's subscriptions: {"subscriptions": [SubscriptionResponse]}. */
  override fun loadUserSubscriptions(userId: String, listener: LegacyServiceMarker) {
    api.getSubscriptions(userId).enqueue(createCallback(listener))
  }

  /** Called as (subscription id, cancel effective date, termination date, cancellation policy). */
  override suspend fun cancelSubscription(
    userId: String,
    subscriptionId: String,
    reason: String,
    comment: String,
    listener: ApiResponseListener,
  ) {
    api.cancelSubscription(userId, subscriptionId, reason, comment).enqueue(createCallback(listener))
  }

  /**
   * Called as (request, locale, shipping charge id, shipping quantity). A refused save answers
   * GenericError with a SaveSubscriptionException (its id names the subscription the refusal left).
   */
  override suspend fun saveSubscription(
    request: SaveSubscriptionRequest,
    userId: String,
    sessionToken: String,
    sca: Int?,
  ): ApiResult<SaveSubscriptionResponse> = result({
    ApiResult.GenericError(it.code(), Gson().fromJson(it.errorBody()?.string(), SaveSubscriptionException::class.java))
  }) { api.saveSubscription(request, userId, sessionToken, sca) }
}
