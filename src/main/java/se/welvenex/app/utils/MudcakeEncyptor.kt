/*
 * Obscures a pair of numbers by joining them with a comma and replacing each character through a
 * fixed one-to-one alphabet mapping. Both alphabets hold 38 characters, and a character at index i
 * of the plain alphabet becomes the character at index i of the cipher alphabet.
 */
package se.welvenex.app.utils

class MudcakeEncyptor {


    companion object {


        private const val PLAINALPHABET = "0123456789+abcdefghijklmnopqrstuvwxyz,"
        private const val CIPHERALPHABET = "kjw7f2gx3ot4m5vh6sp_ca89nd10lryebq+uiz"

        /**
         * Returns "{myWelveNexNumber},{phoneNumber}" enciphered with the substitution alphabet
         */
        fun encryptCfccn(myWelveNexNumber: String, phoneNumber: String) : String {
            return cipher("$myWelveNexNumber,$phoneNumber", PLAINALPHABET, CIPHERALPHABET)
        }

        /**
         * Substitutes each character with the character at the same index in the cipher alphabet,
         * keeping upper case
         */
        private fun cipher(
            plainText: String,
            plainAlphabet: String,
            cipherAlphabet: String
        ): String {
            // An empty result signals alphabets of unequal length; both constants are 38 long, so
            // encryptCfccn never takes this branch.
            if (plainAlphabet.length != cipherAlphabet.length) {
                return ""
            }
            var ret = ""
            for (loop in plainText.indices) {
                // Looks up the lowercase form, so 'A' and 'a' resolve to the same index.
                val plainTextSourceIndex = plainAlphabet.indexOf(Character.toLowerCase(plainText[loop]))
                var cipherTextTargetChar = cipherAlphabet[plainTextSourceIndex]
                // Restores upper case only for input letters that were upper case.
                if (plainTextSourceIndex >= 0 && Character.isUpperCase(plainText[loop])) {
                    cipherTextTargetChar = Character.toUpperCase(cipherTextTargetChar)
                }
                // Output grows one character per input character, so it has the same length as the
                // input.
                ret += cipherTextTargetChar
            }
            return ret
        }

    }

}
