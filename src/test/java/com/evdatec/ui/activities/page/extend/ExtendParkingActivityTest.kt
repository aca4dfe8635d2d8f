package com.evdatec.ui.activities.page.extend

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.util.DateUtils
import app.util.LocaleUtils
import com.evdatec.R
import com.evdatec.designsystem.R as DesignR
import com.evdatec.ui.dialog.SingleButtonDialog
import com.evdatec.ui.activities.page.reservations.openUpcomingRow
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

@RunWith(RobolectricTestRunner::class)
class ExtendParkingActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** A reservation extended from its My Activities row by one more half hour is priced and amended. */
    @Test
    fun extendsAReservation() {
        val row = openUpcomingRow()
        listOf(R.id.fourthButton, R.id.secondaryButton).map { row.findViewById<View>(it) }.first { it.isShown }.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(ExtendParkingActivity::class.java, intent).setup().get()
        val total = activity.findViewById<TextView>(R.id.labelView7)
        // Rates are asked for once the picked end time has been still for half a second.
        val debounced = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); total.isShown }
        Await.until(condition = debounced)
        // The user turns the time wheel one step on, past the suggested end.
        val wheel = activity.findViewById<NumberPicker>(R.id.wheel_time)
        wheel.value = wheel.value + 1
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, wheel.value - 1, wheel.value)
        assertEquals(false, total.isShown)
        Await.until(condition = debounced)
        activity.findViewById<View>(R.id.secondaryButton).findViewById<View>(DesignR.id.baseButton).performClick()
        Await.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val calls = backend.server.received().filter { it.path in listOf("GetMultipleRates", "AmendCartReservation") }
        assertEquals(listOf("GetMultipleRates", "GetMultipleRates", "AmendCartReservation"), calls.map { it.path })
        // The seeded 14:00-16:00 stay at 2.80 an hour now ends at 17:00: 8.40 in all.
        assertEquals("€8.40", total.text)
        assertTrue(Regex("\"TD\":\"[^\"]*T17:00:00").containsMatchIn(calls.last().body))
        // The stay's start shows on its own line, as the amendment keeps it.
        val start = Regex("\"FD\":\"([^\"]*)\"").find(calls.last().body)!!.groupValues[1]
        assertEquals(activity.getString(R.string.reservation_list_start,
            DateUtils.formatDateString(start, DateUtils.getDateTimePattern(activity), LocaleUtils.getLocale(activity))),
            activity.findViewById<TextView>(R.id.labelView2).text.toString())
        // The stand-in took the amendment: the app shows its payment confirmation.
        assertTrue(ShadowDialog.getLatestDialog() is SingleButtonDialog)
    }
}
