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
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.BackendStandIn
import java.time.Duration
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class ChoosersTest {
    @get:Rule
    val backend = BackendStandIn()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun chooseCarPark(type: ReservationType) {
        val manager = Indigo.getAppComponent().getReservationManager()
        val carPark = Gson().fromJson("""{"id":"1001","grsId":"1001","name":"Paris Opéra","timeZone":"Europe/Paris",
            "address":{"lines":["Rue Auber"],"city":"Paris","zipCode":"75009","country":"FR"}}""", CarPark::class.java)
        manager.resetReservation()
        manager.selectParkingLocation(ParkingLocation.getFromCarPark(carPark))
        manager.selectCarPark(carPark)
        manager.selectParkingType(type)
    }

    private fun idle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(30)
        }
    }

    /** J11: the event chooser lists the car park's event; picking it and continuing stores its event product. */
    @Test
    fun eventIsChosen() {
        chooseCarPark(ReservationType.EVENT)
        val intent = EventChooserActivity.createIntent(RuntimeEnvironment.getApplication(), "1001")
        val activity = Robolectric.buildActivity(EventChooserActivity::class.java, intent).setup().get()
        val list = activity.window.decorView.first(RecyclerView::class.java)!!
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<View>(R.id.secondary_button_025e).findViewById<View>(R.id.baseButton).performClick()
        idle { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val product = Indigo.getAppComponent().getReservationManager().getReservation().parkingProduct!!
        assertEquals("R1001-E", product.rateId)
    }
}
