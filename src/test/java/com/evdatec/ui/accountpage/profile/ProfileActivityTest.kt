/*
 * Checks that the profile screen shows the seeded first name, and that a changed name is saved
 * through a CreateAccount request and taken into the account manager.
 */
package com.evdatec.ui.accountpage.profile

import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import app.binding.SignUpFormBinding3
import com.evdatec.Indigo
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.signIn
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
class ProfileActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** A changed first name is saved to the account and kept. */
    @Test
    fun savesANewFirstName() {
        signIn()
        // As AccountLayout starts it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        val form = SignUpFormBinding3.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The field is filled from the signed-in account.
        assertEquals("Jane", form.sitfFirstNameField.getText())

        form.sitfFirstNameField.editText!!.setText("Janet")
        // The submit view's first Button is the one that reacts to clicks.
        form.submitButton.first(Button::class.java)!!.performClick()
        // Waits for the account manager's copy, which changes only after the server answers.
        Await.until { Indigo.appComponent.accountManager().userInfo.firstName == "Janet" }
        // The save is the last request sent.
        assertEquals("CreateAccount", backend.server.received().last().path)
    }
}
