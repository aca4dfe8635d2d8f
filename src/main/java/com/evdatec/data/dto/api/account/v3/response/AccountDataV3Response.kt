/*
 * Holds an account's data and adds lookups into its nullable parts: an address is picked when its
 * type string equals an AddressType constant's name, and vehicles are read from the extended field
 * map.
 */
package com.evdatec.data.dto.api.account.v3.response

import com.evdatec.domain.model.account.AddressType

data class AccountDataV3Response(
    val id: String,
    val paymentMethods: List<PaymentMethodResponse>?,
    val users: List<UserResponse>,
    val addresses: List<AddressResponse>?,
    val extended: Extended?,
    val preferredLocale: String?
) {

    fun getBillingAddress(): AddressResponse? {
        // A null list or no match gives null; when several billing addresses exist, only the first
        // counts.
        return addresses?.firstOrNull {
            it.type == AddressType.BILLING.name
        }
    }

    fun getShippingAddress(): AddressResponse? {
        return addresses?.firstOrNull {
            it.type == AddressType.HOME.name
        }
    }

    fun getVehicles(): List<VehicleResponse>? {
        return extended?.fieldMap?.vehicles?.fieldList
    }
}
