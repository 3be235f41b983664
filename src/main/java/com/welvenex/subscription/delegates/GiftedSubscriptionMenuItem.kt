/*
 * Wraps a gifted SubscriptionItemModel as an adapter menu item, compared by its
 * giftedSubscriptionKey rather than its menu key.
 */
package com.welvenex.subscription.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.subscription.models.SubscriptionItemModel

open class GiftedSubscriptionMenuItem(
    val giftedSubscriptionModel: SubscriptionItemModel
): AdapterDelegateItem {
    override fun comparisonId(): String = giftedSubscriptionModel.giftedSubscriptionKey
}
