package app.analytics

/**
 * Where the app reports its user and its events.
 */
interface Analytics {
    fun setUserId(userId: String)

    fun logEvent(eventName: String, isUserLoggedIn: Boolean)
}
