/*
 * Row with an optional icon and optional label styling; identity is the label text alone, so rows
 * with equal text match.
 */
package com.welvenex.delegates.items

import android.graphics.drawable.Drawable

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class IconAndTextItem(
    val icon: Drawable?,
    val text: String,
    val enabled: Boolean = true,
    val labelSize: Float? = null,
    val startIconMargin: Int? = null,
    val startLabelMargin: Int? = null,
    val iconBackground: Int? = null,
    val labelColor: Int? = null
) : AdapterDelegateItem {
    override fun comparisonId() = "${text}"
}
