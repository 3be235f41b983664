/*
 * Holds the row data for one basket product; the defaults describe an in-stock, clickable product
 * with an overflow menu and a hidden quantity. comparisonId omits quantity and
 * isComplexConfiguration.
 */
package welvenex.feature.preorder.delegates

import android.text.SpannableString
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.shop.models.ArticleRef

class BasketProductItem(
    val articleRef: ArticleRef,
    val title: String,
    val price: String = "",
    val extras: List<SpannableString> = emptyList(),
    val showOverflow: Boolean = true,
    val isOutOfStock: Boolean = false,
    val clickable: Boolean = true,
    val quantity: Int = 0,
    val isComplexConfiguration: Boolean = false,
) : AdapterDelegateItem {
    override fun comparisonId() = "$articleRef$title$price$extras$showOverflow$isOutOfStock$clickable"
}
