/*
 * Holds a shop's name, optional description and two phone strings for ShopDetailsDelegate.
 */
package com.welvenex.map.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ShopDetailsItem(
    val name: String,
    val description: String? = null,
    val phoneNumber: String? = null,
    val plainPhoneNumber: String? = null
) : AdapterDelegateItem {

    /**
     * The name is left out and nulls become empty, so a null description with phone "123" gives
     * "123".
     */
    override fun comparisonId(): String {
        return (description ?: "") + (phoneNumber ?: "")
    }
}
