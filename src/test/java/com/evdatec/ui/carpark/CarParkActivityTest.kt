/*
 * Tests CarParkActivity as reached from MapActivity's list, with a location set near the car park.
 * It checks the details and rates, toggles the favourite and keeps it across a recreate, then
 * dials the phone and selects the car park. openMap returns once the map has requested locations,
 * and rows renders every list row through the adapter and collects its texts. The map is opened a
 * second time at the end to find the favourite in its list.
 */
package com.evdatec.ui.carpark

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import app.binding.ChartScreenBinding2
import com.evdatec.R
import com.evdatec.designsystem.R as DesignR
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.accountpage.texts
import com.evdatec.ui.map.MapActivity
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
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
class CarParkActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * Returns once a locations request is recorded, not once rows are shown; callers wait for the
     * rows they need.
     */
    private fun openMap(): MapActivity {
        val app = RuntimeEnvironment.getApplication()
        val map = Robolectric.buildActivity(MapActivity::class.java, MapActivity.createIntent(app)).setup().get()
        Await.until { backend.server.received().any { it.path == "locations" } }
        return map
    }

    /** The list rows of the map (as its adapter binds them) with their texts. */
    private fun rows(map: MapActivity): List<List<String>> {
        val list = map.findViewById<ListView>(R.id.listView)
        // getView with a null convertView builds a fresh row for each position, so every row is
        // read, including rows off screen.
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list).texts() }
    }

    /** A car park opened from the map's list shows its details and rates, stays a favourite (also on the map), calls its phone and is selected. */
    @Test
    fun carParkFromMapShowsDetailsFavouriteAndCall() {
        val app = RuntimeEnvironment.getApplication()
        signIn()
        // The location permission is granted before the mock location is set and the map is
        // opened.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("gps").apply {
            latitude = 48.8716; longitude = 2.3318; time = System.currentTimeMillis()
        })
        val map = openMap()
        // rows() is rebuilt on each try, since the list fills only after the locations reply.
        Await.until { rows(map).any { "Paris Opéra" in it } }
        val list = map.findViewById<ListView>(R.id.listView)
        // The position is looked up again with rows() and then used to build the row whose arrow
        // is clicked.
        val row = list.adapter.getView(rows(map).indexOfFirst { "Paris Opéra" in it }, null, list)
        row.findViewById<View>(R.id.arrow_icon).performClick()
        val intent = shadowOf(map).nextStartedActivity
        assertEquals(CarParkActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(CarParkActivity::class.java, intent).setup()
        var screen = ChartScreenBinding2.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The rate rows fill only after the car park's details load; the check on locations/1001
        // below confirms that request was made.
        Await.until { screen.rowsLayout.childCount > 0 }
        assertEquals("Paris Opéra", screen.titleText.text.toString())
        assertEquals("Rue Auber, Paris, 75009, FR", screen.subtitleText.text.toString())
        // The four rates are compared in display order as exact strings, including the spacing
        // between duration and price.
        assertEquals(listOf("1 h  €4.00", "1 d  €24.00", "7 d  €99.00", "1 d  €15.00"), screen.rowsLayout.texts())
        assertTrue(backend.server.received().any { it.path == "locations/1001" })

        // infoIcon acts as the favourite toggle, and isSelected is its state.
        screen.infoIcon.performClick()
        assertTrue(screen.infoIcon.isSelected)
        // recreate rebuilds the views, so the binding is redone and the selection is awaited
        // again, showing that the favourite is restored after the rebuild.
        controller.recreate()
        screen = ChartScreenBinding2.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        Await.until { screen.infoIcon.isSelected }

        screen.footerLayout.performClick()
        // The footer's tap starts an ACTION_DIAL intent carrying the car park's number.
        val dial = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+33 1 40 00 00 01", dial.dataString)

        // Select: tracked as chosen from the info screen, and (no season-ticket page here) handed back to the map.
        val events = FirebaseAnalytics.getInstance(app).loggedEvents().size
        // The count of logged events is taken before the tap, so only events logged after it are
        // searched.
        screen.actionButton.findViewById<View>(DesignR.id.baseButton).performClick()
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents().drop(events).any { it.name == "carpark_selected_from_info" })
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        // The result intent carries the chosen car park, and parseCarParkFromIntent reads back id
        // 1001.
        assertEquals("1001", CarParkActivity.parseCarParkFromIntent(shadowOf(controller.get()).resultIntent)?.id)

        val rows = rows(openMap())
        // The row that follows the section-header row, whose only text is that header, must name
        // the car park.
        assertTrue("Paris Opéra" in rows[rows.indexOf(listOf("First car parks section identifier")) + 1])
    }
}
