/*
 * Declares screen tracking for any screen object, with an optional name override that defaults to
 * null.
 */
package welvenex.core.analytics

interface ScreenTracker {

    fun trackScreen(screen: Any?, screenNameOverride: String? = null)
    fun trackNewPreOrderScreen(screen: Any?, screenNameOverride: String? = null)
}
