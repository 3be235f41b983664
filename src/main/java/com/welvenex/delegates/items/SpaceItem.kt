/*
 * Describes a blank spacer row for a list, sized by one of the named size keys or a custom size,
 * with an optional background color int that defaults to 0.
 */
package com.welvenex.delegates.items

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class SpaceItem(val size: String = SIZE_MEDIUM,
                var backgroundColor: Int = 0,
                val customSize: Int = 0) : AdapterDelegateItem {
    companion object {
        const val SIZE_NANO = "nano"
        const val SIZE_SMALL = "small"
        const val SIZE_TINY = "tiny"
        const val SIZE_MEDIUM = "medium"
        const val SIZE_LARGE = "large"

        /**
         * Resolves the color resource through ContextCompat when the item is created, so the item
         * stores a color value, not a resource id.
         */
        fun medium(context: Context, @ColorRes colorRes: Int) = SpaceItem(SIZE_MEDIUM, ContextCompat.getColor(context, colorRes))

        fun large(context: Context, @ColorRes colorRes: Int) = SpaceItem(SIZE_LARGE, ContextCompat.getColor(context, colorRes))
    }

    /**
     * Only the size key forms the id, so spacers of the same size match whatever their color or
     * customSize.
     */
    override fun comparisonId(): String = size
}
