/*
 * Holds the display data for one bundle product row, including its configuration, stock and
 * selection flags, and two measured text heights that default to 0.
 */
package welvenex.feature.preorder.delegates

import android.text.SpannedString

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class BundleProductItem(
    val articleConfigurationModel: ArticleConfigurationModel?,
    val defaultArticleNumber: String,
    val levelNumber: Int,
    val imageUrl: String,
    val title: String,
    val selectedConfiguration: SpannedString?,
    val id: String,
    val outOfStock: Boolean,
    val maxNameTextHeight: Int = 0,
    val maxConfigurationTextHeight: Int = 0,
    val isSelected: Boolean
) : AdapterDelegateItem {

    /**
     * Returns the sum of the two height fields as text: for example, 40 and 60 give "100", and the
     * defaults give "0".
     */
    override fun comparisonId(): String {
        return (maxConfigurationTextHeight + maxNameTextHeight).toString()
    }
}
