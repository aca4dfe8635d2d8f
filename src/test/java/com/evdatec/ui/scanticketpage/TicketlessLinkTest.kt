package com.evdatec.ui.scanticketpage

import android.content.Intent
import android.net.Uri
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import com.evdatec.Indigo
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.scanticketpage.ticketless.TicketlessSuccessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class TicketlessLinkTest {
    @get:Rule
    val backend = BackendStandIn().also { System.setProperty("indigo.country", "CANADA") }

    @After
    fun tearDown() {
        System.clearProperty("indigo.country")
    }

    /** Opens the gate's link as the system does: the Activity that the manifest resolves for it. */
    private fun openLink(mode: String): MainActivity = linkedMain(mode).get()

    private fun linkedMain(mode: String): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://gates.example.com/ticketless?location=1001&intercom=7&mode=$mode"))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        return Robolectric.buildActivity(MainActivity::class.java, link.setClassName(app, target.name)).setup()
    }

    private fun successShown(main: MainActivity): String? {
        var status: String? = null
        Await.until { shadowOf(main).nextStartedActivity?.let { status = it.getStringExtra(TicketlessSuccessActivity.EXTRA_STATUS) }; status != null }
        return status
    }

    /** J15: logged in, the entry link starts a session at the gate and the exit link ends it. */
    @Test
    fun entryLinkStartsASessionAndExitLinkEndsIt() {
        signIn()
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage()).setFeatureEnabled(FeatureFlag.TICKETLESS_ENTRY_EXIT_FEATURE, true)

        assertEquals("entry", successShown(openLink("entry")))
        val start = backend.server.received().single { it.path == "StartTicketlessSession" }.body
        assertTrue(start, start.contains("1001") && start.contains("\"7\""))

        assertEquals("exit", successShown(openLink("exit")))
        assertEquals(listOf("GetReservationInfo", "EndTicketlessSession"),
            backend.server.received().map { it.path }.filter { it == "GetReservationInfo" || it == "EndTicketlessSession" })
    }

    /** J15: logged out, the entry link is not sent; it waits in the app's link store over a login, then starts the session. */
    @Test
    fun loggedOutLinkWaitsForLogin() {
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage()).setFeatureEnabled(FeatureFlag.TICKETLESS_ENTRY_EXIT_FEATURE, true)
        val main = linkedMain("entry")
        Await.until { Indigo.getAppComponent().myPurchaseView().getTicketlessLink() != null }
        assertEquals("1001", Indigo.getAppComponent().myPurchaseView().getTicketlessLink()!!.location)
        assertTrue(backend.server.received().none { it.path == "StartTicketlessSession" })

        signIn()
        main.pause().resume()
        assertEquals("entry", successShown(main.get()))
        assertEquals(1, backend.server.received().count { it.path == "StartTicketlessSession" })
        assertEquals(null, Indigo.getAppComponent().myPurchaseView().getTicketlessLink())
    }
}
