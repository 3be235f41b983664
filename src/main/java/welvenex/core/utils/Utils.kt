package welvenex.core.utils

import kotlin.math.abs
import kotlin.math.log10

/**
 * Basic utility method that returns how many digits this number has.
 * E.g.<br>
 * 10000.length() == 5
 *
 *
 */
inline fun Int.length(): Int = if (this != 0) 1 + log10(abs(this.toDouble())).toInt() else 1
