/*
 * Pairs accessId with typeCode, which are serialized under their own property names because they
 * carry no SerializedName.
 */
package com.evdatec.data.dto.api.subscriptions.request

data class SubscriptionMemberToken(
    val accessId: String,
    val typeCode: String
)
