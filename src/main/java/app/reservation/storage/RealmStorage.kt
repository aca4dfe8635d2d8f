package app.reservation.storage

import app.storage2.CarParkRecord
import app.storage2.ReservationRecord
import app.storage2.ReservationVehicleList
import com.evdatec.domain.model.carparkdata.CarPark
import io.realm.RealmResults

/**
 * The app's local store of reservations, favourite car parks, recently parked car parks and
 * waiting-list vehicles. ReservationStorageImpl keeps them in Realm.
 */
interface RealmStorage {

    fun observeReservation(reservationId: String?, storageListener: RealmListener<ReservationRecord>)

    fun saveReservations(reservationList: List<ReservationRecord>)

    fun clear()

    fun savePark(park: CarParkRecord)

    fun getParks(storageListener: RealmListener<List<*>>)

    fun removePark(carParkId: String)

    fun recordPark(park: CarPark, minutesParked: Int)

    fun getParkHistory(storageListener: RealmListener<List<*>>)

    fun observeReservationsByEndDate(endDateMillis: Long, storageListener: RealmListener<RealmResults<ReservationRecord>>)

    fun addWaitingListObject(waitingListObject: ReservationVehicleList)
}
