/*
 * Opens a gate link the way the system would, through the activity the manifest resolves for it,
 * and checks the outcome. Entry starts a ticketless session and exit ends one, each against the
 * BackendStandIn server, and each opens TicketlessSuccessActivity, whose title and message are
 * read back. Building the rule also sets the country system property to CANADA, and tearDown
 * clears it so that later tests in the same JVM do not inherit it. Both tests turn the ticketless
 * flag on in preference storage before opening a link. When logged out, the link waits in
 * myPurchaseView until a login and a pause/resume of the same MainActivity let it through.
 */
package com.evdatec.ui.scanticketpage

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.evdatec.R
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

    /**
     * The !! fails the test when no activity is declared for the link. The resolved class name is
     * set on the intent, and the controller is returned so that a caller can pause and resume the
     * same Activity later.
     */
    private fun linkedMain(mode: String): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://gates.example.com/ticketless?location=1001&intercom=7&mode=$mode"))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        return Robolectric.buildActivity(MainActivity::class.java, link.setClassName(app, target.name)).setup()
    }

    /** The success screen that the app opens, built from its intent: the title and message it shows. */
    private fun successShown(main: MainActivity): List<String> {
        var next: Intent? = null
        // next is assigned inside the lambda, which is why it is a var declared outside it;
        // polling ends once MainActivity has started something.
        Await.until { next = shadowOf(main).nextStartedActivity; next != null }
        val screen = Robolectric.buildActivity(TicketlessSuccessActivity::class.java, next).setup().get()
        // Reads the title first and the message second, the same order as the expected lists.
        return listOf(R.id.ticketless_success_title_text, R.id.ticketless_success_message_text).map { screen.findViewById<TextView>(it).text.toString() }
    }

    /**
     * Shared by both tests, because logging in before or after opening the link leads to the same
     * entry screen.
     */
    private val entryShown = listOf("Entry confirmed", "The gate opens: you can drive into the car park.")

    /** Logged in, the entry link starts a session at the gate and the exit link ends it; each opens its success screen. */
    @Test
    fun entryLinkStartsASessionAndExitLinkEndsIt() {
        signIn()
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage()).setFeatureEnabled(FeatureFlag.TICKETLESS_ENTRY_EXIT_FEATURE, true)

        assertEquals(entryShown, successShown(openLink("entry")))
        // single fails unless the entry sent StartTicketlessSession exactly once. The body is
        // searched as raw text for the location and for the intercom as a quoted string.
        val start = backend.server.received().single { it.path == "StartTicketlessSession" }.body
        assertTrue(start, start.contains("1001") && start.contains("\"7\""))

        assertEquals(listOf("Exit confirmed", "The gate opens: you can drive out of the car park."), successShown(openLink("exit")))
        // Only these two paths are kept, in the order received, so the exit must look up the
        // reservation before ending the session.
        assertEquals(listOf("GetReservationInfo", "EndTicketlessSession"),
            backend.server.received().map { it.path }.filter { it == "GetReservationInfo" || it == "EndTicketlessSession" })
    }

    /** Logged out, the entry link is not sent; it waits in the app's link store over a login, then starts the session. */
    @Test
    fun loggedOutLinkWaitsForLogin() {
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage()).setFeatureEnabled(FeatureFlag.TICKETLESS_ENTRY_EXIT_FEATURE, true)
        val main = linkedMain("entry")
        // Waits until the link is stored rather than sent.
        Await.until { Indigo.getAppComponent().myPurchaseView().getTicketlessLink() != null }
        assertEquals("1001", Indigo.getAppComponent().myPurchaseView().getTicketlessLink()!!.location)
        assertTrue(backend.server.received().none { it.path == "StartTicketlessSession" })

        signIn()
        // Pausing and resuming the same MainActivity after signIn is the step that replays the
        // stored link.
        main.pause().resume()
        assertEquals(entryShown, successShown(main.get()))
        assertEquals(1, backend.server.received().count { it.path == "StartTicketlessSession" })
        // The stored link is cleared once it is used, so it cannot start a second session.
        assertEquals(null, Indigo.getAppComponent().myPurchaseView().getTicketlessLink())
    }
}
