/*
 * Wraps an optional account mapping response that Gson may leave null.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class ZuoraFieldMapResponse(
    val zuoraAcctMapping: ZuoraAcctMappingResponse?
)
