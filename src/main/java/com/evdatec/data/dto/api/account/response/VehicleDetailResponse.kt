package com.evdatec.data.dto.api.account.response

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, which allows a no-argument constructor; only idV3 lacks SerializedName.
 */
data class VehicleDetailResponse(
    @SerializedName("Id") var id: Long? = null,
    var idV3: String? = null,
    @SerializedName("Tag") var licencePlate: String? = null,
    @SerializedName("State") var state: String? = null,
    @SerializedName("Color") var color: String? = null,
    @SerializedName("Make") var make: String? = null,
    @SerializedName("Model") var model: String? = null,
    @SerializedName("Country") var country: String? = null)
