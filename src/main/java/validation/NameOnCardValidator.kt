package validation

import androidx.annotation.StringRes

/**
 * The name on the card must not be blank; -1 when valid.
 */
class NameOnCardValidator(@StringRes private val errorResId: Int) {
    fun isNameOnCardValid(name: String?): Boolean = !name.isNullOrBlank()

    @StringRes
    fun nameOnCardError(name: String?): Int = if (isNameOnCardValid(name)) -1 else errorResId
}
