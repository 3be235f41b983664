/*
 * Holds an article's configuration as immutable values: text, image and navigation fields, plus
 * nested level, extra-choice and upsell lists, each nullable and defaulting to null.
 */
package welvenex.api.doeapi.models

data class ArticleConfiguration (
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
    val levels: List<Level>? = null,
    val extraChoices: List<ExtraChoice>? = null,
    val upsell: List<Upsell>? = null
)
