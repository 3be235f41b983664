/*
 * An end segment that identifies an upsell by article number and prints as "upsell/" followed by
 * the number's value.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleNumber

data class UpsellSegment(
    val articleNumber: ArticleNumber,
) : SelectionEndSegment() {
    override fun toString(): String {
        return "upsell/${articleNumber.value}"
    }
}
