/*
 * Maps subscription data into app models. Vehicle pass info becomes a ReservationVehicle, car-park
 * listing responses become SubscriptionCarPark entries, and subscriptions yield display names for
 * themselves and their payment method. Each car-park address is first rebuilt as an Address and
 * then formatted by AddressDataMapper, so its parts are joined by spaces. Localized strings are
 * read from the Context passed in.
 */
package com.evdatec.model.mapper

import app.ui.mapping.Mapper
import android.content.Context
import app.storage2.ReservationVehicle
import com.evdatec.R
import com.evdatec.data.dto.api.subscriptions.response.CarParkAddressResponse
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionCarParkResponse
import com.evdatec.domain.model.account.Address
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import com.evdatec.domain.model.subscription.VehiclePassInfoDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark

object SubscriptionDataMapper {

    val fromVehiclePassInfoToVehicleModel = object : Mapper<VehiclePassInfoDomainModel, ReservationVehicle> {

        override fun map(from: VehiclePassInfoDomainModel): ReservationVehicle {
            // The id 0L and the empty last argument are fixed. Every other field is copied from
            // the pass info in constructor order.
            return ReservationVehicle(
                0L,
                from.vehicleId,
                from.make,
                from.model,
                from.color,
                from.licensePlate,
                from.state,
                ""
            )
        }
    }

    /**
     * The response has no district, street number or country. With country null, the full
     * formatted address never includes a country name.
     */
    private fun toAddress(response: CarParkAddressResponse) : Address {
        return Address(
            addressLine1 = response.line1,
            addressLine2 = response.line2,
            postalCode = response.zip,
            city = response.city,
            district = null,
            streetNr = null,
            state = response.state,
            country = null
        )
    }

    fun getName(
        context: Context,
        subscription: SubscriptionDomainModel
    ): String {
        // Exactly one product shows that product's name, while zero or several products fall back
        // to the default name string.
        return if (subscription.products.size == 1) {
            subscription.products.first().productName
        } else {
            context.getString(R.string.vehicles_subscription_default_name)
        }
    }

    fun getPaymentMethodName(
        context: Context,
        subscription: SubscriptionDomainModel
    ): String {
        // A null payment method, or a type other than the two handled, gives an empty string. A
        // credit card fills the card-ending string with card type and last four digits.
        return subscription.paymentMethod?.run {
            when (paymentMethodType) {
                "CREDIT_CARD" -> {
                    context.getString(R.string.vehicle_subscription_display_card_ending, cardType, lastFour)
                }
                "PREAUTHORIZED_DEBIT" -> {
                    context.getString(R.string.vehicles_subscription_details_preauth)
                }
                else -> ""
            }
        } ?: ""
    }

    fun mapToSubscriptionCarParkList(response: SubscriptionCarParkResponse) : List<SubscriptionCarPark> {
        // Each content entry maps to one SubscriptionCarPark, keeping the response order.
        return response.content.map {
            // Price comes from the first rate plan of the first product. Any missing level gives
            // 0.0, which also makes isBillable false.
            val price = it.products?.firstOrNull()?.ratePlans?.firstOrNull()?.price ?: 0.0
            // Both booking flags are false, and spaces, site identification and the external
            // season ticket URL are null for every entry. Number and code both hold place.code,
            // and lat and lng come from the place location.
            SubscriptionCarPark(
                id = it.place.id,
                number = it.place.code,
                address = AddressDataMapper.getFormattedFullAddress(toAddress(it.place.address)),
                name = it.place.name,
                price = price,
                isBillable = price > 0.0,
                isExternalBooking = false,
                isInternalBooking = false,
                waitListAvailable = it.waitListAvailable,
                code = it.place.code,
                freeSpaces = null,
                totalSpaces = null,
                lat = it.place.location.latitude,
                lng = it.place.location.longitude,
                siteIdentification = null,
                externalSeasonTicketUrl = null
            )
        }
    }

}
