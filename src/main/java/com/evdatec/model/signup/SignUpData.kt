/*
 * Collects what the user enters during sign-up in one mutable holder (user info, addresses,
 * vehicle, card, password and CPF values), with checks for which optional parts are present.
 */
package com.evdatec.model.signup

import com.evdatec.domain.model.account.Address
import com.evdatec.domain.model.account.UserInfo
import com.evdatec.domain.model.payment.LazAccountCardModel
import app.storage2.ReservationVehicle

class SignUpData {

    var userInfo: UserInfo = UserInfo()

    var billingAddress: Address? = null
    var deliveryAddress: Address? = null
    var vehicle: ReservationVehicle? = null
    var creditCard: LazAccountCardModel? = null
    var password: String? = null
    var cpfNumber: String? = null
    var cpfPhoneNumber: String? = null

    val isVehicleAdded: Boolean
        get() = vehicle != null

    val isCreditCardAdded: Boolean
        get() = creditCard != null

    fun hasBillingAddress(): Boolean = billingAddress != null

    fun hasDeliveryAddress(): Boolean = deliveryAddress != null

    fun clearDeliveryAddress() {
        deliveryAddress = null
    }

    /**
     * Mutates the existing userInfo object in place rather than replacing it, so anyone holding
     * that same reference sees the new names and email.
     */
    fun setUserInfo(firstName: String, lastName: String, email: String) {
        userInfo.apply {
            this.firstName = firstName
            this.lastName = lastName
            this.email = email
        }
    }

    /**
     * Ignores userInfo, password and the CPF fields; only the four optional objects count.
     */
    fun hasData(): Boolean =
        vehicle != null || creditCard != null || billingAddress != null || deliveryAddress != null
}
