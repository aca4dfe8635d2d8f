package com.evdatec.ui.missingaccountinformation

import android.view.View
import com.evdatec.R
import com.evdatec.designsystem.view.edittext.SignUpInputTextField
import com.evdatec.ui.login.submit
import org.junit.Assert.assertEquals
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
class MissingAccountInformationActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * J6: a logged-in account without a phone and document number (profile completion is off in this
     * configuration, so the screen starts from the Intent the splash builds): the numbers typed are sent
     * with the account and the app goes on to the main screen.
     */
    @Test
    fun theMissingNumbersAreSentAndTheMainScreenFollows() {
        val login = submit("jane.doe@example.com", "Parking-2024")
        Await.until { login.isFinishing }
        val intent = MissingAccountInformationActivity.createIntent(login, true)
        val screen = Robolectric.buildActivity(MissingAccountInformationActivity::class.java, intent).setup().get()
        screen.findViewById<SignUpInputTextField>(R.id.signUpField).editText!!.setText("+33600000009")
        screen.findViewById<SignUpInputTextField>(R.id.second_input).editText!!.setText("52998224725")
        screen.findViewById<View>(R.id.primary_button).findViewById<View>(R.id.baseButton).performClick()

        Await.until { screen.isFinishing }
        assertEquals("com.evdatec.ui.mainpage.MainActivity", shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(backend.server.received().single { it.path == "CreateAccount" }.body.contains("52998224725"))
    }
}
