/*
 * Wraps a list of subscription menu items and adds read-only extension queries over them. The
 * queries group items by group key, check subscription status across all items, per key or per
 * group, and pick subscribed items.
 */
package welvenex.core.usecases.subscription.models

import welvenex.core.utils.isNotEmptyList

data class SubscriptionMenuResponseModel(val subscriptionMenuItems: List<SubscriptionMenuItemModel>)

/**
 * groupBy keeps groups in the order each key first appears and keeps items in input order, so keys
 * A, B, A give [[A1, A3], [B2]].
 */
fun List<SubscriptionMenuItemModel>.groupAndSortByCheapest(): List<List<SubscriptionMenuItemModel>> {
    return this.groupBy {
        it.subscriptionMenuGroupKey
    }.values.toList()
}

fun SubscriptionMenuResponseModel.isUserSubscribedToAnyItem(): Boolean {
    return this.subscriptionMenuItems.any {
        it.isSubscribed
    }
}

/**
 * Only the first item with this key counts, and an unknown key gives false.
 */
fun SubscriptionMenuResponseModel.isUserSubscribedToThisItem(subscriptionMenuKey: String): Boolean {
    return this.subscriptionMenuItems.find {
        it.subscriptionMenuKey == subscriptionMenuKey
    }?.isSubscribed ?: false
}

/**
 * The sort is stable and ascending by originalPrice, so items with equal prices keep their list
 * order.
 */
fun List<SubscriptionMenuItemModel>.getActiveSubscriptions(): List<SubscriptionMenuItemModel> {
    return this.filter {
        it.isSubscribed
    }.sortedWith(compareBy {
        it.originalPrice
    })
}

fun List<SubscriptionMenuItemModel>.isSubscribedWithInGroup(subscriptionMenuGroupKey: String): Boolean {
    return this.filter {
        it.subscriptionMenuGroupKey == subscriptionMenuGroupKey
    }.any {
        it.isSubscribed
    }
}

/**
 * Yields the group's first subscribed item in list order, or null through the safe call when
 * isNotEmptyList gives null.
 */
fun List<SubscriptionMenuItemModel>.getActiveSubscriptionItem(subscriptionMenuGroupKey: String): SubscriptionMenuItemModel? {
    return this.filter {
        it.subscriptionMenuGroupKey == subscriptionMenuGroupKey
    }.filter {
        it.isSubscribed
    }.isNotEmptyList()?.get(0)
}
