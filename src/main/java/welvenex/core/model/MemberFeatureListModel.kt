/*
 * Pairs one feature name with whether that feature is on.
 */
package welvenex.core.model

/**
 * All parameters have defaults, so a no-argument call yields an empty-named, disabled entry.
 */
data class MemberFeatureListModel(
    val featureName: String = "",
    val enabled: Boolean = false
)
