package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The token is nullable, so check it before building anything from it.
 */
data class HashTokenResponse(@field:c_2("token") var token: String?)
