/*
 * Holds one individual account's details as Gson reads them from JSON, with each SerializedName
 * mapping a server key onto a Kotlin property. The nested VehicleDetail array becomes a list of
 * VehicleDetailResponse objects. Billing and delivery address parts are nullable, while the
 * identity and contact fields are declared non-null.
 */
package com.evdatec.data.dto.api.account.response

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * Every property is a mutable var marked JvmField, so Java code sees public fields rather than
 * getters and setters. Only id has a default value (0). idV3 has no SerializedName, so Gson
 * matches it by its own field name. Some keys differ from their property names: Billing_Number
 * fills billingStreetNr and Custom1 fills nif.
 */
data class ParkingIndividualDetailResponse(
    @SerializedName("Id") @JvmField var id: Long = 0,
    @JvmField var idV3: String,
    @SerializedName("FirstName") @JvmField var firstName: String,
    @SerializedName("LastName") @JvmField var lastName: String,
    @SerializedName("State") @JvmField var state: String,
    @SerializedName("Country") @JvmField var country: String,
    @SerializedName("EmailAddress") @JvmField var emailAddress: String,
    @SerializedName("Phone") @JvmField var phone: String,

    @SerializedName("Billing_Address1") @JvmField var billingAddress1: String?,
    @SerializedName("Billing_Address2") @JvmField var billingAddress2: String?,
    @SerializedName("Billing_City") @JvmField var billingCity: String?,
    @SerializedName("Billing_State") @JvmField var billingState: String?,
    @SerializedName("Billing_PostalCode") @JvmField var billingPostalCode: String?,
    @SerializedName("Billing_District") @JvmField var billingDistrict: String?,
    @SerializedName("Billing_Number") @JvmField var billingStreetNr: String?,
    @SerializedName("Billing_Country") @JvmField var billingCountry: String?,

    @SerializedName("VehicleDetail") @JvmField var vehicles: List<VehicleDetailResponse>,

    @SerializedName("DeliveryAddress") @JvmField var deliveryAddress: String?,
    @SerializedName("DeliveryAddress2") @JvmField var deliveryAddress2: String?,
    @SerializedName("DeliveryCity") @JvmField var deliveryCity: String?,
    @SerializedName("DeliveryState") @JvmField var deliveryState: String?,
    @SerializedName("DeliveryDistrict") @JvmField var deliveryDistrict: String?,
    @SerializedName("DeliveryNumber") @JvmField var deliveryStreetNr: String?,
    @SerializedName("DeliveryCountry") @JvmField var deliveryCountry: String?,
    @SerializedName("DeliveryPostCode") @JvmField var deliveryPostCode: String?,

    @SerializedName("Custom1") @JvmField var nif: String,
    @SerializedName("CustomerDocumentType") @JvmField var documentType: String?,
    @SerializedName("CustomerDocumentNumber") @JvmField var documentNumber: String?,

)
