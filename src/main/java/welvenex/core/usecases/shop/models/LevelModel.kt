/*
 * Holds one selection level with its reference, optional required selection count, mandatory flag
 * and rows.
 */
package welvenex.core.usecases.shop.models

data class LevelModel(
    val levelNumber: Int,
    val levelRef: LevelRef,
    val levelName: String? = null,
    val requiredNumberOfSelections : Int? = null,
    val customerMustSelect: Boolean,
    val rows: List<RowModel>? = null
)
