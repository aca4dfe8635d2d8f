/*
 * Exercises checkout end to end under Robolectric. openCheckout signs in and fills the shared
 * reservation manager the way the map and calendar would, then starts the purchase screen. Each
 * test slides to pay and polls with idle until the backend rule's server has seen the expected
 * requests. The manager is app-wide state, so openCheckout resets it before choosing anything.
 * Waits mix advancing the main looper with short real sleeps, because network replies arrive on
 * other threads.
 */
package com.evdatec.ui.mypurchase

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.model.reservation.ParkingLocation
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.row
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.accountpage.texts
import app.network2.ApiResponseListener
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.ReservationInfoRequest
import com.evdatec.data.dto.api.reservation.response.ReservationsInfoResponse
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.ui.confirmation.ThankYouActivity
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import testing.BackendStandIn
import testing.swipeToEnd
import java.math.BigDecimal
import java.time.Duration
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class MyPurchaseTest {
    @get:Rule
    val backend = BackendStandIn()

    /** Sets what the map and calendar choose (Paris Opéra, a day pass tomorrow), then opens checkout with the app's intent. */
    private fun openCheckout(): MyPurchaseActivity {
        signIn()
        val manager = Indigo.getAppComponent().getReservationManager()
        // Gson builds the car park from JSON, and fields missing from it are left unset.
        val carPark = Gson().fromJson("""{"id":"1001","grsId":"1001","name":"Paris Opéra","timeZone":"Europe/Paris",
            "address":{"lines":["Rue Auber"],"city":"Paris","zipCode":"75009","country":"FR"}}""", CarPark::class.java)
        // The start time is this time tomorrow in Paris with nanoseconds dropped, so the ISO
        // strings below carry whole seconds.
        val from = ZonedDateTime.now(ZoneId.of("Europe/Paris")).plusDays(1).withNano(0)
        // Clears choices left from earlier use of the shared manager before new ones are made.
        manager.resetReservation()
        manager.setAllowedTypes("RAD")
        manager.selectParkingLocation(ParkingLocation.getFromCarPark(carPark))
        manager.selectCarPark(carPark)
        manager.selectParkingType(ReservationType.BOOK_IN_ADVANCE)
        // A window of exactly one day from the start.
        manager.selectParkingTimes(from, from.plusDays(1))
        manager.selectParkingProduct(DisplayRateDomainModel(eDataLocationId = "1001", locationId = "1001", rateId = "R1001-D",
            rateName = "Day pass", amount = BigDecimal("24.00"), currency = Currency.getInstance("EUR"),
            fromDateISO = from.toOffsetDateTime().toString(), toDateISO = from.plusDays(1).toOffsetDateTime().toString()))
        val intent = MyPurchaseActivity.createIntent(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(MyPurchaseActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 200 times: advance the looper 100 ms, check, then sleep 50 ms of real time so
     * background calls can finish. On timeout, after about 20 s of looper time, it returns
     * silently and leaves the next assertion to fail.
     */
    private fun idle(until: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /** The user drags the slider to its end. */
    private fun swipe(activity: MyPurchaseActivity) = swipeToEnd(activity.findViewById(R.id.slider))

    /** The default card (3001) pays at once: ThankYou opens and the stand-in lists the reservation with the car and price. */
    @Test
    fun buysAReservation() {
        val activity = openCheckout()
        swipe(activity)
        idle { !Indigo.getAppComponent().getReservationManager().isModifying }
        // On a device the loader loops until the purchase is answered; Robolectric stops an endless loop after one repeat.
        activity.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.animation_loader).run { if (!isAnimating) playAnimation() }
        var next: android.content.Intent? = null
        // nextStartedActivity pops an intent, so the first activity started after the purchase is
        // the one checked.
        idle { next = shadowOf(activity).nextStartedActivity; next != null }
        assertTrue(next!!.component!!.className == ThankYouActivity::class.java.name)
        var json: com.google.gson.JsonObject? = null
        val account = Indigo.getAppComponent().accountManager()
        // Reads reservations back through the app's API with the signed-in session. The error
        // callbacks store nothing, so a failure shows up as idle timing out and json!! throwing.
        Indigo.getAppComponent().reservationsApi().getReservationInfo(ReservationInfoRequest(account.sessionToken, iSOLanguageCode = account.languageCode),
            object : ApiResponseListener {
                override fun onResponse(j: com.google.gson.JsonObject) { json = j }
                override fun onApiError(e: ApiException) {}
                override fun onFailure() {}
                override fun onNetworkError() {}
            })
        idle { json != null }
        // As My Activities reads them: the new day pass, active, with the chosen car and price.
        val bought = ResponseJsonMapper.responseToObject(json!!, ReservationsInfoResponse::class.java)!!.reservations!!.single { it.rateId == "R1001-D" }
        assertTrue(bought.status == "ACTIVE" && bought.amount == "24.00" && bought.vehicles!!.single().licensePlate == "AB-123-CD")
    }

    /** Card 3002, picked in the payment dialog, asks for 3-D Secure: the stand-in's page shows, its return confirms the reservation. */
    @Test
    fun paysWithThreeDsCard() {
        val activity = openCheckout()
        // With a condition that is always true, idle advances the looper once by 100 ms and
        // returns.
        idle { true }
        activity.findViewById<View>(R.id.feeInfo).performClick()
        idle { true }
        val list = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content).first(RecyclerView::class.java)!!
        (0 until list.adapter!!.itemCount).map { list.row(it) }.first { row -> row.texts().any { "3220" in it } }.performClick()
        swipe(activity)
        idle { activity.supportFragmentManager.findFragmentByTag("MY_PURCHASE_3DS_DIALOG") != null }

        // The 3-D Secure fragment's root view must be a WebView, or this cast throws.
        val web = (activity.supportFragmentManager.findFragmentByTag("MY_PURCHASE_3DS_DIALOG") as DialogFragment).view as WebView
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("3-D Secure"))
        assertTrue(backend.server.received().last().body.contains("\"CCID\":\"3002\""))
        // Robolectric's WebView loads nothing, so the return navigation is simulated by handing
        // the request straight to the page's WebViewClient.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://psp.example/3ds/return")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "POST"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        idle { backend.server.received().last().path == "ConfirmReservation" }
        // The regex accepts the reservation id quoted or not, as long as it begins with 1000.
        assertTrue(backend.server.received().last().body.contains(Regex("\"ReservationId\":\"?1000")))
    }
}
