package validation

import androidx.annotation.StringRes

/**
 * Checks one required text field: it must not be blank and, when min is not -1, must be at most
 * min characters long (the callers pass the length limit under the name min, -1 for none).
 * getError gives the field's error text id, or -1 when the input is valid.
 */
class FieldValidator(
    @StringRes private val errorTextResId: Int,
    private val min: Int = -1
) {
    fun isValid(text: String?): Boolean {
        return !text.isNullOrBlank() && (min == -1 || text.length <= min)
    }

    @StringRes
    fun getError(text: String?): Int {
        return if (isValid(text)) -1 else errorTextResId
    }
}
