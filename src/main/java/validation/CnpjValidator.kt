package validation

import androidx.annotation.StringRes

/**
 * Accepts a CNPJ (Brazilian company tax number): 14 digits, punctuation ignored, whose two check
 * digits match. The two string ids are the errors for empty and for invalid input.
 */
class CnpjValidator(
    @StringRes val emptyRes: Int,
    @StringRes val invalidRes: Int
) : TextValidator {
    override fun isValid(text: String): Boolean = hasCheckDigits(text, 14, 9)

    /** The error text id for the input, or -1 when it is valid. */
    @StringRes
    fun getError(text: String?): Int =
        if (text.isNullOrBlank()) emptyRes else if (isValid(text)) -1 else invalidRes
}
