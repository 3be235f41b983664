/*
 * Pairs the chosen subscription item with the group it was picked from; only the chosen item can
 * be reassigned.
 */
package com.welvenex.sendgift

import welvenex.core.usecases.member.PurchasableSubscriptionItem

data class SelectedPurchasableSubscriptionDetails(
    var selectedPurchasableSubscriptionItem: PurchasableSubscriptionItem,
    val selectedPurchasableSubscriptionGroup: List<PurchasableSubscriptionItem>,
)
