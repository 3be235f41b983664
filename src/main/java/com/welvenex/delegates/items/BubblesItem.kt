/*
 * Holds a replaceable list of BubbleItem rows as one list entry; the fixed comparison id gives
 * every BubblesItem instance the same identity.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class BubblesItem(var bubbles:List<BubbleItem>):AdapterDelegateItem {

    override fun isContentTheSame(item: AdapterDelegateItem): Boolean {
        return super.isContentTheSame(item)
    }

    override fun isItemTheSame(item: AdapterDelegateItem): Boolean {
        return super.isItemTheSame(item)
    }

    override fun comparisonId(): String = "BubblesItem"

}
