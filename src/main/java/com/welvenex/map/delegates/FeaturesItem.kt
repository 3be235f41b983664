/*
 * A titled list entry whose title also serves as its comparison id.
 */
package com.welvenex.map.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class FeaturesItem(val title: String) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return this.title
    }
}
