/*
 * Encrypts byte arrays under a password. Each call draws a fresh random salt and IV, derives an
 * AES key from the password with PBKDF2, encrypts through AesCipher, and packs the result with the
 * supplied encoder. The output is encode(prefix + encode(salt + iv + ciphertext)). After both
 * decodings and removing the prefix, bytes 0 to 31 are the salt, bytes 32 to 47 are the IV, and
 * the rest is the ciphertext.
 */
package crypto

import codec.ByteEncoder
import codec.Encryptor
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** Encrypts byte arrays with a password-derived PBKDF2 key. */
class Pbkdf2Encryptor(
    private val key: String,
    private val coder: ByteEncoder<ByteArray>
) : Encryptor {

    private fun randomBytes(size: Int): ByteArray {
        val b = ByteArray(size)
        SecureRandom().nextBytes(b)
        return b
    }

    /**
     * result = encode(prefix + encode(salt + iv + encrypted))
     */
    override fun encrypt(input: ByteArray): ByteArray {
        val salt = randomBytes(SALT_NUM_BYTES)
        val iv = randomBytes(IV_NUM_BYTES)
        // PBKDF2 runs 1000 iterations and asks for 256 bits, so the derived key is 32 bytes and
        // AES uses a 256-bit key.
        val secret = SecretKeyFactory.getInstance(ENCRYPTION_ALGORITHM).let { keyFactory ->
            val pwd = key.toCharArray()
            keyFactory.generateSecret(
                PBEKeySpec(pwd, salt, ENCRYPTION_ITERATIONS, ENCRYPTION_KEY_SIZE)
            )
        }.encoded
        val aesCipher = AesCipher(
            key = SecretKeySpec(secret, ENCRYPTION_TYPE),
            ivParameterSpec = IvParameterSpec(iv)
        )
        val encrypted = aesCipher.encrypt(input)
        // The casts expect the encoder to return a ByteArray. The inner encoding is read as a
        // UTF-8 string so the prefix can be joined on as text before the outer encoding.
        val data = PREFIX.plus((coder.encode(salt + iv + encrypted) as ByteArray).decodeToString())
        return coder.encode(data.toByteArray()) as ByteArray
    }

    companion object {
        private const val PREFIX = "99"
        private const val ENCRYPTION_ITERATIONS = 1000
        private const val ENCRYPTION_KEY_SIZE = 256
        private const val ENCRYPTION_ALGORITHM = "PBKDF2WithHmacSHA1"
        private const val ENCRYPTION_TYPE = "AES"
        private const val SALT_NUM_BYTES = 32
        private const val IV_NUM_BYTES = 16
    }
}
