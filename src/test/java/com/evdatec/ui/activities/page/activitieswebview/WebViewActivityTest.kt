/*
 * Holds signIn, which the reservation tests import, and a test that the web view screen loads a
 * reservation receipt. signIn logs the seeded user in through the account API and waits on a
 * RecordingListener. It maps the JSON response to the account model and stores it in the account
 * manager, so later screens find a signed-in account without going through the login screen.
 */
package com.evdatec.ui.activities.page.activitieswebview

import android.webkit.WebView
import app.account.mapping.AccountMappers
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.model.mapper.ResponseJsonMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.Await
import testing.BackendStandIn
import testing.RecordingListener

/** Signs the seeded account in as the login screen does: the account API, then the account manager. */
fun signIn() {
    val app = Indigo.getAppComponent()
    val login = RecordingListener()
    app.accountApi().login("jane.doe@example.com", "Parking-2024", "en", login)
    // login answers asynchronously; the listener's done flag is set once it has been called back,
    // and response must then be non-null.
    Await.until { login.done }
    val account = AccountMappers.getAccountMapper()
        .map(ResponseJsonMapper.responseToObject(login.response!!, AccountApiCallResponse::class.java))
    // The account is saved together with the preference storage, as the login screen does.
    app.accountManager().saveAccount(account, app.preferenceStorage())
}

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** The receipt of a seeded reservation (id 100002, the upcoming one) is fetched and shown. */
    @Test
    fun showsTheReceiptOfAReservation() {
        signIn()
        val intent = WebViewActivity.createIntentWithReservationId(RuntimeEnvironment.getApplication(), "100002")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(R.id.web_view_0793)
        // Idles the main looper on each try so the receipt response is handled and the page is
        // loaded into the web view.
        Await.until { ShadowLooper.idleMainLooper(); shadowOf(web).lastLoadData != null }
        // The web view received the page as Base64 data, decoded here with flags 0, the default.
        val html = String(android.util.Base64.decode(shadowOf(web).lastLoadData.data, 0))
        assertTrue(html, html.contains("Reservation number IND100002"))
        // Only login and receipt requests are kept: login first, then exactly one receipt request.
        assertEquals(listOf("POST Login", "POST GetReservationReceipt"),
            backend.server.received().map { it.method + " " + it.path }.filter { "Receipt" in it || "Login" in it })
    }
}
