package welvenex.core.utils

/**
 * Note that this feature only works if the string
 * is formatted according to:<br><br>
 *
 * HH:mm:ss <b>exactly</b>, where HH represents the hour, mm the minute
 * and ss the second. Only zeroed leading numbers
 * are allowed. I.e. incorrect format 00:-1:0a would yield the error mentioned below.
 *
 * @throws StringNotCorrectlyFormattedException when not formatted as HH:mm:ss
 *
 * @return true if this string is formatted as HH:mm:ss.
 *
 *
 */
@Throws(StringNotCorrectlyFormattedException::class)
fun String.isCorrectlyFormatted(): Boolean =
    if (Regex("(?:[01]\\d|2[0123]):(?:[012345]\\d):(?:[012345]\\d)").matches(this)) true
    else throw StringNotCorrectlyFormattedException()

/**
 * Returns the hour from a String of format HH:mm:ss.
 *
 * @throws StringNotCorrectlyFormattedException when not formatted as HH:mm:ss
 */
@Throws(StringNotCorrectlyFormattedException::class)
fun String.toHourInt(): Int {
    // A malformed string throws from isCorrectlyFormatted, so the else branch is never reached.
    if (this.isCorrectlyFormatted())
        // The first two characters are the hour, e.g. "07:45:00" gives 7.
        return take(2).toInt()
    else
        throw StringNotCorrectlyFormattedException()
}

/**
 * Returns the minute from a String of format HH:mm:ss.
 *
 *
 * @throws StringNotCorrectlyFormattedException when not formatted as HH:mm:ss
 */
@Throws(StringNotCorrectlyFormattedException::class)
fun String.toMinuteInt(): Int {
    // Validation runs the regex again on every call, so each accessor rejects malformed input
    // independently.
    if (this.isCorrectlyFormatted())
        // Skips "HH:" and reads the minute, e.g. "07:45:00" gives 45.
        return drop(3).take(2).toInt()
    else
        throw StringNotCorrectlyFormattedException()
}
