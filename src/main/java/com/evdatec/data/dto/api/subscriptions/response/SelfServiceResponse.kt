/*
 * Holds a code together with two flags, inactive and value.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class SelfServiceResponse(
    val code: String,
    val inactive: Boolean,
    val value: Boolean
)
