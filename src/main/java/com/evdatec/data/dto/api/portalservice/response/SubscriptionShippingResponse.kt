/*
 * Gson reads a shipping address, typed as the account API's AddressResponse, and free-text
 * instructions into this object; empty() gives a placeholder with neither.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.account.v3.response.AddressResponse

data class SubscriptionShippingResponse(
    @field:SerializedName("address")
    val address: AddressResponse?,
    @field:SerializedName("instructions")
    val instructions: String?
) {
    companion object {
        /**
         * Each call builds a fresh instance with both fields null, so callers see null rather than
         * default values.
         */
        fun empty(): SubscriptionShippingResponse {
            return SubscriptionShippingResponse(address = null, instructions = null)
        }
    }
}
