/*
 * Wallet card list item with an icon, texts and child rows; its comparison id is the description
 * alone, so cards sharing a description compare alike.
 */
package com.welvenex.profile.delegates

import android.graphics.drawable.Drawable

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class WalletCardDelegateItem(
    val icon: Drawable,
    val title: String,
    val description: String,
    val childItemList: List<WalletCardDelegateChildItem>
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return description
    }
}
