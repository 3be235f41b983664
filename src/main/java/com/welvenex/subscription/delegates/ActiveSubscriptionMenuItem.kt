/*
 * Wraps one active subscription model with its grouped menu models as a single adapter list item.
 */
package com.welvenex.subscription.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.subscription.models.SubscriptionItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel

open class ActiveSubscriptionMenuItem(
    val subscriptionItemModel: SubscriptionItemModel,
    val groupedSubscriptionList: List<List<SubscriptionMenuItemModel>>
): AdapterDelegateItem {
    /**
     * Items whose subscriptionMenuKey values are equal return the same comparison id.
     */
    override fun comparisonId(): String = subscriptionItemModel.subscriptionMenuKey
}
