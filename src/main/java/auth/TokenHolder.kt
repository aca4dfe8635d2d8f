package auth

/**
 * Holds this install's messaging token, null until one is known.
 */
interface TokenHolder {
    fun setToken(token: String)

    fun getToken(): String?
}
