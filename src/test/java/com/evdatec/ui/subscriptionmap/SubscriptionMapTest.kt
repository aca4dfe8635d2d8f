package com.evdatec.ui.subscriptionmap

import android.Manifest
import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.subscriptioncarpark.SubscriptionCarParkActivity
import com.google.android.gms.location.LocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SubscriptionMapTest {
    @get:Rule
    val backend = BackendStandIn()

    /** J31: with the Salesforce-proxy flag on, the subscription map lists the stand-in's car parks near the device and opens one. */
    @Test
    fun mapListsNearbyCarParksAndOpensOne() {
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage())
            .setFeatureEnabled(FeatureFlag.SUBSCRIPTION_FLOW_SALESFORCE_PROXY, true)
        val map = openMapAtOpera()
        assertEquals("25.0", backend.server.received().last { it.path == "locations" }.query["circle.radius"])
        val row = map.findViewById<RecyclerView>(R.id.list_view).getChildAt(1)
        assertEquals("Paris Opéra", row.findViewById<TextView>(R.id.detail_text).text)

        row.findViewById<View>(R.id.icon_image).performClick()
        val next = shadowOf(map).nextStartedActivity
        assertEquals(SubscriptionCarParkActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(SubscriptionCarParkActivity::class.java, next).setup()
    }

    /** J31: with the flag off, the map lists the subscriptions backend's car parks within 25 km of the device (Opéra, not Lyon). */
    @Test
    fun mapListsSubscriptionCarParksWithoutProxy() {
        val map = openMapAtOpera()
        val near = backend.server.received().last { it.host == "subscriptions.example" && it.path == "locations/near" }
        assertEquals(listOf("48.8716", "2.3318", "25"), listOf(near.query["latitude"], near.query["longitude"], near.query["radius"]))
        val list = map.findViewById<RecyclerView>(R.id.list_view)
        assertEquals("Paris Opéra", list.getChildAt(1).findViewById<TextView>(R.id.detail_text).text)
        assertEquals(null, list.getChildAt(2)?.findViewById<TextView>(R.id.detail_text))
    }

    /** The map opened from Home's parking widget, Subscription picked (the subscription-flow flag on offers the choice),
     *  with the device at the Opéra, once its list shows a car park. */
    private fun openMapAtOpera(): SubscriptionMapActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("gps").apply {
            latitude = 48.8716; longitude = 2.3318; time = System.currentTimeMillis()
        })
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage()).setFeatureEnabled(FeatureFlag.SUBSCRIPTION_FLOW, true)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()
        val choice = main.findViewById<View>(R.id.subscriptionButton)
        assertTrue(choice.isShown)
        choice.performClick()
        main.findViewById<View>(R.id.sub_item).performClick()
        val map = Robolectric.buildActivity(SubscriptionMapActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = map.findViewById<RecyclerView>(R.id.list_view)
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        Await.until {
            list.measure(size, size)
            list.layout(0, 0, 1000, 1000)
            list.getChildAt(1)?.findViewById<TextView>(R.id.detail_text) != null
        }
        return map
    }
}
