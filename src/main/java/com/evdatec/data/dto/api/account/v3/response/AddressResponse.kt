/*
 * Holds one account address as parsed by Gson, where the JSON key addressee fills the address
 * property.
 */
package com.evdatec.data.dto.api.account.v3.response

import com.google.gson.annotations.SerializedName

data class AddressResponse(
    @SerializedName("addressee")
    val address: String?,
    val line1: String,
    val line2: String,
    val city: String,
    val state: String,
    val zip: String,
    val country: String,
    val type: String
)
