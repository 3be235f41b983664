/*
 * Holds what a DescriptionWithImageDelegate row shows: the text and its gravity, an optional icon
 * with a tint color resource and background drawable resource, and an optional background color
 * int.
 */
package com.welvenex.profile.delegates

import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.DrawableRes
import com.welvenex.profile.R
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class DescriptionWithImageItem(
    val description: String,
    val backgroundColor: Int? = null,
    val textGravity: Int = Gravity.START,
    val imageDrawable: Drawable? = null,
    val drawableTintColor: Int = R.color.black,
    @DrawableRes val drawableBackground: Int? = null
) : AdapterDelegateItem {
    /**
     * Equal descriptions give equal ids, whatever the other fields hold.
     */
    override fun comparisonId(): String {
        return description
    }
}
