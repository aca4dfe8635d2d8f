package validation

import androidx.annotation.StringRes

/**
 * Checks that the terms and conditions are accepted.
 */
class TermsValidator(@StringRes private val errorRes: Int) {
    fun isValid(accepted: Boolean): Boolean = accepted

    /** The error text id, or -1 when the terms are accepted. */
    @StringRes
    fun getError(accepted: Boolean): Int = if (accepted) -1 else errorRes
}
