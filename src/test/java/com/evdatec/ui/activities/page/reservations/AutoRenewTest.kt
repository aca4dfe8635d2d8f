/*
 * Checks that the monthly pass's actions menu turns auto-renew on. pass scrolls the reservations
 * list one position at a time until row finds a shown row carrying the pass's title. The test
 * looks the row up again after the change, because the list reloads and the earlier row view may
 * be reused.
 */
package com.evdatec.ui.activities.page.reservations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.ui.dialog.ReservationOptionsDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AutoRenewTest {
    @get:Rule
    val backend = BackendStandIn()

    /** The monthly pass's row, scrolled to (rows are taller than the screen). */
    private fun pass(root: View): View? {
        // The reservations list is the first RecyclerView inside the ReservationsLayout under
        // root.
        val list = views(root).filterIsInstance<ReservationsLayout>().first().let { views(it).filterIsInstance<RecyclerView>().first() }
        // scrollToPosition brings each item on screen in turn; row gives null until the pass is
        // laid out, and firstNotNullOfOrNull stops at the first match.
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); row(root, "Monthly pass") }
    }

    /** The monthly pass's actions menu turns auto-renew on; the reloaded list shows it on. */
    @Test
    fun renewsTheMonthlyPass() {
        val root = openUpcomingRow().rootView
        Await.until { pass(root) != null }
        val pass = pass(root)!!
        // titleText is hidden while auto-renew is off.
        assertTrue(pass.findViewById<View>(R.id.titleText).visibility == View.GONE)
        pass.findViewById<View>(R.id.secondButton).performClick()
        (ShadowDialog.getLatestDialog() as ReservationOptionsDialog).findViewById<View>(R.id.twoTextFirst)!!.performClick()
        Await.until { pass(root)?.findViewById<View>(R.id.titleText)?.visibility == View.VISIBLE }
        // Exactly one ChangeAutoRenew request is sent, with ar set to true.
        assertTrue(backend.server.received().single { it.path == "ChangeAutoRenew" }.body.contains("\"ar\":true"))
    }
}
