/*
 * Data for one stamp card; its comparison id is the member id, so two cards for the same member
 * share one identity.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

internal class ProfileStampCardItem(
    val memberId: String,
    val stamps: Int,
    val totalPossibleStamps: Int,
    var backgroundColor: Int
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return memberId
    }
}
