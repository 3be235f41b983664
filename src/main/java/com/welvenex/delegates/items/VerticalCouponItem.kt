/*
 * Models one coupon card in a vertical list, with display text, state flags, sort keys and a type
 * key read case-insensitively. A list diff matches rows by couponKey through isItemTheSame, then
 * calls isContentTheSame, which relies on the hand-written equals. hashCode folds the same fields,
 * so equal items share a hash.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

import java.util.Locale

class VerticalCouponItem(val couponKey: String,
                         val imageUrl: String,
                         val title: String?,
                         val subtitle: String?,
                         val description: String?,
                         val longDescription: String?,
                         val expiresText: String?,
                         val isAboutToExpire: Boolean,
                         val isActivated: Boolean,
                         val couponTypeKey: String,
                         val couponTypeLabel: String,
                         var isLoading: Boolean = false,
                         var couponSortIndex: Int,
                         var sortOrderPriority: Int,
                         var backgroundColor: Int? = null,
                         val itemCount: Int) : AdapterDelegateItem {
    /**
     * Lowercases with Locale.ROOT so the match does not depend on the device locale; "GIFT" and
     * "Gift" both count as a gift.
     */
    fun isGift() = couponTypeKey.toLowerCase(Locale.ROOT) == "gift"
    fun isOffer() = couponTypeKey.toLowerCase(Locale.ROOT) == "offer"
    fun isSubscription() = couponTypeKey.toLowerCase(Locale.ROOT) == "subscription"
    override fun comparisonId(): String = couponKey

    /**
     * Compares ids as strings, so any item whose comparisonId equals this couponKey matches,
     * whatever its type or other fields.
     */
    override fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean {
        return comparisonId() == otherItem.comparisonId()
    }

    /**
     * Because equals skips backgroundColor and itemCount, a change in only those two reports the
     * same content, while a flip of isLoading reports a change.
     */
    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        return if (otherItem is VerticalCouponItem) this == otherItem else false
    }

    // backgroundColor and itemCount are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so any other item type is unequal.
        if (javaClass != other?.javaClass) return false

        other as VerticalCouponItem

        if (couponKey != other.couponKey) return false
        if (imageUrl != other.imageUrl) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (longDescription != other.longDescription) return false
        if (expiresText != other.expiresText) return false
        if (isAboutToExpire != other.isAboutToExpire) return false
        if (isActivated != other.isActivated) return false
        if (couponTypeKey != other.couponTypeKey) return false
        if (couponTypeLabel != other.couponTypeLabel) return false
        if (isLoading != other.isLoading) return false
        if (couponSortIndex != other.couponSortIndex) return false
        return sortOrderPriority == other.sortOrderPriority
    }

    /**
     * Uses the fields that equals compares, with multiplier 31, and Int overflow simply wraps. A
     * null string adds 0, and each Boolean adds its JVM hash, 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = couponKey.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (longDescription?.hashCode() ?: 0)
        result = 31 * result + (expiresText?.hashCode() ?: 0)
        result = 31 * result + isAboutToExpire.hashCode()
        result = 31 * result + isActivated.hashCode()
        result = 31 * result + couponTypeKey.hashCode()
        result = 31 * result + couponTypeLabel.hashCode()
        result = 31 * result + isLoading.hashCode()
        // Int fields add their value directly.
        result = 31 * result + couponSortIndex
        result = 31 * result + sortOrderPriority
        return result
    }
}
