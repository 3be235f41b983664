/*
 * Holds the data for one card row; comparisonId concatenates title and id, so "Help" and 3 give
 * "Help3".
 */
package com.welvenex.profile.delegates

import android.graphics.drawable.Drawable
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class CardItem(
    val id: Int,
    val title: String,
    val titleColor: Int,
    val imageDrawable: Drawable? = null,
    val backgroundColor:Int,
    val cardBackgroundColor: Int
) : AdapterDelegateItem {
    override fun comparisonId(): String = title+id
}
