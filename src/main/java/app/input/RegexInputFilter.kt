/*
 * Keeps inserted text only when the whole source matches the regex, and otherwise returns an empty
 * string so that the insertion is dropped.
 */
package app.input

import android.text.InputFilter
import android.text.Spanned

class RegexInputFilter(regexp: String) : InputFilter {
    private val p = Regex(regexp)

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Example with [0-9 ]+: "4111 1" is kept, but "41a" becomes "" because a single bad
        // character rejects the whole chunk.
        return if (source != null && source.isNotEmpty() && source.matches(p)) {
            source
        } else {
            ""
        }
    }
}
