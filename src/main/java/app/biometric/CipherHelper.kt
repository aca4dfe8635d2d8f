/*
 * Wraps one-shot Cipher.doFinal calls for the biometric flows: encrypt turns a string's bytes into
 * raw ciphertext, decrypt takes Base64 text back to a string, and both return null on any
 * exception.
 */
package app.biometric

import android.util.Base64
import javax.crypto.Cipher

class CipherHelper {

    fun decrypt(encryptedData: String?, cipher: Cipher): String? {
        try {
            val encodedData = Base64.decode(encryptedData, Base64.DEFAULT)
            val decodedData = cipher.doFinal(encodedData)
            return String(decodedData)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun encrypt(dataToEncrypt: String, cipher: Cipher): ByteArray? {
        try {
            val bytes = dataToEncrypt.toByteArray()
            return cipher.doFinal(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
