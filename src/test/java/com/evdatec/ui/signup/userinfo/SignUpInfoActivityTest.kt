/*
 * Walks the sign-up flow from onboarding through the personal form, address, vehicle and card
 * screens. Each next Activity is built from the intent the previous screen recorded, and a login
 * through the account API then checks the data that was saved. The signUp helper fills in and
 * submits the first form, and the two tests split on whether the server behind BackendStandIn
 * accepts the e-mail. A result that one screen returns to another is forwarded by hand with
 * receiveResult, since every screen is built on its own.
 */
package com.evdatec.ui.signup.userinfo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.binding.ExpiryDateFormBinding
import app.binding.SignUpAddressBinding
import app.binding.SignUpFormBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.edittext.SignUpInputTextField
import com.evdatec.ui.psp.getnet.GetnetCreditCardView
import com.evdatec.ui.accountpage.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.launchApp
import testing.Await
import testing.BackendStandIn
import testing.RecordingListener

@RunWith(RobolectricTestRunner::class)
class SignUpInfoActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * Waits until from has started something, then takes that intent and fails unless it targets
     * type. Peeking during the wait keeps the intent from being consumed before it is checked.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        Await.until { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The first child of the content frame is the inflated layout root, which is the view the
     * generated bindings are bound to.
     */
    private fun root(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    private fun click(button: View) = button.findViewById<View>(R.id.baseButton).performClick()

    /** Onboarding's sign-up button and the form filled in with the given e-mail and sent. */
    private fun signUp(email: String): SignUpInfoActivity {
        val onboarding = launchApp()
        val pager = onboarding.findViewById<ViewPager>(R.id.view_pager)
        // Moves the pager to its last page, then idles the main looper so the page change takes
        // effect before the click.
        pager.currentItem = pager.adapter!!.count - 1
        ShadowLooper.idleMainLooper()
        click(onboarding.findViewById(R.id.secondary_button_0453))
        val signUp = next(onboarding, SignUpInfoActivity::class.java)
        mapOf(R.id.firstNameField to "Ann", R.id.addressField to "Lee", R.id.emailField to email,
            R.id.passwordField to "Parking-2025").forEach { (id, text) ->
            signUp.findViewById<SignUpInputTextField>(id).editText!!.setText(text)
        }
        // The terms switch is clicked through the checkbox view that contains it.
        signUp.findViewById<View>(R.id.checkboxTerms).findViewById<View>(R.id.switchView).performClick()
        click(signUp.findViewById(R.id.nextButton))
        return signUp
    }

    /** The account is created, then address, vehicle and card follow; the new account logs in with them. */
    @Test
    fun aNewAccountIsCreatedWithAddressVehicleAndCard() {
        val signUp = signUp("ann.lee@example.com")
        Await.until { shadowOf(signUp).peekNextStartedActivity() != null }
        // The address intent is peeked and kept before next takes it, because it must be passed to
        // receiveResult later.
        val addressIntent = shadowOf(signUp).peekNextStartedActivity()
        val address = next(signUp, com.evdatec.ui.signup.address.SignUpAddressActivity::class.java)
        with(SignUpFormBinding.bind(root(address))) {
            billingAddressLine1Input.editText!!.setText("1 High Street")
            billingCityInput.editText!!.setText("London")
            billingPostalCodeInput.editText!!.setText("SW1A 1AA")
            billingStateInput.editText!!.setText("London")
            click(continueButton)
        }
        // The address screen finishes asynchronously. Its result code is then forwarded to signUp
        // with no data intent.
        Await.until { address.isFinishing }
        shadowOf(signUp).receiveResult(addressIntent, shadowOf(address).resultCode, null)

        val vehicle = next(signUp, com.evdatec.ui.signup.vehicle.SignUpVehicleActivity::class.java)
        with(SignUpAddressBinding.bind(root(vehicle))) {
            signUpLicenceField.editText!!.setText("AB12CDE")
            signUpMakeField.editText!!.setText("Ford")
            signUpModelField.editText!!.setText("Focus")
            signUpColorField.editText!!.setText("Blue")
            click(secondaryButton)
        }

        val card = next(vehicle, com.evdatec.ui.signup.creditcard.SignUpCreditCardActivity::class.java)
        val form = root(card).first(GetnetCreditCardView::class.java)!!
        // The card form's first child is the layout this binding fits. The card number goes into
        // secondSignUpField, the holder's name into firstSignUpField, and the security code into
        // the first EditText inside numberInputField.
        with(ExpiryDateFormBinding.bind(form.getChildAt(0))) {
            secondSignUpField.editText!!.setText("4111 1111 1111 1111")
            firstSignUpField.editText!!.setText("Ann Lee")
            numberInputField.first(android.widget.EditText::class.java)!!.setText("123")
            expiryDateView.setMonth("12")
            expiryDateView.setYear("2030")
            click(submitButton)
        }
        // Reaching AccountCreatedActivity is the only check on the card step itself, since next
        // fails if any other screen opens.
        next(card, com.evdatec.ui.signup.createaccount.AccountCreatedActivity::class.java)

        val login = RecordingListener()
        // Logs in outside any screen, with the same credentials, through the account API and a
        // listener that records the response.
        Indigo.getAppComponent().accountApi().login("ann.lee@example.com", "Parking-2025", "en", login)
        Await.until { login.done }
        val account = login.response.toString()
        // The whole response is searched as text and also serves as the failure message. For the
        // card, only the trailing digits 1111 are expected.
        assertTrue(account, account.contains("AB12CDE") && account.contains("1111") && account.contains("1 High Street"))
    }

    /** An e-mail that already has an account is refused at the first step (CheckUserName), under the field. */
    @Test
    fun aTakenEmailIsRefused() {
        val signUp = signUp("jane.doe@example.com")
        // The error TextView is looked up inside the e-mail field, so an error shown under another
        // field does not match.
        val error = signUp.findViewById<View>(R.id.emailField).findViewById<android.widget.TextView>(R.id.editText_error)
        Await.until { error.text.isNotEmpty() }
        assertEquals(signUp.getString(R.string.userInfoPersonalDetailEmailExistsErrorFrench), error.text.toString())
        // No next screen and no CreateAccount request together show that the flow stopped at the
        // first step.
        assertTrue(shadowOf(signUp).nextStartedActivity == null)
        assertTrue(backend.server.received().none { it.path == "CreateAccount" })
    }
}
