/*
 * Two-valued enum naming the parking flows: one-time or subscription.
 */
package com.evdatec.domain.model.parking

enum class ParkingFlow {
    ONE_TIME,
    SUBSCRIPTION
}
