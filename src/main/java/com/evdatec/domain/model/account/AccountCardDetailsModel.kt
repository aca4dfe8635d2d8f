/*
 * Holds one saved payment card's details, every field nullable, so any of them may be missing.
 */
package com.evdatec.domain.model.account

data class AccountCardDetailsModel(
    val id: Long?,
    val idV3: String?,
    val cardLast4: String?,
    val ccToken: String?,
    val expDate: String?,
    val name: String?,
    val cardType: String?,
    val isActive: Boolean?,
    val isDefault: Boolean?,
    val address: String?,
    val zipcode: String?
)
