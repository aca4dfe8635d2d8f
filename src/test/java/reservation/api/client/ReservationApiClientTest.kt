package reservation.api.client

import android.app.Application
import app.di.BackendUrl
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.data.dto.api.reservation.response.DisplayRateResponse
import com.evdatec.model.mapper.ResponseJsonMapper
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Await
import testing.BackendStandIn
import testing.RecordingListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationApiClientTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun getsTheRateOfASeededCarPark() {
        val client = ReservationApiClient(RuntimeEnvironment.getApplication(), BackendUrl.of("https://api.service.example/"))
        // Paris Opéra's hourly rate: 4.00 an hour in 15-minute steps, so 2 h 20 min cost 10.00.
        val criteria = RateCriteriaRequest(
            parkingBeginDateTime = "2030-05-01T10:00:00",
            parkingEndDateTime = "2030-05-01T12:20:00",
            lotId = "1001",
            rateId = "R1001-H",
            iSOLanguageCode = "en"
        )

        // RecordingListener keeps which callback fired and the raw reply. Await.until polls its
        // done flag because the reply comes back on another thread.
        val reply = RecordingListener()
        client.getRates(criteria, reply)
        Await.until { reply.done }

        assertEquals("response", reply.outcome)
        val rate = ResponseJsonMapper.responseToObject(reply.response!!, DisplayRateResponse::class.java)
        assertEquals("R1001-H", rate.rateId)
        // BigDecimal.compareTo ignores scale, so an amount of 10.0 or 10.00 both pass, where
        // equals would reject one of them.
        assertEquals(0, BigDecimal("10.00").compareTo(rate.amount))
        // single() fails on zero or several requests, so exactly one POST to GetRates on the
        // configured host is allowed; the scheme is not part of host.
        assertEquals("POST api.service.example/GetRates", backend.server.received().single().let { it.method + " " + it.host + "/" + it.path })
    }
}
