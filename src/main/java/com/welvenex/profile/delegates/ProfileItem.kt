/*
 * Adapter item holding a name and a membership label; every instance reports the same fixed
 * comparison id.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ProfileItem(
    val name: String,
    val memberShipTypeLabel: String,
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "ProfileItem"
    }
}
