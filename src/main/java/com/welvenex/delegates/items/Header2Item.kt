package com.welvenex.delegates.items

/**
 * Used to customize text color, margin and text-size on individual header-items
 */
class Header2Item(
    text: String,
    textColor: Int? = null,
    backgroundColorInt: Int? = null,
    marginStart: Int? = null,
    marginEnd: Int? = null,
    marginTop: Int? = null,
    marginBottom: Int? = null,
    gravity: Int? = null,
    textSize: Float? = null
) : TextItem(
    text = text,
    textColorInt = textColor,
    backgroundColor = backgroundColorInt,
    marginStart = marginStart,
    marginEnd = marginEnd,
    marginTop = marginTop,
    marginBottom = marginBottom,
    gravity = gravity,
    textSize = textSize
)
