package welvenex.api.doeapi.models

/**
 * Represents a menu tag with a priority and text.
 */
data class MenuTag(
    val priority: Int? = null,
    val text: String? = null
)
