/*
 * Declares callbacks that receive text lines describing state changes and errors.
 */
package welvenex.core.store

interface StateStoreLogger {
    fun logOnPreChange(line: String)

    fun logDiff(line: String)

    fun logOnStateChanged(line: String)

    fun logOnError(line: String)
}
