/*
 * Body1Item adds no members and passes its text, optional colours, four optional margins and
 * gravity unchanged to TextItem, in the same order.
 */
package com.welvenex.delegates.items

import androidx.annotation.ColorInt
import androidx.annotation.Dimension

class Body1Item(
    text: String,
    @ColorInt
    textColor: Int? = null,
    @ColorInt
    backgroundColorInt: Int? = null,
    @Dimension
    marginStart: Int? = null,
    @Dimension
    marginEnd: Int? = null,
    @Dimension
    marginTop: Int? = null,
    @Dimension
    marginBottom: Int? = null,
    gravity: Int? = null
) : TextItem(text, textColor, backgroundColorInt, marginStart, marginEnd, marginTop, marginBottom, gravity)
