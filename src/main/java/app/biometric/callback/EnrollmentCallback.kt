package app.biometric.callback

/**
 * Outcome of confirming and removing the stored credential.
 */
interface EnrollmentCallback {
    fun onAuthenticated()

    fun onDone()

    fun onFailure()
}
