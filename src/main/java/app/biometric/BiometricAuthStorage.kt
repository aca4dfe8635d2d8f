package app.biometric

/**
 * Where the biometric login keeps the enrolled email and its encrypted credentials.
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
