package com.evdatec.ui.activities.page.reservations

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.evdatec.ui.activities.page.activitieswebview.signIn
import com.evdatec.ui.dialog.ReservationOptionsDialog
import com.evdatec.ui.mainpage.MainActivity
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
import java.time.ZoneId
import java.time.ZonedDateTime

/** Every view under [v], depth first. */
fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The shown list row under [root] showing all of [texts] (car park, rate...), if any. */
fun row(root: View, vararg texts: String): View? {
    val list = views(root).filterIsInstance<ReservationsLayout>().firstOrNull()?.let { views(it).filterIsInstance<RecyclerView>().firstOrNull() }
    list?.measure(0, 0); list?.layout(0, 0, 1080, 1920)
    return list?.let { (0 until it.childCount).map(it::getChildAt) }
        ?.firstOrNull { r -> r.isShown && texts.all { t -> views(r).any { (it as? TextView)?.text.toString().contains(t) } } }
}

fun lyonRow(root: View) = row(root, "Lyon Bellecour", "Hourly parking")

/** Signs in, opens My Activities from the bottom bar, and returns the row of the upcoming reservation. */
fun openUpcomingRow(): View {
    signIn()
    val intent = MainActivity.newIntent(RuntimeEnvironment.getApplication(), showMyActivity = true)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // The bottom bar's My activity tab, as a user taps it.
    views(activity.window.decorView).first { it is BottomNavigationItemView && views(it).any { t -> (t as? TextView)?.text == "My activity" } }.performClick()
    Await.until { lyonRow(activity.window.decorView) != null }
    return lyonRow(activity.window.decorView)!!
}

@RunWith(RobolectricTestRunner::class)
class ReservationsLayoutTest {
    @get:Rule
    val backend = BackendStandIn()

    private fun paths() = backend.server.received().map { it.path }

    /** My Activities lists the signed-in user's upcoming reservation with its start date (in two days, in Lyon). */
    @Test
    fun myActivitiesListsTheActiveReservation() {
        val row = openUpcomingRow()
        assertTrue(paths().contains("GetReservationInfo"))
        val start = ZonedDateTime.now(ZoneId.of("Europe/Paris")).plusDays(2)
        val texts = views(row).mapNotNull { (it as? TextView)?.text?.toString() }
        assertTrue(texts.toString(), texts.any { it.startsWith("Activity page le start template") && "%02d".format(start.dayOfMonth) in it && "${start.year}" in it })
    }

    /** The upcoming reservation's actions menu cancels it after showing the refund policy; the list drops it and no error shows. */
    @Test
    fun cancelsAReservationAfterShowingThePolicy() {
        val row = openUpcomingRow()
        val screen = row.rootView
        row.findViewById<View>(R.id.secondButton).performClick()
        (ShadowDialog.getLatestDialog() as ReservationOptionsDialog).findViewById<View>(R.id.twoTextSecond)!!.performClick()
        var policy: AlertDialog? = null
        Await.until { policy = ShadowDialog.getLatestDialog() as? AlertDialog; policy?.isShowing == true }
        policy!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Await.until { lyonRow(screen) == null }
        assertTrue(paths().containsAll(listOf("CancelAmendPolicy", "CancelReservation")))
        shadowOf(Looper.getMainLooper()).idle()
        val error = screen.context.getString(R.string.msg_fatal_error)
        assertTrue(views(screen).none { (it as? TextView)?.text?.toString() == error })
    }
}
