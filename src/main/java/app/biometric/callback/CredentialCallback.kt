package app.biometric.callback

/**
 * Outcome of reading the stored credential back.
 */
interface CredentialCallback {
    fun onSuccess(token: String)

    fun onError()
}
