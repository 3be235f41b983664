/*
 * Wraps the list of subscription items a member can purchase.
 */
package welvenex.core.usecases.subscription.models

import welvenex.core.usecases.member.PurchasableSubscriptionItem

data class PurchasableSubscriptionModel(
    val purchasableSubscriptionItem: List<PurchasableSubscriptionItem>
)
