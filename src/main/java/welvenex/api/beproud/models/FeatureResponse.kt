/*
 * Holds a feature key and an enabled flag; a null flag is distinct from false.
 */
package welvenex.api.beproud.models

data class FeatureResponse(
        val featureKey: String? = null,
        val isEnabled: Boolean? = null
)
