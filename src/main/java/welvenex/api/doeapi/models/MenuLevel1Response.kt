package welvenex.api.doeapi.models

/**
 * Represents the menu level 1 response.
 */
data class MenuLevel1Response(
    val name: String? = null,
    val image: String? = null,
    val masterProducts: List<MasterProductResponse>? = null,
    val textColour: String? = null
)
