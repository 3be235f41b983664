package welvenex.core.utils

import java.security.MessageDigest

/**
 * Utility object that hashes a string according to different types of Secure Hashing algorithms.
 *
 *
 */
object HashUtils {

    /**
     * Makes a hash according to SHA-512 algorithm.
     *
     * @param input the plaintext input to be hashed.
     *
     * @return hash as hex string.
     *
     */
    fun sha512(
        input: String
    ): String {
        return hashString(
            type = "SHA-512",
            input = input
        )
    }

    /**
     * Makes a hash according to SHA-256 algorithm.
     *
     * @param input the plaintext input to be hashed.
     *
     * @return hash as hex string.
     *
     */
    fun sha256(
        input: String
    ): String {
        return hashString(
            type = "SHA-256",
            input = input
        )
    }

    /**
     * Makes a hash according to SHA-1 algorithm.
     *
     * @param input the plaintext input to be hashed.
     *
     * @return hash as hex string.
     *
     */
    fun sha1(
        input: String
    ): String {
        return hashString(
            type = "SHA-1",
            input = input
        )
    }

    /**
     * The type must be an algorithm name MessageDigest knows, otherwise getInstance throws.
     */
    private fun hashString(
        type: String,
        input: String
    ): String {
        // toByteArray() uses UTF-8, so the same text always hashes to the same bytes regardless of
        // device locale.
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())

        // Each byte becomes two uppercase hex digits, so SHA-256 yields 64 characters, SHA-512 128
        // and SHA-1 40.
        return bytes.joinToString("") {
            "%02X".format(it)
        }
    }
}
