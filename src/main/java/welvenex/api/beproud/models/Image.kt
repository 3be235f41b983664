/*
 * Holds optional small and large image strings, each defaulting to null.
 */
package welvenex.api.beproud.models

data class Image(
    val small: String? = null,
    val large: String? = null,
)
