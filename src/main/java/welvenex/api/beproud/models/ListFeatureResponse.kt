/*
 * Wraps a list of FeatureResponse items that defaults to null, so callers must tell null apart
 * from empty.
 */
package welvenex.api.beproud.models

data class ListFeatureResponse (
    val features: List<FeatureResponse>? = null
)
