/*
 * Carries one payment method from a response: card details, an address, a postal code and a
 * default flag, each nullable.
 */
package com.evdatec.data.dto.api.account.v3.response

data class PaymentMethodResponse(
    val id: String?,
    val defaultInd: Boolean?,
    val token: String?,
    val nameOnCard: String?,
    val cardType: String?,
    val lastFour: String?,
    val expireMonth: Int?,
    val expireYear: Int?,
    val paymentMethodType: String?,
    val address: String?,
    val postalCode: String?
)
