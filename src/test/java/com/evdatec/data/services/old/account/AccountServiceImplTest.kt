/*
 * Calls AccountServiceImpl against the backend rule's server under Robolectric. A seeded account
 * logs in and is read back through AuthenticateAccount, and a wrong password yields an API error.
 * Each call reports to a RecordingListener; the test waits with Await.until for its done flag
 * before checking the outcome and parsing the raw response with ResponseJsonMapper.
 */
package com.evdatec.data.services.old.account

import android.app.Application
import app.di.BackendUrl
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.model.mapper.ResponseJsonMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class AccountServiceImplTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun logsInASeededAccountAndReadsItBack() {
        val api = AccountServiceImpl.getInstance(
            RuntimeEnvironment.getApplication(), BackendUrl.of("https://api.service.example/")
        )

        val login = RecordingListener()
        api.login("jane.doe@example.com", "Parking-2024", "en", login)
        Await.until { login.done }
        // An outcome of "response" means the listener's success path ran, so response can be
        // parsed next.
        assertEquals("response", login.outcome)
        val loggedIn = ResponseJsonMapper.responseToObject(login.response!!, AccountApiCallResponse::class.java)
        assertTrue(loggedIn.isLogin)

        // The session is the cookie the login set; AuthenticateAccount sends no body.
        val read = RecordingListener()
        api.authenticateAccount("", read)
        Await.until { read.done }
        assertEquals("response", read.outcome)
        val account = ResponseJsonMapper.responseToObject(read.response!!, AccountApiCallResponse::class.java)
        assertEquals("jane.doe@example.com", account.emailAddress)
        assertEquals("Jane", account.parkingIndividualDetail!!.firstName)
        assertEquals("AB-123-CD", account.parkingIndividualDetail!!.vehicles[0].licencePlate)

        // The server's log of method plus path must be exactly these two requests, in this order,
        // with nothing else in between.
        val received = backend.server.received().map { it.method + " " + it.path }
        assertEquals(listOf("POST Login", "POST AuthenticateAccount"), received)
    }

    @Test
    fun aWrongPasswordIsAnApiErrorTheAppKnows() {
        val api = AccountServiceImpl.getInstance(
            RuntimeEnvironment.getApplication(), BackendUrl.of("https://api.service.example/")
        )
        val login = RecordingListener()
        api.login("jane.doe@example.com", "wrong", "en", login)
        Await.until { login.done }
        // The outcome string names the listener path taken and the error code the backend
        // returned. No response body is parsed in this case.
        assertEquals("apiError 189", login.outcome)
    }
}
