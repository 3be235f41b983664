/*
 * Keeps only the purchasable subscription items whose gift group key exactly equals the given key,
 * and returns an empty list when none match.
 */
@file:JvmName("PurchasableSubscriptionModelKt")

package welvenex.core.usecases.subscription.models

import welvenex.core.usecases.member.PurchasableSubscriptionItem

fun List<PurchasableSubscriptionItem>.getListOfSubscriptionForSelectedGroup(
    purchasableSubscriptionGiftGroupKey: String
) =
    this.filter {
        it.purchasableSubscriptionGiftGroupKey == purchasableSubscriptionGiftGroupKey
    }
