/*
 * Describes one ordered product row for the product delegate.
 */
package welvenex.feature.preorder.delegates

import android.text.SpannableString

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.shop.models.ArticleRef

class OneClickOrderProductItem(
    val articleRef: ArticleRef,
    val title: String,
    val imageUrl: String?,
    val extras: List<SpannableString> = listOf()
) : AdapterDelegateItem {

    /**
     * The id joins the string forms of all four fields after "FO_", so a change to any field gives
     * a new id.
     */
    override fun comparisonId(): String =
        "FO_${articleRef}${title}${extras}${imageUrl}"

}
