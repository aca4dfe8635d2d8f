/*
 * Answers whether biometric login can be offered, asking BiometricManager about the device and
 * BiometricAuthStorage about the stored enrollment flag and email.
 */
package app.biometric

import android.content.Context
import androidx.biometric.BiometricManager

class BiometricAvailability(private val context: Context, private val biometricAuthStorage: BiometricAuthStorage) {

    fun isBiometricAvailable(): Boolean {
        val available = BiometricManager.from(context).let {
            when (it.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> true
                else -> run {
                    false
                }
            }
        }
        return available
    }

    fun hasStoredCredentials(): Boolean {
        return biometricAuthStorage.isPendingEnrollment()
    }

    fun hasStoredCredentialsFor(email: String): Boolean {
        // Needs both the enrollment flag set and an exact, case-sensitive match with the stored
        // email.
        return hasStoredCredentials() && email == biometricAuthStorage.getEmail()
    }
}
