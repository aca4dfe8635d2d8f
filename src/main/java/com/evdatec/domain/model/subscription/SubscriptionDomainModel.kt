/*
 * Holds one subscription's location, account, payment method, products and per-key token lists,
 * plus view flags declared outside the constructor, so equals, hashCode and copy ignore them.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

data class SubscriptionDomainModel(
    val id: String,
    val state: String,
    val locationName: String,
    val locationId: String,
    val zuoraAccountId: String,
    val paymentMethod: PaymentMethodDomainModel?,
    val effectiveDate: String,
    val memberProducts: List<MemberProductDomainModel>,
    val memberTokensMap: Map<String, List<MemberTokenDomainModel>?>,
    val products: List<ProductDomainModel>,
    var balance: Float? = null,
) : Serializable {
    var isExpanded = false
    var isInitialized = false

    /**
     * Sets the balance and the initialized flag together, so a null balance still counts as
     * initialized.
     */
    fun initializeWithBalance(balance: Float?) {
        this.balance = balance
        isInitialized = true
    }
}
