/*
 * Wraps an account detail under "LAZAccountDetail", with preferredLocale serialized under its own
 * name.
 */
package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName

data class NewAccountRequest(
    @SerializedName("LAZAccountDetail") val LAZAccountDetail: LazAccountDetailRequest,
    val preferredLocale: String?
)
