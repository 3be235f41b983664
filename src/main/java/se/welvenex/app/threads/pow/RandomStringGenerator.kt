/*
 * Builds random strings from uppercase letters and digits, drawing each character independently
 * from one shared java.util.Random.
 */
package se.welvenex.app.threads.pow

import java.util.Random

object RandomStringGenerator {

    private val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private var random = Random()

    fun generate(lengthOfString: Int): String {

        val rand = StringBuilder()
        for (i in 1..lengthOfString) {
            rand.append(chars[random.nextInt(chars.length)])
        }

        return rand.toString()
    }
}
