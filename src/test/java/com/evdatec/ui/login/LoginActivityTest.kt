/*
 * Drives the app's login UI under Robolectric from launch onward. openLogin pages through
 * onboarding to the login screen, and submit fills and sends its form. Each test then waits and
 * checks the screen, the account view and the requests the backend rule recorded. Each test gets a
 * fresh backend from the rule, and submit returns before any reply, so callers must wait.
 */
package com.evdatec.ui.login

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.edittext.LoginTextInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import start.launchApp
import testing.Await
import testing.BackendStandIn

/** From the app's start: onboarding's last page, its login button, the login screen. */
fun openLogin(): LoginActivity {
    val onboarding = launchApp()
    val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)
    // Moves to the last page (with four pages, index 3), where the login button looked up below
    // sits.
    pager.currentItem = pager.adapter!!.count - 1
    // Runs queued main-thread work so the page change is applied before the click.
    ShadowLooper.idleMainLooper()
    onboarding.findViewById<View>(R.id.colored_border_button_0450).findViewById<View>(R.id.baseButton).performClick()
    // Robolectric only records started intents; this pops the one the click produced so it can be
    // launched by hand next.
    val intent = shadowOf(onboarding).nextStartedActivity
    // setup() drives the activity through create, start, resume and visible, so its fields are
    // ready to be typed into.
    return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
}

/** The login screen, reached from the start, with e-mail and password typed and sent. */
fun submit(email: String, password: String): LoginActivity {
    val login = openLogin()
    login.findViewById<LoginTextInputField>(R.id.email_input_03ab).editText!!.setText(email)
    login.findViewById<LoginTextInputField>(R.id.password_input).editText!!.setText(password)
    login.findViewById<View>(R.id.secondary_button_03af).findViewById<View>(R.id.baseButton).performClick()
    return login
}

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** A seeded account logs in and lands on the main screen. */
    @Test
    fun aSeededAccountLogsInAndLandsOnTheMainScreen() {
        val login = submit("jane.doe@example.com", "Parking-2024")
        // Login is asynchronous, and the screen finishing marks the end of the exchange.
        Await.until { login.isFinishing }
        assertEquals("com.evdatec.ui.mainpage.MainActivity", shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(Indigo.getAppComponent().accountView().isLoggedIn)
        assertEquals("+33600000001", Indigo.getAppComponent().accountView().userInfo.phone)
        val calls = backend.server.received().map { it.path }
        assertTrue(calls.toString(), calls.containsAll(listOf("Login", "AuthenticateAccount")))
    }

    /** A wrong password is refused with the text mapped from the reply's error code (189). */
    @Test
    fun aWrongPasswordShowsTheMappedError() {
        val login = submit("jane.doe@example.com", "wrong")
        Await.until { ShadowDialog.getLatestDialog() != null }
        // The cast fails if the error is shown with a dialog of another type.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val text = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertEquals(login.getString(R.string.RESPONSE_189), text)
        assertFalse(login.isFinishing)
        assertFalse(Indigo.getAppComponent().accountView().isLoggedIn)
    }
}
