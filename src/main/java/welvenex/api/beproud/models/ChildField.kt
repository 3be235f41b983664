package welvenex.api.beproud.models

/**
 * Pairs a field id with whether it is required; either may be null.
 */
data class ChildField(
    val id: Long? = null,
    val isRequired: Boolean? = null,
)
