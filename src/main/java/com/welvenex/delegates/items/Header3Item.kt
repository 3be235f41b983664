package com.welvenex.delegates.items

/**
 * Used to customize text color and margin on individual header-items
 */
class Header3Item(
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
