/*
 * Picks the biometric implementation from app config, read on every create call. With local
 * biometric login enabled it returns BiometricLoginManager with preference storage; otherwise it
 * returns AccountBiometricAuthenticator with the account API. Both receive
 * ExecutorHolder.MAIN_THREAD and the app's biometric storage.
 */
package app.biometric

import androidx.fragment.app.FragmentActivity
import app.concurrent.ExecutorHolder
import com.evdatec.Indigo

object BiometricAuthenticatorFactory {

    fun create(activity: FragmentActivity): BiometricAuthentication {
        return if (Indigo.appComponent.appConfigManager.getAppConfig().isLocalBiometricLoginEnabled()) {
            BiometricLoginManager(
                    activity, ExecutorHolder.MAIN_THREAD, Indigo.appComponent.biometricAuthStorage(), Indigo.appComponent.preferenceStorage()
            )
        } else {
            AccountBiometricAuthenticator(
                    activity, ExecutorHolder.MAIN_THREAD, Indigo.appComponent.biometricAuthStorage(), Indigo.appComponent.accountApi()
            )
        }
    }
}
