/*
 * Data for a pick-up shop row. Its identity uses the name and opening time, not the address.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class PickUpLocationItem(
    val shopName: String,
    val shopAddress: String,
    val shopOpeningTime: String,
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "$shopName$shopOpeningTime"
    }
}
