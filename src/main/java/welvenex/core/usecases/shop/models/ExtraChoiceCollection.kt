/*
 * Groups an article's extra choices and turns the selected ones into styled labels.
 */
package welvenex.core.usecases.shop.models

import android.text.SpannableString

import welvenex.core.InStockSpannableString
import welvenex.core.OutOfStockSpannableString

data class ExtraChoiceCollection(
    val parent: ArticleRef,
    val choices: List<ExtraChoiceModel> = emptyList(),
) {
    fun getExtrasString(): List<SpannableString> {
        // Unselected or unnamed choices are dropped, and the rest keep their list order. Each is
        // out-of-stock or in-stock styled according to its flag.
        return choices.filter { it.selected && it.articleName != null }.map {
            if (it.outOfStock) OutOfStockSpannableString(it.articleName!!)
            else InStockSpannableString(it.articleName!!)
        }
    }
}
