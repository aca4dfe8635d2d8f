package com.evdatec.domain.model.account

data class PixPay(
    val paymentMethod: String = "PIX",
) : PaymentMethod {
    override fun getPaymentName(): String {
        return "Pay by Pix"
    }

    override fun getPaymentNameShort(): String {
        return "Pay by Pix"
    }

    /**
     * Always empty, so callers showing descriptions must handle blank text.
     */
    override fun getPaymentDescription(): String {
        return ""
    }
}
