/*
 * Walks the vehicles flow from app launch: sign in, skip onboarding, open the account tab and then
 * the vehicles list. It adds a vehicle through the add-vehicle form and deletes it through its
 * dialog. open goes from the account tab into the vehicles layout and returns its binding, and
 * plates reads the first text of each vehicle row. The test checks both the rows and the bodies of
 * the SaveVehicle requests that BackendStandIn records.
 */
package com.evdatec.ui.accountpage.accountvehicles

import android.view.View
import android.view.ViewGroup
import app.binding.AccountPageBinding
import app.binding.ListProgressBinding
import app.binding.SignUpFormBinding
import app.binding2.ViewVehicleBinding
import android.app.Activity
import android.os.Looper
import com.evdatec.Indigo
import com.evdatec.R
import java.time.Duration
import com.evdatec.designsystem.view.VehicleItemView
import com.evdatec.ui.accountpage.AccountLayout
import com.evdatec.ui.accountpage.accountaddvehicle.AccountAddVehicleActivity
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.accountpage.texts
import com.evdatec.ui.mainpage.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.launchApp
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountVehiclesLayoutTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * Each child of listContainer wraps one vehicle view, and its first text is taken as the
     * plate, so the result follows row order.
     */
    private fun plates(list: ListProgressBinding) = (0 until list.listContainer.childCount).map {
        ViewVehicleBinding.bind((list.listContainer.getChildAt(it) as ViewGroup).getChildAt(0)).root.texts().first()
    }

    /** The account tab's vehicles item opens the vehicles screen (AccountVehiclesScreen). */
    private fun open(main: Activity): ListProgressBinding {
        // The account layout appears only after the tab switch has been handled.
        Await.until { main.window.decorView.first(AccountLayout::class.java) != null }
        // accountItem7 is the account page's vehicles item.
        AccountPageBinding.bind(main.window.decorView.first(AccountLayout::class.java)!!.getChildAt(0)).accountItem7.performClick()
        Await.until { main.window.decorView.first(AccountVehiclesLayout::class.java) != null }
        // The binding is for the layout found now; after leaving the screen and coming back, open
        // is called again for a fresh one.
        return ListProgressBinding.bind(main.window.decorView.first(AccountVehiclesLayout::class.java)!!.getChildAt(0))
    }

    /** From the account tab's vehicles, a vehicle is added (SaveVehicle), listed, then removed. */
    @Test
    fun addsAndRemovesAVehicle() {
        signIn()
        val onboarding = launchApp() // the splash fetches the account's excluded fields on the way
        onboarding.findViewById<View>(R.id.skip_button).performClick()
        // Skipping onboarding starts MainActivity, which is built from the intent the shadow
        // caught.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        main.findViewById<View>(R.id.navigation_account).performClick()
        val list = open(main)
        // The floating button starts the add-vehicle activity.
        list.floatingButton.performClick()

        val add = Robolectric.buildActivity(AccountAddVehicleActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val form = SignUpFormBinding.bind(add.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.addVehicleMakeField.setText("Peugeot")
        form.addVehicleModelField.setText("208")
        form.addVehicleColourField.setText("Red")
        form.addVehicleLicensePlateField.setText("EF-456-GH")
        form.submitButton.findViewById<View>(R.id.baseButton).performClick()
        // The seeded vehicle plus the new one.
        Await.until { Indigo.appComponent.accountManager().vehicles.size == 2 }
        // the saved message times out, the form closes
        Await.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); add.isFinishing }
        main.onBackPressed() // the list is drawn when it opens: back to the account tab, then in again
        val again = open(main)
        // The seeded plate comes first, then the added one.
        assertEquals(listOf("AB-123-CD", "EF-456-GH"), plates(again))

        // Row 1 is the added vehicle; clicking its container opens the delete dialog.
        again.listContainer.getChildAt(1).first(VehicleItemView::class.java)!!.let { ViewVehicleBinding.bind(it.getChildAt(0)).container.performClick() }
        (ShadowDialog.getLatestDialog() as DeleteVehicleDialog).findViewById<View>(R.id.state_container)!!.performClick()
        // The same binding is watched, so the removal updates the open list in place.
        Await.until { plates(again) == listOf("AB-123-CD") }
        val saves = backend.server.received().filter { it.path == "SaveVehicle" }.map { it.body }
        assertEquals(2, saves.size) // added, then removed (Active false)
        // The body is printed on failure; the first save carries the new plate as Tag with Active
        // true.
        assertTrue(saves[0], saves[0].contains("\"Tag\":\"EF-456-GH\"") && saves[0].contains("\"Active\":true"))
        assertTrue(saves[1], saves[1].contains("\"Active\":false"))
    }
}
