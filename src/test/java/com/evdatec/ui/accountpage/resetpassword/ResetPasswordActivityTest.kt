package com.evdatec.ui.accountpage.resetpassword

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.evdatec.R
import com.evdatec.designsystem.view.edittext.SignUpInputTextField
import com.evdatec.ui.login.openLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class ResetPasswordActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** The login screen's forgot-password button opens the reset screen; the e-mail is typed and sent. */
    private fun request(email: String): ResetPasswordActivity {
        val login = openLogin()
        login.findViewById<View>(R.id.first_button_03ae).performClick()
        val intent = shadowOf(login).nextStartedActivity
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        reset.findViewById<SignUpInputTextField>(R.id.input_field).editText!!.setText(email)
        reset.findViewById<View>(R.id.submit_button).findViewById<View>(R.id.baseButton).performClick()
        return reset
    }

    /** A reset for a seeded e-mail is sent with its referer header and the screen closes confirmed. */
    @Test
    fun aResetIsRequestedForASeededEmail() {
        val reset = request("jane.doe@example.com")
        Await.until { reset.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        val call = backend.server.received().single { it.path == "ResetPassword" }
        assertTrue(call.body.contains("jane.doe@example.com"))
        assertEquals("http://test.example", call.header("referer"))
    }

    /** An empty e-mail is refused on the screen; nothing is sent. */
    @Test
    fun anEmptyEmailIsRefused() {
        val reset = request("")
        val error = reset.findViewById<TextView>(R.id.editText_error).text.toString()
        assertEquals(reset.getString(R.string.empty_email), error)
        assertFalse(reset.isFinishing)
        assertTrue(backend.server.received().none { it.path == "ResetPassword" })
    }
}
