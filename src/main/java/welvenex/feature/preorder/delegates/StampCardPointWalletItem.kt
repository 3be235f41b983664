/*
 * Wallet point item; equal points strings give equal comparisonId and equal data-class instances.
 */
package welvenex.feature.preorder.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class StampCardPointWalletItem(val points : String): AdapterDelegateItem {
    override fun comparisonId(): String {
        return points
    }
}
