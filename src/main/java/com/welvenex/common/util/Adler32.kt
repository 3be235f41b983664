/*
 * Computes an Adler-32 checksum over the member number's bytes, modulo 65521, and returns it as
 * uppercase hex; a blank input gives an empty string.
 */
package com.welvenex.common.util

class Adler32 {

    companion object {

        fun convertEhNumber(ehMemberNumber: String): String {

            if (ehMemberNumber.isBlank())
                return ""

            val buffer = ehMemberNumber.toByteArray()

            var s1 = 1
            var s2 = 0

            for (x in buffer) {
                s1 = (s1 + x) % 65521
                s2 = (s1 + s2) % 65521
            }

            val convertedMemberNumber = ((s2 shl 16) or s1)

            return Integer.toHexString(convertedMemberNumber).uppercase()
        }

    }
}
