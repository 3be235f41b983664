/*
 * Wraps a member number and display flags as a list row, splitting identity from content for
 * diffing: comparisonId, isItemTheSame, equals and hashCode rest on memberNumber alone, while
 * isContentTheSame also checks the flags, pinCode and title, so a row for the same member with
 * changed details gets redrawn.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

/**
 * List row keyed by member number; only that field decides equality, while content comparison also
 * covers pin code, title and flags.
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

    /**
     * Accepts any AdapterDelegateItem type and matches only by comparison id.
     */
    override fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean {
        return comparisonId() == otherItem.comparisonId()
    }

    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        return if (otherItem !is BarcodeItem) {
            false
        } else {
            // Compares every displayed field, not just memberNumber.
            this == otherItem &&
                isFikaFeatureEnabled == otherItem.isFikaFeatureEnabled &&
                pinCode == otherItem.pinCode &&
                showExtraInfo == otherItem.showExtraInfo &&
                showDescriptionInfo == otherItem.showDescriptionInfo &&
                title == otherItem.title
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BarcodeItem

        // The flags, pinCode and title are left out here, so hashing memberNumber alone stays
        // consistent with equals.
        if (memberNumber != other.memberNumber) return false

        return true
    }

    override fun hashCode(): Int {
        return memberNumber.hashCode()
    }
}
