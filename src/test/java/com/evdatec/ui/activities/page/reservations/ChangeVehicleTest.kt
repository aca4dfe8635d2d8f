/*
 * Checks changing an upcoming reservation's vehicle. Before the list opens, the test saves a
 * second vehicle through the account API so the choose-vehicle dialog has one to offer. It then
 * clicks the row's vehicle text and picks the plate in the dialog's list. Finally it waits for the
 * UpdateVehicleData request that carries that plate.
 */
package com.evdatec.ui.activities.page.reservations

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.data.dto.api.account.request.SaveVehicleRequest
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest
import com.evdatec.ui.activities.page.activitieswebview.signIn
import com.evdatec.ui.dialog.choosevehicle.SingleDomainVehicleDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Await
import testing.BackendStandIn
import testing.RecordingListener

@RunWith(RobolectricTestRunner::class)
class ChangeVehicleTest {
    @get:Rule
    val backend = BackendStandIn()

    /** Tapping the upcoming reservation's vehicle offers the account's vehicles; the one chosen is sent. */
    @Test
    fun changesTheReservationsVehicle() {
        signIn() // Jane gets a second vehicle, as the add-vehicle screen saves it
        val app = Indigo.getAppComponent().accountManager()
        val saved = RecordingListener()
        // A new vehicle in the account's language, built as the add-vehicle screen would build it.
        val car = VehicleDetailRequest(0, null, "EF-456-GH", "Red", "Peugeot", "208", true, country = "FR").also { it.iSOLangCode = app.languageCode }
        // Saved with the signed-in user's session token and account id; the listener reports when
        // the answer arrives.
        Indigo.getAppComponent().accountApi().saveVehicle(SaveVehicleRequest(arrayListOf(car), app.sessionToken), app.userInfo.idV3, saved)
        Await.until { saved.done }
        val row = openUpcomingRow()
        row.findViewById<TextView>(R.id.subtitleText).performClick()
        var dialog: SingleDomainVehicleDialog? = null
        // The latest dialog is read again on each try until it is a showing
        // SingleDomainVehicleDialog; the var keeps the last value for use after the wait.
        Await.until { dialog = ShadowDialog.getLatestDialog() as? SingleDomainVehicleDialog; dialog?.isShowing == true }
        val list = views(dialog!!.window!!.decorView).filterIsInstance<RecyclerView>().first()
        // Measuring and laying out the list at 1080 by 1920 makes it create its row views, so
        // childCount is no longer zero.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map(list::getChildAt).first { r -> views(r).any { (it as? TextView)?.text == "EF-456-GH" } }.performClick()
        // The update is sent asynchronously after the click.
        Await.until { backend.server.received().any { it.path == "UpdateVehicleData" } }
        assertTrue(backend.server.received().first { it.path == "UpdateVehicleData" }.body.contains("EF-456-GH"))
    }
}
