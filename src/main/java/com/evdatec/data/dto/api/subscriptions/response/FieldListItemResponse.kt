/*
 * Wrapper holding one non-nullable FieldMapZuoraResponse as its fieldMap.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class FieldListItemResponse(
    val fieldMap: FieldMapZuoraResponse
)
