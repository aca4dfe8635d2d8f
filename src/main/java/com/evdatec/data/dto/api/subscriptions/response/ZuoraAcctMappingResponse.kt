/*
 * Exposes the first field entry's zaccountId value, or null if any link is missing.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class ZuoraAcctMappingResponse(
    val fieldList: List<FieldListItemResponse>?
) {
    val zuoraAccountId: String? get() = fieldList?.firstOrNull()?.fieldMap?.zaccountId?.value
}
