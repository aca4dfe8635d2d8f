package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three owner fields are non-null and have no defaults.
 */
data class RequestOwner(
    @c_2("email")
    val email: String,
    @c_2("firstName")
    val firstName: String,
    @c_2("lastName")
    val lastName: String,
)
