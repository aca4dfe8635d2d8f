/*
 * Opens CalendarActivity in interval mode under Robolectric and feeds it a range by calling
 * onRangeSelected directly, without touching calendar cells. It then clicks the action button and
 * reads the range back with CalendarActivity's own intent parser, so the test covers both how the
 * result is written and how it is read.
 */
package com.evdatec.ui.reservation.calendar

import android.app.Activity
import android.view.ViewGroup
import com.evdatec.R
import com.evdatec.adapter.CalendarAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @get:Rule
    val backend = BackendStandIn()

    /** Picking a date range and continuing returns that range to the caller (the map). */
    @Test
    fun chosenRangeIsReturned() {
        val intent = CalendarActivity.createIntent(RuntimeEnvironment.getApplication(), CalendarAdapter.SelectionType.INTERVAL)
        val activity = Robolectric.buildActivity(CalendarActivity::class.java, intent).setup().get()
        val from = ZonedDateTime.now().plusDays(1)
        val to = from.plusDays(2)

        activity.onRangeSelected(from, to)
        // The click goes to the first child of the action_button_014d container, not to the
        // container view that is found by id.
        activity.findViewById<ViewGroup>(R.id.action_button_014d).getChildAt(0).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The !! makes a missing or unreadable result intent fail the test with a
        // NullPointerException before the field assertions run.
        val time = CalendarActivity.getParkingTimeFromIntent(shadowOf(activity).resultIntent)!!
        assertEquals(from, time.chosenFromDateTime)
        assertEquals(to, time.chosenToDateTime)
    }
}
