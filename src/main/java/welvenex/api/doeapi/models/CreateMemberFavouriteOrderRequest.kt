package welvenex.api.doeapi.models

/**
 * Both fields default to null, so an empty request object can be constructed.
 */
data class CreateMemberFavouriteOrderRequest(
    val shopNumber: String? = null, // The shop to place the order at
    val configurations: List<ArticleConfiguration>? = null // What the person has ordered
)
