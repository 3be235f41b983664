/*
 * Holds the data for one completed-challenge card; the last three fields have defaults.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ChallengedCompletedEventItem(
    val topSectionTitle: String,
    val topSectionDescription: String,
    val stampCardPoints: Int,
    val noOfChallengedCompleted: Int,
    val totalNoOfChallenges: Int,
    val bottomSectionTitle: String,
    val bottomSectionDescription: String,
    val backgroundColor: Int,
    val imageUrl: String,
    val hasRewardCoupon: Boolean,
    val showTopSection: Boolean = true,
    val addSpace: Boolean = true,
    val hidePointerContainer: Boolean = false,
): AdapterDelegateItem {
    /**
     * The id is the sum of three counts as text, so 5 points, 3 completed and 4 total give "12".
     */
    override fun comparisonId(): String = (stampCardPoints + noOfChallengedCompleted + totalNoOfChallenges).toString()
}
