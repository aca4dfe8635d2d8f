package com.evdatec.data.dto.api.account.response

import com.google.gson.annotations.SerializedName as c_2
import kotlin.jvm.JvmField

data class ParkingIndividualDetailResponse(
    @c_2("Id") @JvmField var id: Long = 0,
    @JvmField var idV3: String,
    @c_2("FirstName") @JvmField var firstName: String,
    @c_2("LastName") @JvmField var lastName: String,
    @c_2("State") @JvmField var state: String,
    @c_2("Country") @JvmField var country: String,
    @c_2("EmailAddress") @JvmField var emailAddress: String,
    @c_2("Phone") @JvmField var phone: String,

    @c_2("Billing_Address1") @JvmField var billingAddress1: String?,
    @c_2("Billing_Address2") @JvmField var billingAddress2: String?,
    @c_2("Billing_City") @JvmField var billingCity: String?,
    @c_2("Billing_State") @JvmField var billingState: String?,
    @c_2("Billing_PostalCode") @JvmField var billingPostalCode: String?,
    @c_2("Billing_District") @JvmField var billingDistrict: String?,
    @c_2("Billing_Number") @JvmField var billingStreetNr: String?,
    @c_2("Billing_Country") @JvmField var billingCountry: String?,

    @c_2("VehicleDetail") @JvmField var vehicles: List<VehicleDetailResponse>,

    @c_2("DeliveryAddress") @JvmField var deliveryAddress: String?,
    @c_2("DeliveryAddress2") @JvmField var deliveryAddress2: String?,
    @c_2("DeliveryCity") @JvmField var deliveryCity: String?,
    @c_2("DeliveryState") @JvmField var deliveryState: String?,
    @c_2("DeliveryDistrict") @JvmField var deliveryDistrict: String?,
    @c_2("DeliveryNumber") @JvmField var deliveryStreetNr: String?,
    @c_2("DeliveryCountry") @JvmField var deliveryCountry: String?,
    @c_2("DeliveryPostCode") @JvmField var deliveryPostCode: String?,

    @c_2("Custom1") @JvmField var nif: String,
    @c_2("CustomerDocumentType") @JvmField var documentType: String?,
    @c_2("CustomerDocumentNumber") @JvmField var documentNumber: String?,

)
