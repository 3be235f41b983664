/*
 * Button row identified by its text; equality, and so content comparison, checks text and
 * isEnabled but not backgroundColor.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ButtonItem(
    val text: String,
    val backgroundColor: Int? = null,
    val isEnabled: Boolean? = null
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return text
    }

    override fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean {
        return comparisonId() == otherItem.comparisonId()
    }

    override fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean {
        return if (otherItem !is ButtonItem) {
            false
        } else {
            // Uses equals below, so a change in backgroundColor alone reports the content as
            // unchanged.
            this == otherItem
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonItem

        if (text != other.text) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * Hashing text alone stays consistent with equals, since equal buttons always share their
     * text.
     */
    override fun hashCode(): Int {
        return text.hashCode()
    }
}
