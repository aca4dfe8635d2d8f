/*
 * Mutable account record holding login state, card details, token and promotions; every field has
 * a default except promotions, which each construction must supply, possibly as null.
 */
package com.evdatec.domain.model.account

data class AccountModel (
    var id: String? = null,
    var emailAddress: String? = null,
    var isLogin: Boolean = false,
    var status: Int = 0,
    var parkingIndividualDetail: ParkingIndividualDetailModel? = null,
    var accountCardDetail: List<AccountCardDetailsModel>? = null,
    var token: String? = null,
    var eDataLocationId: String? = null,
    var excludeFields: String? = null,
    var accountKey: String? = null,
    var notificationsOn: Boolean = false,
    var promotions:List<Promotion>?
)
