/*
 * List item wrapping one subscription menu entry for delegate adapters.
 */
package com.welvenex.subscription.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel

open class SubscriptionMenuItem(val subscriptionMenuItemModel: SubscriptionMenuItemModel) : AdapterDelegateItem {

    /**
     * Identity comes from the menu key, so entries that share a key count as one item.
     */
    override fun comparisonId(): String {
        return subscriptionMenuItemModel.subscriptionMenuKey
    }
}
