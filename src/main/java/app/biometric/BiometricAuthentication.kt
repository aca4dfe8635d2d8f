package app.biometric

import app.biometric.callback.CredentialCallback
import app.biometric.callback.EnrollmentCallback
import app.biometric.callback.LoginCallback

/**
 * The three biometric flows: store a credential for the email behind a prompt, confirm and remove
 * the stored one, and read the stored one back.
 */
interface BiometricAuthentication {
    fun authenticate(email: String, callback: LoginCallback, authenticationDialogText: AuthenticationDialogText)

    fun confirmCredentials(callback: EnrollmentCallback, authenticationDialogText: AuthenticationDialogText)

    fun authenticate(authenticationDialogText: AuthenticationDialogText, callback: CredentialCallback)
}
