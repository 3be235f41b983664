/*
 * Sealed base for text rows, carrying text plus optional color, margin, gravity and size values
 * where null means unset.
 */
package com.welvenex.delegates.items

import androidx.annotation.ColorInt
import androidx.annotation.Px

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

sealed class TextItem(val text: String,
                      @ColorInt val textColorInt: Int? = null,
                      @ColorInt val backgroundColor: Int? = null,
                      @Px val marginStart: Int? = null,
                      @Px val marginEnd: Int? = null,
                      @Px val marginTop: Int? = null,
                      @Px val marginBottom: Int? = null,
                      val gravity: Int? = null,
                      val textSize: Float? = null) : AdapterDelegateItem {
    /**
     * Concatenates every field as a string, so any change in text or styling gives a new id; nulls
     * append "null", so text "Hi" with all else null gives "Hi" followed by eight "null"s.
     */
    override fun comparisonId(): String = text + textColorInt + backgroundColor + marginStart + marginEnd + marginTop + marginBottom + gravity+ textSize
}
