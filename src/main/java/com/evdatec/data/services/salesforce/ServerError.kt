/*
 * Non-success or empty-body HTTP reply, holding its status code and message.
 */
package com.evdatec.data.services.salesforce

internal data class ServerError(
    val code: Int?,
    val message: String?
): ApiResult {
    override fun toString(): String = "Server(code=$code, message=$message)"
}
