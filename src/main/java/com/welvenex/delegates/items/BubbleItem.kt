/*
 * Selectable bubble row whose selected flag is mutable; comparisonId concatenates id and text, so
 * id "a" with text "bc" and id "ab" with text "c" share one id.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class BubbleItem(
    val id:String,
    val text:String,
    var selected:Boolean
):AdapterDelegateItem {


    override fun isContentTheSame(item: AdapterDelegateItem): Boolean {
        return super.isContentTheSame(item)
    }

    override fun isItemTheSame(item: AdapterDelegateItem): Boolean {
       return super.isItemTheSame(item)
    }

    override fun comparisonId(): String = id + text
}
