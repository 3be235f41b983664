/*
 * Describes a gift being sent: its type, an optional purchasable gift, and a mutable selected
 * subscription.
 */
package com.welvenex.sendgift

import welvenex.core.usecases.member.PurchasableGiftModel

data class GiftDetails(
        val giftType: GiftType,
        val purchasableGiftModel: PurchasableGiftModel? = null,
        var selectedPurchasableSubscriptionDetails: SelectedPurchasableSubscriptionDetails? = null
) {
    /**
     * True only when the selected group has two or more entries; a null selection or group counts
     * as zero.
     */
    val hasSeveralPeriods: Boolean
        get() = (selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionGroup?.size
                ?: 0) > 1
}
