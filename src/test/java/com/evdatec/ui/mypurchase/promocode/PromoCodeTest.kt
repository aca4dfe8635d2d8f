/*
 * Checks promo code redemption. redeem puts a 24.00 EUR product into the shared reservation
 * manager, opens the promo screen, types and submits the code, then polls until the screen
 * finishes or a dialog shows. The tests then look at the backend rule's recorded requests, the
 * activity result and the discount on the manager's reservation.
 */
package com.evdatec.ui.mypurchase.promocode

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.evdatec.ui.accountpage.texts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.BackendStandIn
import java.math.BigDecimal
import java.time.Duration
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class PromoCodeTest {
    @get:Rule
    val backend = BackendStandIn()

    private fun redeem(code: String): PromoCodeActivity {
        // A product must be selected first, since its 24.00 price is what the discount is taken
        // from.
        Indigo.getAppComponent().getReservationManager().selectParkingProduct(DisplayRateDomainModel(eDataLocationId = "1001",
            locationId = "1001", rateId = "R1001-D", amount = BigDecimal("24.00"), currency = Currency.getInstance("EUR")))
        val intent = PromoCodeActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(PromoCodeActivity::class.java, intent).setup().get()

        activity.findViewById<EditText>(R.id.editText).setText(code)
        activity.findViewById<ViewGroup>(R.id.action_button).getChildAt(0).performClick()
        // Checks before each idle, so an immediate finish returns at once. After 100 rounds it
        // returns anyway and the caller's assertions report the failure.
        repeat(100) {
            if (activity.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true) return activity
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return activity
    }

    /** A promo code typed at checkout is redeemed by the backend and applied to the reservation, lowering its price. */
    @Test
    fun typedCodeIsRedeemedAndApplied() {
        val reservations = Indigo.getAppComponent().getReservationManager()
        val activity = redeem("FIVEOFF")

        assertTrue(backend.server.received().any { it.path.endsWith("RedeemPromoCode") && it.body.contains("FIVEOFF") })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("FIVEOFF", shadowOf(activity).resultIntent.getStringExtra("PROMOCODE"))
        assertEquals("FIVEOFF", reservations.getReservation().discount!!.promoCode)
        // compareTo ignores scale where equals would not (19.0 vs 19.00); 24.00 less the code's
        // discount must give 19.00.
        assertEquals(0, BigDecimal("19.00").compareTo(reservations.getReservation().getTotalPrice()))
    }

    /** An unknown code gets the stand-in's not-found status, shown as its mapped message; nothing is applied. */
    @Test
    fun unknownCodeShowsMappedError() {
        val activity = redeem("NOSUCHCODE")

        assertFalse(activity.isFinishing)
        // Gathers every text in the dialog's window so the mapped message can be found wherever it
        // sits.
        val message = ShadowDialog.getLatestDialog().window!!.decorView.texts()
        assertTrue(message.toString(), message.contains(activity.getString(R.string.promo_code_error_not_found)))
        // No discount on the reservation means the failed code changed nothing.
        assertNull(Indigo.getAppComponent().getReservationManager().getReservation().discount)
    }
}
