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
            // The first argument is fixed at 0 and the last left empty; only the pass's own
            // vehicle fields are copied.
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
     * The response has no country, region or formatted address. With country null, the full
     * formatted address never includes a country name.
     */
    private fun toAddress(response: CarParkAddressResponse) : Address {
        return Address(
            addressLine1 = response.line1,
            addressLine2 = response.line2,
            postalCode = response.zip,
            city = response.city,
            country = null,
            region = null,
            state = response.state,
            formattedAddress = null
        )
    }

    fun getName(
        context: Context,
        subscription: SubscriptionDomainModel
    ): String {
        // The name of a single product is used as the title. Zero or several products fall back to
        // the default name.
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
        return subscription.paymentMethod?.run {
            // Payment types other than these two, or no payment method at all, give "".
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
        return response.content.map {
            // Price comes from the first rate plan of the first product. Any missing level gives
            // 0.0, which also makes reversible false.
            val price = it.products?.firstOrNull()?.ratePlans?.firstOrNull()?.price ?: 0.0
            SubscriptionCarPark(
                id = it.place.id,
                shortCode = it.place.code,
                address = AddressDataMapper.getFormattedFullAddress(toAddress(it.place.address)),
                provider = it.place.name,
                price = price,
                reversible = price > 0.0,
                isPermit = false,
                isVisitor = false,
                subscribeNow = it.waitListAvailable,
                lotCode = it.place.code,
                latitude = it.place.location.latitude,
                longitude = it.place.location.longitude
            )
        }
    }

}
