package com.evdatec.ui.accountpage.accountcreditcards

import app.binding.ListItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.Indigo
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.row
import com.evdatec.ui.accountpage.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Await
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountCreditCardsActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun cards() = Indigo.appComponent.accountManager().vehicles as List<CreditCard>

    /** J24: the cards screen lists the account's cards, makes the second the default, then removes the first. */
    @Test
    fun setsADefaultCardAndRemovesAnother() {
        signIn()
        val intent = AccountCreditCardsActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AccountCreditCardsActivity::class.java, intent).setup().get()
        val list = activity.window.decorView.first(RecyclerView::class.java)!!
        assertEquals(2, list.adapter!!.itemCount)

        ListItemBinding.bind(list.row(1)).listItemCreditCardSetAsDefault.performClick()
        Await.until { cards().firstOrNull { it.isDefault }?.cardId == 3002L }

        ListItemBinding.bind(list.row(0)).actionButton.performClick()
        Await.until { cards().size == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(listOf("POST Login", "POST AuthenticateAccount", "POST SaveDefaultCardData", "POST SaveCardData"),
            backend.server.received().map { it.method + " " + it.path })
    }
}
