/*
 * Builds the vehicle payload of a request as a set of FieldMapValue entries, each holding a value,
 * a field code from the companion object and a false flag. The two single-argument constructors
 * lead to the six-string constructor, which fills in the defaults. Null color, model, plate and
 * make become empty strings, and a null state or country leaves that whole entry null. Year is
 * always null, and vehicleId is always an empty value.
 */
package com.evdatec.data.dto.api.account.v3.request

import com.evdatec.data.dto.api.account.request.SaveVehicleRequest
import com.evdatec.data.dto.api.base.FieldMapValue
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest

data class VehicleFieldMapRequest(
    val color: FieldMapValue<String?>,
    val model: FieldMapValue<String?>,
    val plateNumber: FieldMapValue<String?>,
    val make: FieldMapValue<String?>,
    val state: FieldMapValue<String?>?,
    val country: FieldMapValue<String?>?,
    val year: FieldMapValue<Int?>?,
    val vehicleId: FieldMapValue<String?>
) {

    /**
     * Uses only the first entry of LAZVehicleDetail, passing it on to the VehicleDetailRequest
     * constructor; first() throws NoSuchElementException when the list is empty.
     */
    constructor(saveVehicleRequest: SaveVehicleRequest) :
            this(
                saveVehicleRequest.LAZVehicleDetail.first()
            )

    /**
     * These arguments are positional, so tag fills plateNumber and the rest follow in order;
     * changing the order here or in the target constructor mixes up the fields.
     */
    constructor(vehicleRequest: VehicleDetailRequest) : this(
        vehicleRequest.tag,
        vehicleRequest.color,
        vehicleRequest.make,
        vehicleRequest.model,
        vehicleRequest.state,
        vehicleRequest.country
    )

    // Missing text fields become empty values; missing state/country are left out entirely
    constructor(
        plateNumber: String?,
        color: String?,
        make: String?,
        model: String?,
        state: String?,
        country: String?
    ) : this(
        color = FieldMapValue(
            value = color ?: "",
            code = CODE_COLOR,
            false
        ),
        model = FieldMapValue(
            value = model ?: "",
            code = CODE_MODEL,
            false
        ),
        plateNumber = FieldMapValue(
            value = plateNumber ?: "",
            code = CODE_PLATE_NUMBER,
            false
        ),
        make = FieldMapValue(
            value = make ?: "",
            code = CODE_MAKE,
            false
        ),
        state = state?.let {
            // A non-null state is kept as given, even when it is an empty string, so only null
            // leaves it out.
            FieldMapValue(
                value = it,
                code = CODE_STATE_REGISTERED,
                false
            )
        },
        country = country?.let {
            FieldMapValue(
                value = it,
                code = CODE_COUNTRY,
                false
            )
        },
        year = null,
        vehicleId = FieldMapValue(
            value = "",
            code = CODE_VEHICLE_ID,
            false
        )
    )


    companion object {
        const val CODE_COLOR = "color"
        const val CODE_MODEL = "model"
        const val CODE_PLATE_NUMBER = "plateNumber"
        const val CODE_YEAR = "year"
        const val CODE_MAKE = "make"
        const val CODE_STATE_REGISTERED = "state"
        const val CODE_COUNTRY = "country"
        const val CODE_VEHICLE_ID = "vehicleId"
    }
}
