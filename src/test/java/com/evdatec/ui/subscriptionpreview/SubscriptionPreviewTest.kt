package com.evdatec.ui.subscriptionpreview

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.WebPageBinding
import app.storage2.ReservationVehicle
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.accessoptions.AccessOptionsActivity
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.row
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.accountpage.texts
import com.evdatec.data.dto.api.account.request.SaveVehicleRequest
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest
import com.evdatec.ui.dialog.choosevehicle.MultiVehicleListDialog
import com.evdatec.ui.confirmation.ThankYouActivity
import com.evdatec.ui.subscriptionpreview.pricebreakdown.SubscriptionPriceBreakdownActivity
import com.evdatec.ui.subscriptionpreview.termsandconditions.SubscriptionTermsActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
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
import testing.RecordingListener
import testing.swipeToEnd
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscriptionPreviewTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * From the first of next month the stand-in prices RP-1 at 180.00 + 20 % tax + the 20.00 card deposit; the card
     * is picked up at the car park, the terms load and are accepted, and the swipe saves the subscription: ThankYou
     * opens and the stand-in lists it for Jane.
     */
    @Test
    fun previewPricesAndSavesTheSubscription() {
        val preview = readyToSwipe()
        swipe(preview)
        Await.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(preview).peekNextStartedActivity()?.component?.className == ThankYouActivity::class.java.name
        }
        val saved = subscriptions().single { it.get("id").asString !in setOf("SUB-1000", "SUB-1001") }
        assertEquals("ACTIVE", saved.get("state").asString)
        assertEquals("RP-1", saved.getAsJsonArray("products")[0].asJsonObject.get("ratePlanId").asString)
        assertEquals("1111", saved.getAsJsonArray("paymentMethods")[0].asJsonObject.get("lastFour").asString)
    }

    /** A card the stand-in declines (3002 needs authentication) leaves a PENDING subscription, which the app cancels. */
    @Test
    fun declinedSaveCancelsTheSubscription() {
        val preview = readyToSwipe()
        preview.findViewById<View>(R.id.vatInfo).performClick()
        val cards = ShadowDialog.getLatestDialog().window!!.decorView.first(RecyclerView::class.java)!!
        cards.row(1).performClick()
        swipe(preview)
        Await.until { backend.server.received().any { it.path.endsWith("/cancel") } }
        val declined = subscriptions().single { it.get("id").asString !in setOf("SUB-1000", "SUB-1001") }
        Await.until { subscriptions().single { it.get("id") == declined.get("id") }.get("state").asString == "CANCELLED" }
        assertEquals("subscriptions/${declined.get("id").asString}/cancel", backend.server.received().single { it.path.endsWith("/cancel") }.path)
        assertTrue(backend.server.received().single { it.method == "POST" && it.path == "subscriptions" }.body.contains("tok_seed_3220"))
        assertTrue(generateSequence { shadowOf(preview).nextStartedActivity }.none { it.component?.className == ThankYouActivity::class.java.name })
    }

    /** With a second vehicle on Jane's account, the vehicle chooser (tariff row) lists both to pick from. */
    @Test
    fun chooserListsTheAccountsVehicles() {
        signIn() // Jane gets a second vehicle, as the add-vehicle screen saves it; the sign-in below reads it back
        val app = Indigo.getAppComponent().accountManager()
        val car = VehicleDetailRequest(0, null, "EF-456-GH", "Red", "Peugeot", "208", true, country = "FR").also { it.iSOLangCode = app.languageCode }
        val saved = RecordingListener()
        Indigo.getAppComponent().accountApi().saveVehicle(SaveVehicleRequest(arrayListOf(car), app.sessionToken), app.userInfo.idV3, saved)
        Await.until { saved.done }
        open().findViewById<View>(R.id.tariffInfo).performClick()
        val list = (ShadowDialog.getLatestDialog() as MultiVehicleListDialog).window!!.decorView.first(RecyclerView::class.java)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("AB-123-CD", "EF-456-GH"), (0 until list.childCount).mapNotNull { list.getChildAt(it).texts().firstOrNull { "-" in it } })
    }

    /** The preview of RP-1 at Paris Opéra from the first of next month, as the products screen opens it. */
    private fun open(): SubscriptionPreviewActivity {
        signIn()
        val app = RuntimeEnvironment.getApplication()
        val component = Indigo.getAppComponent()
        // As the products screen leaves the reservation: the account's vehicles to subscribe.
        @Suppress("UNCHECKED_CAST")
        component.reservationManager().reservation.parkingVehicles = component.accountView().vehicles as List<ReservationVehicle>
        val start = ZonedDateTime.now().plusMonths(1).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)
        val carPark = SubscriptionCarPark("1001", "1001", "Paris Opéra", "Rue Auber", 180.0, true, false, true, false,
            "1001", null, null, 48.8716, 2.3318, null, null)
        val rate = SubscriptionRateDomainModel("1001", "1001", "MONTHLY-DAYNIGHT", "Monthly 24/7", "Day and night, every day",
            listOf("Digital", "Physical"), "RP-1", "Monthly 24/7", "1001", "Billed each month", 180.0, "Y", "", true, null, null)
        val intent = SubscriptionPreviewActivity.newIntent(app, ParkingTime(start, start.plusMonths(1)), rate, carPark)
        return Robolectric.buildActivity(SubscriptionPreviewActivity::class.java, intent).setup().get()
    }

    /**
     * The preview of RP-1 at Paris Opéra from the first of next month, its price shown, the access card to be picked
     * up at the car park and the terms accepted, so the slider is enabled.
     */
    private fun readyToSwipe(): SubscriptionPreviewActivity {
        val preview = open()
        val total = preview.findViewById<TextView>(R.id.totalPriceValue)
        Await.until { total.text.length > 1 }
        assertEquals(preview.getString(R.string.price_pound, "236.00"), total.text.toString())
        preview.findViewById<View>(R.id.nextMonthPriceButton).performClick()
        assertEquals(SubscriptionPriceBreakdownActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)

        preview.findViewById<View>(R.id.expiryInfo).performClick()
        val optionsIntent = shadowOf(preview).nextStartedActivityForResult.intent
        assertEquals(AccessOptionsActivity::class.java.name, optionsIntent.component!!.className)
        val options = Robolectric.buildActivity(AccessOptionsActivity::class.java, optionsIntent).setup().get()
        val list = options.findViewById<RecyclerView>(R.id.recyclerView)
        Await.until { list.adapter!!.itemCount == 3 }
        // The access-card section: the pick-up at the car park first, then the stand-in's two shipping options.
        val addresses = list.row(2).findViewById<ViewGroup>(R.id.access_option_addresses)
        assertEquals(3, addresses.childCount)
        (addresses.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        options.findViewById<View>(R.id.secondaryButton).findViewById<View>(R.id.baseButton).performClick()
        shadowOf(preview).receiveResult(optionsIntent, shadowOf(options).resultCode, shadowOf(options).resultIntent)

        preview.findViewById<View>(R.id.zoneInfo).performClick()
        val termsIntent = shadowOf(preview).nextStartedActivityForResult.intent
        assertEquals(SubscriptionTermsActivity::class.java.name, termsIntent.component!!.className)
        val terms = Robolectric.buildActivity(SubscriptionTermsActivity::class.java, termsIntent).setup().get()
        val page = WebPageBinding.bind(terms.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        Await.until { page.progressBar.visibility == View.GONE }
        assertTrue(shadowOf(page.webView).lastLoadDataWithBaseURL.data.contains("Paris Opéra monthly parking"))
        val accept = page.secondaryButton.findViewById<View>(R.id.baseButton)
        assertTrue(accept.isEnabled)
        accept.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(terms).resultCode)
        shadowOf(preview).receiveResult(termsIntent, Activity.RESULT_OK, null)
        assertTrue(preview.findViewById<View>(R.id.slider).isEnabled)
        return preview
    }

    /** The user drags the slider to its end: the arrow plays into the loading state, which saves. */
    private fun swipe(preview: SubscriptionPreviewActivity) {
        swipeToEnd(preview.findViewById(R.id.slider))
        Await.until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            backend.server.received().any { it.host == "subscriptions.example" && it.method == "POST" && it.path == "subscriptions" }
        }
    }

    /** Jane's subscriptions as the stand-in holds them. */
    private fun subscriptions(): List<JsonObject> =
        JsonParser.parseString(URL(backend.server.url() + "subscriptions.example/accounts/acc-1001/subscriptions").readText())
            .asJsonObject.getAsJsonArray("subscriptions").map { it.asJsonObject }
}
