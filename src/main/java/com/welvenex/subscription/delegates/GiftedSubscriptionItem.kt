/*
 * Wraps a gifted subscription model as an adapter list item, using its gifted subscription key as
 * the comparison id.
 */
package com.welvenex.subscription.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.member.GiftedSubscriptionModel

open class GiftedSubscriptionItem(
    val giftedSubscriptionModel: GiftedSubscriptionModel
): AdapterDelegateItem {
    override fun comparisonId(): String = giftedSubscriptionModel.giftedSubscriptionKey
}
