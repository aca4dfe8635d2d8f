package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.evdatec.domain.model.subscription.WaitListProduct
import com.evdatec.domain.model.subscription.WaitListProductLocation

data class WaitListResponse(
    @JsonFieldName("accountId")
    val accountId: String,
    @JsonFieldName("createdBy")
    val createdBy: String,
    @JsonFieldName("createdDate")
    val createdDate: String,
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("modifiedBy")
    val modifiedBy: String,
    @JsonFieldName("modifiedDate")
    val modifiedDate: String,
    @JsonFieldName("productCd")
    val productCd: String,
    @JsonFieldName("requestOwner")
    val requestOwner: RequestOwner,
    @JsonFieldName("requestedDate")
    val requestedDate: String,
    @JsonFieldName("requestedQty")
    val requestedQty: Int,
    @JsonFieldName("requestedRateplanId")
    val requestedRatePlanId: String,
    @JsonFieldName("state")
    val state: State,
    @JsonFieldName("waitListId")
    val waitListId: String
) {
    /**
     * Any value added here also needs a branch in getProductState, or mapping it will throw.
     */
    enum class State {
        REQUESTED, PENDING, FULFILLED, DECLINED, EXPIRED, REMOVED
    }

    /**
     * Only REQUESTED and PENDING have a product state; FULFILLED, DECLINED, EXPIRED and REMOVED
     * throw IllegalStateException.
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
     * The product takes this request's productCd while the location keeps its own; this throws
     * unless state is REQUESTED or PENDING.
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
