package validation

import androidx.annotation.StringRes

/**
 * Checks a card number (spaces already stripped): missing gives the first error, a number that is
 * not 13 to 19 digits passing the Luhn check gives the second; -1 when valid.
 */
class CardNumberValidator(
    @StringRes private val missingErrorResId: Int,
    @StringRes private val invalidErrorResId: Int
) {
    fun isCardNumberValid(cardNumber: String?): Boolean = cardNumberError(cardNumber) == -1

    @StringRes
    fun cardNumberError(cardNumber: String?): Int = when {
        cardNumber.isNullOrBlank() -> missingErrorResId
        !cardNumber.all { it.isDigit() } || cardNumber.length !in 13..19 || !passesLuhn(cardNumber) -> invalidErrorResId
        else -> -1
    }

    private fun passesLuhn(digits: String): Boolean {
        val sum = digits.reversed().mapIndexed { index, c ->
            val d = c - '0'
            if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }
}
