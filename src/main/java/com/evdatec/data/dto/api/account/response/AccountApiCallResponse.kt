/*
 * Builds the older account response shape from an AccountDataV3Response, all inside the init
 * block. Name, email, address, vehicle, card and notification fields come from the first user, the
 * billing and shipping addresses, the vehicle list, the payment methods and the extended field
 * map. Payment methods pass two filters in order: entries with a null or empty type are dropped,
 * then only CREDIT_CARD entries are kept and wrapped as card details. Fields with no source value
 * get fixed values, such as id "1", an empty account key and an empty promotion list.
 */
package com.evdatec.data.dto.api.account.response

import com.google.gson.annotations.SerializedName

import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.account.v3.response.AddressResponse
import com.evdatec.data.dto.api.account.v3.response.PaymentMethodResponse
import com.evdatec.domain.model.account.PaymentMethodType
import com.evdatec.domain.model.account.Promotion

class AccountApiCallResponse(accountDataV3Response: AccountDataV3Response) {
    @field:SerializedName("Token")
    var token: String? = null

    @field:SerializedName("Id")
    var id: String? = null

    @field:SerializedName("EmailAddress")
    var emailAddress: String? = null

    @field:SerializedName("IsLogin")
    var isLogin = false

    @field:SerializedName("ParkingIndividualDetail")
    var parkingIndividualDetail: ParkingIndividualDetailResponse? = null

    @field:SerializedName("AccountCardDetail")
    var accountCardDetail: List<AccountCardDetailsResponse>? = null

    /**
     * Has no SerializedName, so Gson uses the Kotlin field name; init never sets it.
     */
    var eDataLocationId: String? = null

    @field:SerializedName("AccountKey")
    var accountKey: String? = null

    @field:SerializedName("NotificationsOn")
    var notificationsOn: Boolean = false

    @field:SerializedName("AccountCoupons")
    var promotions: List<Promotion>? = null

    @field:SerializedName("ExcludeFields")
    var excludeFields: String? = null

    @field:SerializedName("Status")
    var status = 0

    init {
        // Needs at least one user, since users[0] throws on an empty list; the fourth destructured
        // component is the email.
        val (_, _, _, email) = accountDataV3Response.users[0]
        id = "1"
        emailAddress = email
        isLogin = true
        parkingIndividualDetail = getParkingIndividualDetailResponse(accountDataV3Response)
        accountCardDetail = getCreditCardData(accountDataV3Response)
        accountKey = ""
        notificationsOn = isNotificationsEnabled(accountDataV3Response)
        promotions = emptyList()
    }

    /**
     * Must run before filterNonCreditCards, whose !! and valueOf would throw on a null or empty
     * type.
     */
    private fun filterPaymentMethodsWithMissingRequiredFields(data: List<PaymentMethodResponse>) =
        data.filter { !it.paymentMethodType.isNullOrEmpty() }

    /**
     * Any type string that is not a PaymentMethodType constant name makes valueOf throw, so the
     * input must hold known names only.
     */
    private fun filterNonCreditCards(data: List<PaymentMethodResponse>): List<PaymentMethodResponse> {
        return data.filter {
            PaymentMethodType.valueOf(it.paymentMethodType!!) == PaymentMethodType.CREDIT_CARD
        }
    }

    private fun getCreditCardData(
        accountDataResponse: AccountDataV3Response
    ): List<AccountCardDetailsResponse> {
        // A null payment method list yields an empty card list; a list whose entries are all
        // non-card types also ends up empty.
        return accountDataResponse.paymentMethods
            ?.let { filterPaymentMethodsWithMissingRequiredFields(it) }
            ?.let { filterNonCreditCards(it) }
            ?.map {
                AccountCardDetailsResponse(it)
            } ?: emptyList()
    }

    private fun getParkingIndividualDetailResponse(accountDataResponse: AccountDataV3Response): ParkingIndividualDetailResponse {
        val (_, firstName, lastName, email) = accountDataResponse.users[0]
        val billingAddress = accountDataResponse.getBillingAddress()
        val shippingAddress = accountDataResponse.getShippingAddress()
        // Arguments are positional, so order matters: the billing zip comes before two nulls and
        // the country, while the shipping zip comes after the shipping country. A null billing or
        // shipping address turns each of its fields into null through the small getters below.
        return ParkingIndividualDetailResponse(
            0L,
            accountDataResponse.id,
            firstName,
            lastName,
            "",
            "",
            email,
            "",
            getLine1(billingAddress),
            getLine2(billingAddress),
            getCity(billingAddress),
            getState(billingAddress),
            getZip(billingAddress),
            null,
            null,
            getCountry(billingAddress),
            getVehicleData(accountDataResponse),
            getLine1(shippingAddress),
            getLine2(shippingAddress),
            getCity(shippingAddress),
            getState(shippingAddress),
            null,
            null,
            getCountry(shippingAddress),
            getZip(shippingAddress),
            "",
            "",
            ""
        )
    }

    /**
     * Null vehicles map to an empty list rather than null.
     */
    private fun getVehicleData(accountDataResponse: AccountDataV3Response): List<VehicleDetailResponse> =
        accountDataResponse.getVehicles().orEmpty().map { it.mapToVehicleDetailResponse() }

    private fun getLine1(addressResponse: AddressResponse?) = addressResponse?.line1

    private fun getLine2(addressResponse: AddressResponse?) = addressResponse?.line2

    private fun getCity(addressResponse: AddressResponse?) = addressResponse?.city

    private fun getState(addressResponse: AddressResponse?) = addressResponse?.state

    private fun getCountry(addressResponse: AddressResponse?) = addressResponse?.country

    private fun getZip(addressResponse: AddressResponse?) = addressResponse?.zip

    /**
     * A null extended block or a null enableNotification makes the !! throw, and the catch turns
     * that into false.
     */
    private fun isNotificationsEnabled(accountDataResponse: AccountDataV3Response): Boolean {
        return try {
            accountDataResponse.extended!!.fieldMap.enableNotification!!.value
        } catch (e: NullPointerException) {
            false
        }
    }
}
