/*
 * Signals text failing the HH:mm:ss check, always with one fixed message.
 */
package welvenex.core.utils

class StringNotCorrectlyFormattedException : Exception() {

    override val message: String?
        get() = "This String was malformed according to the HH:MM:SS pattern."

}
