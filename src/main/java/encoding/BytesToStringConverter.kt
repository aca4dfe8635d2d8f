package encoding

import codec.BytesDecoder
import java.nio.charset.Charset

/** Converts byte values to a UTF-8 string. */
class BytesToStringConverter : BytesDecoder {

    /**
     * Example: 451 (0x1C3) keeps 0xC3. Malformed UTF-8 decodes to the replacement character
     * instead of failing.
     */
    override fun decode(input: List<Int>): String {
        // Each value is truncated to its low byte
        return String(
            bytes = input.map { it.toByte() }.toByteArray(),
            charset = charset
        )
    }

    companion object {
        private val charset: Charset = Charsets.UTF_8
    }
}
