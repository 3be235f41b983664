/*
 * Wraps an optional purchasable subscription, an optional gifted subscription model and two
 * display flags as one adapter list item.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.member.GiftedSubscriptionModel
import welvenex.core.usecases.member.PurchasableSubscriptionItem

data class SubscriptionGiftDetailsItem(
  val subscriptionGiftItem: PurchasableSubscriptionItem? = null,
  val giftedSubscriptionModel: GiftedSubscriptionModel? = null,
  val shouldBeExpandable: Boolean,
  val isGiftedItem: Boolean,
) : AdapterDelegateItem {

  override fun comparisonId(): String {
    // Without a purchasable subscription or its key, every such item gets the same fallback id.
    return subscriptionGiftItem?.purchasableSubscriptionGiftKey
        ?: ""
  }
}
