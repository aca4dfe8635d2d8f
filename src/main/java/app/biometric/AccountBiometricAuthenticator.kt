/*
 * Runs BiometricPrompt flows that unlock a cipher from KeyStoreManager and use it on server-issued
 * biometric tokens. The email login flow fetches a token from accountApi after the prompt,
 * encrypts it with the unlocked cipher, and stores the ciphertext, IV and email in
 * biometricAuthStorage. confirmCredentials and the CredentialCallback overload both need a pending
 * enrollment and decrypt the stored data. The first sends the credential to deleteBiometricToken
 * and clears storage, and the second returns it to the caller. Every outcome reaches the caller
 * only through the callback passed in, and prompt callbacks run on the injected executor.
 */
package app.biometric

import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import service.AccountService
import app.biometric.callback.CredentialCallback
import app.biometric.callback.EnrollmentCallback
import app.biometric.callback.LoginCallback
import logging.AppLogger
import app.network2.ApiResponseListener
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.account.request.BaseBiometricRequest
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.model.mapper.ResponseJsonMapper
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class AccountBiometricAuthenticator(
    private val activity: FragmentActivity,
    private val executor: Executor,
    private val biometricAuthStorage: BiometricAuthStorage,
    private val accountApi: AccountService
) : BiometricAuthentication {

    private val cryptoHelper = CipherHelper()
    /**
     * Builds the encrypt and decrypt ciphers handed to the prompt, and is given the same
     * biometricAuthStorage as this class.
     */
    private val cipherProvider = KeyStoreManager(biometricAuthStorage)

    /**
     * Login flow: the prompt unlocks an encrypt cipher, then sendEncryptedPayload fetches,
     * encrypts and stores a token. The callback sees onAuthenticated followed by onSuccess or
     * onFailure, or only onFailure when there is no cipher or the prompt fails.
     */
    override fun authenticate(
        email: String,
        callback: LoginCallback,
        authenticationDialogText: AuthenticationDialogText
    ) {
        val cipher = cipherProvider.createEncryptCipher()

        // With no cipher no prompt is shown, and the caller gets onFailure straight away.
        if (cipher == null) {
            callback.onFailure()
            return
        }

        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        val promptInfo = buildPromptInfo(authenticationDialogText)

        showPrompt(cryptoObject, activity, executor, promptInfo, object : BiometricPrompt.AuthenticationCallback() {

            // Every prompt error, user cancellation included, ends as onFailure here, unlike the
            // CredentialCallback flow.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                callback.onFailure()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                // The cipher is taken back from the result, and a missing crypto object or cipher
                // counts as failure.
                val cryptoObj = result.cryptoObject
                val encryptCipher = cryptoObj?.cipher

                if (encryptCipher != null) {
                    // onAuthenticated fires before the network call; onSuccess or onFailure follows
                    // once it completes.
                    callback.onAuthenticated()
                    sendEncryptedPayload(encryptCipher, email, callback)
                } else {
                    callback.onFailure()
                }
            }
        })
    }

    /**
     * This runs only while an enrollment is pending. Otherwise, or when no decrypt cipher can be
     * built, it reports onDone without showing a prompt, so both cases look like completion to the
     * caller.
     */
    override fun confirmCredentials(callback: EnrollmentCallback, authenticationDialogText: AuthenticationDialogText) {
        if (!biometricAuthStorage.isPendingEnrollment()) {
            callback.onDone()
            return
        }

        val cipher = cipherProvider.createDecryptCipher()

        if (cipher == null) {
            callback.onDone()
            return
        }

        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        val promptInfo = buildPromptInfo(authenticationDialogText)

        showPrompt(cryptoObject, activity, executor, promptInfo, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                callback.onFailure()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                val cryptoObj = result.cryptoObject
                val decryptCipher = cryptoObj?.cipher

                if (decryptCipher != null) {
                    decryptAndEnroll(decryptCipher, callback)
                } else {
                    callback.onFailure()
                }
            }
        })
    }

    /**
     * Hands the decrypted stored credential to onSuccess. Unlike confirmCredentials, a missing
     * pending enrollment or cipher gives onError, and cancellation or the negative button produce
     * no callback at all.
     */
    override fun authenticate(
        authenticationDialogText: AuthenticationDialogText,
        callback: CredentialCallback
    ) {
        if (!biometricAuthStorage.isPendingEnrollment()) {
            callback.onError()
            return
        }

        val cipher = cipherProvider.createDecryptCipher()

        if (cipher == null) {
            callback.onError()
            return
        }

        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        val promptInfo = buildPromptInfo(authenticationDialogText)

        showPrompt(cryptoObject, activity, executor, promptInfo, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)

                AppLogger.logger.logError("Biometric authentication error, error code = %d, error = %s", errorCode, errString)

                // Cancellations and the negative button are not reported as errors
                when (errorCode) {
                    BiometricPrompt.ERROR_CANCELED,
                    BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> return

                    else -> callback.onError()
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                val cryptoObj = result.cryptoObject
                val decryptCipher = cryptoObj?.cipher

                if (decryptCipher != null) {
                    decryptToken(decryptCipher, callback)
                } else {
                    callback.onError()
                }
            }
        })
    }

    /**
     * Passes the stored string, which may be null, to CipherHelper with the unlocked cipher. A
     * null result becomes onError.
     */
    private fun decryptToken(cipher: Cipher, callback: CredentialCallback) {
        val credential = cryptoHelper.decrypt(biometricAuthStorage.getEncryptedData(), cipher)

        if (credential != null) {
            callback.onSuccess(credential)
        } else {
            callback.onError()
        }
    }

    /**
     * Uses the same decryption as decryptToken, but a credential triggers onAuthenticated and then
     * enrollOnServer. The server outcome decides between onDone and onFailure.
     */
    private fun decryptAndEnroll(cipher: Cipher, callback: EnrollmentCallback) {
        val credential = cryptoHelper.decrypt(biometricAuthStorage.getEncryptedData(), cipher)

        if (credential != null) {
            callback.onAuthenticated()
            enrollOnServer(credential, callback)
        } else {
            callback.onFailure()
        }
    }

    /**
     * Resolves each string resource with its format arguments. The title and the negative button
     * are always set, while the subtitle and description are set only when their ids are non-null.
     * For example, a null subTitle leaves the subtitle unset even if subTitleFormatArgs has
     * entries. PromptInfo.Builder.build() rejects a prompt with no negative button text unless
     * device credentials are allowed.
     */
    private fun buildPromptInfo(authenticationDialogText: AuthenticationDialogText): BiometricPrompt.PromptInfo {
        val promptBuilder = BiometricPrompt.PromptInfo.Builder()
                .setTitle(
                        activity.getString(
                                authenticationDialogText.title,
                                *authenticationDialogText.titleFormatArgs
                        )
                )
                .setNegativeButtonText(
                        activity.getString(authenticationDialogText.negativeButtonText)
                )

        authenticationDialogText.subTitle?.let {
            promptBuilder.setSubtitle(
                    activity.getString(it, *authenticationDialogText.subTitleFormatArgs)
            )
        }

        authenticationDialogText.description?.let {
            promptBuilder.setDescription(
                    activity.getString(it, *authenticationDialogText.descriptionFormatArgs)
            )
        }

        return promptBuilder.build()
    }

    /**
     * Sends the decrypted credential in a BaseBiometricRequest to deleteBiometricToken. Only a
     * response clears storage and calls onDone; every error path leaves storage untouched and
     * reports onFailure.
     */
    private fun enrollOnServer(credential: String, callback: EnrollmentCallback) {
        accountApi.deleteBiometricToken(BaseBiometricRequest(credential), object : ApiResponseListener {

            override fun onResponse(response: JsonObject) {
                // With the SharedPreferences storage, clear also drops the email, so
                // isPendingEnrollment is already false when onDone runs.
                biometricAuthStorage.clear()
                callback.onDone()
            }

            override fun onApiError(apiException: ApiException) {
                callback.onFailure()
            }

            override fun onFailure() {
                callback.onFailure()
            }

            override fun onNetworkError() {
                callback.onFailure()
            }

        })
    }

    /**
     * Requests a new token, maps the JSON response to a String, encrypts it with the
     * prompt-unlocked cipher and stores it. onSuccess needs both encryption and storage to
     * succeed.
     */
    private fun sendEncryptedPayload(cipher: Cipher, email: String, callback: LoginCallback) {
        accountApi.createBiometricToken(object : ApiResponseListener {

            override fun onResponse(response: JsonObject) {
                val token = ResponseJsonMapper.responseToObject(response, String::class.java)
                val encryptedData = cryptoHelper.encrypt(token, cipher)
                // This is called even when encryption returned null; storeEncryptedData then
                // returns false without writing anything.
                val isDataStored = storeEncryptedData(cipher, encryptedData, email)

                if (encryptedData != null && isDataStored) {
                    callback.onSuccess()
                } else {
                    callback.onFailure()
                }
            }

            override fun onApiError(apiException: ApiException) {
                callback.onFailure()
            }

            override fun onFailure() {
                callback.onFailure()
            }

            override fun onNetworkError() {
                callback.onFailure()
            }
        })
    }

    /**
     * Reads the IV the cipher used for encryption from its parameters and saves it Base64-encoded
     * along with the ciphertext and email. Any exception, for example parameters that are null or
     * cannot convert to IvParameterSpec, returns false and nothing is saved.
     */
    private fun storeEncryptedData(cipher: Cipher, encryptedData: ByteArray?, email: String): Boolean {
        if (encryptedData == null) {
            return false
        }

        return try {
            val paramSpec = cipher.parameters.getParameterSpec(IvParameterSpec::class.java)
            val encodedIv = Base64.encodeToString(paramSpec.iv, Base64.DEFAULT)

            biometricAuthStorage.saveEncryptedCredentials(encryptedData, encodedIv, email)

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * A new BiometricPrompt is built for each flow, and its callbacks run on the given executor,
     * which the factory supplies as ExecutorHolder.MAIN_THREAD.
     */
    private fun showPrompt(
        cryptoObject: BiometricPrompt.CryptoObject,
        activity: FragmentActivity,
        executor: Executor,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        BiometricPrompt(activity, executor, callback).authenticate(promptInfo, cryptoObject)
    }
}
