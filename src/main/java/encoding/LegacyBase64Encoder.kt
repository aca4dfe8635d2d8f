package encoding

import android.util.Base64
import codec.ByteEncoder

/**
 * Encodes byte arrays to Base64 using [android.util.Base64].
 */
class LegacyBase64Encoder: ByteEncoder<ByteArray> {
    override fun encode(input: ByteArray): ByteArray {
        // DEFAULT wraps lines at 76 characters and adds a trailing newline, unlike Base64Encoder.
        return Base64.encode(input, Base64.DEFAULT)
    }

}
