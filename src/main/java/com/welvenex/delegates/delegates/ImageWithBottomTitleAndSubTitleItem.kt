/*
 * Carries one image row's text, drawable and an arbitrary payload t.
 */
package com.welvenex.delegates.delegates

import android.graphics.drawable.Drawable
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ImageWithBottomTitleAndSubTitleItem<T>(
    val title: String,
    val description: String? = null,
    val drawable: Drawable,
    val t: T
) : AdapterDelegateItem {
    /**
     * Only title forms the id, so items with equal titles share it.
     */
    override fun comparisonId(): String = title
}
