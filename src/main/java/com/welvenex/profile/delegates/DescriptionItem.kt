/*
 * Holds the data for one row of static text: the text itself, an optional background colour, and
 * its gravity.
 */
package com.welvenex.profile.delegates

import android.view.Gravity
import androidx.annotation.ColorInt
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class DescriptionItem(
    val description: String,
    @ColorInt val backgroundColor: Int? = null,
    val textGravity: Int = Gravity.START or Gravity.TOP,
) : AdapterDelegateItem {

    /**
     * The text alone is the id, so two items with the same text compare as the same row.
     */
    override fun comparisonId(): String {
        return description
    }
}
