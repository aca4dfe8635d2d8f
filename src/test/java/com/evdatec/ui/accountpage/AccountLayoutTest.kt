/*
 * Exercises MainActivity's account tab for a signed-in user. The profile button must start
 * ProfileActivity. Confirming sign-out must send RegisterDevice before LogOutSession and leave the
 * account manager logged out. signIn and openAccountTab are this package's test helpers.
 */
package com.evdatec.ui.accountpage

import android.content.DialogInterface
import android.view.View
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.service.messaging.MessagingService
import com.evdatec.ui.accountpage.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountLayoutTest {
    @get:Rule
    val backend = BackendStandIn()

    /** The account tab's Profile button, tapped where a person taps it, opens the profile. */
    @Test
    fun profileButtonOpensTheProfile() {
        signIn()
        val (activity, page) = openAccountTab()
        // The click is sent to the baseButton view inside secondaryButton rather than to
        // secondaryButton itself.
        page.secondaryButton.findViewById<View>(R.id.baseButton).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Signing out from the account tab registers the device's token, ends the session and forgets the user. */
    @Test
    fun signsOut() {
        signIn()
        // A new token is given to the messaging service before sign-out, because the test expects
        // a RegisterDevice request during sign-out.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-1")
        val (_, page) = openAccountTab()

        page.signOutButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // In this confirmation dialog, the negative button is the one that goes on to sign out.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Both waits are needed, because the request reaching the server and the local logged-out
        // flag can change at different moments.
        Await.until { backend.server.received().any { it.path == "LogOutSession" } }
        Await.until { !Indigo.appComponent.accountManager().isLoggedIn }
        val paths = backend.server.received().map { it.path }
        // Only these two paths are kept, in their order, so other requests around them do not
        // affect the check.
        assertEquals(listOf("RegisterDevice", "LogOutSession"), paths.filter { it == "RegisterDevice" || it == "LogOutSession" })
        assertFalse(Indigo.appComponent.accountManager().isLoggedIn)
    }
}
