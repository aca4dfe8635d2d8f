/*
 * Carries one optional account id wrapped in a FieldMapValue of String.
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.evdatec.data.dto.api.base.FieldMapValue

data class FieldMapZuoraResponse(
    val zaccountId: FieldMapValue<String>?
)
