/*
 * One child row of a wallet card: title, color resource, arrow flag, and gravity that defaults to
 * start.
 */
package com.welvenex.profile.delegates

import android.view.Gravity

import androidx.annotation.ColorRes

open class WalletCardDelegateChildItem(
    val title: String,
    @ColorRes val titleColor: Int,
    val showArrow: Boolean,
    val titleTextGravity: Int = Gravity.START
)
