/*
 * Holds the texts and optional resource ids for the empty-state row. comparisonId returns id,
 * which is the same default string for every instance unless it is overridden.
 */
package com.welvenex.delegates.delegates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class NoChallengesItem(
    val id: String = "NoChallengesItem",
    val showTopSection: Boolean = true,
    val title: String,
    val description: String,
    @ColorRes val backgroundColor: Int? = null,
    @DrawableRes val backgroundDrawableRes: Int? = null
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return id
    }
}
