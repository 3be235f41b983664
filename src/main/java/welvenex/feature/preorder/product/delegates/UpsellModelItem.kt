/*
 * Adapter row for one UpsellModel, holding its chosen quantity and enabled flag.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.core.usecases.shop.models.UpsellItemRef
import welvenex.core.usecases.shop.models.UpsellModel

data class UpsellModelItem(val ref: UpsellItemRef, val quantity: Double, val upsell: UpsellModel, val enabled: Boolean) {
    val image      get() = upsell.img
    val title      get() = upsell.articleName ?: ""
    /**
     * With quantity 1.5 the selected icon is used, falling back to icon when iconSelected is null,
     * and with 0.0 the plain icon is used.
     */
    val icon       get() = if (quantity > 0.0) upsell.iconSelected ?: upsell.icon else upsell.icon
}
