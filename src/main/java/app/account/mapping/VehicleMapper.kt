/*
 * Copies a stored reservation vehicle into the domain vehicle model: both identifiers pass through
 * unchanged, and license plate, make and model default to empty strings when null.
 */
package app.account.mapping

import app.storage2.ReservationVehicle
import app.ui.mapping.Mapper
import com.evdatec.domain.model.reservation.VehicleDomainModel

class VehicleMapper : Mapper<ReservationVehicle, VehicleDomainModel> {
    override fun map(from: ReservationVehicle): VehicleDomainModel {
        val id = from.vehicleId
        // vehicleIdV3 fills idV3, so the model keeps both identifiers side by side.
        val version = from.vehicleIdV3
        val licensePlate = from.licensePlate.orEmpty()
        val make = from.make.orEmpty()
        val model = from.model.orEmpty()
        return VehicleDomainModel(
            id = id,
            idV3 = version,
            licensePlate = licensePlate,
            make = make,
            model = model
        )
    }
}
