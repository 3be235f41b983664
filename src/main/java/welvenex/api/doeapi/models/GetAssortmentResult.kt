/*
 * Bundles assortment articles and recipes with a success flag and any errors; all fields default
 * to null.
 */
package welvenex.api.doeapi.models

data class GetAssortmentResult(
        val articles: List<AssortmentArticle>? = null,
        val recipes: List<AssortmentRecipe>? = null,
        val success: Boolean? = null,
        val errors: List<WinposError>? = null
)
