/*
 * Drives the My Activities pager under Robolectric while the BackendStandIn rule records every
 * request the app sends. The wait-list test adds an entry through the app's own wait-list API and
 * opens the third page. It then deletes the row through its confirm dialog and checks both the
 * list and the recorded DELETE. The subscriptions test signs in and waits for the active page to
 * show a balance. It pays an invoice in the started InvoicesActivity, edits the parker in
 * UpdateParkerActivity and reads the saved subscription back over HTTP. Each step waits with
 * Await.until, so an assertion runs only after the asynchronous load it depends on has landed.
 */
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
import com.evdatec.ui.accountpage.row
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.invoicespage.InvoicesActivity
import com.evdatec.ui.updateparker.UpdateParkerActivity
import app.binding.CardHeaderBinding
import app.binding.CheckboxFormBinding
import app.binding.ProgressRecyclerBinding
import android.view.ViewGroup
import com.google.gson.JsonParser
import java.net.URL
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    /**
     * The rule is exposed through its getter so JUnit applies it; the requests its server records
     * are what the final assertions of each test inspect.
     */
    @get:Rule
    val backend = BackendStandIn()

    /** My Activities' wait-list page lists the user's entry held by the stand-in and deletes it; the emptied page then shows its no-entries message. */
    @Test
    fun waitListPageListsAndDeletesTheEntry() {
        // The account manager and wait-list API come from the same app component the views use, so
        // the added entry belongs to the user whose page is loaded.
        val app = Indigo.getAppComponent()
        val user = app.accountManager().getUserInfo()
        // runBlocking lets the suspend call complete before the activity is built, so the page's
        // first load already includes the entry.
        runBlocking {
            app.waitListServiceApi().addToWaitList(
                AddToWaitListRequest("WL-1001-M", user.idV3, "2030-01-01", RequestOwner("Jane", "Doe", "jane.doe@example.com"), "RP-1"),
                "en",
            )
        }
        // A bare Activity is enough to host the view, because MyActivitiesView brings its own
        // pager with the second_view_pager id.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(MyActivitiesView(activity))
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.second_view_pager)
        // Index 2 selects the wait-list page; the tagged page is then awaited because it may not
        // exist as soon as the index is set.
        pager.currentItem = 2
        Await.until { pager.findViewWithTag<View>(ParkingPage.WAITING_LIST) != null }
        val list = pager.findViewWithTag<View>(ParkingPage.WAITING_LIST)
            .findViewById<RecyclerView>(R.id.recycler_view_0418)
        // Waiting for exactly one item also shows that the single add request produced a single
        // entry.
        Await.until { list.adapter!!.itemCount == 1 }
        // The RecyclerView has no child views until it is measured and laid out; a 1000 x 1000 px
        // exact layout makes it bind row 0, so getChildAt(0) is not null.
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)
        assertEquals("Paris Opéra", list.getChildAt(0).findViewById<TextView>(R.id.formTitleText).text)

        // The row's delete button opens a platform AlertDialog, and clicking its positive button
        // confirms the deletion.
        list.getChildAt(0).findViewById<View>(R.id.baseButton).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Await.until { list.adapter!!.itemCount == 0 }
        // Counting exactly one DELETE under waitlist/requests/ also fails if the confirmation sent
        // the request twice.
        assertEquals(1, backend.server.received().count { it.method == "DELETE" && it.path.startsWith("waitlist/requests/") })
        // The emptied page says so instead of staying blank.
        val page = pager.findViewWithTag<View>(ParkingPage.WAITING_LIST)
        // The empty-state container and its message are read from the tagged page view, not from
        // the list.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.linear_container_043a).visibility)
        assertEquals(activity.getString(R.string.you_have_not_waitlist), page.findViewById<TextView>(R.id.title_text_078c).text)
    }

    /**
     * The active page lists Jane's seeded subscription with its Zuora account's balance (180.00); its invoices open
     * with their list and the open one is paid (its row then shows paid); the parker renamed in Update Parker is saved,
     * keeping the e-mail the app does not send, and the screen closes.
     */
    @Test
    fun subscriptionsPagePaysAnInvoiceAndUpdatesTheParker() {
        // Sign-in comes before the view is built so the active page loads for the signed-in
        // account.
        signIn()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(MyActivitiesView(activity))
        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.second_view_pager)
        Await.until { pager.findViewWithTag<View>(ParkingPage.ACTIVE) != null }
        val list = pager.findViewWithTag<View>(ParkingPage.ACTIVE).findViewById<RecyclerView>(R.id.frameRecyclerView)
        val size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        // Measuring and laying out inside the wait rebinds the rows on each try. The loop ends
        // only once row 0 exists and its balance text is visible.
        Await.until {
            list.measure(size, size)
            list.layout(0, 0, 2000, 2000)
            list.getChildAt(0)?.let { ProgressRecyclerBinding.bind(it).tvSubscriptionItemBalance.visibility == View.VISIBLE } == true
        }
        assertEquals(1, list.adapter!!.itemCount)
        val row = ProgressRecyclerBinding.bind(list.getChildAt(0))
        assertEquals("Paris Opéra", row.labelText.text)
        // The expected text is formatted from the same string resource with 180f, so the check
        // follows the locale's number format.
        assertEquals(activity.getString(R.string.balance_formatted, 180f), row.tvSubscriptionItemBalance.text)

        // Tapping the subtitle starts InvoicesActivity; the started intent is taken from the
        // shadow and used to build that activity.
        row.subtitleText.performClick()
        val invoices = Robolectric.buildActivity(InvoicesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val invoiceList = invoices.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 1 is used only after two invoices are listed and frameLayout has gone.
        Await.until { invoiceList.adapter!!.itemCount == 2 && invoices.findViewById<View>(R.id.frameLayout).visibility == View.GONE }
        // Row 1 holds the invoice that gets paid (the payment body must name INV-2). Its pay
        // button confirms through an AppCompat AlertDialog, read through ShadowDialog rather than
        // ShadowAlertDialog.
        invoiceList.row(1).findViewById<View>(R.id.btnPay).findViewById<View>(R.id.baseButton).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The paid icon turns visible on that same row once the payment is handled.
        Await.until { invoiceList.row(1).findViewById<View>(R.id.ivPaid).visibility == View.VISIBLE }
        // single() also fails if the payment was posted more than once.
        assertTrue(backend.server.received().single { it.path == "invoices/payments" }.body.contains("INV-2"))

        // The edit-parker button sits in the first child of the row's nested recyclerView, which
        // is bound with CardHeaderBinding.
        CardHeaderBinding.bind(row.recyclerView.getChildAt(0)).btnSubscriptionMemberEditParker.performClick()
        val update = Robolectric.buildActivity(UpdateParkerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The form is the first child of the content frame.
        val form = CheckboxFormBinding.bind(update.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        form.etUpdateParkerFirstName.setText("Janet")
        form.btnUpdateParkerConfirm.findViewById<View>(R.id.baseButton).performClick()
        // The screen finishes after the save, so waiting on isFinishing makes the read-back below
        // follow the save.
        Await.until { update.isFinishing }
        // Reads the stored subscription from the server's URL rather than through the app, so the
        // check sees what was saved; members[0] is the edited parker.
        val parker = JsonParser.parseString(URL(backend.server.url() + "portal.example/subscriptions/SUB-1001").readText())
            .asJsonObject.getAsJsonArray("members")[0].asJsonObject
        assertEquals("Janet", parker.get("firstName").asString)
        // The e-mail and the plate AB-123-CD must still be there even though only the first name
        // was changed.
        assertEquals("jane.doe@example.com", parker.get("emailAddress")?.asString)
        assertTrue(parker.toString().contains("AB-123-CD"))
    }
}
