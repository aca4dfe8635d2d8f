package validation

import android.util.Patterns
import androidx.annotation.StringRes

/**
 * Accepts a non-blank text in e-mail address form. The two string ids are the errors for blank and
 * for malformed input.
 */
class EmailValidator(
    @StringRes val emptyRes: Int,
    @StringRes val invalidRes: Int
) : TextValidator {
    override fun isValid(text: String): Boolean =
        text.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** The error text id for the input, or -1 when it is valid. */
    @StringRes
    fun getError(text: String): Int = if (text.isBlank()) emptyRes else if (isValid(text)) -1 else invalidRes
}
