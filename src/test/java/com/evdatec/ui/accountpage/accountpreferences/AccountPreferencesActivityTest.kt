package com.evdatec.ui.accountpage.accountpreferences

import android.widget.CompoundButton
import app.binding.AccountPreferencesBinding
import com.evdatec.Indigo
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountPreferencesActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** Turning notifications off is sent to the server and kept once it agrees. */
    @Test
    fun turnsNotificationsOff() {
        signIn()
        val intent = AccountPreferencesActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AccountPreferencesActivity::class.java, intent).setup().get()
        val root = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
        val switch = AccountPreferencesBinding.bind(root).passwordItem.first(CompoundButton::class.java)!!
        // The seeded account starts with notifications on.
        assertEquals(true, switch.isChecked)

        switch.performClick()
        // The request is awaited first, then the stored flag, which changes only once the response
        // is handled.
        Await.until { backend.server.received().any { it.path == "ToggleNotification" } }
        Await.until { !Indigo.appComponent.accountManager().isNotificationsOn }
        assertFalse(switch.isChecked)
    }
}
