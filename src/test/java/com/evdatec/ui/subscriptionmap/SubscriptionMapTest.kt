package com.evdatec.ui.subscriptionmap

import android.Manifest
import android.app.Activity
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.reservation.calendar.CalendarActivity
import com.evdatec.ui.subscriptioncarpark.SubscriptionCarParkActivity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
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
import testing.tapMarker

@RunWith(RobolectricTestRunner::class)
class SubscriptionMapTest {
    @get:Rule
    val backend = BackendStandIn()

    /** With the Salesforce-proxy flag on, the subscription map lists the stand-in's car parks near the device and opens one. */
    @Test
    fun mapListsNearbyCarParksAndOpensOne() {
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage())
            .setFeatureEnabled(FeatureFlag.SUBSCRIPTION_FLOW_SALESFORCE_PROXY, true)
        val map = openMapAt(48.8716, 2.3318)
        assertEquals("25.0", backend.server.received().last { it.path == "locations" && "circle.radius" in it.query }.query["circle.radius"])
        val row = map.findViewById<RecyclerView>(R.id.list_view).getChildAt(1)
        assertEquals("Paris Opéra", row.findViewById<TextView>(R.id.detail_text).text)

        row.findViewById<View>(R.id.icon_image).performClick()
        val next = shadowOf(map).nextStartedActivity
        assertEquals(SubscriptionCarParkActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(SubscriptionCarParkActivity::class.java, next).setup()
    }

    /** With the flag off, the map lists the subscriptions backend's car parks within 25 km of the device (Opéra, not Lyon). */
    @Test
    fun mapListsSubscriptionCarParksWithoutProxy() {
        val map = openMapAt(48.8716, 2.3318)
        val near = backend.server.received().last { it.host == "subscriptions.example" && it.path == "locations/near" }
        assertEquals(listOf("48.8716", "2.3318", "25"), listOf(near.query["latitude"], near.query["longitude"], near.query["radius"]))
        val list = map.findViewById<RecyclerView>(R.id.list_view)
        assertEquals("Paris Opéra", list.getChildAt(1).findViewById<TextView>(R.id.detail_text).text)
        assertEquals(null, list.getChildAt(2)?.findViewById<TextView>(R.id.detail_text))
    }

    /** The map draws the car parks in view (locations/bounds) as markers; a marker opens its info window with
     *  the car park and the button its state gives; the details area opens the car park, the button its start date. */
    @Test
    fun markerOpensTheCarParksInfoWindow() {
        val opera = openMapAt(48.8716, 2.3318)
        val window = openInfoWindow(opera, "Paris Opéra")
        assertTrue(backend.server.received().any { it.path == "locations/bounds" })
        assertEquals("Rue Auber 75009 Paris", window.findViewById<TextView>(R.id.textView6).text)
        val button = window.findViewById<TextView>(R.id.action_button)
        assertEquals(opera.getString(R.string.indigo_map_details_buy_subscription_price, "180.00"), button.text)
        window.findViewById<View>(R.id.text_container).performClick()
        assertEquals(SubscriptionCarParkActivity::class.java.name, shadowOf(opera).nextStartedActivity.component!!.className)
        button.performClick()
        Await.until { shadowOf(opera).peekNextStartedActivity() != null }
        assertEquals(CalendarActivity::class.java.name, shadowOf(opera).nextStartedActivity.component!!.className)

        val lyon = openInfoWindow(openMapAt(45.7578, 4.832), "Lyon Bellecour")
        assertEquals(opera.getString(R.string.indigo_map_wait_list_subscriptions), lyon.findViewById<TextView>(R.id.action_button).text)
    }

    /** After a pause and resume the map still asks for the car parks in view (locations/bounds) when moved, and
     *  draws them; a car park opened from one loads its details again after its own pause and resume. */
    @Test
    fun mapAndCarParkStillLoadAfterPauseAndResume() {
        val controller = openMapControllerAt(48.8716, 2.3318)
        val map = controller.get()
        openInfoWindow(map, "Paris Opéra")
        controller.pause().resume()
        val before = backend.server.received().size
        (map.supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment)
            .getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(45.7578, 4.832), 15f)) }
        Await.until { backend.server.received().drop(before).any { it.path == "locations/bounds" } }
        openInfoWindow(map, "Lyon Bellecour").findViewById<View>(R.id.text_container).performClick()

        val page = Robolectric.buildActivity(SubscriptionCarParkActivity::class.java, shadowOf(map).nextStartedActivity).setup()
        Await.until { shown(page.get(), "+33 4 70 00 00 03") }
        page.pause().resume()
        Await.until { shown(page.get(), "+33 4 70 00 00 03") }
    }

    private fun shown(activity: Activity, text: String) = ArrayList<View>().also {
        activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.any { it.isShown }

    /** The shown info window, once the marker titled name is drawn and tapped. */
    private fun openInfoWindow(map: SubscriptionMapActivity, name: String): View {
        tapMarker(map, name)
        val window = map.findViewById<View>(R.id.info_window)
        Await.until { window.isShown && window.findViewById<TextView>(R.id.textView7).text == name }
        return window
    }

    /** The map opened from Home's parking widget, Subscription picked (the subscription-flow flag on offers the choice),
     *  with the device at latitude, longitude, once its list shows a car park. */
    private fun openMapAt(latitude: Double, longitude: Double): SubscriptionMapActivity = openMapControllerAt(latitude, longitude).get()

    private fun openMapControllerAt(latitude: Double, longitude: Double): ActivityController<SubscriptionMapActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("gps").apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage()).setFeatureEnabled(FeatureFlag.SUBSCRIPTION_FLOW, true)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()
        val choice = main.findViewById<View>(R.id.subscriptionButton)
        assertTrue(choice.isShown)
        choice.performClick()
        main.findViewById<View>(R.id.sub_item).performClick()
        val controller = Robolectric.buildActivity(SubscriptionMapActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val map = controller.get()
        val list = map.findViewById<RecyclerView>(R.id.list_view)
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        Await.until {
            list.measure(size, size)
            list.layout(0, 0, 1000, 1000)
            list.getChildAt(1)?.findViewById<TextView>(R.id.detail_text) != null
        }
        return controller
    }
}
