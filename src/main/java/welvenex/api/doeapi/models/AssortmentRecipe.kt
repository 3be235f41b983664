/*
 * Holds one assortment recipe row, with every field nullable and defaulting to null.
 */
package welvenex.api.doeapi.models

/**
 * All defaults let AssortmentRecipe() build an all-null instance.
 */
data class AssortmentRecipe(
    val code: String? = null,
    val creationDate: Int? = null,
    val level: Int? = null,
    val modifyDate: Int? = null,
    val price: Int? = null,
    val printOut: Int? = null,
    val qty: Double? = null,
    val recipeCode: String? = null,
    val rowNr: Int? = null,
    val unit: String? = null
)
