/*
 * Wraps a GoogleApiFieldRequest under the single JSON key "GoogleAPIFields" for a cart payment
 * update.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class UpdateCartPaymentInfoRequest(
    @SerializedName("GoogleAPIFields")
    val googleApiFieldRequest: GoogleApiFieldRequest
)
