package com.evdatec.domain.model.account

/**
 * Every method returns non-null display text, which may be empty.
 */
interface PaymentMethod {
    fun getPaymentName(): String

    fun getPaymentNameShort(): String

    fun getPaymentDescription(): String
}
