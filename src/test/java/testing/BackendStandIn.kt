package testing

import app.di.BackendUrl
import app.reservation.ReservationHolder
import com.evdatec.manager.ParkingReservationManager
import com.evdatec.manager.TicketReservationManager
import backend.BackendServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * Starts the backend stand-in (fresh state from its seed) before each test and points the app's base
 * URLs at it (the indigo.backend.url setting); stops it after. The port is picked free once and then
 * kept for the whole JVM, because the app keeps some clients as singletons (AccountServiceImpl).
 */
class BackendStandIn : ExternalResource() {
    lateinit var server: BackendServer
        private set

    override fun before() {
        // Retrofit 2.9 delivers callbacks on the main thread, as on a device, only on "Dalvik".
        System.setProperty("java.vm.name", "Dalvik")
        server = BackendServer(System.getProperty(PORT)?.toInt() ?: 0).start()
        System.setProperty(PORT, server.port.toString())
        System.setProperty(BackendUrl.PROPERTY, server.url())
    }

    override fun after() {
        server.stop()
        stopKoin() // the next test's app starts its own
        System.clearProperty(BackendUrl.PROPERTY)
        // The ticket being paid, the reservation being bought, the ongoing session and a waiting ticketless link are one
        // object each for the process; the next test starts with them empty as a new process would.
        TicketReservationManager.instance.resetTicketReservation()
        ParkingReservationManager.instance.resetReservation()
        ReservationHolder.get().clear()
        com.evdatec.manager.TicketlessLinkManager.instance.clearTicketlessLink()
        // Material's snackbar queue is one object for the process too, and the message a test leaves showing never times
        // out (its timeout goes with the test's looper): the next test's message would wait behind it, held only weakly,
        // and a GC drops it unshown (AccountAddVehicleActivity closes when its saved message is dismissed).
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
    }

    private companion object {
        const val PORT = "indigo.backend.test.port"
    }
}
