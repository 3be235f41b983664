/*
 * Header row data whose comparison id joins imageUrl, title and price; a null imageUrl contributes
 * the text "null".
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ProductPreviewHeaderItem(
    val imageUrl: String?,
    val title: String,
    val price: String,
    val currencyCode: String,
    val isOutOfStock: Boolean
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return imageUrl + title + price
    }
}
