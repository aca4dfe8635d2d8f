/*
 * Holds access text for each travel mode plus a shuttle flag; not a data class, so instances
 * compare by identity.
 */
package com.evdatec.domain.model.carparkdata

class CarParkAccess (
    val onFoot : String,
    val byCar : String,
    val byBus : String,
    val byPublicTransport : String,
    val shuttle : Boolean
)
