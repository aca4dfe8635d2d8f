package formatter

import android.content.res.Resources
import com.evdatec.R
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.GPay
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.account.PixPay
import com.evdatec.model.account.CreditCardType

/** Card type detection and the texts and icons shown for cards and payment methods. */
class CreditCardDisplayFormatter {

    /** The type of a card number as typed; separators are ignored. */
    fun detect(number: String?): CreditCardType =
        CreditCardType.Detector.identify(number.orEmpty().filter(Character::isDigit))

    fun detectType(number: CharSequence?): CreditCardType = detect(number?.toString())

    /** For example "Visa 1234". */
    fun formatDisplay(resources: Resources, card: CreditCard): String =
        resources.getString(R.string.vehicle_subscription_display_card_ending, card.cardType, card.cardLast4Long.takeLast(4))

    companion object {
        fun backgroundResource(card: CreditCard): Int = CreditCardType.fromString(card.cardType).iconRectangular

        fun iconFor(paymentMethod: PaymentMethod): Int = when (paymentMethod) {
            is CreditCard -> CreditCardType.fromString(paymentMethod.cardType).iconSquare
            is GPay -> R.drawable.ic_payment_method_gpay
            is PixPay -> R.drawable.ic_payment_method_pix
            is Boleto -> R.drawable.ic_payment_method_boleto
            else -> 0
        }
    }
}
