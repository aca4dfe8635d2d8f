/*
 * Lays out Amex numbers as 4-6-5 digit groups, up to 15 digits. isValid accepts at most 17
 * characters, with spaces at indexes 4 and 11.
 */
package card.format

import android.text.Editable

class AmexCardFormatter(private val ccNumber: Editable?) : CardFormatter() {

    override fun isValid(): Boolean {
        return matchesPattern(ccNumber, 17)
    }

    override fun format() = formatDigits(ccNumber, 15)

    override fun isSeparatorIndex(index: Int): Boolean {
        return index == 4 || index == 11
    }

    override fun isSeparatorAt(position: Int, size: Int): Boolean {
        // Spaces go after the 4th and 10th digits, so four digits already give "1234 " with a
        // trailing space.
        return position + 1 == 4 || position + 1 == 10
    }
}
