/*
 * Provides the shared logic for card-number formatters. Subclasses set the length limits and the
 * places where spaces go. This class strips non-digits, rebuilds the spaced text, and checks
 * whether the current text already fits that layout.
 */
package card.format

import android.text.Editable

abstract class CardFormatter : CardFormat {
    private val separator = " "
    private val separatorChar = separator.single()

    private fun extractDigits(input: Editable, max: Int): List<Char> {
        // Separators and any other non-digits are dropped, and digits beyond max are cut off.
        return input.filter(Character::isDigit)
            .take(max)
            .toList()
    }

    private fun joinDigits(digits: List<Char>): String {
        return buildString {
            digits.forEachIndexed { index, value ->
                append(value)

                // The index counts digits, not characters; for example, the generic layout with 16
                // digits adds spaces after indexes 3, 7 and 11.
                if (isSeparatorAt(index, digits.size)) {
                    append(separatorChar)
                }
            }
        }
    }

    protected fun formatDigits(input: Editable?, max: Int): String {
        return if (input.isNullOrEmpty()) "" else joinDigits(extractDigits(input, max))
    }

    protected fun matchesPattern(input: Editable?, length: Int): Boolean {
        return if (input.isNullOrEmpty()) {
            false
        } else {
            // Starts true only within the length limit. Each character must then be the space at a
            // separator index and a digit everywhere else, so "1234 5" passes and "12345" fails
            // for generic cards.
            var matchesPattern = input.length <= length

            for (i in 0 until input.length) {
                matchesPattern = if (isSeparatorIndex(i)) {
                    matchesPattern && separatorChar == input[i]
                } else {
                    matchesPattern && Character.isDigit(input[i])
                }
            }

            matchesPattern
        }
    }

    abstract fun isSeparatorIndex(index: Int): Boolean

    abstract fun isSeparatorAt(position: Int, size: Int): Boolean
}
