/*
 * Bundles a debug flag with a function that supplies the auth string on request.
 */
package welvenex.core.apis

data class EhApiConfig(
    val isDebug: Boolean,
    val authStringProvider: () -> String,
)
