/*
 * Extensions on SubscriptionItemModel that check whether it starts in the future and find its menu
 * entry by key.
 */
package welvenex.core.usecases.subscription.models

import welvenex.core.utils.isNotEmptyList
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * True while startDateTime, parsed as an ISO local date-time, is later than the current local
 * time; any other format throws.
 */
val SubscriptionItemModel.isPausedSubscription: Boolean
    get() = LocalDateTime.parse(startDateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME) > LocalDateTime.now()

fun SubscriptionItemModel.isPausedSubscriptionAndAvailableToManageSubscription(subscriptionItem: SubscriptionMenuItemModel): Boolean {
    // True only when the menu item allows subscribing or unsubscribing and this subscription is
    // not paused.
    return subscriptionItem.availableForSubscribingUnsubscribing && !this.isPausedSubscription
}

fun SubscriptionItemModel.getMenuSubscriptionItem(groupedSubscriptionList: List<List<SubscriptionMenuItemModel>>) : SubscriptionMenuItemModel? {
    // Groups and their items are scanned in order, and the first item whose key matches wins; null
    // means no group holds one.
    groupedSubscriptionList.forEach { sublist ->
        val results = sublist.filter { it.subscriptionMenuKey == subscriptionMenuKey }
        val subscriptionItemList = results.isNotEmptyList()
        if (subscriptionItemList != null) {
            val menuItem = subscriptionItemList[0]
            return menuItem
        }
    }
    return null
}
