/*
 * A row holding one message string, which is also its id.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class OrderStatusMessageItem(val message: String) : AdapterDelegateItem {
    override fun comparisonId(): String = message
}
