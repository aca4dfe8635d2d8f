/*
 * Payment method summary, every field nullable, implementing java.io.Serializable.
 */
package com.evdatec.data.dto.api.subscriptions.response

import java.io.Serializable

data class PaymentMethodResponse(
    val paymentMethodType: String?,
    val cardType: String?,
    val lastFour: String?
): Serializable
