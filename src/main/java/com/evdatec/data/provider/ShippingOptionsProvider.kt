/*
 * Fetches a location's parker sessions and parker account from PortalApi at the same time and
 * folds both ApiResult replies into one ShippingOptionsResult. Each reply that is not a
 * SuccessResult leaves its part at its default, an empty list or a null address, rather than
 * failing the whole result. The two requests are independent, and the caller gets both parts
 * together once both have been awaited.
 */
package com.evdatec.data.provider

import app.portal.PortalApi
import com.evdatec.data.dto.api.portalservice.response.SubscriptionShippingResponse
import com.evdatec.data.services.old.base.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ShippingOptionsProvider(
    private val portalApi: PortalApi
) {
    /**
     * Compared by content: two results are equal when both their shipping option lists and their
     * pick-up addresses are equal.
     */
    class ShippingOptionsResult(
        val shippingOptions: List<*>,
        val pickUpAddress: SubscriptionShippingResponse?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShippingOptionsResult) return false

            if (shippingOptions != other.shippingOptions) return false
            if (pickUpAddress != other.pickUpAddress) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shippingOptions.hashCode()
            result = 31 * result + (pickUpAddress?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ShippingOptionsResponse(shippingOptions=$shippingOptions, pickUpAddress=$pickUpAddress)"
        }
    }

    suspend fun fetchShippingOptions(locationId: String, locale: String) = coroutineScope {
        // Both requests start before either is awaited, so they run concurrently inside this
        // coroutine scope; if one throws, the scope cancels the other and the exception reaches
        // the caller.
        val sessionsDef = async { portalApi.fetchParkerSessions(locationId, locale) }
        val accountDef = async { portalApi.fetchParkerAccount(locationId, locale) }

        val sessionsResult = sessionsDef.await()
        val accountResult = accountDef.await()
        var shippingOptions: List<*> = listOf<Any>()
        var pickUpAddress: SubscriptionShippingResponse? = null
        if (sessionsResult is ApiResult.SuccessResult<*>) {
            // A null success value falls back to an empty list, so shippingOptions is never null.
            shippingOptions = sessionsResult.value as List<*>? ?: listOf<Any>()
        }
        if (accountResult is ApiResult.SuccessResult<*>) {
            pickUpAddress = accountResult.value as SubscriptionShippingResponse?
        }
        ShippingOptionsResult(shippingOptions, pickUpAddress)
    }
}
