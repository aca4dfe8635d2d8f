package com.evdatec.ui.signup.userinfo

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evdatec.R
import com.evdatec.designsystem.view.edittext.SignUpInputTextField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.launchApp
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class SignUpInfoActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** J5: onboarding's sign-up button, the form filled in: the account is created, the address step follows. */
    @Test
    fun aNewAccountIsCreatedAndTheAddressStepFollows() {
        val onboarding = launchApp()
        val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)
        pager.currentItem = pager.adapter!!.count - 1
        ShadowLooper.idleMainLooper()
        onboarding.findViewById<View>(R.id.secondary_button_0453).findViewById<View>(R.id.baseButton).performClick()
        val signUp = Robolectric.buildActivity(SignUpInfoActivity::class.java, shadowOf(onboarding).nextStartedActivity)
            .setup().get()
        mapOf(R.id.firstNameField to "Ann", R.id.addressField to "Lee", R.id.emailField to "ann.lee@example.com",
            R.id.passwordField to "Parking-2025").forEach { (id, text) ->
            signUp.findViewById<SignUpInputTextField>(id).editText!!.setText(text)
        }
        signUp.findViewById<View>(R.id.checkboxTerms).findViewById<View>(R.id.switchView).performClick()
        signUp.findViewById<View>(R.id.nextButton).findViewById<View>(R.id.baseButton).performClick()

        Await.until { shadowOf(signUp).peekNextStartedActivity() != null }
        assertEquals("com.evdatec.ui.signup.address.SignUpAddressActivity",
            shadowOf(signUp).nextStartedActivity.component!!.className)
        val calls = backend.server.received()
        assertEquals(listOf("CheckUserName", "CreateAccount"),
            calls.map { it.path }.filter { it == "CheckUserName" || it == "CreateAccount" })
        assertTrue(calls.single { it.path == "CreateAccount" }.body.contains("ann.lee@example.com"))
    }
}
