/*
 * Watches a card-number field after each edit. It detects the card type from the text and reports
 * it to the listener. It then picks the Amex or generic formatter and rewrites the text only when
 * it doesn't match that type's spaced layout.
 */
package card.format

import android.text.Editable
import android.text.TextWatcher
import formatter.CreditCardDisplayFormatter
import com.evdatec.model.account.CreditCardType

class CardNumberWatcher(private val cardTypeChangeListener: CardTypeListener) : TextWatcher {

    interface CardTypeListener {
        fun onCardTypeChanged(type: CreditCardType)
    }

    private val cardTypeDetector = CreditCardDisplayFormatter()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // Detection sees the raw text, including any spaces from earlier formatting.
        val type = cardTypeDetector.detect(editable?.toString())
        cardTypeChangeListener.onCardTypeChanged(type)
        // The listener is told before any rewrite, so it fires again on the nested pass that the
        // rewrite causes.
        formatForType(editable, type)
    }

    private fun formatForType(editable: Editable?, type: CreditCardType) {
        val formatter = if (type == CreditCardType.AMEX) {
            AmexCardFormatter(editable)
        } else {
            GenericCardFormatter(editable)
        }

        applyFormatter(editable, formatter)
    }

    private fun applyFormatter(editable: Editable?, formatter: CardFormat) {
        // The replace calls afterTextChanged again. Formatted output matches the layout isValid
        // checks for the same type, so that nested pass leaves the text alone instead of looping.
        if (!editable.isNullOrEmpty() && !formatter.isValid()) {
            editable.replace(0, editable.length, formatter.format())
        }
    }
}
