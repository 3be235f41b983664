/*
 * Wraps a subscription menu model as a header list item, with expand and price-format flags.
 */
package com.welvenex.subscription.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel

data class SubscriptionMenuItemHeader(
    val subscriptionMenuItemModel: SubscriptionMenuItemModel,
    val shouldBeExpandable: Boolean,
    val showFormattedPrice: Boolean = false
) : AdapterDelegateItem {

    /**
     * Items with equal subscriptionMenuKey count as the same item.
     */
    override fun comparisonId(): String = subscriptionMenuItemModel.subscriptionMenuKey

}
