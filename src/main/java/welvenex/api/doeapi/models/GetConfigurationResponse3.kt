/*
 * Wraps the same configuration response type that FinalizeOrderResponse carries; the list defaults
 * to null.
 */
package welvenex.api.doeapi.models

data class GetConfigurationResponse3(
    val configurations: List<ArticleConfigurationResponse>? = null
)
