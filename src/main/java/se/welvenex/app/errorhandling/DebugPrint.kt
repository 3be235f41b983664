/*
 * Turns an error into a one-line debug string of code and cause.
 */
package se.welvenex.app.errorhandling

import welvenex.core.error.BaseErrorClass

object DebugPrint {
    fun toString(err: BaseErrorClass): String {
        // Int.MIN_VALUE omits the "[code] " prefix.
        val errorCodeString = if(err.errorCode == Int.MIN_VALUE){
            ""
        } else {
            "[${err.errorCode}] "
        }

        return "${errorCodeString}${err.cause?.localizedMessage}"
    }
}
