/*
 * Lays out other card numbers in groups of four, up to 16 digits. isValid accepts at most 19
 * characters, with spaces at indexes 4, 9 and 14.
 */
package card.format

import android.text.Editable

class GenericCardFormatter(private val ccNumber: Editable?) : CardFormatter() {

    override fun isValid(): Boolean {
        return matchesPattern(ccNumber, 19)
    }

    override fun format() = formatDigits(ccNumber, 16)

    override fun isSeparatorIndex(index: Int): Boolean {
        return index > 0 && (index + 1) % 5 == 0
    }

    override fun isSeparatorAt(position: Int, size: Int): Boolean {
        // position < size - 1 adds no trailing space, so four digits stay "1234".
        return position > 0 && position < size - 1 && (position + 1) % 4 == 0
    }
}
