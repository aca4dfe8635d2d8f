/*
 * Wraps a single upsell criteria item, serialized under the Criteria key.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GetUpsellOptionsRequest(

    @SerializedName("Criteria")
    val getUpsellOptionsRequestItem: GetUpsellOptionsRequestItem
)
