package app.biometric

/**
 * Where the biometric login keeps its encrypted credential, the IV it was encrypted with and the
 * email it belongs to.
 */
interface BiometricAuthStorage {
    fun isEnrolled(): Boolean

    fun getEmail(): String?

    fun getEncryptedData(): String?

    fun getEncryptedIv(): String

    fun isPendingEnrollment(): Boolean

    fun saveEmail(email: String)

    fun saveEncryptedCredentials(encryptedData: ByteArray, authIV: String, email: String)

    fun removeAccountId()

    fun clear()
}
