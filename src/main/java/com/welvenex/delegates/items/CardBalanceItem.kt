/*
 * Card balance row with currency, discounts, optional minimum deposit and remarks; diffing treats
 * every pair of items as the same row and compares content by balance alone, while equals and
 * hashCode cover six of the seven fields, leaving out isFikaFeatureEnabled.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class CardBalanceItem(
    val currency: String,
    val balance: Double,
    val eatInDiscount: Double,
    val takeAwayDiscount: Double,
    val minimumDeposit: Double?,
    val remarks: String?,
    val isFikaFeatureEnabled: Boolean
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return balance.toString()
    }

    /**
     * Returns true for any other item, so the list keeps a single balance row identity.
     */
    override fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean {
        return true
    }

    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        // Expects otherItem to be a CardBalanceItem; any other type fails the cast with
        // ClassCastException.
        return balance == (otherItem as CardBalanceItem).balance
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardBalanceItem

        if (currency != other.currency) return false
        if (balance != other.balance) return false
        if (eatInDiscount != other.eatInDiscount) return false
        if (takeAwayDiscount != other.takeAwayDiscount) return false
        if (minimumDeposit != other.minimumDeposit) return false
        if (remarks != other.remarks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + balance.hashCode()
        result = 31 * result + eatInDiscount.hashCode()
        result = 31 * result + takeAwayDiscount.hashCode()
        // A null minimumDeposit adds 0 before the next multiply by 31.
        result = 31 * result + (minimumDeposit?.hashCode() ?: 0)
        result = 31 * result + (remarks?.hashCode() ?: 0)
        return result
    }
}
