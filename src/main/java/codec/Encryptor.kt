package codec

/** Encrypts a byte array. */
interface Encryptor {
    fun encrypt(input: ByteArray): ByteArray
}
