/*
 * Holds the data for one icon-and-text row; its label text doubles as the comparison id, so rows
 * with equal text share an id.
 */
package welvenex.feature.preorder.delegates

import android.graphics.drawable.Drawable
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class OrderStatusIconAndTextItem(
    val icon: Drawable,
    val text: String,
    val clickable: Boolean = true,
    val identifier: Int? = null,
) : AdapterDelegateItem {
    override fun comparisonId(): String = text
}
