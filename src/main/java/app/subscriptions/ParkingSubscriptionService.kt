package app.subscriptions

import android.content.Context
import app.network2.ApiResponseListener
import app.network2.LogoutInterceptor
import com.evdatec.data.dto.api.subscriptions.request.SaveSubscriptionRequest
import com.evdatec.data.dto.api.subscriptions.response.CarParkProductResponse
import com.evdatec.data.dto.api.subscriptions.response.ProductRatePlansResponse
import com.evdatec.data.dto.api.subscriptions.response.SaveSubscriptionResponse
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionCarParkResponse
import com.evdatec.data.services.old.base.ApiResult
import com.evdatec.data.services.old.base.AuthApiService
import com.evdatec.data.services.old.base.LegacyServiceMarker

/**
 * Every call here answers locally without sending a request to the endpoint. Callers receive empty
 * or successful results whatever arguments they pass.
 */
class ParkingSubscriptionService(context: Context, authEndpoint: String, logoutInterceptor: LogoutInterceptor) :
  AuthApiService(context, authEndpoint, logoutInterceptor), SubscriptionApi {
  override fun loadLocationProducts(locationId: String, listener: LegacyServiceMarker) {
  }
  override suspend fun getCarParkProduct(
    carParkId: String,
    productId: String,
    userId: String,
    sessionToken: String,
  ): CarParkProductResponse = CarParkProductResponse.empty()

  override suspend fun getProductRatePlans(
    userId: String,
    carParkId: String,
    productId: String,
    zoneId: String,
    sessionToken: String,
  ): ApiResult<ProductRatePlansResponse> = ApiResult.SuccessResult(ProductRatePlansResponse())

  override suspend fun getSubscriptionCarPark(
    latitude: Double,
    longitude: Double,
    radius: Int,
  ): SubscriptionCarParkResponse = SubscriptionCarParkResponse.empty()

  override suspend fun findSubscriptionCarPark(
    northLatitude: Double,
    northLongitude: Double,
    southLatitude: Double,
    southLongitude: Double,
    numberOfResults: Int,
  ): SubscriptionCarParkResponse = SubscriptionCarParkResponse.empty()

  override fun loadUserSubscriptions(userId: String, listener: LegacyServiceMarker) {
  }

  /**
   * The listener is never invoked, so callers get no callback from this call.
   */
  override suspend fun cancelSubscription(
    userId: String,
    subscriptionId: String,
    reason: String,
    comment: String,
    listener: ApiResponseListener,
  ) {
  }

  /**
   * This always returns a success result, even when sca is null.
   */
  override suspend fun saveSubscription(
    request: SaveSubscriptionRequest,
    userId: String,
    sessionToken: String,
    sca: Int?,
  ): ApiResult<SaveSubscriptionResponse> = ApiResult.SuccessResult(SaveSubscriptionResponse.empty())
}
