package validation

/**
 * Checks one text field's input.
 */
interface TextValidator {
    fun isValid(text: String): Boolean
}
