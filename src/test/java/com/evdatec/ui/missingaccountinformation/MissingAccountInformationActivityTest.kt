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
     * A logged-in account without a phone and document number (profile completion is off in this
     * configuration, so the screen starts from the Intent the splash builds): the numbers typed are sent
     * with the account and the app goes on to the main screen.
     */
    @Test
    fun theMissingNumbersAreSentAndTheMainScreenFollows() {
        val screen = openSignedIn()
        screen.findViewById<SignUpInputTextField>(R.id.signUpField).editText!!.setText("+33600000009")
        screen.findViewById<SignUpInputTextField>(R.id.second_input).editText!!.setText("52998224725")
        screen.findViewById<View>(R.id.primary_button).findViewById<View>(R.id.baseButton).performClick()

        Await.until { screen.isFinishing }
        assertEquals("com.evdatec.ui.mainpage.MainActivity", shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(backend.server.received().single { it.path == "CreateAccount" }.body.contains("52998224725"))
    }

    /**
     * A paste that would take the CPF (default) or, after choosing CNPJ, the CNPJ past its digits is dropped: the
     * number already typed stays as it was instead of the screen crashing.
     */
    @Test
    fun aPasteBeyondTheDocumentNumberIsDropped() {
        val screen = openSignedIn()
        val cpf = screen.findViewById<SignUpInputTextField>(R.id.second_input).editText!!
        cpf.setText("52998224725")
        cpf.setSelection(13)
        cpf.text!!.insert(13, "11")
        assertEquals("529.982.247-25", cpf.text.toString())
        screen.findViewById<View>(R.id.radio_first).performClick()
        val cnpj = screen.findViewById<SignUpInputTextField>(R.id.first_input).editText!!
        cnpj.setText("11222333000181")
        cnpj.setSelection(17)
        cnpj.text!!.insert(17, "55")
        assertEquals("11.222.333/0001-81", cnpj.text.toString())
    }

    /** Jane logs in and the screen opens from the Intent the splash builds. */
    private fun openSignedIn(): MissingAccountInformationActivity {
        val login = submit("jane.doe@example.com", "Parking-2024")
        Await.until { login.isFinishing }
        val intent = MissingAccountInformationActivity.createIntent(login, true)
        return Robolectric.buildActivity(MissingAccountInformationActivity::class.java, intent).setup().get()
    }
}
