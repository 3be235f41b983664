package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

/**
 * List row keyed by member number; only that field decides equality, so changes to pin code, title
 * or flags alone do not count as changed content.
 */
class BarcodeItem(
    val memberNumber: String,
    val isFikaFeatureEnabled: Boolean,
    val pinCode: String? = null,
    val showExtraInfo: Boolean = false,
    val showDescriptionInfo: Boolean = false,
    val title: Int? = null
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return memberNumber
    }

    override fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean {
        return comparisonId() == otherItem.comparisonId()
    }

    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        return if (otherItem !is BarcodeItem) {
            false
        } else {
            // Uses the overridden equals, which compares memberNumber only.
            this == otherItem
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BarcodeItem

        if (memberNumber != other.memberNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return memberNumber.hashCode()
    }
}
