package com.evdatec.ui.subscriptionproducts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.designsystem.view.button.StatefulButton
import com.evdatec.designsystem.view.edittext.LoginTextInputField
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.accountpage.row
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.subscriptionpreview.SubscriptionPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SubscriptionProductsActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** The car park's products and their rate plans are listed; the rate tapped, once signed in, opens its preview. */
    @Test
    fun chosenRateOpensThePreview() {
        signIn()
        val activity = products("1001", "Paris Opéra")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_0566)
        Await.until { list.adapter!!.itemCount == 4 }
        // No code typed: no promo feedback (no error dialog).
        assertNull(ShadowDialog.getLatestDialog())
        // Two products (a header each) with their one rate plan each, as the stand-in lists them for 1001.
        val rows = (0 until 4).map { list.row(it) }
        // Headers (rows 0 and 2) carry the product name in their subtitle view. The rate rows (1
        // and 3) show the rate plan's name in priceText.
        assertEquals(listOf("Monthly 24/7", "Monthly weekdays"), listOf(rows[0], rows[2]).map { it.findViewById<TextView>(R.id.subtitle_view_050b).text.toString() })
        assertEquals(listOf("Monthly 24/7", "Monthly weekdays"), listOf(rows[1], rows[3]).map { it.findViewById<TextView>(R.id.priceText).text.toString() })
        // The rate row formats the plan's monthly price, 180.00, through price_per_month_format.
        assertEquals(activity.getString(R.string.price_per_month_format, "180.00"), rows[1].findViewById<TextView>(R.id.descriptionText).text.toString())
        assertEquals(2, backend.server.received().count { it.host == "subscriptions.example" && it.path.endsWith("/rateplans") })

        // An EXACTLY 1000-pixel spec gives the list a fixed 1000×1000 area, so row 1 is bound and
        // findViewHolderForAdapterPosition returns a holder instead of null.
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.scrollToPosition(1)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The rate tap starts LoginActivity for a result. Replying RESULT_OK with an empty Intent
        // is what lets the screen go on and start the preview.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionPreviewActivity::class.java.name, preview.component!!.className)
        // The preview receives the chosen rate as a serializable extra. RP-1 is the rate plan of
        // the first product.
        assertEquals("RP-1", (preview.getSerializableExtra("subscription_parking_product_rate") as SubscriptionRateDomainModel).rateId)
    }

    /** A special rate's code applied puts Apply in progress, then success, without a crash; the toolbar's back closes the screen. */
    @Test
    fun specialRateCodeIsAppliedAndBackCloses() {
        val activity = products("1001", "Paris Opéra")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_0566)
        Await.until { list.adapter!!.itemCount == 4 }
        // The promo field starts collapsed. Tapping its background expands it, so the EditText and
        // the Apply button are reached as a user would reach them.
        activity.findViewById<View>(R.id.vPromoCodeCollapsedBackground).performClick()
        activity.findViewById<EditText>(R.id.editText).setText("STAFF")
        val apply = activity.findViewById<StatefulButton>(R.id.btnPromoCodeAdd)
        apply.performClick()
        assertEquals(StatefulButton.ButtonState.STATE_PROGRESS, apply.state)
        Await.until { apply.state == StatefulButton.ButtonState.STATE_SUCCESS }
        activity.findViewById<View>(R.id.ivToolbarClose).performClick()
        // isFinishing turns true once finish() has been called, which is what the toolbar close
        // must do.
        assertTrue(activity.isFinishing)
    }

    /** A full product's "Join the wait list", signed in on the login screen and confirmed, adds the request. */
    @Test
    fun joiningAWaitListAddsTheRequest() {
        // Car park 1003 lists one full product: its header and one row with the wait-list action
        // button, so the list holds 2 items.
        val activity = products("1003", "Lyon Bellecour")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_0566)
        Await.until { list.adapter!!.itemCount == 2 }
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.actionButton).performClick()
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        login.findViewById<LoginTextInputField>(R.id.email_input_03ab).editText!!.setText("jane.doe@example.com")
        login.findViewById<LoginTextInputField>(R.id.password_input).editText!!.setText("Parking-2024")
        login.findViewById<View>(R.id.secondary_button_03af).findViewById<View>(R.id.baseButton).performClick()
        Await.until { login.isFinishing }
        shadowOf(activity).receiveResult(login.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The login intent stays among the started ones; the last started is WaitListAddedActivity once the request is added.
        Await.until { shadowOf(activity).peekNextStartedActivity().component!!.className == WaitListAddedActivity::class.java.name }
        // Exactly one wait-list request was posted, and its body carries WL-1003-M.
        assertTrue(backend.server.received().single { it.path == "waitlist/requests" }.body.contains("WL-1003-M"))
    }

    private fun products(id: String, name: String): SubscriptionProductsActivity {
        // The stay starts three days ahead, truncated to the start of that day, and lasts one
        // month. Every id field of the car park carries the same id.
        val start = ZonedDateTime.now().plusDays(3).truncatedTo(ChronoUnit.DAYS)
        val carPark = SubscriptionCarPark(id, id, name, "", 180.0, true, false, true, false, id, null, null, 0.0, 0.0, null, null)
        val intent = SubscriptionProductsActivity.newIntent(RuntimeEnvironment.getApplication(), ParkingTime(start, start.plusMonths(1)), carPark)
        return Robolectric.buildActivity(SubscriptionProductsActivity::class.java, intent).setup().get()
    }
}
