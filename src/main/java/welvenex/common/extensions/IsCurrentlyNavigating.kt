/*
 * Holds the process-wide flag that the safe-navigate helpers set during a guarded navigate.
 */
package welvenex.common.extensions

internal object IsCurrentlyNavigating {
    var isCurrentlySafeNavigating = false
}
