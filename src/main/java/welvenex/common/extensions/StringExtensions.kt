package welvenex.common.extensions

/**
 * Digits are counted from the right: odd positions as is, even positions doubled, with 9
 * subtracted above 9. Example: "18" gives 8 + 2 = 10, valid.
 */
fun String.isValidLuhn10(): Boolean {
    val checksum = ((length - 1) downTo 0 step 2).sumOf { this[it] - '0' } +
            ((length - 2) downTo 0 step 2).sumOf {
                val doubled = (this[it] - '0') * 2
                if (doubled > 9) doubled - 9 else doubled
            }
    return checksum % 10 == 0
}

/**
 * Checks only length and the Luhn checksum; a 12-digit form leaves the century digits out of the
 * checksum.
 */
fun String.isValisSwedishSocialSecuritynumber(): Boolean {
    return (length == 10 || length == 12) && takeLast(10).isValidLuhn10()
}
