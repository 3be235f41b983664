package welvenex.api.doeapi.models

/**
 * Represents a tag associated with a menu item.
 */
data class MenuTagResponse(
    val priority: Int? = null,
    val text: String? = null
)
