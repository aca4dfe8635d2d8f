/*
 * Types card numbers one digit at a time into an EditText that carries CardNumberWatcher. It
 * checks the spaced text the field ends with and the last card type the watcher's listener
 * reported.
 */
package card.format

import android.app.Application
import android.widget.EditText
import com.evdatec.model.account.CreditCardType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardNumberWatcherTest {

    @Test
    fun typedNumbersAreGroupedForTheirCardType() {
        val types = mutableListOf<CreditCardType>()
        // Appending one character at a time fires the watcher once per keystroke, as typing does.
        // The value returned is the field's text after all of the watcher's rewrites.
        fun type(number: String) = EditText(RuntimeEnvironment.getApplication()).apply {
            addTextChangedListener(CardNumberWatcher(object : CardNumberWatcher.CardTypeListener {
                override fun onCardTypeChanged(type: CreditCardType) { types += type }
            }))
            number.forEach { append(it.toString()) }
        }.text.toString()

        // The 16 Visa digits come out as four groups of four, and the 15 Amex digits below as
        // groups of 4, 6 and 5.
        assertEquals("4111 1111 1111 1111", type("4111111111111111"))
        assertEquals(CreditCardType.VISA, types.last())
        assertEquals("3782 822463 10005", type("378282246310005"))
        assertEquals(CreditCardType.AMEX, types.last())
    }
}
