/*
 * Challenge row keyed by its model's heading; content comparison uses the data-class equals, so a
 * change in any of the four properties, including expiryLabel or updateLayout, marks the row as
 * changed.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.member.MemberChallengeModel

data class ChallengeItem(
    val memberChallengeModel: MemberChallengeModel,
    val challengesType: ChallengesType,
    val expiryLabel: String,
    val updateLayout: Boolean = false
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return memberChallengeModel.heading
    }

    override fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean {
        return comparisonId() == otherItem.comparisonId()
    }

    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        // Items of another type always compare as different content.
        return if (otherItem !is ChallengeItem) {
            false
        } else {
            this == otherItem
        }
    }
}
