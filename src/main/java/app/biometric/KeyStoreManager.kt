/*
 * Creates AES/CBC/PKCS7 ciphers over a single Android keystore key, generated on demand and usable
 * only after user authentication. Encrypt ciphers let the cipher pick its IV, while decrypt
 * ciphers use the Base64 IV held in BiometricAuthStorage. Most failures end as a null result; only
 * a failure to get the keystore instance escapes createCipher, as RuntimeException.
 */
package app.biometric

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class KeyStoreManager(private val biometricAuthStorage: BiometricAuthStorage) {

    companion object {
        private const val KEY_NAME = "com.evdatec.credentials.key"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }

    /**
     * Null when no key exists under the alias, or the saved IV is absent or not valid Base64,
     * since decryption cannot proceed without either.
     */
    fun createDecryptCipher(): Cipher? = createCipher(Cipher.DECRYPT_MODE)

    /**
     * If the first attempt fails, a key is generated under the alias and one more attempt follows;
     * a second failure returns null.
     */
    fun createEncryptCipher(): Cipher? {
        return createCipher(Cipher.ENCRYPT_MODE)
            ?: run {
                generateKey()
                createCipher(Cipher.ENCRYPT_MODE)
            }
    }

    private fun createCipher(encryptionMode: Int): Cipher? {
        val keyStore = getKeyStore()
        try{
            // The AndroidKeyStore provider must be loaded, with a null parameter, before keys can
            // be looked up.
            keyStore.load(null)
            val cipher = getCipherInstance()
            if (encryptionMode == Cipher.ENCRYPT_MODE) {
                // With no IV given, the cipher generates one, which BiometricLoginManager.storeIv
                // later reads and saves.
                cipher.init(encryptionMode, getOrCreateKey())
            } else {
                // A missing key makes this cast throw, so decrypt mode returns null rather than
                // generating a key.
                val key = keyStore.getKey(KEY_NAME, null) as SecretKey
                val ivBytes = Base64.decode(biometricAuthStorage.getEncryptedIv(), Base64.DEFAULT)
                cipher.init(encryptionMode, key, IvParameterSpec(ivBytes))
            }

            return cipher
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun getKeyGenerator(): KeyGenerator {
        try {
            return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        } catch (e: NoSuchProviderException) {
            throw RuntimeException("Failed to get an instance of KeyGenerator", e)
        }

    }

    private fun getCipherInstance(): Cipher {
        try {
            return Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        } catch (e: Exception) {
            throw RuntimeException("Failed to get an instance of Cipher", e)
        }
    }

    /**
     * Returns the existing key, else a newly generated one; null when both fail.
     */
    private fun getOrCreateKey(): SecretKey? {
        try {
            val keyStore = getKeyStore()
            keyStore.load(null)
            return keyStore.getKey(KEY_NAME, null) as SecretKey? ?: run {
                generateKey()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The key is limited to CBC with PKCS7 padding, and setUserAuthenticationRequired means its
     * ciphers only work after the user authenticates, as the prompt flows arrange.
     */
    private fun generateKey(): SecretKey? {
        try {
            val keyGenerator = getKeyGenerator()
            val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build()

            keyGenerator.init(keyGenParameterSpec)
            return keyGenerator.generateKey()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    private fun getKeyStore(): KeyStore {
        val keyStore: KeyStore

        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to get an instance of KeyStore", e)
        }

        return keyStore
    }
}
