/*
 * Wraps the one token string Gson reads from a token JSON reply.
 */
package com.evdatec.data.dto.api.portalservice.response

import com.google.gson.annotations.SerializedName

data class HashTokenResponse(@field:SerializedName("token") var token: String?)
