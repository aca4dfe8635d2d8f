/*
 * Holds the account's extended field map, through which vehicles are reached.
 */
package com.evdatec.data.dto.api.account.v3.response

data class Extended(
    val fieldMap: FieldMapResponse
)
