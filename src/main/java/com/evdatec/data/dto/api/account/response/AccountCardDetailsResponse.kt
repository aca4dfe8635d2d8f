/*
 * Card detail DTO; its second constructor maps a v3 payment method to this shape, masking the card
 * number and packing the expiry date.
 */
package com.evdatec.data.dto.api.account.response

import com.google.gson.annotations.SerializedName

import com.evdatec.data.dto.api.account.v3.response.PaymentMethodResponse

data class AccountCardDetailsResponse(
    @SerializedName("Id")
    val id: Long?,
    val idV3: String?,
    @SerializedName("CardLast4")
    val cardLast4: String?,
    val ccToken: String?,
    @SerializedName("ExpDate")
    val expDate: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("CardType")
    val cardType: String?,
    @SerializedName("Active")
    val isActive: Boolean?,
    @SerializedName("Default")
    val isDefault: Boolean?,
    val address: String?,
    val zipcode: String?
) {
    /**
     * Id is fixed at 0 and isActive at true. For example, lastFour 1234 gives
     * "xxxx-xxxx-xxxx-1234", and month 3 with year 2027 gives "03" plus 27, so "0327".
     */
    constructor(
        paymentMethod: PaymentMethodResponse
    ) : this(
        id = 0L,
        idV3 = paymentMethod.id,
        cardLast4 = "xxxx-xxxx-xxxx-${paymentMethod.lastFour}",
        ccToken = paymentMethod.token,
        expDate = "${paymentMethod.expireMonth.toString().padStart(2, '0')}${paymentMethod.expireYear?.minus(2000)}",
        name = paymentMethod.nameOnCard,
        cardType = paymentMethod.cardType,
        isActive = true,
        isDefault = paymentMethod.defaultInd,
        address = paymentMethod.address,
        zipcode = paymentMethod.postalCode
    )
}
