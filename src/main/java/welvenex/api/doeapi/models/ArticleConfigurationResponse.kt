/*
 * Mirrors ArticleConfiguration's fields and adds a nullable outOfStock flag; the nested level,
 * extra-choice and upsell lists use their Response variants.
 */
package welvenex.api.doeapi.models

/**
 * Every property defaults to null, so a null Boolean here stays distinct from false.
 */
data class ArticleConfigurationResponse (
    val articleNumber: String? = null,
    val articleName: String? = null,
    val shortDescription: String? = null,
    val description: String? = null,
    val articleUrl: String? = null,
    val img: String? = null,
    val navName: String? = null,
    val icon: String? = null,
    val iconSelected: String? = null,
    val isComplexConfiguration: Boolean? = null,
    val outOfStock: Boolean? = null,
    val levels: List<LevelResponse>? = null,
    val extraChoices: List<ExtraChoiceResponse>? = null,
    val upsell: List<UpsellResponse>? = null
)
