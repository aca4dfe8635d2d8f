package validation

import androidx.annotation.StringRes

/**
 * Accepts a CPF (Brazilian personal tax number): 11 digits, punctuation ignored, not all the same,
 * whose two check digits match. The two string ids are the errors for empty and for invalid input.
 */
class CpfValidator(
    @StringRes val emptyRes: Int,
    @StringRes val invalidRes: Int
) : TextValidator {
    override fun isValid(text: String): Boolean = hasCheckDigits(text, 11, 11)

    /** The error text id for the input, or -1 when it is valid. */
    @StringRes
    fun getError(text: String?): Int =
        if (text.isNullOrBlank()) emptyRes else if (isValid(text)) -1 else invalidRes
}

/**
 * True when text holds exactly length digits, not all the same, and its last two digits are the
 * mod-11 check digits of the digits before each, weighted 2, 3, ... from the right and starting
 * again at 2 after maxWeight (11 for a CPF, 9 for a CNPJ).
 */
internal fun hasCheckDigits(text: String, length: Int, maxWeight: Int): Boolean {
    val digits = text.filter(Char::isDigit).map { it - '0' }
    if (digits.size != length || digits.distinct().size == 1) return false
    return (length - 2 until length).all { end ->
        val sum = (0 until end).sumOf { i -> digits[end - 1 - i] * (2 + i % (maxWeight - 1)) }
        digits[end] == (sum % 11).let { if (it < 2) 0 else 11 - it }
    }
}
