/*
 * Boleto payment method carrying a document number and an address, with fixed display labels and a
 * completeness check.
 */
package com.evdatec.domain.model.account

class Boleto(
    val documentNr: String = "",
    val zipCode: String = "",
    val street: String = "",
    val streetNr: String = "",
    val district: String = "",
    val city: String = "",
    val state: String = "",
    val documentType: String = DOCUMENT_TYPE_CNPJ
) : PaymentMethod {

    override val paymentName: String get() = "Pay by Boleto"
    override val paymentNameShort: String get() = "Pay by Boleto"
    override val paymentDescription: String get() = ""

    companion object {
        private const val DOCUMENT_TYPE_CNPJ = "CNPJ"
    }

    /**
     * True only when all seven text fields are non-empty; documentType is not checked, so an empty
     * streetNr alone yields false.
     */
    fun isFilled() =
        listOf(
            documentNr, zipCode,
            street, streetNr, district, city, state
        )
            .all { it.isNotEmpty() }

}
