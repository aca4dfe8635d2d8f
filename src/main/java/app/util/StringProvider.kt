package app.util

/**
 * Reads a string resource without holding a Context (the subscription map gives its model one).
 */
interface StringProvider {
    fun getString(resId: Int): String
}
