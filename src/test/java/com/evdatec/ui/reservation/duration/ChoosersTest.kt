/*
 * Drives each reservation chooser under Robolectric against the server held by the BackendStandIn
 * rule: the duration wheel, the event list, the product list, the upsell screen, the waiting-list
 * dialog and the most popular products. Each test checks two things: the requests that server
 * received, and the product or times stored in the app component's shared reservation manager.
 * Every test first seeds that manager through chooseCarPark, so each screen starts from one known
 * car park and reservation type. Asynchronous loading is waited out with idle, and RecyclerViews
 * are measured and laid out by hand so that their rows exist to be clicked. A screen that a
 * chooser starts is built from the recorded intent, and its result is handed back with
 * receiveResult.
 */
package com.evdatec.ui.reservation.duration

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.model.reservation.ParkingLocation
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.reservation.duration.wheel.DurationWheelActivity
import com.evdatec.ui.reservation.eventchooser.EventChooserActivity
import com.evdatec.ui.reservation.productchooser.ProductChooserActivity
import com.evdatec.ui.mostpopularproduct.MostPopularProductActivity
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.domain.model.waitinglist.WaitingListPurchaseState
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import com.google.gson.Gson
import android.widget.TextView
import com.evdatec.ui.activities.page.reservations.views
import com.evdatec.ui.activities.page.waitinglist.WaitingListView2
import testing.Await
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.ui.mypurchase.upsell.UpSellProductsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.BackendStandIn
import java.time.Duration
import java.time.OffsetDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class ChoosersTest {
    /**
     * The getter target lets JUnit 4 apply the Kotlin property as a rule, and the same instance's
     * server is read in the request checks below.
     */
    @get:Rule
    val backend = BackendStandIn()

    /**
     * Resets the app-wide reservation first, so that the selections below start from an empty
     * reservation. It then sets the same CarPark as both parking location and car park, and sets
     * the type last. The default id 1001 matches the R1001-... rate ids the tests expect; passing
     * 1002 changes both ids in the JSON.
     */
    private fun chooseCarPark(type: ReservationType, id: String = "1001") {
        val manager = Indigo.getAppComponent().getReservationManager()
        // Gson builds the CarPark straight from JSON text, and the id is written into both id and
        // grsId.
        val carPark = Gson().fromJson("""{"id":"$id","grsId":"$id","name":"Paris Opéra","timeZone":"Europe/Paris",
            "address":{"lines":["Rue Auber"],"city":"Paris","zipCode":"75009","country":"FR"}}""", CarPark::class.java)
        manager.resetReservation()
        manager.selectParkingLocation(ParkingLocation.getFromCarPark(carPark))
        manager.selectCarPark(carPark)
        manager.selectParkingType(type)
    }

    /**
     * Polls for at most 100 rounds. Each round advances the paused main looper by 100 ms of looper
     * time, checks the condition, then sleeps 30 ms of real time so that work posted from other
     * threads can arrive. It returns silently if the condition never holds, so a timeout shows up
     * as the next assertion failing, after roughly 100 × 30 ms = 3 s of real sleeping.
     */
    private fun idle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(30)
        }
    }

    /** Park now at Paris Opéra, the wheel turned to 2 h asks the stand-in for those 2 h; its hourly rate (8 €) is taken on Continue. */
    @Test
    fun durationTwoHoursTakesItsRate() {
        chooseCarPark(ReservationType.PARK_NOW)
        val intent = DurationWheelActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(DurationWheelActivity::class.java, intent).setup().get()
        val wheel = activity.window.decorView.first(NumberPicker::class.java)!!
        val cont = activity.findViewById<View>(R.id.primary_button).findViewById<View>(R.id.baseButton)
        // Continue is disabled from the first increment's rates request until its reply is shown.
        idle { backend.server.received().any { it.path == "GetMultipleRates" } && cont.isEnabled }
        // NumberPicker.setValue does not notify the change listener, so the listener is invoked by
        // hand below with old value 0 and new value 2, as a user's turn would report it.
        wheel.value = 2
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, 0, 2)
        // Waiting on Continue again covers the second rates request that the turn to 2 triggers.
        idle { cont.isEnabled }
        // From all GetMultipleRates requests (the first increment's and the 2 h one), single keeps
        // the one whose first criterion ends exactly 2 h after it begins; it fails if none or
        // several match. For example, a begin of 10:00+01:00 with an end of 12:00+01:00 matches,
        // because isEqual compares instants, not local fields.
        val sent = backend.server.received().filter { it.path == "GetMultipleRates" }
            .map { it.json().getAsJsonArray("Criteria")[0].asJsonObject }
            .single { OffsetDateTime.parse(it["ParkingBeginDateTime"].asString).plusHours(2).isEqual(OffsetDateTime.parse(it["ParkingEndDateTime"].asString)) }
        assertEquals("1001", sent["LotId"].asString)
        cont.performClick()
        val product = Indigo.getAppComponent().getReservationManager().getReservation().parkingProduct!!
        // Rate id and amount are joined into one string, so a failure message shows both values at
        // once.
        assertEquals("R1001-H 8.0", "${product.rateId} ${product.amount}")
    }

    /** The event chooser lists the car park's event; picking it and continuing stores its event product. */
    @Test
    fun eventIsChosen() {
        // The car park id 1001 passed in the intent is the same one chooseCarPark just selected.
        chooseCarPark(ReservationType.EVENT)
        val intent = EventChooserActivity.createIntent(RuntimeEnvironment.getApplication(), "1001")
        val activity = Robolectric.buildActivity(EventChooserActivity::class.java, intent).setup().get()
        val list = activity.window.decorView.first(RecyclerView::class.java)!!
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates view holders only after measure and layout, so the list is forced
        // to an exact 1000×2000 size. Without this, findViewHolderForAdapterPosition would return
        // null and the !! would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<View>(R.id.secondary_button_025e).findViewById<View>(R.id.baseButton).performClick()
        // The finish comes after asynchronous work, so it is awaited rather than asserted right
        // away.
        idle { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val product = Indigo.getAppComponent().getReservationManager().getReservation().parkingProduct!!
        // Only the event's rate id is checked here, not its amount.
        assertEquals("R1001-E", product.rateId)
    }

    /** Opens the product chooser for the chosen car park, tomorrow 10:00-13:00 there, and clicks row [row] then Continue. */
    private fun chooseProduct(type: ReservationType, row: Int): Activity {
        // The start is built in the car park's own zone at 10:00 tomorrow, so the wall-clock hours
        // there do not depend on the test machine's zone; the end is 3 h later, at 13:00.
        val from = ZonedDateTime.now(ZoneId.of("Europe/Paris")).plusDays(1).with(LocalTime.of(10, 0))
        // The times are placed in the shared reservation manager before the chooser opens, because
        // the chooser's intent carries only the type.
        Indigo.getAppComponent().getReservationManager().selectParkingTimes(from, from.plusHours(3))
        val intent = ProductChooserActivity.createIntent(RuntimeEnvironment.getApplication(), type)
        val activity = Robolectric.buildActivity(ProductChooserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        // Waits until index row exists, that is, until itemCount is greater than row; the ?: 0
        // covers an adapter that is not attached yet.
        idle { (list.adapter?.itemCount ?: 0) > row }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Returns as soon as Continue is clicked, so each caller waits on the returned Activity
        // for the asynchronous finish or dialog.
        activity.findViewById<View>(R.id.listActionButton).findViewById<View>(R.id.baseButton).performClick()
        return activity
    }

    /** The product chooser lists the car park's short-stay rates for the chosen times; the clicked one is taken. */
    @Test
    fun productIsChosen() {
        chooseCarPark(ReservationType.BOOK_IN_ADVANCE)
        // Row 1, the second row of the list, is the one clicked.
        val activity = chooseProduct(ReservationType.BOOK_IN_ADVANCE, 1)
        idle { activity.isFinishing }
        // Keeping only paths that end in Rates, in the order received, requires exactly one
        // GetMultipleRates followed by one GetRates; any extra or repeated rates call fails the
        // check.
        assertEquals(listOf("GetMultipleRates", "GetRates"), backend.server.received().map { it.path }.filter { it.endsWith("Rates") })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("R1001-D", Indigo.getAppComponent().getReservationManager().getReservation().parkingProduct!!.rateId)
    }

    /** With upsells on, the hourly rate at 1002 opens the upsell screen; its day pass, chosen there, is priced and taken. */
    @Test
    fun upSellDayPassIsChosen() {
        // The flag is written to preference storage before any screen opens, so the chooser
        // already sees it as on when Continue is clicked.
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage()).setFeatureEnabled(FeatureFlag.UPSELL_PRODUCTS_FLOW, true)
        chooseCarPark(ReservationType.BOOK_IN_ADVANCE, "1002")
        val chooser = chooseProduct(ReservationType.BOOK_IN_ADVANCE, 0)
        // nextStartedActivity consumes the recorded intent. The same intent is reused below, both
        // to build the upsell screen and to return that screen's result.
        val next = shadowOf(chooser).nextStartedActivity
        assertEquals(UpSellProductsActivity::class.java.name, next.component!!.className)
        val upsell = Robolectric.buildActivity(UpSellProductsActivity::class.java, next).setup().get()
        val list = upsell.window.decorView.first(RecyclerView::class.java)!!
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // The cast assumes each upsell row's item view is itself a TextView.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertTrue(row.text.startsWith("Day pass"))
        row.performClick()
        // Screens built separately do not pass results to one another, so the upsell's result code
        // and intent are delivered to the chooser by hand, as if it were returning from next.
        shadowOf(chooser).receiveResult(next, shadowOf(upsell).resultCode, shadowOf(upsell).resultIntent)
        idle { chooser.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        val product = Indigo.getAppComponent().getReservationManager().getReservation().parkingProduct!!
        // Checking the amount as well as the rate id covers the pricing that follows the day pass
        // choice.
        assertEquals("R1002-D 21.0", "${product.rateId} ${product.amount}")
    }

    /** A season ticket at 1002 with no times chosen yet asks the stand-in for its passes from an empty start and lists them. */
    @Test
    fun seasonTicketWithoutTimesListsItsPasses() {
        // No parking times are selected here, and chooseCarPark has just reset the reservation.
        chooseCarPark(ReservationType.SEASON_TICKET, "1002")
        val intent = ProductChooserActivity.createIntent(RuntimeEnvironment.getApplication(), ReservationType.SEASON_TICKET)
        val activity = Robolectric.buildActivity(ProductChooserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        // single fails unless exactly one GetMultipleRates was sent, and only its first criterion
        // is read.
        val sent = backend.server.received().single { it.path == "GetMultipleRates" }.json().getAsJsonArray("Criteria")[0].asJsonObject
        assertEquals("1002 ", sent["LotId"].asString + " " + sent["ParkingBeginDateTime"].asString)
        // Only a non-empty list is required, not particular passes.
        assertTrue(list.adapter!!.itemCount > 0)
    }

    /** Signed in, the sold-out monthly pass offered as a season ticket is put on the waiting list from the dialog, listed on My Activities' waiting-list page and left there. */
    @Test
    fun soldOutPassJoinsWaitingList() {
        // Signing in comes before chooseCarPark, so the reservation reset happens after the login.
        signIn()
        chooseCarPark(ReservationType.SEASON_TICKET, "1002")
        // At 1002, row 0 of the season-ticket list is the sold-out monthly pass, so Continue
        // raises the waiting-list dialog instead of finishing.
        val activity = chooseProduct(ReservationType.SEASON_TICKET, 0)
        // getLatestDialog stays null until the dialog is shown, which happens only after the
        // server replies.
        idle { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // peek leaves the intent in place, so nextStartedActivity below can still take it.
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        val added = backend.server.received().single { it.path == "AddToWaitingList" }.json().getAsJsonObject("WaitingList")
        // Location and rate id from the request's WaitingList object are checked together as one
        // string.
        assertEquals("1002 R1002-M", added["LOC"].asString + " " + added["RATEID"].asString)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The waiting-list state is read from preference storage, so it outlives the chooser
        // activity.
        assertEquals(WaitingListPurchaseState.ADDED_TO_LIST, Indigo.getAppComponent().preferenceStorage.getWaitingListState())
        // The Intent opens My Activities on its waiting-list page, which lists the entry alone (not the account's bookings);
        // leaving it removes the row.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // list and entry look their views up again on every call, so each Await round sees the
        // current view tree rather than a stale view.
        fun list() = views(main.window.decorView).filterIsInstance<WaitingListView2>().first().findViewById<RecyclerView>(R.id.recycler_list_waiting_list)
        fun entry(): View? {  // the row of car park 1002, scrolled to
            val list = list()
            // Scrolls to each position in turn, then measures with unspecified size (0, 0) and
            // lays out at 1080×1920 so that the row at that position is attached and shown. The
            // parent of the first shown TextView holding the car park's name is returned as the
            // row; the result is null when no position holds it.
            return (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { list.scrollToPosition(it); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                views(list).firstOrNull { v -> v.isShown && (v as? TextView)?.text == "Paris Gare de Lyon" }?.parent as View? }
        }
        Await.until { entry() != null }
        assertEquals(2, list().adapter!!.itemCount)  // the list's header and the entry
        // The row's tertiary button opens a confirmation dialog, which the next line accepts.
        entry()!!.findViewById<View>(R.id.tertiary_button).findViewById<View>(R.id.baseButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the row to disappear shows the list was refreshed. The request check that
        // follows shows that LeaveWaitingList was actually sent.
        Await.until { entry() == null }
        assertTrue(backend.server.received().any { it.path == "LeaveWaitingList" })
    }

    /** The most popular products of the car park are offered; the clicked one is taken with its times (result 2). */
    @Test
    fun mostPopularProductIsChosen() {
        chooseCarPark(ReservationType.PARK_NOW)
        val intent = MostPopularProductActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MostPopularProductActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.product_list)
        // Waits for at least two items, because position 1 is the row clicked.
        idle { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<View>(R.id.action_button).findViewById<View>(R.id.baseButton).performClick()
        // The result code is compared with the literal 2, not with Activity.RESULT_OK, which is
        // -1.
        assertEquals(2, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val product = Indigo.getAppComponent().getReservationManager().getReservation().parkingProduct!!
        assertEquals("R1001-H", product.rateId)
        val time = Indigo.getAppComponent().getReservationManager().getReservation().parkingTime!!
        // isEqual compares instants, so the two stored times pass if they are exactly one hour
        // apart, even when their zones differ.
        assertTrue(time.chosenToDateTime!!.isEqual(time.chosenFromDateTime!!.plusHours(1)))
    }
}
