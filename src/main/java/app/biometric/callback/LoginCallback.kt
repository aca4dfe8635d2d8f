package app.biometric.callback

/**
 * Outcome of storing a credential behind the biometric prompt.
 */
interface LoginCallback {
    fun onAuthenticated() {}

    fun onSuccess()

    fun onCancel() {}

    fun onFailure()

    /** Too many failed attempts: the prompt is locked for a while. */
    fun onLockedOut() {}
}
