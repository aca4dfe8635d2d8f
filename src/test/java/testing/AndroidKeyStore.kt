/*
 * Lets code that asks the JCA for an AndroidKeyStore key store or an AES key generator run on the
 * JVM. The generator must first be initialised with a KeyGenParameterSpec, whose alias it keeps.
 * generateKey then puts a new key under that alias in the object's map, which Store reads, writes
 * and deletes. A generated key can therefore be fetched by alias through KeyStore.getKey until
 * remove() clears the map.
 */
package testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the device's Android Keystore, which Robolectric lacks: a JCA provider named "AndroidKeyStore" with
 * an in-memory key store and an AES key generator that takes a KeyGenParameterSpec and keeps the key under its alias.
 * The cipher is the JDK's/Robolectric's own. [install] before the app starts, [remove] after the test.
 */
object AndroidKeyStore : Provider("AndroidKeyStore", "1.0", "test stand-in for the Android Keystore") {
    /**
     * Every Store and AesGenerator instance shares this one map. The JCA creates those classes by
     * name, so instances cannot hold the keys themselves.
     */
    private val stored = HashMap<String, Key>()

    init {
        // Both services are registered by class name, and the JCA builds a new instance for each
        // getInstance call.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    /**
     * Position 1 puts this provider ahead of every other one for these names. insertProviderAt
     * returns -1 and changes nothing if the provider is already installed.
     */
    fun install() = Security.insertProviderAt(this, 1)

    fun remove() {
        Security.removeProvider(name)
        // Clearing the map keeps one test's keys from reaching the next.
        stored.clear()
    }

    class AesGenerator : KeyGeneratorSpi() {
        private lateinit var alias: String
        /**
         * Init without a spec is refused, and so is init with only a key size, which delegates
         * here. generateKey before the spec form fails on the uninitialised alias.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // A parameter spec of any other type fails this cast with ClassCastException.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
        /**
         * 32 random bytes give a 256-bit key. Generating again under the same alias replaces the
         * stored key.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { stored[alias] = it }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?) = stored[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            stored[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            stored.remove(alias)
        }
        override fun engineAliases() = Collections.enumeration(stored.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in stored
        override fun engineSize() = stored.size
        /**
         * Every stored entry counts as a key entry; certificates are never kept.
         */
        override fun engineIsKeyEntry(alias: String) = alias in stored
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing, so KeyStore.load(null) succeeds and keys live only in memory.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
