/*
 * Builds a flat, non-null view of an account holder from an AccountModel. The secondary
 * constructor copies the parking individual detail, replaces null strings with empty ones, and
 * wraps the billing and delivery fields into Address values. Two flags record whether each address
 * set has all five required fields, checked on the raw model rather than on the built Address. If
 * the detail is absent, every property keeps its default, including the notification flag.
 */
package com.evdatec.domain.model.account

import com.evdatec.domain.model.location.Country

class UserInfo() {
    var idV3 = ""
    var firstName = ""
    var lastName = ""
    var email = ""
    var phone = ""
    var documentNumber = ""
    var documentType = ""
    var isNotificationsOn = false
    var qrCode = ""
    var billingAddress = Address.createEmptyAddress()
    var deliveryAddress = Address.createEmptyAddress()
    var id = 0L

    /**
     * Only the constructor sets these two flags. Each is true when that address's city, country,
     * main address line, state and postal code are all non-empty; the second line, district and
     * street number may be blank.
     */
    var isBillingAddressFulfilled = false
    var isDeliveryAddressFulfilled = false

    private fun isBillingInfoFulfilled(model: ParkingIndividualDetailModel): Boolean {
        return !model.billingCity.isNullOrEmpty() &&
                !model.billingCountry.isNullOrEmpty() &&
                !model.billingAddress1.isNullOrEmpty() &&
                !model.billingState.isNullOrEmpty() &&
                !model.billingPostalCode.isNullOrEmpty()
    }

    private fun isDeliveryInfoFulfilled(model: ParkingIndividualDetailModel): Boolean {
        return !model.deliveryCity.isNullOrEmpty() &&
                !model.deliveryCountry.isNullOrEmpty() &&
                !model.deliveryAddress.isNullOrEmpty() &&
                !model.deliveryState.isNullOrEmpty() &&
                !model.deliveryPostCode.isNullOrEmpty()
    }

    /**
     * The no-arg constructor runs first, so these assignments replace the defaults only when
     * parkingIndividualDetail is non-null.
     */
    constructor(accountData: AccountModel) : this() {
        accountData.parkingIndividualDetail?.let {
            id = it.id
            idV3 = it.idV3 ?: ""
            firstName = it.firstName ?: ""
            lastName = it.lastName ?: ""
            email = it.emailAddress ?: ""
            phone = it.phone ?: ""
            documentNumber = it.documentNumber ?: ""
            documentType = it.documentType ?: ""
            isNotificationsOn = accountData.notificationsOn
            billingAddress = Address(
                    it.billingAddress1,
                    it.billingAddress2,
                    it.billingPostalCode,
                    it.billingCity,
                    it.billingDistrict,
                    it.billingStreetNr,
                    it.billingState,
                    Country.fromCountryCode(it.billingCountry)
            )
            isBillingAddressFulfilled = isBillingInfoFulfilled(it)
            isDeliveryAddressFulfilled = isDeliveryInfoFulfilled(it)
            deliveryAddress = Address(
                    it.deliveryAddress,
                    it.deliveryAddress2,
                    it.deliveryPostCode,
                    it.deliveryCity,
                    it.deliveryDistrict,
                    it.deliveryStreetNr,
                    it.deliveryState,
                    Country.fromCountryCode(it.deliveryCountry)
            )
        }
    }

    /**
     * Joins with one space even when a part is empty. For example, firstName "Ana" and lastName ""
     * gives "Ana ".
     */
    fun getFullName(): String {
        return this.firstName + " " + this.lastName
    }
}
