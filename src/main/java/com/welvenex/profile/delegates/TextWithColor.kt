/*
 * Display text with an optional color int, where null keeps the view's current color.
 */
package com.welvenex.profile.delegates

import androidx.annotation.ColorInt

data class TextWithColor(
    val text: String,
    @ColorInt val color: Int? = null)
