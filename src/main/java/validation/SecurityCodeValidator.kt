package validation

import androidx.annotation.StringRes

/**
 * The security code: missing gives the first error, one that is not 3 or 4 digits the second; -1
 * when valid.
 */
class SecurityCodeValidator(
    @StringRes private val missingErrorResId: Int,
    @StringRes private val lengthErrorResId: Int
) {
    fun isSecurityCodeValid(code: String?): Boolean = securityCodeError(code) == -1

    @StringRes
    fun securityCodeError(code: String?): Int = when {
        code.isNullOrBlank() -> missingErrorResId
        code.length !in 3..4 || !code.all { it.isDigit() } -> lengthErrorResId
        else -> -1
    }
}
