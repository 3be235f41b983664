package com.welvenex.delegates.items

/**
 * Used to customize margin and text color on individual header-items
 */
class Header1Item(
    text: String,
    textColor: Int? = null,
    backgroundColorInt: Int? = null,
    marginStart: Int? = null,
    marginEnd: Int? = null,
    marginTop: Int? = null,
    marginBottom: Int? = null,
    gravity: Int? = null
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
