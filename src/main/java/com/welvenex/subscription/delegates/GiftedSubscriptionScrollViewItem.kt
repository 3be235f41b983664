/*
 * Outer-list row holding a whole list of gifted subscriptions.
 */
package com.welvenex.subscription.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.member.GiftedSubscriptionModel

open class GiftedSubscriptionScrollViewItem(
    val giftedSubscriptions: List<GiftedSubscriptionModel>
) : AdapterDelegateItem {

    /**
     * Identity is just the list size, so any two lists of three compare equal.
     */
    override fun comparisonId(): String {
        return giftedSubscriptions.size.toString()
    }
}
