/*
 * Keeps an in-memory purchase cart and turns item lists into Android Bundle arrays for ecommerce
 * events; addAllToCart copies items into the private list that cart exposes read-only.
 */
package welvenex.core.model

import android.os.Bundle

class FirebaseEcommerceManager {
    private val items = mutableListOf<FirebasePurchaseItemModel>()
    val cart: List<FirebasePurchaseItemModel>
        get() = items

    fun addAllToCart(addedItems: List<FirebasePurchaseItemModel>) {
        items.addAll(addedItems.map {
            FirebasePurchaseItemModel(
                it.article,
                it.category,
                it.priceModel
            )
        })
    }

    fun removeFromCart(item: FirebasePurchaseItemModel) {
        // Matches on article number, so only the first matching entry is removed; when nothing
        // matches, the cart stays unchanged.
        val index = items.indexOfFirst { it.article?.articleNumber == item.article?.articleNumber }
        if (index >= 0){
            items.removeAt(index)
        }
    }
    fun clearCart() = items.clear()

    /**
     * The items parameter shadows the cart field, so bundles come from the passed list, not from
     * the cart.
     */
    fun mapToBundleArray(items: List<FirebasePurchaseItemModel>): Array<Bundle> =
        items.map { item ->
            Bundle().apply {
                putString("item_id", item.articleId)
                // Counts entries sharing this id, e.g. three entries of one article give quantity
                // 3.
                putInt("quantity", items.filter { it.articleId == item.articleId }.size)
                putString("item_name", item.article?.articleName)
                putString("item_category", item.category)
                putString("item_brand", "Espresso House")
                putDouble("price", item.priceModel?.amount ?:0.0)
            }
        }
            // one bundle per article id, the quantity already counts the duplicates
            .distinctBy { it.getString("item_id") }
            .toTypedArray()
}
