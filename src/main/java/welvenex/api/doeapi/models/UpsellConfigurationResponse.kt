/*
 * Wraps a list of priced article configurations, which stays null when not given.
 */
package welvenex.api.doeapi.models

data class UpsellConfigurationResponse(
    val configurations: List<ArticleConfigurationWithPriceResponse>? = null
)
