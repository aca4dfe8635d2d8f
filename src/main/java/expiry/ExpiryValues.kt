package expiry

import app.util.DateUtils

/**
 * The values the card form's expiry pickers offer: the twelve months as two digits, and the
 * current year and the next nineteen.
 */
object ExpiryValues {
    fun months(): Array<String> = Array(12) { String.format("%02d", it + 1) }

    fun years(): Array<String> {
        val currentYear = DateUtils.now2().year
        return Array(20) { (currentYear + it).toString() }
    }
}
