package com.evdatec.ui.homepage

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdatec.designsystem.R
import com.evdatec.designsystem.view.button.ParkAgainButton
import com.evdatec.designsystem.view.button.ParkNowButton
import com.evdatec.designsystem.view.parkingwidget.ParkingWidgetSubItem
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.dialog.parkyougo.ParkYouGoDialogFragment
import app.binding.CoordinatorScreenBinding
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import app.reservation.ReservationHolder
import app.util.LocaleUtils
import com.evdatec.Indigo
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.ui.accountpage.texts
import com.evdatec.ui.homepage.view.OngoingSessionCollapsedView
import com.evdatec.ui.homepage.view.OngoingSessionExpandedView
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.mainpage.MainActivity
import com.google.android.gms.location.LocationServices
import com.evdatec.ui.mypurchase.MyPurchaseActivity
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
import testing.Await
import testing.BackendStandIn
import java.time.Duration
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class HomeScreenViewTest {
    @get:Rule
    val backend = BackendStandIn()

    /** The home tab's parking widget opens the map of the flow picked, subscription or one-time. */
    @Test
    fun parkingWidgetOpensTheMapOfThePickedFlow() {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val widget = find<ParkingWidgetSubItem>(main.window.decorView)

        widget.findViewById<View>(R.id.subscriptionButton).performClick()
        widget.performClick()
        assertEquals("com.evdatec.ui.subscriptionmap.SubscriptionMapActivity",
            shadowOf(main).nextStartedActivity.component!!.className)

        widget.findViewById<View>(R.id.oneTimeParkingButton).performClick()
        widget.performClick()
        assertEquals("com.evdatec.ui.map.MapActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Signed in, home offers to park again at the account's last car park; the tap opens the purchase, with no dialog over it. */
    @Test
    fun parkAgainOffersTheLastCarPark() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val button = find<ParkAgainButton>(main.window.decorView)
        Await.until { button.isShown && button.locationName == "Lyon Bellecour" }

        button.getChildAt(0).performClick()
        var checkout: Intent? = null
        Await.until { checkout = generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull { it.component?.className == MyPurchaseActivity::class.java.name } ?: checkout; checkout != null }

        // The purchase loads the car park's own terms; Lyon Bellecour has none, so no terms dialog opens over it.
        Robolectric.buildActivity(MyPurchaseActivity::class.java, checkout).setup()
        Await.until { backend.server.received().any { it.path == "GetLocationFields" } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertTrue(ShadowDialog.getShownDialogs().none { it is androidx.appcompat.app.AlertDialog })
    }

    /** Signed in, the booked stay under way shows on home; opened, it names its car park and its end time. */
    @Test
    fun ongoingSessionShowsItsCarParkAndEnd() {
        signIn("john.smith@example.com", "Secret-Pass-9")
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage())
            .setFeatureEnabled(FeatureFlag.HOME_VIEW_CURRENT_ACTIVE_STANDARD_SESSION, true)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val collapsed = find<OngoingSessionCollapsedView>(main.window.decorView)
        Await.until { collapsed.isShown }
        // Of the three hours booked an hour ago, one hour and some minutes are left, and the stay shows as active.
        Await.until { main.getString(com.evdatec.R.string.home__active) in collapsed.texts() }
        // Exactly two hours are left when the seed and this check share the first second of a minute.
        val left = ReservationHolder.get().userReservation!!.endDateTime.toEpochSecond() - ZonedDateTime.now().toEpochSecond()
        assertTrue(main.getString(com.evdatec.R.string.all__hours_value, if (left >= 2 * 3600) "02" else "01") in collapsed.texts())

        collapsed.getChildAt(0).performClick()
        val shown = find<OngoingSessionExpandedView>(main.window.decorView).texts()
        val end = ReservationHolder.get().userReservation!!.endDateTime
        assertTrue(end.isAfter(ZonedDateTime.now()))
        assertTrue("Paris Gare de Lyon" in shown)
        assertTrue("Parking current session until " + DateTimeFormatter.ofPattern("dd MMMM yyyy, HH:mm", LocaleUtils.getLocale(main)).format(end) in shown)
    }

    /** Signed out, "park now" at a pay-as-you-go car park found nearby asks the user to sign in. */
    @Test
    fun signedOutParkNowAsksToSignIn() {
        val main = parkNowAtGareDeLyon()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Signed in, "park now" at the pay-as-you-go car park opens the gate QR dialog; the account's code is
     *  blank (no reply fills UserInfo.qrCode), so it shows the greyed error code though a card is on file. */
    @Test
    fun signedInParkNowShowsParkYouGoQr() {
        signIn()
        val main = parkNowAtGareDeLyon()
        val dialog = main.supportFragmentManager.findFragmentByTag(ParkYouGoDialogFragment.tag) as ParkYouGoDialogFragment
        val shown = CoordinatorScreenBinding.bind(dialog.requireView())
        assertEquals(View.VISIBLE, shown.disabledStateGroup.visibility)
        val qr = (shown.qrCodeIv.drawable as BitmapDrawable).bitmap
        assertTrue(main.getColor(com.evdatec.R.color.color7C7C7C) in (0 until qr.width).map { qr.getPixel(it, qr.height / 2) })
    }

    /** Home with the phone at Gare de Lyon: taps "park now" on the pay-as-you-go car park found nearby. */
    private fun parkNowAtGareDeLyon(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("gps").apply {
            latitude = 48.8443; longitude = 2.3744; time = System.currentTimeMillis()
        })
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()
        val button = find<ParkNowButton>(main.window.decorView)
        Await.until { button.isShown && button.locationName == "Paris Gare de Lyon" }

        button.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return main
    }

    private inline fun <reified T : View> find(view: View): T = all(view).filterIsInstance<T>().first()

    private fun all(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
}
