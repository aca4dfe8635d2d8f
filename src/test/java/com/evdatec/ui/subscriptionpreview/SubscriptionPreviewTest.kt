package com.evdatec.ui.subscriptionpreview

import android.widget.TextView
import com.evdatec.R
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.subscriptionpreview.pricebreakdown.SubscriptionPriceBreakdownActivity
import com.evdatec.ui.subscriptionpreview.termsandconditions.SubscriptionTermsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SubscriptionPreviewTest {
    @get:Rule
    val backend = BackendStandIn()

    /** J33: the preview prices the chosen rate through the portal service and opens the price breakdown and the terms. */
    @Test
    fun previewShowsPriceBreakdownAndTerms() {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val start = ZonedDateTime.now().plusDays(3)
        val carPark = SubscriptionCarPark("1001", "1001", "Paris Opéra", "Rue Auber", 0.0, true, false, true, false,
            "1001", "120", "450", 48.8716, 2.3318, null, null)
        val rate = SubscriptionRateDomainModel("RP-1", "1001", "MONTHLY-DAYNIGHT", "Monthly", "Day and night", listOf("DIGITAL"),
            "RP-1", "Monthly 24/7", "1001", "", 180.0, null, "", true, null, null)
        val intent = SubscriptionPreviewActivity.newIntent(app, ParkingTime(start, start.plusMonths(1)), rate, carPark)
        val preview = Robolectric.buildActivity(SubscriptionPreviewActivity::class.java, intent).setup().get()
        val total = preview.findViewById<TextView>(R.id.totalPriceValue)
        Await.until { total.text != "-" }
        assertEquals(preview.getString(R.string.price_pound, "0.00"), total.text.toString())

        preview.findViewById<android.view.View>(R.id.nextMonthPriceButton).performClick()
        assertEquals(SubscriptionPriceBreakdownActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        preview.findViewById<android.view.View>(R.id.zoneInfo).performClick()
        val terms = shadowOf(preview).nextStartedActivity
        assertEquals(SubscriptionTermsActivity::class.java.name, terms.component!!.className)
        Robolectric.buildActivity(SubscriptionTermsActivity::class.java, terms).setup()
    }
}
