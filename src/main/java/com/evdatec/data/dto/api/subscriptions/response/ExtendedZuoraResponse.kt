/*
 * Wrapper whose only property is a non-nullable ZuoraFieldMapResponse.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class ExtendedZuoraResponse(
    val fieldMap: ZuoraFieldMapResponse
)
