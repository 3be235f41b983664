/*
 * Groups challenges into one adapter row whose identity is only its list size, so equal-length
 * lists match.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ChallengesItem(
    var challenges: List<ChallengeItem>,
    var backgroundColor: Int?,
    val titleTextSize: Float?,
): AdapterDelegateItem {
    override fun comparisonId() =
        "ChallengesItem${challenges.size}"
}
