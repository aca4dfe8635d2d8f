package com.evdatec.data.dto.api.account.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property defaults to null, which allows a no-argument constructor; only idV3 lacks c_2.
 */
data class VehicleDetailResponse(
    @c_2("Id") var id: Long? = null,
    var idV3: String? = null,
    @c_2("Tag") var licencePlate: String? = null,
    @c_2("State") var state: String? = null,
    @c_2("Color") var color: String? = null,
    @c_2("Make") var make: String? = null,
    @c_2("Model") var model: String? = null,
    @c_2("Country") var country: String? = null)
