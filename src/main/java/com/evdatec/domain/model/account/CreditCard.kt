/*
 * Wraps a stored card as a PaymentMethod, deriving a slash-separated expiry and a masked last-four
 * label at construction; the payment properties combine these with the card name and type.
 */
package com.evdatec.domain.model.account

data class CreditCard(
    val cardId: Long,
    val cardIdV3: String,
    val cardLast4Long: String,
    val expDate: String,
    val cardName: String,
    val cardType: String,
    val ccToken: String,
    val isDefault: Boolean,
    val isActive: Boolean,
    val address: String?,
    val zipcode: String?
):PaymentMethod{
    /**
     * Computed once from expDate; as a body property it is left out of equals and hashCode.
     */
    var expDateFormatted: String = formatExpDate(expDate)
    private var cardLast4Short : String = toShortFormat(cardLast4Long)

    /**
     * Builds from a nullable details model, substituting 0, empty strings or false for missing
     * values; address and zipcode stay nullable.
     */
    constructor(cardDetailsResponse: AccountCardDetailsModel): this(
        cardDetailsResponse.id ?: 0,
        cardDetailsResponse.idV3 ?: "",
        cardDetailsResponse.cardLast4 ?: "",
        cardDetailsResponse.expDate ?: "",
        cardDetailsResponse.name ?: "",
        cardDetailsResponse.cardType ?: "",
        cardDetailsResponse.ccToken ?: "",
        cardDetailsResponse.isDefault ?: false,
        cardDetailsResponse.isActive ?: false,
        cardDetailsResponse.address,
        cardDetailsResponse.zipcode)

    private fun formatExpDate(expDate: String): String {
        if(expDate.isNotEmpty()){
            // Takes the first two characters as the month, so "1225" becomes "12/25".
            val month = expDate.substring(0, 2)
            val year = expDate.substring(2)
            return "$month/$year"
        }
        return ""
    }

    private fun toShortFormat(longCard: String): String {
        // "123456" gives "•••• 3456"; input of four characters or fewer is kept whole.
        return "•••• ${longCard.takeLast(4)}"
    }

    override val paymentName: String get() {
        // The default joinToString separator is a comma and a space.
        return listOf(cardName, cardLast4Short).joinToString()
    }

    override val paymentDescription: String get() {
        // Leaves out an empty expiry so that no trailing separator appears.
        return if (expDateFormatted.isNotEmpty()) {
            listOf(cardType, expDateFormatted).joinToString()
        }else{
            cardType
        }

    }

    override val paymentNameShort: String get() {
        return cardLast4Short
    }
}
