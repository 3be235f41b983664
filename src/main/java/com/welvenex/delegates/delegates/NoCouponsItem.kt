/*
 * Placeholder item that holds a background color resource id; every instance shares one fixed
 * comparison id.
 */
package com.welvenex.delegates.delegates

import com.welvenex.delegates.R
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class NoCouponsItem(val backgroundColor: Int = R.color.tea) : AdapterDelegateItem {
    override fun comparisonId() = "NoCouponsItem"
}
