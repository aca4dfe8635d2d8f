/*
 * Holds a response's vehicle list and notification flag, both optional.
 */
package com.evdatec.data.dto.api.account.v3.response

import com.evdatec.data.dto.api.base.FieldMapValue

data class FieldMapResponse(
    val vehicles: Vehicles?,
    val enableNotification: FieldMapValue<Boolean>?
)
