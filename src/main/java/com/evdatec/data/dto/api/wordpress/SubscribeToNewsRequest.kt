/*
 * Gson request body holding an optional email, serialized under the "email" key.
 */
package com.evdatec.data.dto.api.wordpress

import com.google.gson.annotations.SerializedName

data class SubscribeToNewsRequest(
    @SerializedName("email") val email: String? = null
)
