/*
 * Maps a display-type string to DisplayType ignoring case, so "Pop-Up" gives POP_UP, while
 * unmatched strings such as "pop up" give NONE.
 */
@file:JvmName("DisplayTypeKt")

package welvenex.core.usecases.messaging.models

fun String.toDisplayType() = when (this.lowercase()) {
    "banner" -> DisplayType.BANNER
    "pop-up" -> DisplayType.POP_UP
    "takeover" -> DisplayType.TAKE_OVER
    else -> DisplayType.NONE
}
