/*
 * Holds one parking individual's contact details, billing and delivery addresses, identity
 * document and vehicles as one mutable value.
 */
package com.evdatec.domain.model.account

/**
 * Only id has a default, so callers must pass every other field, even if null; vehicles cannot be
 * null but may be empty.
 */
data class ParkingIndividualDetailModel(
    var id: Long = 0,
    var idV3: String?,
    var firstName: String?,
    var lastName: String?,
    var state: String?,
    var country: String?,
    var emailAddress: String?,
    var phone: String?,
    var billingAddress1: String?,
    var billingAddress2: String?,
    var billingCity: String?,
    var billingState: String?,
    var billingPostalCode: String?,
    var billingDistrict: String?,
    var billingStreetNr: String?,
    var billingCountry: String?,
    var vehicles: List<VehicleDetailModel>,
    var deliveryAddress: String?,
    var deliveryAddress2: String?,
    var deliveryCity: String?,
    var deliveryState: String?,
    var deliveryDistrict: String?,
    var deliveryStreetNr: String?,
    var deliveryCountry: String?,
    var deliveryPostCode: String?,
    var documentNumber: String?,
    var documentType: String?
)
