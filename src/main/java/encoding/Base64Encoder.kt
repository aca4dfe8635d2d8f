package encoding

import codec.ByteEncoder
import java.util.Base64

/** Encodes byte arrays to Base64. */
class Base64Encoder : ByteEncoder<ByteArray> {

    override fun encode(input: ByteArray): ByteArray {
        // Standard alphabet with padding and no line breaks.
        return Base64.getEncoder().encode(input)
    }
}
