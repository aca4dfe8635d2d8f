/*
 * Converts account API responses into domain models, using one stateless mapper per response type
 * that this singleton exposes through getters. The account mapper is the entry point. It copies
 * the top-level fields, hands the card list to the card mapper and the parking detail to the
 * parking-detail mapper, and that mapper maps each vehicle with the vehicle mapper. The only
 * non-copy handling is the two nested cases noted below.
 */
package app.account.mapping

import app.ui.mapping.Mapper
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.response.AccountCardDetailsResponse
import com.evdatec.data.dto.api.account.response.ParkingIndividualDetailResponse
import com.evdatec.data.dto.api.account.response.VehicleDetailResponse
import com.evdatec.domain.model.account.AccountCardDetailsModel
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.account.ParkingIndividualDetailModel
import com.evdatec.domain.model.account.VehicleDetailModel

object AccountMappers {
    /**
     * The nested getters are called inside map, not while this property is initialized. Because of
     * that, the mappers declared further down already exist by the time any mapping runs.
     */
    private val accountMapper = object : Mapper<AccountApiCallResponse, AccountModel> {
        // A null card list is turned into an empty list before being mapped, so the model always
        // gets a list. The parking detail is forced with !!, so a response without it throws
        // NullPointerException here.
        override fun map(from: AccountApiCallResponse) = AccountModel(
            id = from.id,
            emailAddress = from.emailAddress,
            isLogin = from.isLogin,
            status = from.status,
            token = from.token,
            eDataLocationId = from.eDataLocationId,
            excludeFields = from.excludeFields,
            accountKey = from.accountKey,
            notificationsOn = from.notificationsOn,
            promotions = from.promotions,
            accountCardDetail = getAccountCardDetailsMapper().map(from.accountCardDetail ?: emptyList()),
            parkingIndividualDetail = getParkingIndividualDetailMapper().map(from.parkingIndividualDetail!!)
        )
    }

    /**
     * Returns the same instance every time, and that one instance serves all callers because the
     * mapper keeps no state.
     */
    fun getAccountMapper() = accountMapper

    private val accountCardDetailsMapper = object : Mapper<AccountCardDetailsResponse, AccountCardDetailsModel> {
        // Copies card fields one to one, so the card token and card data reach the model exactly
        // as received.
        override fun map(from: AccountCardDetailsResponse) = AccountCardDetailsModel(
            id = from.id,
            idV3 = from.idV3,
            cardLast4 = from.cardLast4,
            ccToken = from.ccToken,
            expDate = from.expDate,
            name = from.name,
            cardType = from.cardType,
            isActive = from.isActive,
            isDefault = from.isDefault,
            address = from.address,
            zipcode = from.zipcode
        )
    }

    fun getAccountCardDetailsMapper() = accountCardDetailsMapper

    /**
     * billingPostalCode from the response is stored as billingPostalCode. Billing and delivery
     * addresses are kept as separate field sets.
     */
    private val parkingIndividualDetailMapper = object : Mapper<ParkingIndividualDetailResponse, ParkingIndividualDetailModel> {
        // Vehicles are mapped one by one with the vehicle mapper, in their original order. An
        // empty vehicle list gives an empty list.
        override fun map(from: ParkingIndividualDetailResponse) = ParkingIndividualDetailModel(
            id = from.id,
            idV3 = from.idV3,
            firstName = from.firstName,
            lastName = from.lastName,
            state = from.state,
            country = from.country,
            emailAddress = from.emailAddress,
            phone = from.phone,
            billingAddress1 = from.billingAddress1,
            billingAddress2 = from.billingAddress2,
            billingCity = from.billingCity,
            billingState = from.billingState,
            billingPostalCode = from.billingPostalCode,
            billingDistrict = from.billingDistrict,
            billingStreetNr = from.billingStreetNr,
            billingCountry = from.billingCountry,
            vehicles = from.vehicles.map { getVehicleDetailMapper().map(it) },
            deliveryAddress = from.deliveryAddress,
            deliveryAddress2 = from.deliveryAddress2,
            deliveryCity = from.deliveryCity,
            deliveryState = from.deliveryState,
            deliveryDistrict = from.deliveryDistrict,
            deliveryStreetNr = from.deliveryStreetNr,
            deliveryCountry = from.deliveryCountry,
            deliveryPostCode = from.deliveryPostCode,
            documentNumber = from.documentNumber,
            documentType = from.documentType
        )
    }

    fun getParkingIndividualDetailMapper() = parkingIndividualDetailMapper

    private val vehicleDetailMapper = object : Mapper<VehicleDetailResponse, VehicleDetailModel> {
        // Plain field copy of one vehicle. Within this object it is reached only through the
        // parking-detail mapper.
        override fun map(from: VehicleDetailResponse) = VehicleDetailModel(
            id = from.id,
            idV3 = from.idV3,
            licencePlate = from.licencePlate,
            state = from.state,
            make = from.make,
            model = from.model,
            color = from.color,
            country = from.country
        )
    }

    fun getVehicleDetailMapper() = vehicleDetailMapper
}
