package com.evdatec.ui.map

import android.Manifest
import android.location.Location
import android.os.Looper
import android.widget.CheckBox
import com.evdatec.R
import com.evdatec.ui.carpark.CarParkActivity
import com.evdatec.ui.filter.FilterActivity
import com.evdatec.ui.filter.FilterOption
import com.evdatec.ui.mypurchase.MyPurchaseActivity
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
import testing.tapMarker
import com.evdatec.ui.accountpage.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    @get:Rule
    val backend = BackendStandIn()

    private fun searches() = backend.server.received().filter { it.path == "locations" }

    private fun awaitSearches(count: Int) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (searches().size >= count) return
            Thread.sleep(50)
        }
    }

    private fun deviceAtOpera() = RuntimeEnvironment.getApplication().also { app ->
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("gps").apply {
            latitude = 48.8716; longitude = 2.3318; time = System.currentTimeMillis()
        })
    }

    /** The map in book mode (the home widget's intent) searches the shown box; a filter chosen in FilterActivity reaches the next search. */
    @Test
    fun mapSearchesCarParksWithChosenFilter() {
        val app = deviceAtOpera()
        val intent = MapActivity.createIntent(app)
        val map = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        awaitSearches(1)
        assertTrue(searches().any { search -> search.query.keys.any { it.startsWith("box.") || it.startsWith("circle.") } })

        map.findViewById<android.view.View>(R.id.buttonSelectFilter).performClick()
        val filterIntent = shadowOf(map).nextStartedActivity
        val filter = Robolectric.buildActivity(FilterActivity::class.java, filterIntent).setup().get()
        filter.findViewById<android.view.ViewGroup>(R.id.containerLayout)
            .findViewWithTag<CheckBox>(FilterOption.CAR_WASH.name).isChecked = true
        filter.findViewById<android.view.View>(R.id.actionButton).findViewById<android.view.View>(R.id.baseButton).performClick()
        assertTrue(filter.isFinishing)

        val before = searches().size
        shadowOf(map).receiveResult(filterIntent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        awaitSearches(before + 1)
        assertTrue(searches().drop(before).any { it.query["location.services.carWash"] == "true" })
        // A name search keeps the filter: of the two Paris car parks only the one with a car wash is listed.
        map.findViewById<android.widget.EditText>(R.id.searchField).setText("Paris")
        Await.until { rows(map).any { "Paris Gare de Lyon" in it } }
        assertTrue(rows(map).none { "Paris Opéra" in it })
    }

    /** In book mode a car park found by name is booked: its flows are bound (BindLocationData) and the checkout opens. */
    @Test
    fun bookingAFoundCarParkOpensTheCheckout() {
        val map = Robolectric.buildActivity(MapActivity::class.java, MapActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        map.findViewById<android.widget.EditText>(R.id.searchField).setText("Opéra")
        Await.until { rows(map).any { "Paris Opéra" in it } }
        click(map, "Paris Opéra")
        val started = mutableListOf<String?>()
        Await.until { started += generateSequence { shadowOf(map).nextStartedActivity }.map { it.component?.className }; MyPurchaseActivity::class.java.name in started }
        assertTrue(backend.server.received().any { it.path == "BindLocationData" })
    }

    /** A tapped marker's info window shows a details link that a person can tap, and it opens the car park. */
    @Test
    fun markerInfoWindowDetailsLinkOpensTheCarPark() {
        val map = Robolectric.buildActivity(MapActivity::class.java, MapActivity.createIntent(deviceAtOpera())).setup().get()
        tapMarker(map, "Paris Opéra")
        val details = map.findViewById<android.view.View>(R.id.footer_layout_030a)
        Await.until { details.isShown && details.isLaidOut }
        assertTrue(details.height > 0)
        details.performClick()
        assertEquals(CarParkActivity::class.java.name, shadowOf(map).nextStartedActivity.component?.className)
    }

    /** After a pause and resume (the app sent to the background and back) the map still searches the box it shows:
     *  moved to a found place, it draws that place's car park. */
    @Test
    fun mapStillDrawsCarParksAfterPauseAndResume() {
        val controller = Robolectric.buildActivity(MapActivity::class.java, MapActivity.createIntent(deviceAtOpera())).setup()
        val map = controller.get()
        Await.until { markers(map, "Paris Opéra").isNotEmpty() }
        assertTrue(markers(map, "Paris Gare de Lyon").isEmpty())
        controller.pause().resume()

        map.findViewById<android.widget.EditText>(R.id.searchField).setText("Gare de Lyon")
        Await.until { rows(map).any { "Place Louis-Armand, 75012 Paris, France" in it } }
        val before = searches().size
        click(map, "Place Louis-Armand, 75012 Paris, France")
        Await.until { searches().drop(before).any { it.query["box.first.x"] != null } && markers(map, "Paris Gare de Lyon").isNotEmpty() }
    }

    /** The map's markers titled title (the map stand-in shows each as a view described by its title). */
    private fun markers(map: MapActivity, title: String) = ArrayList<android.view.View>().also {
        map.window.decorView.findViewsWithText(it, title, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }

    private fun rows(map: MapActivity): List<List<String>> {
        val list = map.findViewById<android.widget.ListView>(R.id.listView)
        return (0 until list.adapter.count).map { list.adapter.getView(it, null, list).texts() }
    }

    private fun click(map: MapActivity, text: String) {
        val list = map.findViewById<android.widget.ListView>(R.id.listView)
        val row = rows(map).indexOfFirst { text in it }
        list.performItemClick(list.adapter.getView(row, null, list), row, 0)
    }

    /** A typed place name lists its prediction and car parks, and picking it moves the map there; in pick mode
     *  (the ticket flow's intent) a chosen car park goes back to the caller. */
    @Test
    fun placeSearchMovesMapAndPickModeReturnsCarPark() {
        val app = RuntimeEnvironment.getApplication()
        val map = Robolectric.buildActivity(MapActivity::class.java, MapActivity.createIntent(app, MapMode.SELECTABLE_MODE)).setup().get()
        val search = map.findViewById<android.widget.EditText>(R.id.searchField)
        search.setText("Gare de Lyon")
        Await.until { rows(map).any { "Place Louis-Armand, 75012 Paris, France" in it } && rows(map).any { "Paris Gare de Lyon" in it } }
        click(map, "Place Louis-Armand, 75012 Paris, France")
        Await.until { searches().any { it.query["box.first.x"] != null } }
        val box = searches().last { it.query["box.first.x"] != null }.query.mapValues { it.value.toDoubleOrNull() ?: 0.0 }
        assertTrue(48.844945 in box["box.first.x"]!!..box["box.second.x"]!! && 2.373481 in box["box.first.y"]!!..box["box.second.y"]!!)

        search.setText("Paris Gare")
        Await.until { rows(map).any { "Paris Gare de Lyon" in it } }
        click(map, "Paris Gare de Lyon")
        assertTrue(map.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(map).resultCode)
        assertEquals("Paris Gare de Lyon", com.evdatec.Indigo.getAppComponent().ticketManager().carPark.name)
    }
}
