/*
 * Tests the promo-code screen of a reservation. submitCode signs in, builds
 * PromoCodeScannerActivity from its createIntent, types the code and presses submit. One test
 * follows an accepted code to RedeemPromoCodeSuccessActivity and checks the order of the recorded
 * requests. The other expects an error dialog and the screen to stay open.
 */
package com.evdatec.ui.activities.promocode

import android.os.Looper
import android.widget.EditText
import com.evdatec.R
import com.evdatec.designsystem.R as DesignR
import android.view.View
import android.view.ViewGroup
import app.binding.ScrollContentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.accountpage.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class PromoCodeScannerActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** Signed in, types the code on the reservation's promo-code screen and submits it. */
    private fun submitCode(code: String): PromoCodeScannerActivity {
        // Sign-in comes first so that the redeem request is made for a signed-in account.
        signIn()
        val intent = PromoCodeScannerActivity.createIntent(RuntimeEnvironment.getApplication(), "R-1",
            "2030-01-10T14:00:00", "2030-01-10T16:00:00", "1003", "R1003-H")
        val activity = Robolectric.buildActivity(PromoCodeScannerActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.text_input).setText(code)
        // The click goes to the inner baseButton from the design-system resources, not to the
        // outer secondary_button_0108 view.
        activity.findViewById<View>(R.id.secondary_button_0108).findViewById<View>(DesignR.id.baseButton).performClick()
        return activity
    }

    /** Signed in, a code typed on a reservation is redeemed after a token refresh (POST token), and the success screen shows the amount taken off. */
    @Test
    fun typedCodeIsRedeemedForTheReservation() {
        val activity = submitCode("WELCOME10")

        // Idling the main looper inside the wait runs posted callbacks, so the activity can reach
        // finish after the reply.
        Await.until {
            shadowOf(Looper.getMainLooper()).idle()
            activity.isFinishing
        }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RedeemPromoCodeSuccessActivity::class.java.name, next.component!!.className)
        // The discount travels as a string extra, "0.56" here, and the success screen formats it
        // into "Result message $0.56".
        assertEquals("0.56", next.getStringExtra("extra_promo_code"))
        val success = Robolectric.buildActivity(RedeemPromoCodeSuccessActivity::class.java, next).setup().get()
        assertEquals("Result message $0.56", ScrollContentBinding.bind(success.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).contentText.text.toString())
        val body = backend.server.received().single { it.path == "RedeemPromoCode" }.body
        assertEquals(true, body.contains("WELCOME10"))
        val paths = backend.server.received().map { it.path }
        // indexOf gives -1 when a path is missing, so the range check requires a token request to
        // exist and to come before RedeemPromoCode.
        assertTrue(paths.indexOf("token") in 0 until paths.indexOf("RedeemPromoCode"))
    }

    /** A code the backend refuses for the reservation shows the invalid-code message; no success screen opens. */
    @Test
    fun refusedCodeShowsTheError() {
        val activity = submitCode("NOSUCHCODE")

        // Waiting for either outcome means the wait also ends if the screen finishes instead of
        // showing a dialog; the asserts below then tell the two cases apart.
        Await.until { ShadowDialog.getLatestDialog()?.isShowing == true || activity.isFinishing }
        // texts() gathers every text in the dialog's decor view, so the message is found wherever
        // the dialog's layout puts it.
        assertTrue(activity.getString(R.string.indigo_promo_code_dialog_redeem_invalid) in ShadowDialog.getLatestDialog().window!!.decorView.texts())
        assertFalse(activity.isFinishing)
    }
}
