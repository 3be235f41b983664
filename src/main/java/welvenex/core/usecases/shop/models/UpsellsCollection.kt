/*
 * Holds the upsells attached to a parent article, finds one by its item reference, and turns the
 * selected upsells into styled text lines that are marked as in stock or out of stock.
 */
package welvenex.core.usecases.shop.models

import android.text.SpannableString

import welvenex.common.ui.utils.toStringWithoutZeroDecimal
import welvenex.core.InStockSpannableString
import welvenex.core.OutOfStockSpannableString

data class UpsellsCollection(val parent: ArticleRef, val upsells: List<UpsellModel> = emptyList()) {
    /**
     * Returns the first upsell whose reference matches, or null when none does.
     */
    operator fun get(upsellItemRef: UpsellItemRef) = upsells.firstOrNull { it.upsellItemRef == upsellItemRef }

    /**
     * Unselected upsells are dropped. Each remaining one becomes "<quantity>x <name>", with the
     * quantity formatted by toStringWithoutZeroDecimal, and its outOfStock flag picks the wrapper
     * class.
     */
    fun getUpsellText(): List<SpannableString> =
        upsells
            .filter { it.selected }
            .map {
                "${it.quantity.toStringWithoutZeroDecimal()}x ${it.articleName}".let { s ->
                    if (it.outOfStock) {
                        OutOfStockSpannableString(s)
                    } else {
                        InStockSpannableString(s)
                    }
                }
            }
}
