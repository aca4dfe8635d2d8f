/*
 * Runs three flows through the system biometric prompt, each pairing a keystore cipher with the
 * prompt because the key works only after the user authenticates. The email overload of
 * authenticate encrypts the pending password and saves ciphertext, IV and email.
 * confirmCredentials and the other authenticate build a decrypt cipher from the saved IV and
 * decrypt the saved data; the first then clears storage and the second returns the password. Each
 * flow answers through its own callback type, and prompt results arrive on the supplied executor.
 */
package app.biometric

import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import app.biometric.callback.CredentialCallback
import app.biometric.callback.EnrollmentCallback
import app.biometric.callback.LoginCallback
import logging.AppLogger
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Keeps no per-request state: each call builds its own cipher, prompt and callback object, and
 * persistent data lives in the storages and the keystore.
 */
class BiometricLoginManager(
    private val activity: FragmentActivity,
    private val executor: Executor,
    private val biometricAuthStorage: BiometricAuthStorage,
    private val preferenceStorage: PreferenceStorage
) : BiometricAuthentication {

    private val cipherHelper = CipherHelper()
    /**
     * Shares the storage so decrypt ciphers can read the IV that storeIv saves.
     */
    private val keyManager = KeyStoreManager(biometricAuthStorage)

    override fun authenticate(
        email: String,
        callback: LoginCallback,
        authenticationDialogText: AuthenticationDialogText
    ) {
        // Uses the stored key or generates one; a null cipher means the prompt never shows and
        // onFailure is sent at once.
        val cipher = keyManager.createEncryptCipher()
        if (cipher == null) {
            callback.onFailure()
        } else {
            val cryptoObject = BiometricPrompt.CryptoObject(cipher)
            val promptInfo = buildPromptInfo(authenticationDialogText)

            launchPrompt(cryptoObject, activity, executor, promptInfo, object :
                BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    callback.onFailure()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // Only the cipher from the result is used, since the auth-bound key lets it
                    // encrypt only after this authentication.
                    val cipher = result.cryptoObject?.cipher
                    if (cipher != null) {
                        // onAuthenticated always comes first, then exactly one of
                        // onSuccess or onFailure.
                        callback.onAuthenticated()
                        handleDecryption(cipher, email, callback)
                    } else {
                        callback.onFailure()
                    }
                }
            })
        }
    }


    /**
     * Checks that the saved data still decrypts with the user's biometrics and then wipes it. With
     * nothing pending or no decrypt cipher it sends onDone without prompting, the same signal as a
     * finished wipe.
     */
    override fun confirmCredentials(
        callback: EnrollmentCallback,
        authenticationDialogText: AuthenticationDialogText
    ) {
        if (biometricAuthStorage.isPendingEnrollment().not()) {
            callback.onDone()
        } else {
            // Null when the stored key is missing or the saved IV is absent or unreadable.
            val cipher = keyManager.createDecryptCipher()
            if (cipher == null) {
                callback.onDone()
            } else {
                val cryptoObject = BiometricPrompt.CryptoObject(cipher)
                val promptInfo = buildPromptInfo(authenticationDialogText)

                launchPrompt(cryptoObject, activity, executor, promptInfo, object :
                    BiometricPrompt.AuthenticationCallback() {

                    // Every error code, user cancellation included, ends in onFailure here, unlike
                    // the credential flow below.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        callback.onFailure()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        val cipher = result.cryptoObject?.cipher
                        if (cipher != null) {
                            decryptAndFinish(cipher)
                        } else {
                            callback.onFailure()
                        }
                    }

                    // Success needs only that decrypt returns non-null; the plain text itself is
                    // discarded.
                    private fun decryptAndFinish(cipher: Cipher) {
                        (cipherHelper.decrypt(
                            encryptedData = biometricAuthStorage.getEncryptedData(),
                            cipher = cipher
                        ) != null)
                            .let { hasDecrypted: Boolean ->
                                if (hasDecrypted) {
                                    // onAuthenticated is sent before the storage is cleared, and
                                    // onDone after.
                                    callback.onAuthenticated()
                                    clearCredentialsAndNotify(callback)
                                } else {
                                    callback.onFailure()
                                }
                            }
                    }
                })
            }
        }
    }

    /**
     * Returns the saved password to onSuccess after biometric decryption. No pending enrollment,
     * no decrypt cipher, a null result cipher or a failed decrypt each end in onError.
     */
    override fun authenticate(
        authenticationDialogText: AuthenticationDialogText,
        callback: CredentialCallback
    ) {
        if (biometricAuthStorage.isPendingEnrollment().not()) {
            callback.onError()
        } else {
            val cipher = keyManager.createDecryptCipher()
            if (cipher == null) {
                callback.onError()
            } else {
                val cryptoObject = BiometricPrompt.CryptoObject(cipher)
                val promptInfo = buildPromptInfo(authenticationDialogText)

                launchPrompt(cryptoObject, activity, executor, promptInfo, object :
                    BiometricPrompt.AuthenticationCallback() {

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        AppLogger.error(
                            "Biometric authentication error, error code = %d, error = %s",
                            errorCode,
                            errString
                        )

                        // Dismissals by the user, the system or the negative button send no
                        // callback at all, so the caller hears nothing after them.
                        when (errorCode) {
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                            BiometricPrompt.ERROR_CANCELED,
                            BiometricPrompt.ERROR_USER_CANCELED -> {
                                // do nothing this is normal flow
                            }

                            else -> {
                                callback.onError()
                            }
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        val cipher = result.cryptoObject?.cipher
                        if (cipher != null) {
                            decryptAndDeliver(cipher)
                        } else {
                            callback.onError()
                        }
                    }

                    private fun decryptAndDeliver(cipher: Cipher) {
                        cipherHelper.decrypt(
                            encryptedData = biometricAuthStorage.getEncryptedData(),
                            cipher = cipher
                        )?.let { password: String ->
                            callback.onSuccess(password)
                        } ?: run {
                            callback.onError()
                        }
                    }
                })
            }
        }
    }


    /**
     * Title, subtitle and description are each formatted from a string resource with their own
     * argument array. The negative button text is always set, which BiometricPrompt requires when
     * device credentials are not allowed.
     */
    private fun buildPromptInfo(authenticationDialogText: AuthenticationDialogText): BiometricPrompt.PromptInfo {
        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                activity.getString(
                    authenticationDialogText.title,
                    *authenticationDialogText.titleFormatArgs
                )
            )
            .setNegativeButtonText(activity.getString(authenticationDialogText.negativeButtonText))

        // Subtitle and description are optional; a null resource leaves that line off the prompt.
        authenticationDialogText.subTitle
            ?.let { subTitle ->
                promptInfoBuilder.setSubtitle(
                    activity.getString(
                        subTitle,
                        *authenticationDialogText.subTitleFormatArgs
                    )
                )
            }

        authenticationDialogText.description
            ?.let { description ->
                promptInfoBuilder.setDescription(
                    activity.getString(
                        description,
                        *authenticationDialogText.descriptionFormatArgs
                    )
                )
            }

        return promptInfoBuilder.build()
    }

    /**
     * Called only from confirmCredentials after a successful decrypt, so storage is cleared only
     * once the user has opened the saved data.
     */
    private fun clearCredentialsAndNotify(callback: EnrollmentCallback) {
        biometricAuthStorage.clear()
        callback.onDone()
    }

    /**
     * Encrypts the pending password from PreferenceStorage with the authenticated encrypt cipher
     * and saves the result with the cipher's IV and the email; onSuccess needs both steps to
     * succeed.
     */
    private fun handleDecryption(cipher: Cipher, email: String, callback: LoginCallback) {
        val password = preferenceStorage.getPendingPassword()
        val encrypted = cipherHelper.encrypt(password, cipher)
        // storeIv returns false at once for a null ciphertext, so a failed encryption never
        // reaches storage.
        val hasStoredIv = storeIv(cipher, encrypted, email)
        if (encrypted != null && hasStoredIv) {
            callback.onSuccess()
        } else {
            callback.onFailure()
        }
    }

    private fun storeIv(cipher: Cipher, encrypted: ByteArray?, email: String): Boolean {
        if (encrypted == null) {
            return false
        }

        try {
            // In encrypt mode the cipher chose its own IV at init; decrypt mode rebuilds
            // IvParameterSpec from this saved value, and CBC cannot recover the data correctly
            // with any other IV.
            val ivParams = cipher.parameters.getParameterSpec(IvParameterSpec::class.java)
            // Base64.DEFAULT adds line breaks, which KeyStoreManager accepts because it decodes
            // with the same flag.
            val iv = Base64.encodeToString(ivParams.iv, Base64.DEFAULT)
            biometricAuthStorage.saveEncryptedCredentials(encrypted, iv, email)
            return true

        } catch (e: Exception) {
            // Any failure reading the IV or saving is printed and reported as false, which
            // handleDecryption turns into onFailure.
            e.printStackTrace()
        }

        return false
    }

    private fun launchPrompt(
        cryptoObject: BiometricPrompt.CryptoObject,
        activity: FragmentActivity,
        executor: Executor,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        // A new prompt is made per request and bound to the activity; the CryptoObject ties the
        // keystore cipher to this authentication, and results reach the callback on the executor.
        val biometricPrompt = BiometricPrompt(activity, executor, callback)
        biometricPrompt.authenticate(promptInfo, cryptoObject)
    }

}
