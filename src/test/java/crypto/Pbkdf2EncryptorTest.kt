/*
 * Checks the token layout Pbkdf2Encryptor produces by decrypting a token with plain JCA calls. The
 * token is Base64 of a two-character prefix followed by Base64 of a 32-byte salt, a 16-byte IV and
 * the AES/CBC ciphertext. The key comes from PBKDF2-HMAC-SHA1 over 1000 iterations, 256 bits long.
 */
package crypto

import encoding.Base64Encoder
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class Pbkdf2EncryptorTest {

    @Test
    fun tokenDecryptsWithThePasswordAndTheSaltAndIvItCarries() {
        val encryptor = Pbkdf2Encryptor("secret", Base64Encoder())
        val token = encryptor.encrypt("LAZS:42:1700000000000".toByteArray())
        // Two encryptions of the same bytes differ, so a fresh salt or IV goes into each token.
        assertNotEquals(token.decodeToString(), encryptor.encrypt("LAZS:42:1700000000000".toByteArray()).decodeToString())

        val inner = Base64.getDecoder().decode(token).decodeToString()
        assertEquals("99", inner.take(2))
        val data = Base64.getDecoder().decode(inner.drop(2))
        val salt = data.copyOfRange(0, 32)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            .generateSecret(PBEKeySpec("secret".toCharArray(), salt, 1000, 256)).encoded
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(data.copyOfRange(32, 48)))
        assertEquals("LAZS:42:1700000000000", cipher.doFinal(data.copyOfRange(48, data.size)).decodeToString())
    }
}
