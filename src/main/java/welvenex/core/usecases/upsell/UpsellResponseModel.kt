/*
 * Carries the list of priced article configurations as the upsell result.
 */
package welvenex.core.usecases.upsell

data class UpsellResponseModel(
    val configurations: List<ArticleConfigurationWithPriceModel>
)
