package com.evdatec

import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.model.mapper.ResponseJsonMapper
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Await
import testing.BackendStandIn
import testing.RecordingListener

/**
 * Indigo (the manifest's Application) has run onCreate: its component's account API signs in.
 * Pending: moves to src/test/java once Indigo is in the build (it waits for the splash, start).
 */
@RunWith(RobolectricTestRunner::class)
class IndigoTest {
    @get:Rule
    val backend = BackendStandIn()

    @Test
    fun theAppComponentSignsInAgainstTheBackend() {
        val login = RecordingListener()
        Indigo.getAppComponent().accountApi().login("jane.doe@example.com", "Parking-2024", "en", login)
        Await.until { login.done }
        assertTrue(ResponseJsonMapper.responseToObject(login.response!!, AccountApiCallResponse::class.java).isLogin)
    }
}
