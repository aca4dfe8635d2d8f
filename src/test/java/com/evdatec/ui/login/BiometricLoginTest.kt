package com.evdatec.ui.login

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.view.View
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.ui.accountpage.accountpreferences.AccountPreferencesActivity
import com.evdatec.ui.accountpage.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testing.AndroidKeyStore
import testing.Await
import testing.BackendStandIn
import java.util.concurrent.Executor

/** Robolectric's prompt answers a success without the CryptoObject it was given; a device hands the unlocked cipher back. */
@Implements(BiometricPrompt::class)
class PromptKeepingCrypto : ShadowBiometricPrompt() {
    /**
     * Replaces BiometricPrompt.authenticate. Errors and failures reach the app's callback
     * unchanged; only the success result is rebuilt.
     */
    @Implementation
    override fun authenticate(crypto: BiometricPrompt.CryptoObject, signal: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) =
        super.authenticate(crypto, signal, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(code: Int, text: CharSequence) = callback.onAuthenticationError(code, text)
            override fun onAuthenticationFailed() = callback.onAuthenticationFailed()
            // The result is built through ReflectionHelpers from the original crypto and the int
            // 2, so code that reads the cipher from the result gets the one it supplied.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = callback.onAuthenticationSucceeded(
                ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                    ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto), ClassParameter.from(Int::class.javaPrimitiveType, 2)))
        })
}

/**
 * The Config shadow applies to every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PromptKeepingCrypto::class])
class BiometricLoginTest {
    @get:Rule
    val backend = BackendStandIn()

    @Before
    fun setUp() {
        // Must run before the app creates or reads any key; tearDown removes it so other test
        // classes don't inherit it.
        AndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        // Without this the app sees no usable biometrics and shows no prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    @After
    fun tearDown() {
        AndroidKeyStore.remove()
    }

    /** Jane turns biometric login on in her preferences (CreateBiometricToken), later logs in with her finger. */
    @Test
    fun enrolledFingerprintLogsIn() {
        val app = RuntimeEnvironment.getApplication()
        signIn()
        val prefs = Robolectric.buildActivity(AccountPreferencesActivity::class.java, AccountPreferencesActivity.createIntent(app)).setup().get()
        prefs.findViewById<View>(R.id.email_item).findViewById<View>(R.id.switchControl).performClick()
        // The prompt opens asynchronously after the switch is tapped, so the test waits before
        // answering it.
        Await.until { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Stored encrypted data shows that enrolment finished with the unlocked cipher.
        Await.until { Indigo.getAppComponent().biometricAuthStorage().getEncryptedData() != null }
        assertTrue(backend.server.received().any { it.path == "CreateBiometricToken" })

        // The session ends (as after a failed token refresh): the login screen clears it and asks for the finger.
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app, actionForceLogin = true)).setup().get()
        Await.until { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Await.until { login.isFinishing }
        assertEquals("com.evdatec.ui.mainpage.MainActivity", shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(Indigo.getAppComponent().accountView().isLoggedIn)
        val calls = backend.server.received().map { it.path }
        // Entries before CreateBiometricToken are dropped, so the Login sent by signIn is ignored.
        // For example, in [Login, AuthenticateAccount, CreateBiometricToken, BiometricLogin,
        // AuthenticateAccount] the tail after index 2 has no Login, and the check passes.
        assertTrue(calls.toString(), calls.containsAll(listOf("BiometricLogin", "AuthenticateAccount")) && "Login" !in calls.drop(calls.indexOf("CreateBiometricToken")))
    }
}
