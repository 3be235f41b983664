/*
 * A content-free placeholder item identified only by the key string given at construction.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

internal class ShimmerEffectItem(private val key :String) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return key
    }

}
