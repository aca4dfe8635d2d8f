/*
 * Holds the name and email of the person who owns a wait-list request.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

/**
 * AddToWaitListRequest nests this type; all three fields are required strings.
 */
data class RequestOwner(
    @field:SerializedName("firstName")
    val firstName: String,

    @field:SerializedName("lastName")
    val lastName: String,

    @field:SerializedName("email")
    val email: String
)
