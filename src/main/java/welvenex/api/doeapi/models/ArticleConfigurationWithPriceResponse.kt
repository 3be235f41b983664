/*
 * Holds one article configuration with its price, display text, images, stock flag and nested
 * levels, extra choices and upsell entries, all nullable and defaulting to null.
 */
package welvenex.api.doeapi.models

/**
 * Being a data class, equality, hashing and copy use all fifteen properties.
 */
data class ArticleConfigurationWithPriceResponse (

    val price: Price? = null,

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
