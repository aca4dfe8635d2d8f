package com.evdatec.domain.model.account

/**
 * Name and short name are identical; the description is always empty.
 */
class GPay : PaymentMethod {

    override fun getPaymentName(): String {
        return "Google Pay"
    }

    override fun getPaymentDescription(): String {
        return ""
    }

    override fun getPaymentNameShort(): String {
        return "Google Pay"
    }

}
