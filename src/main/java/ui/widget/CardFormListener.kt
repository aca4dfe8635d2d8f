package ui.widget

import com.evdatec.domain.model.payment.LazAccountCardModel

/**
 * Told by the PSP card form (GetnetCreditCardView) when the entered card is ready.
 */
interface CardFormListener {
    fun onSaveCreditCard(creditCard: LazAccountCardModel)
}
