package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries only the Google API fields, which must be non-null.
 */
data class UpdateCartPaymentInfoRequest(
    @c_2("GoogleAPIFields")
    val googleApiFieldRequest: GoogleApiFieldRequest
)
