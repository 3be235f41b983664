/*
 * Holds one coupon's display data as an adapter row and decides, for list diffing, when two rows
 * are the same coupon and when their content changed. Identity comes from couponKey alone. Content
 * equality compares every constructor field except backgroundColor and itemCount. hashCode mixes
 * those same fields, so equal items hash alike.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

import java.util.Locale

class CouponItem(
    val couponKey: String,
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
    val itemCount: Int
) : AdapterDelegateItem {

    /**
     * Compares couponTypeKey case-insensitively with Locale.ROOT, so "GIFT" and "Gift" both match;
     * isOffer and isSubscription work the same way.
     */
    val isGift: Boolean
        get() {
            return couponTypeKey.lowercase(Locale.ROOT) == "gift"
        }
    val isOffer: Boolean
        get() {
            return couponTypeKey.lowercase(Locale.ROOT) == "offer"
        }
    val isSubscription: Boolean
        get() {
            return couponTypeKey.lowercase(Locale.ROOT) == "subscription"
        }

    override fun comparisonId(): String {
        return couponKey
    }

    /**
     * Two coupons are the same row when their keys match, even if every other field differs.
     */
    override fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean {
        return comparisonId() == otherItem.comparisonId()
    }

    /**
     * A non-CouponItem never matches; otherwise the field-by-field equals below decides.
     */
    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        return otherItem is CouponItem && this == otherItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CouponItem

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
        // isLoading is compared too, so toggling it alone marks the content as changed.
        if (isLoading != other.isLoading) return false
        if (couponSortIndex != other.couponSortIndex) return false
        if (sortOrderPriority != other.sortOrderPriority) return false

        return true
    }

    /**
     * Starts from couponKey's hash and folds in each later field with factor 31; null strings
     * contribute 0.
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
        // Int fields are added as their own values, and Int arithmetic wraps on overflow.
        result = 31 * result + couponSortIndex
        result = 31 * result + sortOrderPriority
        return result
    }
}
