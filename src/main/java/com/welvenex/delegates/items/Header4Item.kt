/*
 * Header row that forwards text, color, margins and gravity to TextItem, passes no textSize, and
 * adds its own enableClick flag, true by default.
 */
package com.welvenex.delegates.items

class Header4Item(
    text: String,
    textColor: Int? = null,
    backgroundColorInt: Int? = null,
    marginStart: Int? = null,
    marginEnd: Int? = null,
    marginTop: Int? = null,
    marginBottom: Int? = null,
    gravity: Int? = null,
    val enableClick: Boolean = true
) : TextItem(
    text = text,
    textColorInt = textColor,
    backgroundColor = backgroundColorInt,
    marginStart = marginStart,
    marginEnd = marginEnd,
    marginTop = marginTop,
    marginBottom = marginBottom,
    gravity = gravity
)
