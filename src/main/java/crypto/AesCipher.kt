/*
 * Encrypts byte arrays with AES in CBC mode, using a key and IV fixed at construction and one
 * Cipher instance kept across calls.
 */
package crypto

import codec.Encryptor
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/** Encrypts byte arrays using AES/CBC/PKCS5Padding. */
class AesCipher(
    private val key: Key,
    private val ivParameterSpec: IvParameterSpec,
) : Encryptor {

    private val cipher = Cipher.getInstance(CIPHER_TYPE)

    override fun encrypt(input: ByteArray): ByteArray {
        // Re-initialising on every call resets the cipher's state. Because the key and IV never
        // change, identical inputs give identical outputs.
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec)
        return cipher.doFinal(input)
    }

    companion object {
        private const val CIPHER_TYPE = "AES/CBC/PKCS5PADDING"
    }
}
