/*
 * Carries drawable and string resource ids for the empty-state row.
 */
package welvenex.feature.preorder.delegates

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class EmptyStateSelectShopItem(@DrawableRes val icon: Int, @StringRes val message: Int): AdapterDelegateItem {
        override fun comparisonId(): String {
            // Items with the same message id share a comparison id, whatever their icon.
            return "$message"
        }

}
