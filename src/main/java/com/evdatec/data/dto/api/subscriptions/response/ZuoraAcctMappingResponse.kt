package com.evdatec.data.dto.api.subscriptions.response

data class ZuoraAcctMappingResponse(
    val fieldList: List<FieldListItemResponse>?
) {
    /**
     * Reads only the first entry; any missing link in the chain yields null.
     */
    fun getZuoraAccountId(): String? = fieldList?.firstOrNull()?.fieldMap?.zaccountId?.value
}
