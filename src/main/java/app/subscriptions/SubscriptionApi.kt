/*
 * Declares the subscription backend calls in two styles. Three calls return nothing and take a
 * listener: loadLocationProducts, loadUserSubscriptions and cancelSubscription. The rest are
 * suspend functions that return their response, either bare or wrapped in ApiResult.
 */
package app.subscriptions

import app.network2.ApiResponseListener
import com.evdatec.data.dto.api.subscriptions.request.SaveSubscriptionRequest
import com.evdatec.data.dto.api.subscriptions.response.CarParkProductResponse
import com.evdatec.data.dto.api.subscriptions.response.ProductRatePlansResponse
import com.evdatec.data.dto.api.subscriptions.response.SaveSubscriptionResponse
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionCarParkResponse
import com.evdatec.data.services.old.base.ApiResult
import com.evdatec.data.services.old.base.LegacyServiceMarker

/**
 * The subscriptions backend (monthly passes): car parks and their products, rate plans, the user's
 * subscriptions, saving and cancelling one. ParkingSubscriptionService sends each call.
 */
interface SubscriptionApi {
    fun loadLocationProducts(locationId: String, listener: LegacyServiceMarker)

    /**
     * Needs the user id and session token as well as the car park and product ids, and returns the
     * response itself rather than an ApiResult.
     */
    suspend fun getCarParkProduct(
        carParkId: String,
        productId: String,
        userId: String,
        sessionToken: String,
    ): CarParkProductResponse

    suspend fun getProductRatePlans(
        userId: String,
        carParkId: String,
        productId: String,
        zoneId: String,
        sessionToken: String,
    ): ApiResult<ProductRatePlansResponse>

    suspend fun getSubscriptionCarPark(
        latitude: Double,
        longitude: Double,
        radius: Int,
    ): SubscriptionCarParkResponse

    /**
     * Searches a box given by its north and south corner points, instead of the centre and radius
     * that getSubscriptionCarPark takes; numberOfResults is the count asked for.
     */
    suspend fun findSubscriptionCarPark(
        northLatitude: Double,
        northLongitude: Double,
        southLatitude: Double,
        southLongitude: Double,
        numberOfResults: Int,
    ): SubscriptionCarParkResponse

    fun loadUserSubscriptions(userId: String, listener: LegacyServiceMarker)

    /**
     * Suspends yet returns Unit, so any outcome other than an exception has to come back through
     * the listener.
     */
    suspend fun cancelSubscription(
        userId: String,
        subscriptionId: String,
        reason: String,
        comment: String,
        listener: ApiResponseListener,
    )

    suspend fun saveSubscription(
        request: SaveSubscriptionRequest,
        userId: String,
        sessionToken: String,
        sca: Int?,
    ): ApiResult<SaveSubscriptionResponse>
}
