/*
 * A marker row with no data. Every instance shares one constant comparison id.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class MapNavigationItem : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "MapNavigationItem"
    }
}
