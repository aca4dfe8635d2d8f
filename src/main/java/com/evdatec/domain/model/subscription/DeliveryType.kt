/*
 * Lists the four delivery kinds stored in the type field of DeliveryAddressItemDomainModel.
 */
package com.evdatec.domain.model.subscription

enum class DeliveryType {
    PICK_UP,
    EXPRESS,
    STANDARD,
    DIGITAL
}
