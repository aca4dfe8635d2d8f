/*
 * Gson-mapped wait-list request that converts to the domain WaitListProduct together with a
 * separately supplied location response. mapToWaitListProduct copies this record's id, productCd
 * and createdDate, translates state through getProductState, and builds the
 * WaitListProductLocation from the location's fields. Only REQUESTED and PENDING requests convert;
 * any other state makes the mapping throw.
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName
import com.evdatec.domain.model.subscription.WaitListProduct
import com.evdatec.domain.model.subscription.WaitListProductLocation

data class WaitListResponse(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("modifiedBy")
    val modifiedBy: String,
    @SerializedName("modifiedDate")
    val modifiedDate: String,
    @SerializedName("productCd")
    val productCd: String,
    @SerializedName("requestOwner")
    val requestOwner: RequestOwner,
    @SerializedName("requestedDate")
    val requestedDate: String,
    @SerializedName("requestedQty")
    val requestedQty: Int,
    @SerializedName("requestedRateplanId")
    val requestedRatePlanId: String,
    @SerializedName("state")
    val state: State,
    @SerializedName("waitListId")
    val waitListId: String
) {
    /**
     * Gson matches constants by name, so JSON state strings must equal these identifiers exactly.
     */
    enum class State {
        REQUESTED, PENDING, FULFILLED, DECLINED, EXPIRED, REMOVED
    }

    /**
     * FULFILLED, DECLINED, EXPIRED and REMOVED fall to the else branch and throw
     * IllegalStateException, whose message lists the domain enum's constants.
     */
    private fun getProductState(state: State): WaitListProduct.State =
        when (state) {
            State.REQUESTED -> WaitListProduct.State.REQUESTED
            State.PENDING -> WaitListProduct.State.PENDING
            else -> throw IllegalStateException(
                "Wrong state. Currently supported only [${WaitListProduct.State.values().joinToString()}]"
            )
        }

    /**
     * The location's productCd is not compared with this record's productCd; whatever location is
     * passed is copied as is.
     */
    fun mapToWaitListProduct(location: WaitListLocationResponse): WaitListProduct =
        WaitListProduct(
            id,
            productCd,
            getProductState(state),
            WaitListProductLocation(
                location.id,
                location.locationId,
                location.productCd,
                location.locationName,
                location.limit
            ),
            createdDate
        )
}
