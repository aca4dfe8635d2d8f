/*
 * Persists biometric login state in a private SharedPreferences file: an email, Base64 ciphertext,
 * an IV string and an account id. Enrollment state is worked out from which keys exist rather than
 * stored. Enrolled means the account id and the ciphertext both exist, and pending means an email
 * exists without that pair. Writes go through the core-ktx edit block, which applies
 * asynchronously unless commit is requested.
 */
package app.biometric

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit

class SharedPreferencesBiometricStorage private constructor(context: Context) : BiometricAuthStorage {

    companion object Provider {
        private const val PREFERENCES_NAME = "indigo_biometric_shared_preferences"

        private const val KEY_ACCOUNT_ID = "biometric_account_id"
        private const val KEY_ENCRYPTED_DATA = "biometric_encrypted_data"
        private const val KEY_ENCRYPTED_IV_DATA = "biometric_encrypted_IV"
        private const val KEY_EMAIL = "biometric_auth_email"

        private var instance: SharedPreferencesBiometricStorage? = null

        // The instance is never stored here, so a new storage is created on each call
        @Synchronized
        fun get(context: Context): BiometricAuthStorage {
            return instance ?: SharedPreferencesBiometricStorage(context)
        }
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun isEnrolled(): Boolean {
        return preferences.contains(KEY_ACCOUNT_ID) && preferences.contains(KEY_ENCRYPTED_DATA)
    }

    override fun getEmail(): String? {
        return preferences.getString(KEY_EMAIL, null)
    }

    override fun getEncryptedData(): String? {
        return preferences.getString(KEY_ENCRYPTED_DATA, null)
    }

    /**
     * A missing IV comes back as an empty string rather than null, unlike the other getters.
     */
    override fun getEncryptedIv(): String {
        return preferences.getString(KEY_ENCRYPTED_IV_DATA, null) ?: ""
    }

    /**
     * For example, after saveEncryptedCredentials alone the email and ciphertext exist but no
     * account id does, so isEnrolled is false and this returns true.
     */
    override fun isPendingEnrollment(): Boolean {
        return preferences.contains(KEY_EMAIL) && !isEnrolled()
    }

    override fun saveEmail(email: String) {
        preferences.edit {
            putString(KEY_EMAIL, email)
        }
    }

    override fun saveEncryptedCredentials(encryptedData: ByteArray, authIV: String, email: String) {
        preferences.edit {
            putString(KEY_ENCRYPTED_DATA, Base64.encodeToString(encryptedData, Base64.DEFAULT))
            putString(KEY_ENCRYPTED_IV_DATA, authIV)
            putString(KEY_EMAIL, email)
        }
    }

    /**
     * Removing only the account id makes isEnrolled false, so a stored email puts the state back
     * to pending.
     */
    override fun removeAccountId() {
        preferences.edit {
            remove(KEY_ACCOUNT_ID)
        }
    }

    override fun clear() {
        preferences.edit {
            clear()
        }
    }
}
