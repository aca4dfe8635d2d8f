package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs the account detail with a preferred locale that may be null.
 */
data class NewAccountRequest(
    @c_2("LAZAccountDetail") val LAZAccountDetail: LazAccountDetailRequest,
    val preferredLocale: String?
)
