package com.evdatec.ui.activities.page.subscriptions

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.parking.flow.MyActivitiesView
import app.parking.flow.ParkingPage
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.data.dto.api.subscriptions.request.AddToWaitListRequest
import com.evdatec.data.dto.api.subscriptions.request.RequestOwner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class WaitListPageTest {
    @get:Rule
    val backend = BackendStandIn()

    /** J34: My Activities' wait-list page lists the user's entry held by the stand-in and deletes it. */
    @Test
    fun waitListPageListsAndDeletesTheEntry() {
        val app = Indigo.getAppComponent()
        val user = app.accountManager().getUserInfo()
        runBlocking {
            app.waitListServiceApi().addToWaitList(
                AddToWaitListRequest("WL-1001-M", user.idV3, "2030-01-01", RequestOwner("Jane", "Doe", "jane.doe@example.com"), "RP-1"),
                "en",
            )
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(MyActivitiesView(activity))
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.second_view_pager)
        pager.currentItem = 2
        Await.until { pager.findViewWithTag<View>(ParkingPage.WAITING_LIST) != null }
        val list = pager.findViewWithTag<View>(ParkingPage.WAITING_LIST)
            .findViewById<RecyclerView>(R.id.recycler_view_0418)
        Await.until { list.adapter!!.itemCount == 1 }
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)
        assertEquals("Paris Opéra", list.getChildAt(0).findViewById<TextView>(R.id.formTitleText).text)

        list.getChildAt(0).findViewById<View>(R.id.baseButton).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Await.until { list.adapter!!.itemCount == 0 }
        assertEquals(1, backend.server.received().count { it.method == "DELETE" && it.path.startsWith("waitlist/requests/") })
    }
}
