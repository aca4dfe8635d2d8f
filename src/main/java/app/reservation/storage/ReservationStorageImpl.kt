/*
 * Stores reservations, saved car parks and a short car-park history in the default Realm, behind
 * one lazily created instance. Writes go through executeTransaction, which opens a Realm, runs the
 * block in a transaction and closes it. One-off reads hand results to a RealmListener before
 * closing. The observe methods run async queries, keep the results in fields and report changes to
 * the listener.
 */
package app.reservation.storage

import com.google.gson.Gson
import com.evdatec.domain.model.carparkdata.CarPark

import app.storage2.CarParkRecord
import app.storage2.ReservationRecord
import app.storage2.ReservationVehicleList
import app.storage2.TimedCarParkRecord

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class ReservationStorageImpl private constructor() : RealmStorage {

    companion object SingletonAccess {

        private var instance: RealmStorage? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun obtain(): RealmStorage {
            if (instance == null) {
                instance = ReservationStorageImpl()
            }
            return instance!!
        }
    }

    private val gson: Gson by lazy { Gson() }

    private var reservationResults: RealmResults<ReservationRecord>? = null

    private var endDateResults: RealmResults<ReservationRecord>? = null

    private fun getRealm(): Realm {
        return Realm.getDefaultInstance()
    }

    private fun executeTransaction(transaction: Realm.Transaction) {
        getRealm().use { it.executeTransaction(transaction) }
    }

    override fun observeReservation(
        reservationId: String?,
        storageListener: RealmListener<ReservationRecord>
    ) {
        val results = getRealm().where(ReservationRecord::class.java).equalTo("reservationId", reservationId).findAllAsync()
        // The results are kept in a field because Realm only notifies listeners on results that
        // are still referenced; a later call replaces the previous results.
        reservationResults = results
        // Runs on every change, not just once: an empty result reports an error, otherwise the
        // first matching record is passed on.
        results?.addChangeListener { _ ->
            if (results.size == 0) {
                storageListener.onError("No reservations in storage")
            } else {
                val record = results.first()!!
                storageListener.onSuccess(record)
            }
        }
    }

    override fun saveReservations(reservationList: List<ReservationRecord>) {
        // Deleting every stored reservation and inserting the new list in one transaction makes
        // the list a full replacement that commits all at once.
        executeTransaction { realm ->
            realm.where(ReservationRecord::class.java).findAll()?.deleteAllFromRealm()
            realm.insertOrUpdate(reservationList)
        }
    }

    override fun clear() {
        Realm.getDefaultInstance().use {
            it.beginTransaction()
            // deleteAll removes every object type in the default Realm, not only reservations.
            it.deleteAll()
            it.commitTransaction()
            it.refresh()
        }
    }

    override fun savePark(park: CarParkRecord) {
        executeTransaction { realm ->
            realm.insertOrUpdate(park)
        }
    }

    override fun getParks(storageListener: RealmListener<List<*>>) {
        getRealm().use {
            val result = it.where(CarParkRecord::class.java).findAll()
            // The listener is called inside use, before the Realm is closed.
            storageListener.onSuccess(ArrayList(result))
        }
    }

    override fun removePark(carParkId: String) {
        executeTransaction { realm ->
            val park = realm.where(CarParkRecord::class.java)
                    .equalTo("id", carParkId).findFirst()
            park?.deleteFromRealm()
        }
    }

    override fun recordPark(park: CarPark, minutesParked: Int) {
        executeTransaction { realm ->
            val stamp = TimedCarParkRecord(park.id, gson.toJson(park), System.currentTimeMillis())
            realm.insertOrUpdate(stamp)
            // Trimming inside the same transaction makes the insert and the pruning commit
            // together.
            trimParkHistory(realm)
        }
    }

    override fun getParkHistory(storageListener: RealmListener<List<*>>) {
        getRealm().use {
            val result = it.where(TimedCarParkRecord::class.java)
                .sort("timestamp", Sort.DESCENDING)
                .findAll()
            storageListener.onSuccess(ArrayList(result))
        }
    }

    // Keeps only the five most recent entries of the park history
    private fun trimParkHistory(realm: Realm) {
        val parks = realm.where(TimedCarParkRecord::class.java).sort("timestamp", Sort.DESCENDING).findAll()
        // Because the list is newest first, dropping five leaves only the older entries; their ids
        // are copied into a list before any record is deleted.
        val forDeletion = parks.asSequence().drop(5).map { it.carParkId }.toList()
        for (id in forDeletion) {
            val record = realm.where(TimedCarParkRecord::class.java).equalTo("id", id)
                .findFirst()
            record?.deleteFromRealm()
        }
    }

    override fun observeReservationsByEndDate(endDateMillis: Long, storageListener: RealmListener<RealmResults<ReservationRecord>>) {
        // Only reservations whose end is strictly after the given time match.
        val results = getRealm().where(ReservationRecord::class.java).greaterThan("endEpoch", endDateMillis).findAllAsync()
        endDateResults = results
        results?.addChangeListener { changed ->
            changed.removeAllChangeListeners()
            if (changed.size == 0) {
                storageListener.onError("No reservations in storage")
            } else {
                storageListener.onSuccess(results)
            }
        }
    }

    override fun addWaitingListObject(waitingListObject: ReservationVehicleList) {
        executeTransaction { realm ->
            realm.insertOrUpdate(waitingListObject)
        }
    }
}
