/*
 * Holds an article's selection levels and builds display text from them: getExtrasText turns each
 * selected row into a stock-styled label, the get and contains operators find levels by number or
 * ref, and rebuild returns a copy with a transformed level list, leaving this instance unchanged.
 */
package welvenex.core.usecases.shop.models

import android.text.SpannableString
import welvenex.core.InStockSpannableString
import welvenex.core.OutOfStockSpannableString

data class LevelModelCollection(
        val parent: ArticleRef,
        val levels: List<LevelModel> = emptyList()
) {
    /**
     * Only levels the customer must select contribute; each selected, named row becomes a label
     * with its nested selected rows in parentheses, e.g. "Burger" with "Cheese" and "Bacon" gives
     * "Burger(Cheese, Bacon)", styled out of stock if the row is.
     */
    fun getExtrasText(): List<SpannableString> {
        return levels
                .filter { it.customerMustSelect }
                .mapNotNull { it.rows }
                .flatten()
                .filter { it.selected && it.articleName != null }
                .map { rowModel ->
                    val extrasText =
                            (rowModel.configuration?.levels?.levels
                                    ?.mapNotNull { (it.rows) }
                                    ?.flatten()
                                    ?.filter { it.selected && it.articleName != null }
                                    ?: emptyList())
                                    .joinToString { InStockSpannableString(it.articleName!!) }
                    val extras =
                            if (extrasText.isNotEmpty()) "($extrasText)" else ""

                    val prepend = "${rowModel.articleName!!}$extras"

                    if (rowModel.outOfStock)
                        OutOfStockSpannableString(prepend)
                    else
                        InStockSpannableString(prepend)
                }

    }

    /**
     * Both lookups return the first matching level, or null when none matches.
     */
    operator fun get(levelNumber: Int) = levels.find { it.levelNumber == levelNumber }
    operator fun get(levelRef: LevelRef) = levels.find { it.levelRef == levelRef }

    operator fun contains(levelRef: LevelRef) = levels.any { it.levelRef == levelRef }

    inline fun rebuild(block: List<LevelModel>.() -> List<LevelModel>) =
            copy(levels = levels.block())
}
