/*
 * Carries one subscription as received from the API, with nullable payment method, member and
 * product lists.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class SubscriptionResponse(

    val id: String,
    val state: String,
    val effectiveDate: String,
    val locationSumary: LocationSummaryResponse,
    val paymentMethods: List<PaymentMethodResponse>?,
    val members: List<MemberResponse>?,
    val products: List<ProductResponse>?,
    val extended: ExtendedZuoraResponse

) {

    /**
     * Computed on each read and null when the field map has no account mapping.
     */
    val zuoraAccountId: String? get() {
        return extended.fieldMap.zuoraAcctMapping?.zuoraAccountId
    }

}
