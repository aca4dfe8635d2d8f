package codec

/** Decodes byte values into text. */
interface BytesDecoder {
    fun decode(input: List<Int>): String
}
