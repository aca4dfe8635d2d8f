package validation

import androidx.annotation.StringRes

/**
 * Accepts a non-blank password that matches the configured pattern (passwordCheckerRes, a regular
 * expression). The two string ids are the errors for empty and for invalid input.
 */
class PasswordValidator(
    @StringRes val emptyRes: Int,
    @StringRes val invalidRes: Int,
    private val passwordCheckerRes: String
) : TextValidator {
    override fun isValid(text: String): Boolean = text.isNotBlank() && Regex(passwordCheckerRes).matches(text)

    /** The error text id for the input, or -1 when it is valid. */
    @StringRes
    fun getError(text: String): Int = if (text.isBlank()) emptyRes else if (isValid(text)) -1 else invalidRes
}
