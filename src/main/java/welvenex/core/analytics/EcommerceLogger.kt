/*
 * Declares the ecommerce analytics calls for viewing, selecting, adding and removing items, and
 * for cart views, checkout and purchase. Items arrive as FirebasePurchaseItemModel, but removal
 * identifies an item only by its articleNumber.
 */
package welvenex.core.analytics

import welvenex.core.model.FirebasePurchaseItemModel

interface EcommerceLogger {

    fun logViewItem(item: FirebasePurchaseItemModel)

    /**
     * When quantity and isUpsellProduct are omitted, this logs one non-upsell unit.
     */
    fun logAddToCart(
        item: FirebasePurchaseItemModel,
        quantity: Int = 1,
        isUpsellProduct: Boolean = false
    )

    fun logRemoveFromCart(articleNumber: String)

    fun logBeginCheckout(
        currency: String?,
        orderTotal: Double?,
        coupons: String
    )

    fun clearEcommerceCart()

    fun logViewCart(currency: String, orderTotal: Double?)

    fun logSelectItem(itemListName: String, item: FirebasePurchaseItemModel)

    fun logPurchase(
        orderTotal: Double?,
        discount: Double?,
        currency: String,
        transactionId: String,
        coupons: String
    )
}
