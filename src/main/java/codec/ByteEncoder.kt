package codec

/** Encodes a byte array into [T]. */
interface ByteEncoder<T> {
    fun encode(input: ByteArray): T
}

/** The byte-to-byte encoder that token encryption takes. */
typealias Encoder = ByteEncoder<ByteArray>
