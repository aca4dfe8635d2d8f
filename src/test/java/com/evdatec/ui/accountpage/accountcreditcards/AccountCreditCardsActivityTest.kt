/*
 * Drives the account's credit-card screens under Robolectric, with the BackendStandIn rule
 * answering and recording the requests the app sends. Each test signs in, builds the activity from
 * its own intent and clicks rows through view bindings as a user would. It then waits with
 * Await.until for the account manager's card list to change before checking the adapter and the
 * recorded requests. The pick helper stands in for scrolling the wheel picker dialog, and
 * addsACard uses it to set the expiry month and year.
 */
package com.evdatec.ui.accountpage.accountcreditcards

import android.view.View
import android.view.ViewGroup
import app.binding.ActionListBinding
import app.binding.DurationPickerBinding
import app.binding.ExpiryDateFormBinding
import app.binding.ListItemBinding
import app.binding2.ExpiryDateFieldBinding
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import com.evdatec.ui.dialog.WheelPickerDialog
import com.evdatec.ui.psp.getnet.GetnetCreditCardView
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.row
import com.evdatec.ui.accountpage.signIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountCreditCardsActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /**
     * Reads the cards as the account manager holds them at that moment, so the waits below see
     * each server-confirmed change; the cast assumes the manager's cards are a list of CreditCard.
     */
    private fun cards() = Indigo.appComponent.accountManager().cards as List<CreditCard>

    /** The cards screen lists the account's cards (each with its last digits), makes the second the default, then removes the first. */
    @Test
    fun setsADefaultCardAndRemovesAnother() {
        signIn()
        val intent = AccountCreditCardsActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AccountCreditCardsActivity::class.java, intent).setup().get()
        val list = activity.window.decorView.first(RecyclerView::class.java)!!
        // The signed-in seeded account starts with two cards.
        assertEquals(2, list.adapter!!.itemCount)
        // takeLast(4) keeps only the last four characters of each row's subtitle, so a subtitle
        // ending in 1111 gives "1111"; rows 0 and 1 are read in that order.
        assertEquals(listOf("1111", "3220"), (0..1).map { ListItemBinding.bind(list.row(it)).subtitleText.text.takeLast(4).toString() })

        ListItemBinding.bind(list.row(1)).listItemCreditCardSetAsDefault.performClick()
        // Waits until the stored default card has id 3002, the card the second row is expected to
        // carry, before the first row is removed.
        Await.until { cards().firstOrNull { it.isDefault }?.cardId == 3002L }

        ListItemBinding.bind(list.row(0)).actionButton.performClick()
        Await.until { cards().size == 1 }
        // The same list view shrinks to one row, so the removal refreshes the adapter without the
        // screen being reopened.
        assertEquals(1, list.adapter!!.itemCount)
        // Login and AuthenticateAccount come from signIn; the default change and the removal add
        // one request each, in click order, and no other request may appear.
        assertEquals(listOf("POST Login", "POST AuthenticateAccount", "POST SaveDefaultCardData", "POST SaveCardData"),
            backend.server.received().map { it.method + " " + it.path })
    }

    /** Picks [value] in the wheel that [field]'s click opens, as a scroll and OK would. */
    private fun pick(field: View, value: String) {
        // The click must open a dialog; the newest one is taken as the picker.
        field.performClick()
        // The cast fails if the latest dialog is not a WheelPickerDialog.
        val dialog = ShadowDialog.getLatestDialog() as WheelPickerDialog
        // The picker layout is the first child of the dialog's content view.
        val picker = DurationPickerBinding.bind(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // indexOf gives -1 when value is not among the wheel's displayed values, so callers pass
        // text exactly as the wheel shows it, such as a zero-padded month.
        val index = picker.wheelPicker.displayedValues.indexOf(value)
        picker.wheelPicker.value = index
        // Setting value in code does not call the listener, so it is called by hand with the same
        // index, as a user scroll would trigger it.
        picker.wheelPicker.onValueChangedListener.onValueChange(index)
        // secondButton confirms the choice, as OK would.
        picker.secondButton.performClick()
    }

    /** A card typed in the PSP form is refused while expired, then tokenised, saved and listed. */
    @Test
    fun addsACard() {
        signIn()
        val intent = AccountCreditCardsActivity.createIntent(RuntimeEnvironment.getApplication())
        val list = Robolectric.buildActivity(AccountCreditCardsActivity::class.java, intent).setup()
        // The list screen's action button starts the add-card activity, which is built next from
        // the intent the shadow caught.
        ActionListBinding.bind(list.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).actionButton.performClick()
        val add = Robolectric.buildActivity(AccountAddCreditCardActivity::class.java,
            shadowOf(list.get()).nextStartedActivity).setup().get()
        // The card form is the first child of the GetnetCreditCardView inside the add screen.
        val form = ExpiryDateFormBinding.bind(add.window.decorView.first(GetnetCreditCardView::class.java)!!.getChildAt(0))
        val expiry = ExpiryDateFieldBinding.bind(form.expiryDateView.getChildAt(0))
        form.secondSignUpField.setText("5555 5555 5555 4444")
        form.firstSignUpField.setText("JANE DOE")
        form.numberInputField.setText("123")
        val now = LocalDate.now()
        // Picks last month of this year so the date is already past; in June, for example,
        // monthValue 6 gives "05".
        pick(expiry.monthFieldText, "%02d".format(now.monthValue - 1))
        pick(expiry.yearFieldText, now.year.toString())
        form.submitButton.findViewById<View>(R.id.baseButton).performClick()
        // Submitting with a past expiry shows the expiry error on the form.
        assertEquals(View.VISIBLE, expiry.expiryDateErrorText.visibility)

        // Moving the year on by one makes the same month a future date, so the second submit goes
        // through.
        pick(expiry.yearFieldText, (now.year + 1).toString())
        form.submitButton.findViewById<View>(R.id.baseButton).performClick()
        // Two seeded cards plus the new one.
        Await.until { cards().size == 3 }
        // Pausing and resuming the list activity is what the test relies on to bring the new card
        // into the list.
        list.pause().resume()
        assertEquals(3, ActionListBinding.bind(list.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).recyclerView.adapter!!.itemCount)
        // drop(2) skips the two sign-in requests; the card is tokenised first and then saved.
        assertEquals(listOf("CreateCCToken", "SaveCardData"),
            backend.server.received().map { it.path }.drop(2))
    }
}
