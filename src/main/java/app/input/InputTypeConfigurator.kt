/*
 * Sets a TextView's input type from a string key, and for two of the keys also its input filters.
 * A blank key returns early, and a key that matches no branch leaves the view untouched. The
 * credit-card and license-plate keys replace the view's whole filter array with a
 * RegexInputFilter. The other keys set only inputType and keep whatever filters the view already
 * has.
 */
package app.input

import app.util.AndroidUtils
import android.text.InputFilter
import android.text.InputType
import android.widget.TextView

object InputTypeConfigurator {

    fun configure(key: String?, textView: TextView) {
        if (AndroidUtils.isBlank(key)) return

        when (key) {
            "creditcard" -> applyCreditCardDigits(textView)
            "number" -> applyNumber(textView)
            "text" -> applyText(textView)
            "textCapWords" -> applyCapWords(textView)
            "textCapCharacters" -> applyCapCharacters(textView)
            "textEmailAddress" -> applyEmail(textView)
            "textPassword" -> applyPassword(textView)
            "textLicensePlate" -> applyLicensePlate(textView)
        }
    }

    private fun applyCreditCardDigits(textView: TextView) {
        // The phone keyboard class brings up a digit pad, and the filter rejects any inserted text
        // that is not only digits and spaces.
        textView.inputType = InputType.TYPE_CLASS_PHONE
        textView.filters = arrayOf<InputFilter>(RegexInputFilter("[0-9 ]+"))
    }

    private fun applyCapCharacters(textView: TextView) {
        textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }

    private fun applyCapWords(textView: TextView) {
        textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }

    private fun applyEmail(textView: TextView) {
        textView.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    private fun applyLicensePlate(textView: TextView) {
        // The visible-password variation keeps the typed characters shown. The no-suggestions flag
        // turns off predictive text.
        textView.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // Filters run in array order, so AllCaps first turns typed "ab1" into "AB1", which then
        // passes the [A-Z0-9]+ check instead of being rejected.
        val filters = arrayOf<InputFilter>(
            InputFilter.AllCaps(),
            RegexInputFilter("[A-Z0-9]+")
        )
        textView.filters = filters
    }

    private fun applyNumber(textView: TextView) {
        textView.inputType = InputType.TYPE_CLASS_NUMBER
    }

    private fun applyPassword(textView: TextView) {
        textView.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    private fun applyText(textView: TextView) {
        textView.inputType = InputType.TYPE_CLASS_TEXT
    }
}
