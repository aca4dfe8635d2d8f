/*
 * Opens the promotions screen after sign-in and checks that a coupon code appears in some row and
 * that the last request sent was AuthenticateAccount, the account refresh.
 */
package com.evdatec.ui.accountpage.accountpromotions

import androidx.recyclerview.widget.RecyclerView
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.row
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.accountpage.texts
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountPromotionsActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** The promotions screen refreshes the account and lists its coupon. */
    @Test
    fun listsTheAccountsCoupon() {
        signIn()
        val intent = AccountPromotionsActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AccountPromotionsActivity::class.java, intent).setup().get()
        val list = activity.window.decorView.first(RecyclerView::class.java)!!
        // The list starts empty and fills after the refresh; a missing adapter counts as zero
        // rows.
        Await.until { (list.adapter?.itemCount ?: 0) > 0 }
        // Gathers every text of every row, so the coupon may sit in any row or view.
        val texts = (0 until list.adapter!!.itemCount).flatMap { list.row(it).texts() }
        // On failure the message prints all the texts found.
        assert(texts.any { it.contains("WELCOME10") }) { texts.toString() }
        assertEquals("POST AuthenticateAccount", backend.server.received().last().let { it.method + " " + it.path })
    }
}
