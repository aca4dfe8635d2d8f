/*
 * Generic Gson body that sends a list of fields as fieldList, with inactive false unless the
 * caller sets it.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

data class SubscriptionFieldListRequest<T>(
    @SerializedName("fieldList")
    val fieldList: List<T>,
    @SerializedName("inactive")
    val inactive: Boolean = false
)
