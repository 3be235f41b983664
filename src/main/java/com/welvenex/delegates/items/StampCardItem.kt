/*
 * Holds a member's stamp progress, stamps out of totalPossibleStamps, with name and background
 * color, identified in the list by memberId.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class StampCardItem(val memberId: String,
                    val username: String,
                    val stamps: Int,
                    val totalPossibleStamps: Int,
                    var backgroundColor: Int) : AdapterDelegateItem {
    override fun comparisonId(): String = memberId
}
