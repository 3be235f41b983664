/*
 * Point item whose comparisonId and data-class equality both rest solely on the points string.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class StampCardPointItem(val points : String): AdapterDelegateItem {
    override fun comparisonId(): String {
        return points
    }
}
