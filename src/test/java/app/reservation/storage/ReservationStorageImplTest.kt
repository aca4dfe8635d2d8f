/*
 * Runs ReservationStorageImpl against Realm under Robolectric. It saves records, reads them back
 * through the storage's listener callbacks, and checks that a later save replaces the stored set
 * and that clear empties it. The read helper turns the callback API into a return value by idling
 * the main looper until the listener has run.
 */
package app.reservation.storage

import android.app.Application
import android.os.Looper
import app.storage2.ReservationRecord
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationStorageImplTest {

    private val storage = ReservationStorageImpl.obtain()

    @Before
    fun setUp() {
        // Realm needs init and a default configuration before the storage touches it. Clearing the
        // store makes each test start empty. deleteRealmIfMigrationNeeded drops an outdated file
        // instead of failing on a schema change.
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build())
        storage.clear()
    }

    private fun record(id: String, endEpoch: Long) = ReservationRecord().apply {
        setReservationId(id)
        setEndEpoch(endEpoch)
    }

    /**
     * Returns the result on success or the error message on failure, so a test can compare either
     * kind. It returns null if no callback ran before the looper went idle.
     */
    private fun <T> read(start: (RealmListener<T>) -> Unit): Any? {
        var outcome: Any? = null
        start(object : RealmListener<T> {
            override fun onSuccess(result: T) { outcome = result }
            override fun onError(message: String) { outcome = message }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return outcome
    }

    @Test
    fun savesQueriesAndDeletesReservations() {
        storage.saveReservations(listOf(record("R1", 1_000), record("R2", 5_000)))

        val found = read<ReservationRecord> { storage.observeReservation("R2", it) } as ReservationRecord
        assertEquals("R2", found.reservationId)
        // With an end date of 2_000, R1 (ends at 1_000) is left out and only R2 (ends at 5_000)
        // comes back.
        @Suppress("UNCHECKED_CAST")
        val later = read<RealmResults<ReservationRecord>> { storage.observeReservationsByEndDate(2_000, it) }
            as RealmResults<ReservationRecord>
        assertEquals(listOf("R2"), later.map { it.reservationId })

        // A new save replaces what was stored, and clear() empties the store.
        storage.saveReservations(listOf(record("R3", 9_000)))
        assertEquals("No reservations in storage", read<ReservationRecord> { storage.observeReservation("R1", it) })
        storage.clear()
        assertEquals("No reservations in storage", read<ReservationRecord> { storage.observeReservation("R3", it) })
    }
}
