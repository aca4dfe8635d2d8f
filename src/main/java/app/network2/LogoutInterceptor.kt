package app.network2

/**
 * Called when the session can't be renewed (token refresh failed): sends the user back to login.
 */
interface LogoutInterceptor {
    fun redirectToLogin()
}
