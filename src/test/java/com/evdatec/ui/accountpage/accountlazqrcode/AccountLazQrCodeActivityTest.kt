package com.evdatec.ui.accountpage.accountlazqrcode

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.binding.AccountPreferencesBinding2
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountLazQrCodeActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** J30: with pay-as-you-go switched on, the QR screen shows the account's access code. */
    @Test
    fun showsTheAccessCode() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountLazQrCodeActivity::class.java)
        val activity = Robolectric.buildActivity(AccountLazQrCodeActivity::class.java, intent).setup().get()
        val screen = AccountPreferencesBinding2.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        screen.switchSubscription.first(CompoundButton::class.java)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, screen.tvQrCodeDisabled.visibility)
        assertTrue(screen.icon.drawable is BitmapDrawable)
    }
}
