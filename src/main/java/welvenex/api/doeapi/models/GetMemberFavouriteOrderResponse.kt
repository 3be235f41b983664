package welvenex.api.doeapi.models

/**
 * Every field defaults to null, so a missing shopNumber or configurations list yields null, not an
 * empty value.
 */
data class GetMemberFavouriteOrderResponse (
        /** The shop for which the configurations are suggested */
        val shopNumber: String? = null,
        /** The list of suggested article configurations */
        val configurations: List<ArticleConfigurationResponse>? = null
)
