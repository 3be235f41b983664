/*
 * Sends Firebase Analytics ecommerce events and keeps a local cart in a FirebaseEcommerceManager,
 * so cart-wide events can report the items added so far. Adding to the cart appends one copy per
 * unit, and removal reports one matching entry. A purchase reports the cart and then empties it,
 * while begin-checkout and view-cart only read it. When the FirebaseAnalytics instance is null no
 * event is sent, but the cart is still updated.
 */
package se.welvenex.app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import welvenex.core.analytics.EcommerceLogger
import welvenex.core.model.FirebaseEcommerceManager
import welvenex.core.model.FirebasePurchaseItemModel

class EcommerceLoggerImpl(private val fbInstance: FirebaseAnalytics?) : EcommerceLogger {

    /**
     * Holds cart state for the life of this logger; every cart-based event reads it, so another
     * logger instance would see a different cart.
     */
    private val ecommerceManager = FirebaseEcommerceManager()

    private fun sendEventToFirebase(eventName: String, params: Bundle) {
        // With a null instance the event is dropped silently and nothing is thrown.
        fbInstance?.logEvent(eventName, params)
    }

    /**
     * The cart is cleared only after the event is sent, because the bundle reads the cart first;
     * clearing earlier would report an empty item list.
     */
    override fun logPurchase(orderTotal: Double?, discount: Double?, currency: String, transactionId: String, coupons: String) =
            sendEventToFirebase(
                    FirebaseAnalytics.Event.PURCHASE,
                    Bundle().apply {
                        // Items come from the accumulated cart, not from parameters, so the
                        // purchase reflects every add and remove since the last clear.
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, ecommerceManager.mapToBundleArray(ecommerceManager.cart))
                        // A missing total or discount is reported as 0.0 rather than left out of
                        // the bundle.
                        putDouble(FirebaseAnalytics.Param.VALUE, orderTotal ?: 0.0)
                        putDouble(FirebaseAnalytics.Param.DISCOUNT, discount ?: 0.0)
                        putString(FirebaseAnalytics.Param.CURRENCY, currency)
                        putString(FirebaseAnalytics.Param.COUPON, coupons)
                        putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                    }
            ).also { clearEcommerceCart() }

    override fun logSelectItem(itemListName: String, item: FirebasePurchaseItemModel) =
            sendEventToFirebase(FirebaseAnalytics.Event.SELECT_ITEM,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, ecommerceManager.mapToBundleArray(listOf(item)))
                    }
            )

    override fun logViewItem(item: FirebasePurchaseItemModel) =
            sendEventToFirebase(FirebaseAnalytics.Event.VIEW_ITEM,
                    Bundle().apply {
                        // putString accepts null, so a missing price model sends a null currency
                        // while VALUE falls back to 0.0.
                        putString(FirebaseAnalytics.Param.CURRENCY, item.priceModel?.currencyCode)
                        putDouble(FirebaseAnalytics.Param.VALUE, item.priceModel?.amount ?: 0.0)
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, ecommerceManager.mapToBundleArray(listOf(item)))
                    }
            )

    override fun logAddToCart(item: FirebasePurchaseItemModel, quantity: Int, isUpsellProduct: Boolean) {
        // Builds one list entry per unit: quantity 3 adds three copies to the cart and lists three
        // entries in ITEMS. Quantity 0 adds nothing but still sends the event, and a negative
        // quantity makes List throw IllegalArgumentException.
        val items = List(quantity) { item }
        ecommerceManager.addAllToCart(items)
        sendEventToFirebase(
                FirebaseAnalytics.Event.ADD_TO_CART,
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.CURRENCY, item.priceModel?.currencyCode)
                    // VALUE is the single item's amount as given and does not depend on quantity.
                    putDouble(FirebaseAnalytics.Param.VALUE, item.priceModel?.amount ?: 0.0)
                    // Custom key outside the standard Firebase parameters, sent as a boolean flag.
                    putBoolean("upsell_product", isUpsellProduct)
                    putParcelableArray(FirebaseAnalytics.Param.ITEMS, ecommerceManager.mapToBundleArray(items))
                }
        )
    }

    override fun logRemoveFromCart(articleNumber: String) {
        // Only the first cart entry with that article id is looked up and reported. An unknown id
        // changes nothing and sends no event.
        val itemToRemove = ecommerceManager.cart.find { item -> item.articleId == articleNumber }

        itemToRemove?.let { item ->
            ecommerceManager.removeFromCart(item)
            sendEventToFirebase(
                    FirebaseAnalytics.Event.REMOVE_FROM_CART,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.CURRENCY, item.priceModel?.currencyCode)
                        putDouble(FirebaseAnalytics.Param.VALUE, item.priceModel?.amount ?: 0.0)
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, ecommerceManager.mapToBundleArray(listOf(item)))
                    }
            )
        }
    }

    override fun logBeginCheckout(currency: String?, orderTotal: Double?, coupons: String) =
            sendEventToFirebase(
                    FirebaseAnalytics.Event.BEGIN_CHECKOUT,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.COUPON, coupons)
                        putString(FirebaseAnalytics.Param.CURRENCY, currency)
                        putDouble(FirebaseAnalytics.Param.VALUE, orderTotal ?: 0.0)
                        // Reads the cart without clearing it, so a later purchase still reports
                        // the same items.
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, ecommerceManager.mapToBundleArray(ecommerceManager.cart))
                    }
            )

    override fun logViewCart(currency: String, orderTotal: Double?) =
            sendEventToFirebase(
                    FirebaseAnalytics.Event.VIEW_CART,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.CURRENCY, currency)
                        putDouble(FirebaseAnalytics.Param.VALUE, orderTotal ?: 0.0)
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, ecommerceManager.mapToBundleArray(ecommerceManager.cart))
                    }
            )

    /**
     * Also called by logPurchase after sending; calling it directly discards the cart without
     * logging a purchase.
     */
    override fun clearEcommerceCart() = ecommerceManager.clearCart()
}
